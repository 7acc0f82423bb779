/*
 * Base fragment for one scrolling list of apps: it inflates the recycler layout, then once the
 * activity exists builds an AppGridAdapter and attaches it with a vertical LinearLayoutManager.
 * Subclasses fill adapter.apps slice by slice using page, pageSize and hasMore.
 */
package top.appstore.code.topagamemarket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

public class AppListFragment extends PageFragment {
    int page;
    int pageSize = 16;
    MainActivity activity;
    AppGridAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Starts false, so a subclass's scroll listener loads nothing until a first slice reports more
     * entries.
     */
    boolean hasMore = false;

    /**
     * Before onActivityCreated the adapter is null, so only page is reset.
     */
    public void resetList() {
        page = 0;
        if(adapter != null) {
            adapter.apps.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycle_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainActivity) getBaseActivity();

        adapter = new AppGridAdapter(getBaseActivity());

        // Looked up through the activity, so this relies on the layout from onCreateView already
        // being in the activity's view hierarchy.
        recyclerView = (RecyclerView)getBaseActivity().
                findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
