/*
 * loadDeveloper clears apps, stores the id and starts fetchApps. The response handler appends one
 * AppInfo2 per entry of the "apps" array and numbers them by position, then onSuccess or onFailure
 * calls the listener's onFinished. No ad placeholders are added, and loadTask keeps the latest
 * request so cancelLoad can stop it.
 */
package top.appstore.code.topagamemarket;

import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the apps of one developer from the API into apps and reports the outcome through
 * LoadCallback.
 */
public class DeveloperAppsLoader {
    LoadCallback listener;
    /**
     * Null until the first fetch, so cancelLoad does nothing before then.
     */
    HttpRequestTask loadTask;

    String developerId;

    /**
     * The listener receives onFinished(true) from onSuccess and onFinished(false) from onFailure;
     * it is not null-checked.
     */
    public DeveloperAppsLoader(LoadCallback listener) {
        this.listener = listener;
        apps = new ArrayList<>();
    }
    /**
     * loadDeveloper calls this first, so a new query starts from an empty list.
     */
    public void clearApps() {
        apps.clear();
    }

    public ArrayList<AppInfo2> apps;

    public void loadDeveloper(String query) {
        Utils.logDebug("Start devId: " + query);
        clearApps();


        // The plain query is stored as each app's developer id below; fetchApps URI-encodes it
        // because it becomes a path segment.
        developerId = query;
        fetchApps();
    }

    public void cancelLoad() {
        if(loadTask != null)
            loadTask.cancelRequest();
    }

    void fetchApps() {
        String url = AppConfig.apiBaseUrl + "api/developers/" + Uri.encode(developerId) + "/";

        loadTask = new HttpRequestTask(url, new HttpRequestTask.ResultListener() {
            @Override
            public void onSuccess() {
                listener.onFinished(true);
            }

            @Override
            public boolean onResponse(String response) {
                boolean success = false;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "apps" key throws inside the try, so onResponse returns false.
                    JSONArray jsonArray = jsonObject.getJSONArray("apps");

                    if(jsonArray == null)
                        return false;

                    for(int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonApp = jsonArray.getJSONObject(i);

                        // Each getString throws on a missing key, which aborts the whole parse;
                        // entries already added stay in apps.
                        String appId = jsonApp.getString("appId");
                        String title = jsonApp.getString("title");
                        String iconUrl = jsonApp.getString("icon");
                        String summary = jsonApp.getString("summary");
                        String price = jsonApp.getString("price");

                        // A missing score gives 0.
                        float score = 0;
                        if(jsonApp.has("score")) {
                            score = (float) jsonApp.getDouble("score");
                        }

                        // Every entry gets the requested developerId, not a developer field from
                        // the response.
                        apps.add(new AppInfo2(appId, title, iconUrl,
                                summary, price, developerId, score));
                    }

                    // Ranks run over the whole list; three apps get 0, 1 and 2.
                    for(int i=0; i<apps.size(); i++) {
                        apps.get(i).setRank(i);
                    }

                    success = true;
                } catch (Exception exception) { Utils.logException(exception); }

                return success;
            }

            @Override
            public void onFailure() {
                listener.onFinished(false);
            }
        });

        loadTask.execute();
    }

    public interface LoadCallback {
        public void onFinished(boolean success);
    }
}
