/*
 * Fetches the apps listed as similar to one app. loadSimilar empties similarApps, stores the id
 * and calls fetchSimilar. The handler appends one AppInfo2 per entry of the "results" array,
 * taking the developer id from each entry's nested "developer" object, and ranks them by position.
 * onSuccess or onFailure then reports through LoadCallback.
 */
package top.appstore.code.topagamemarket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimilarAppsLoader {
    LoadCallback listener;
    /**
     * Holds the latest request so cancelLoad can stop it; it is null before the first load, when
     * cancelLoad does nothing.
     */
    HttpRequestTask loadTask;

    String appId;

    public SimilarAppsLoader(LoadCallback listener) {
        this.listener = listener;
        similarApps = new ArrayList<>();
    }

    public void cancelLoad() {
        if(loadTask != null)
            loadTask.cancelRequest();
    }

    public ArrayList<AppInfo2> similarApps;

    public void loadSimilar(String query) {
        Utils.logDebug("Start appId: " + query);
        clearApps();


        appId = query;
        fetchSimilar();
    }

    public void clearApps() {
        similarApps.clear();
    }

    void fetchSimilar() {
        // The id is inserted as given, so "com.example.game" yields
        // ".../api/apps/com.example.game/similar/".
        String url = AppConfig.apiBaseUrl + "api/apps/" + appId + "/similar/";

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
                    // A missing "results" key or a missing entry field throws; the catch logs it,
                    // onResponse returns false, and apps parsed before the bad entry stay in the
                    // list.
                    JSONArray jsonArray = jsonObject.getJSONArray("results");

                    if(jsonArray == null)
                        return false;

                    for(int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonApp = jsonArray.getJSONObject(i);

                        // This local appId shadows the field; the URL already holds the requested
                        // id.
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

                        similarApps.add(new AppInfo2(appId, title, iconUrl,
                                summary, price, devId, score));
                    }

                    // Ranks are list positions, so the first similar app gets 0.
                    for(int i=0; i<similarApps.size(); i++) {
                        similarApps.get(i).setRank(i);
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
