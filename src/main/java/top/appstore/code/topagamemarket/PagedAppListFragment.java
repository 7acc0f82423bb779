/*
 * Shows the activity's shared dataLoader.apps in pages of pageSize, copying more items into the
 * adapter as the user scrolls. When the scroll passes 95%, unshown loaded items are revealed
 * first; only when everything is shown and no load is running does it ask the activity to refresh.
 * The flags hasMore and loadingMore and the page counter carry state between scroll events and
 * loadNextPage. onActivityCreated also wires four floating buttons and shows the first page.
 */
package top.appstore.code.topagamemarket;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;
import com.github.clans.fab.FloatingActionButton;

public class PagedAppListFragment extends AppListFragment {
    /**
     * Set when a refresh is requested from here, and cleared on the next loadNextPage call, so
     * scrolling cannot fire a second request in between.
     */
    boolean loadingMore;

    @Override
    public void resetList() {
        // After a reset the next loadNextPage starts again at index 0 and fills up to pageSize.
        page = 0;
        if (adapter != null) {
            adapter.apps.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void loadNextPage() {
        int toIndex;
        int fromIndex;

        if (adapter != null) {
            // Both flags are cleared first; if no loaded item is unshown they stay false, so the
            // next scroll to the end may request a refresh.
            this.loadingMore = false;
            this.hasMore = false;

            // Clamps the -1 that onActivityCreated produces to 0.
            if (page < 0)
                page = 0;

            // With page 2 and pageSize 20 this gives 60.
            toIndex = (page + 1) * pageSize;

            // has data not shown
            if (adapter.apps.size() < activity.dataLoader.apps.size()) {

                if (toIndex > activity.dataLoader.apps.size())
                    toIndex = activity.dataLoader.apps.size();

                // Copying continues from the number of items already shown: 45 shown, page 2,
                // pageSize 20 and 100 loaded adds indices 45 to 59 and moves page to 3.
                if (adapter.apps.size() > 0)
                    fromIndex = adapter.apps.size();
                else
                    fromIndex = 0;

                for (int i = fromIndex; i < toIndex; i++) {
                    adapter.apps.add(activity.dataLoader.apps.get(i));
                }

                if (adapter.apps.size() < activity.dataLoader.apps.size())
                    this.hasMore = true;

                page++;

                // The change notice is posted to run later because this method can be called from
                // inside onScrolled, where RecyclerView does not accept adapter change notices.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });

                AppConfig.maxEventsThreshold++;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int pos = recyclerView.computeVerticalScrollOffset();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                // This is scroll progress as a percentage. Offset 950 with range 1100 and extent
                // 100 gives 95. Content that fits on screen counts as scrolled to the end.
                int scrollRange = recyclerView.computeVerticalScrollRange() - scrollExtent;
                int percentage = scrollRange <= 0 ? 100 : (int) (100.0 * pos / (float) scrollRange);

                if (percentage >= 95) {

                    // A refresh is allowed only when the loader is idle, no request from here is
                    // pending, and every loaded app is already shown.
                    boolean canLoadMore = (!activity.dataLoader.loading) && (!loadingMore) && adapter.apps.size() >= activity.dataLoader.apps.size();

                    // Unshown loaded items take priority over fetching new ones.
                    if (hasMore) {
                        loadNextPage();
                    } else if (canLoadMore) {
                        // Set before the request so further scroll events do nothing until
                        // loadNextPage clears it.
                        loadingMore = true;
                        activity.refreshData();
                    }

                }
            }
        });

        final MainActivity mainActivity = (MainActivity) getBaseActivity();

        // floatting action buttons
        FloatingActionButton btnFloatFav =
                (FloatingActionButton) this.getBaseActivity().findViewById(R.id.btnFloatFav);
        FloatingActionButton btnFloatFilter =
                (FloatingActionButton) this.getBaseActivity().findViewById(R.id.btnFloatFilter);

        FloatingActionButton btnFloatSearch =
                (FloatingActionButton) this.getBaseActivity().findViewById(R.id.btnFloatSearch);

        FloatingActionButton btnFloatReview =
                (FloatingActionButton) this.getBaseActivity().findViewById(R.id.btnFloatReview);


        btnFloatFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.handleMenuItem(R.id.nav_fav, "Favorite");
            }
        });
        btnFloatFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showFragmentForMenu(R.id.btnMenuFilter);
            }
        });
        btnFloatSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showFragmentForMenu(R.id.btnMenuSearch);
            }
        });

        btnFloatReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.rateApp(mainActivity);
            }
        });

        //load first page
        page--;
        // The page is stepped back first because loadNextPage sizes its range from page before
        // incrementing it; from 0 this shows indices 0 to pageSize - 1, and from a higher page it
        // fills up to the current page again.
        loadNextPage();

    }

}
