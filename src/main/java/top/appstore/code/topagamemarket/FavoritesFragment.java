/*
 * Shows the apps saved as favorites. onActivityCreated reads the "favorite_app" preference string
 * set, turns each JSON string into an AppInfo2 with Gson, ranks them, and shows the first slice at
 * once. Further slices of pageSize entries are copied from favorites by loadNextPage when
 * scrolling nears the end.
 */
package top.appstore.code.topagamemarket;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;

public class FavoritesFragment extends AppListFragment {
    /**
     * In-memory copy of the stored set; nothing here writes back to preferences.
     */
    ArrayList<AppInfo2> favorites;

    @Override
    public String getTitle() {
        return "Favorite Apps";
    }

    public void loadNextPage() {
        if(adapter != null) {
            hasMore = false;
            if(page < 0) page = 0;

            // With 21 entries and pageSize 16, the first call adds 0–15 and sets hasMore, and the
            // second adds 16–20 and clears it.
            int offsetEnd = (page + 1) * pageSize;

            if(adapter.apps.size() < favorites.size()) {
                if(offsetEnd > favorites.size())
                    offsetEnd = favorites.size();

                int start = 0;
                if(adapter.apps.size() > 0) start = adapter.apps.size();

                for(int i=start; i<offsetEnd; i++) adapter.apps.add(favorites.get(i));
                hasMore = adapter.apps.size() < favorites.size();

                page++;

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });

                AppConfig.maxEventsThreshold++;
                MainActivity activity = (MainActivity) getBaseActivity();
                for(int i=0; i<activity.dataLoader.apps.size(); i++) {
                    activity.dataLoader.apps.get(i).adShown = false;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        favorites = new ArrayList<>();
        Set<String> set = Utils.getPreferenceStringSet(getBaseActivity(),
                "favorite_app");
        Utils.logDebug("Fav size " + set.size());

        int i = 0;

        for (String elem : set) {
            // A malformed string throws out of onActivityCreated, since nothing here catches it.
            AppInfo2 appDescription = new Gson().
                    fromJson(elem, AppInfo2.class);
            Utils.logDebug("element fav " + elem);
            favorites.add(appDescription);
            // Ranks follow the set's iteration order, not any saved order.
            appDescription.setRank(i);
            i++;
        }

        // With 11 or more favorites, one placeholder goes in at index 4 after ranking; 10 or fewer
        // get none.
        if(i > 10) favorites.add(4, new AppInfo2());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                int scrollRange = recyclerView.computeVerticalScrollRange();

                int totalOffset = scrollRange - scrollExtent;
                // Example: offset 950, range 2000 and extent 1000 give 95, which loads the next
                // slice.
                int percentage = (int) (100.0 * scrollOffset / (float) totalOffset);

                if (percentage >= 95 && hasMore) {
                    loadNextPage();
                }
            }
        });

        // The data is local, so the first slice is shown here without waiting for a request.
        loadNextPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getBaseActivity()).uncheckAllMenuItems();
    }
}
