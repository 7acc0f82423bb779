/*
 * Shows every app of one developer. onActivityCreated creates developerApps, adds a scroll
 * listener and calls fetchDeveloperApps. The response fills developerApps with apps and optional
 * ad placeholders, and onSuccess calls loadNextPage, which copies the next slice of up to pageSize
 * entries into the adapter. Later slices are copied when the user scrolls near the end while
 * hasMore is true.
 */
package top.appstore.code.topagamemarket;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.devtopmarket.topappsmarket.view.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class DeveloperAppsFragment extends AppListFragment {
    /**
     * Full result list, placeholders included; adapter.apps holds the prefix shown so far.
     */
    ArrayList<AppInfo2> developerApps;
    String developerId;

    public DeveloperAppsFragment(String developer) {
        this.developerId = developer;
    }

    @Override
    public String getTitle() {
        return "More Apps of " + developerId;
    }

    public void loadNextPage() {
        if(adapter != null) {
            hasMore = false;
            if(page < 0) page = 0;

            // The slice ends at (page + 1) * pageSize, clamped to the list size, and starts at the
            // adapter's current size. With 40 entries and pageSize 16, successive calls add 0–15,
            // 16–31 and then 32–39, after which hasMore is false.
            int offsetEnd = (page + 1) * pageSize;

            if(adapter.apps.size() < developerApps.size()) {
                if(offsetEnd > developerApps.size())
                    offsetEnd = developerApps.size();

                int start = 0;
                if(adapter.apps.size() > 0) start = adapter.apps.size();

                for(int i=start; i<offsetEnd; i++) adapter.apps.add(developerApps.get(i));
                hasMore = adapter.apps.size() < developerApps.size();

                page++;

                // Posted so the notification runs on the view's thread after the current callback
                // returns, since loadNextPage is also called from onScrolled.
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

    void fetchDeveloperApps() {

        AppConfig.maxEventsThreshold += 2;
        String url = AppConfig.apiBaseUrl + "api/developers/" + Uri.encode(developerId) + "/";

        HttpRequestTask loadTask = new HttpRequestTask(url, new HttpRequestTask.ResultListener() {
            @Override
            public void onSuccess() {
                loadNextPage();
            }

            @Override
            public boolean onResponse(String response) {
                boolean success = false;

                try {
                    // A missing "apps" key or a missing field throws; the catch logs it,
                    // onResponse returns false, and entries already added stay in developerApps.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("apps");

                    if(jsonArray == null) {
                        return false;
                    }

                    for(int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonApp = jsonArray.getJSONObject(i);

                        String appId = jsonApp.getString("appId");
                        String title = jsonApp.getString("title");
                        String iconUrl = jsonApp.getString("icon");
                        String summary = jsonApp.getString("summary");
                        String price = jsonApp.getString("price");

                        JSONObject dev = jsonApp.getJSONObject("developer");
                        String devId = dev.getString("devId");

                        // Apps without a score keep 0.
                        float score = 0;
                        if(jsonApp.has("score")) {
                            score = (float) jsonApp.getDouble("score");
                        }

                        developerApps.add(new AppInfo2(appId, title, iconUrl,
                                summary, price, devId, score));
                    }

                    // Ranks are set before placeholders are inserted, so they follow the server
                    // order of real apps only.
                    for(int i=0; i<developerApps.size(); i++) {
                        developerApps.get(i).setRank(i);
                    }

                    // Insert an ad placeholder at the start of every group of MainActivity.screenWidth items
                    int xpos = 0;
                    // Example with screenWidth 3 and 10 apps: placeholders go in at 2, 5, 8 and
                    // 11, growing the list to 14. The loop bound grows with each insertion, so
                    // placeholders count toward the groups, and none is inserted at the last index
                    // or beyond.
                    if(AppConfig.nativeAdsEnabled)
                        for(int i=0; i<developerApps.size(); i++) {
                            if(xpos == 0) {
                                int index = i+2;
                                if(index < developerApps.size()-1) {
                                    developerApps.add(index, new AppInfo2());
                                }
                            }

                            xpos++;
                            if(xpos >= MainActivity.screenWidth) {
                                xpos = 0;
                            }
                        }

                    success = true;
                } catch (Exception exception) { Utils.logException(exception); }

                return success;
            }

            // A failure leaves developerApps empty and hasMore false, so the list stays blank.
            @Override
            public void onFailure() { }
        });

        loadTask.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before fetchDeveloperApps because the response handler appends to it; super has
        // already set up the adapter and recyclerView used below.
        developerApps = new ArrayList<>();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                int scrollRange = recyclerView.computeVerticalScrollRange();

                int totalOffset = scrollRange - scrollExtent;
                // Content that fits on screen counts as scrolled to the end.
                int percentage = totalOffset <= 0 ? 100 : (int) (100.0 * scrollOffset / (float) totalOffset);

                // Example: offset 950, range 2000 and extent 1000 give 95, which loads the next
                // slice.
                if (percentage >= 95 && hasMore) {
                    loadNextPage();
                }
            }
        });

        fetchDeveloperApps();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getBaseActivity()).uncheckAllMenuItems();
    }
}
