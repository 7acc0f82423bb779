/*
 * Fetches one app's details from the API and exposes the parsed values as public fields.
 * loadAppDetails stores the id and starts an HttpRequestTask. The task's onResponse parses the
 * JSON on the worker thread. onPostExecute then reports true or false to the DetailsListener on
 * the main thread, so the fields should be read only from that callback. cancel stops a request
 * that is still running.
 */
package top.appstore.code.topagamemarket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDetailLoader {

    String appId;
    public String title = "";
    public String description = "";
    public String score = "";
    public String price = "";
    public String version = "";
    public String genre = "";
    public String developerId;
    public String updatedDate = "";
    public String androidVersion = "";
    public String installRange = "";

    /**
     * Replaced with a new list on every parsed response, so a caller holding the earlier reference
     * keeps the old contents.
     */
    public ArrayList<String> screenshots;

    public interface DetailsListener
    {
        void onDetailsLoaded(boolean result);
    }
    DetailsListener listener;
    HttpRequestTask requestTask;
    /**
     * Both outcomes call the listener without a null check, so a listener must be given.
     */
    public AppDetailLoader(DetailsListener listener)
    {
        this.listener = listener;
        screenshots = new ArrayList<>();
    }
    /**
     * Does nothing before the first loadAppDetails call, because no task exists until then.
     */
    public void cancel() {
        if (requestTask != null)
            requestTask.cancelRequest();
    }
    public void loadAppDetails(String appId)
    {
        Utils.logDebug("Start query: " + appId);
        this.appId = appId;
            fetchDetails();
    }

    void fetchDetails()
    {
        // Each detail request raises the shared threshold by one. resetConfig and SplashActivity's
        // settings code set it back to maxEvents-2.
        AppConfig.maxEventsThreshold +=1;
        // apiBaseUrl is joined as is, so it must end with a slash: base "B/" and id "a.b" give
        // "B/api/apps/a.b".
        String url = AppConfig.apiBaseUrl+"api/apps/"+appId;
        requestTask = new HttpRequestTask(url, new HttpRequestTask.ResultListener() {
            @Override
            public void onSuccess() {
                listener.onDetailsLoaded(true);
            }

            @Override
            public boolean onResponse(String jsonStr) {
                boolean success = true;
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    title = obj.getString("title");
                    try{
                        // developer may be an object holding devId or a plain string. If the
                        // object form fails, the plain string is read. If that also fails, the
                        // whole parse fails.
                        JSONObject developerObj = obj.getJSONObject("developer");
                        developerId = developerObj.getString("devId");
                    }catch (Exception e){
                        developerId = obj.getString("developer");
                    }
                    description = obj.getString("descriptionHTML");
                    score = obj.getString("score");
                    price = obj.getString("price");
                    // version is optional and defaults to "1.0". The other fields read with
                    // getString are required.
                    version = "1.0";
                    if(obj.has("version"))
                        version = obj.getString("version");
                    genre = obj.getString("genre");
                    updatedDate = obj.getString("updated");
                    androidVersion = obj.getString("androidVersionText");

                    // Joins the min and max install counts with " - ", each passed through
                    // Utils.addThousandsSeparator first.
                    installRange = Utils.addThousandsSeparator(obj.getString("minInstalls"))+" - "+Utils.addThousandsSeparator(obj.getString("maxInstalls"));
                    screenshots = new ArrayList<>();
                    // A screenshot error is only logged. The details still count as loaded,
                    // possibly with a partial screenshot list.
                    try {
                        JSONArray shotArray = obj.getJSONArray("screenshots");
                        for(int i=0; i<shotArray.length(); i++)
                        {
                            String shotUrl = shotArray.getString(i);
                            if(!shotUrl.toLowerCase().contains("http"))
                                shotUrl = "http:"+shotUrl;
                            screenshots.add(shotUrl);
                        }
                    }catch (Exception e) {
                        Utils.logException(e);
                    }
                }catch (Exception e) {
                    Utils.logException(e);
                    success = false;
                }

                return success;
            }

            @Override
            public void onFailure() {
                // Reached on a network error or a response that lacks a required field.
                listener.onDetailsLoaded(false);
            }
        });
        requestTask.execute();
    }
}
