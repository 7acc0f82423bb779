/*
 * Loads a top list one page at a time. startSearch resets all paging state and fetches the first
 * page. Each response appends its results to apps, inserts the featured apps of AppConfig.moreApps
 * unless cancelled, renumbers the ranks, adds ad placeholders for the new page, then advances
 * offset. A later fetchPage that would repeat the last URL after an empty page reports completion
 * without a request.
 */
package top.appstore.code.topagamemarket;

import com.devtopmarket.topappsmarket.view.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopListLoader {
    /**
     * True while a request is in flight; set in fetchPage and cleared by either callback, but left
     * unchanged when fetchPage stops early.
     */
    public boolean loading;
    /**
     * Goes false only when fetchPage sees the end condition; reset and each new request set it
     * true.
     */
    public boolean canLoadMore;
    public ArrayList<AppInfo2> apps;
    HttpRequestTask loadTask;
    boolean cancelled;

    LoadCallback listener;
    String queryString;
    /**
     * Together with reachedEnd this detects the end: an empty page leaves offset unchanged, so the
     * next URL equals lastUrl.
     */
    String lastUrl = "";
    boolean reachedEnd = false;

    int pageSize = 120;
    int offset = 0;

    public TopListLoader(LoadCallback listener) {
        this.listener = listener;
        this.apps = new ArrayList<>();
    }

    public void reset() {
        offset = 0;
        lastUrl = "";
        reachedEnd = false;
        canLoadMore = true;
        cancelled = false;
        apps.clear();
    }

    public void startSearch(String query) {
        Utils.logDebug("Start queryString: " + query);
        reset();

        queryString = query;
        fetchPage();
    }

    /**
     * Sets the flag and fetches again. If the end was already reached at the current URL, this
     * only reports completion; otherwise a new request runs whose response skips the featured
     * apps. The flag lasts until reset.
     */
    public void cancel() {
        cancelled = true;
        fetchPage();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void fetchPage() {
        AppConfig.maxEventsThreshold += 2;

        // queryString goes straight after "api/apps/" and is followed by "&num=", so it must bring
        // its own "?". For example, "?collection=topselling_free&country=us" at offset 0 gives
        // ".../api/apps/?collection=topselling_free&country=us&num=120&start=0".
        String url = AppConfig.apiBaseUrl + "api/apps/" + queryString + "&num=" + pageSize + "&start=" + offset;

        // Example: after offsets 0 and 120, the page at 240 returns no results, so reachedEnd is
        // set and offset stays 240. The next call builds the same URL and stops here with
        // onFinished(true).
        if(url.equalsIgnoreCase(lastUrl) && reachedEnd) {
            canLoadMore = false;
            Utils.logDebug("#### Complete top list => cancel request");
            listener.onFinished(true);
        }
        else {
            lastUrl = url;
            canLoadMore = true;
            loading = true;

            loadTask = new HttpRequestTask(url, new HttpRequestTask.ResultListener() {
                @Override
                public void onSuccess() {
                    loading = false;
                    listener.onFinished(true);
                }

                @Override
                public boolean onResponse(String response) {
                    boolean success = false;

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("results");

                        if(jsonArray == null)
                            return false;

                        // Only an empty page marks the end; a short page does not.
                        reachedEnd = jsonArray.length() < 1;
                        int pageStart = apps.size();

                        for(int i=0; i<jsonArray.length(); i++) {
                            JSONObject jsonApp = jsonArray.getJSONObject(i);

                            String appId = jsonApp.getString("appId");
                            String title = jsonApp.getString("title");
                            String iconUrl = jsonApp.getString("icon");
                            String summary = jsonApp.getString("summary");
                            String price = jsonApp.getString("price");

                            JSONObject dev = jsonApp.getJSONObject("developer");
                            String devId = dev.getString("devId");

                            float score = 0;
                            if(jsonApp.has("score")) {
                                score = (float) jsonApp.getDouble("score");
                            }

                            apps.add(new AppInfo2(appId, title, iconUrl, summary, price, devId, score));
                        }

                        if(!cancelled) {
                            for(int i=0; i< AppConfig.moreApps.size(); i++) {
                                // Each featured app goes to its configured position, or is
                                // appended while the list is still shorter, so position 5 with 3
                                // apps lands at index 3. Insertions run in order, so each one
                                // shifts those after it.
                                int positionToAdd = apps.size() > AppConfig.moreApps.get(i).position ?
                                        AppConfig.moreApps.get(i).position : apps.size();

                                AppInfo2 info = new AppInfo2(AppConfig.moreApps.get(i).appId, AppConfig.moreApps.get(i).title,
                                        AppConfig.moreApps.get(i).iconUrl, AppConfig.moreApps.get(i).summary, "0",
                                        "Developer", 5);

                                apps.add(positionToAdd, info);
                            }
                        }

                        // Ranks count the apps alone, passing over earlier pages' ad placeholders.
                        int rank = 0;
                        for(int i=0; i<apps.size(); i++) {
                            if(!apps.get(i).isNativeAd)
                                apps.get(i).setRank(rank++);
                        }

                        // Insert an ad placeholder at the start of every group of MainActivity.screenWidth items
                        // of this page; earlier pages already hold theirs.
                        int xpos = 0;
                        // With screenWidth 3 and pageStart 120, placeholders go in at 122, 125,
                        // 128 and so on while the index stays below the last position.
                        if(AppConfig.nativeAdsEnabled)
                            for(int i=pageStart; i<apps.size(); i++) {
                                if(xpos == 0) {
                                    int index = i+2;
                                    if(index < apps.size()-1) {
                                        apps.add(index, new AppInfo2());
                                    }
                                }

                                xpos++;
                                if(xpos >= MainActivity.screenWidth) {
                                    xpos = 0;
                                }
                            }

                        // The next start counts only the results received, not the featured entries
                        // or ad placeholders.
                        offset += jsonArray.length();

                        success = true;
                    } catch (Exception exception) { Utils.logException(exception); }

                    return success;
                }

                @Override
                public void onFailure() {
                    // The callback gets false; apps keeps whatever earlier pages added.
                    loading = false;
                    listener.onFinished(false);
                }
            });

            loadTask.execute();
        }
    }

    public interface LoadCallback {
        public void onFinished(boolean success);
    }
}
