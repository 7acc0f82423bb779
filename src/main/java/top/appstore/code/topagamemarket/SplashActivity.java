/*
 * Startup screen that loads the remote config before handing off to its subclass. onCreate resets
 * AppConfig and calls onConfigFailed; each onResume then starts fetchConfig. A parsed response
 * applies ad settings, general settings and the more-apps list to AppConfig, then passes the raw
 * JSON to onConfigLoaded, all on the worker thread. Back on the main thread, an update prompt may
 * appear before onContinue. Failed fetches are retried until five have been counted, after which
 * the screen continues without the config.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract  class SplashActivity extends Activity{
    /**
     * Counts failed fetches since onCreate; a resume does not reset it.
     */
    int retryCount = 0;
    String configVersion;
    public void fetchConfig() {
        // baseUrl must end with a slash: base "B/" gives "B/api/getConfig?package=" followed by
        // the package name.
        String url = AppConfig.baseUrl+"api/getConfig?package=" + getApplicationInfo().packageName;

        HttpRequestTask task = new HttpRequestTask(url, new HttpRequestTask.ResultListener() {
            @Override
            public void onSuccess() {
                // Runs on the main thread, only after onResponse returned true.
                String version = "";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    version = pInfo.versionName;
                    Utils.logDebug("version " + version + " config version "+ configVersion);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // ask for an update when the configured version is newer than the installed one
                if(version.length() > 0 && configVersion != null && configVersion.length() > 0) {
                    // If configVersion fails to parse, both values stay 1.0 and there is no
                    // prompt. If config "2.0" parses but the installed "1.2.3" does not, nVersion
                    // stays 1.0 and 2.0 > 1.0 prompts. As floats, "1.10" becomes 1.1 and compares
                    // lower than "1.9".
                    float nConfigVersion = 1.0f;
                    float nVersion = 1.0f;
                    try {
                        nConfigVersion = Float.parseFloat(configVersion);
                        nVersion = Float.parseFloat(version);
                    }catch (Exception e)
                    {
                        Utils.logException(e);
                    }
                    if (nConfigVersion > nVersion) {
                        Utils.logDebug("Update version");
                        // Both buttons continue, and the positive one also calls Utils.rateApp.
                        // The return keeps onContinue from running before the dialog is answered.
                        Utils.showOkCancelDialog(SplashActivity.this, "Version Update", "Please update new version!", false,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        SplashActivity.this.onContinue();
                                        Utils.rateApp(SplashActivity.this);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        SplashActivity.this.onContinue();
                                    }
                                });
                        return;
                    }
                }
                SplashActivity.this.onContinue();
            }
            @Override
            public boolean onResponse(String response) {
                boolean success = true;
                try {
                    JSONObject obj = new JSONObject(response);

                    // The three helpers catch errors inside their own parsing. Only invalid JSON
                    // or an exception from onConfigLoaded makes this return false.
                    applyAdsSettings(obj);

                    // Runs after applyAdsSettings, so a max_event in "setting" overrides
                    // normal_max_event. Each one resets maxEventsThreshold to maxEvents-2.
                    applySettings(obj);

                    loadMoreApps(obj);

                    onConfigLoaded(response);

                } catch (Exception e) {
                    success = false;
                    Utils.logException(e);
                }

                return success;
            }

            @Override
            public void onFailure() {
                // retry up to 5 times, then continue without a config
                retryCount++;
                // Each retry starts at once, with no delay. onConfigFailed is not called here,
                // since onCreate already called it.
                if(retryCount >=5)
                    SplashActivity.this.onContinue();
                else
                    fetchConfig();
            }
        });
        task.execute();
    }
    public abstract void onContinue();
    public abstract void onConfigLoaded(String json);
    public abstract void onConfigFailed();
    /**
     * "version" and "setting" are optional. Inside "setting", log_enable is applied before
     * max_event, so a missing max_event stops the block with logEnabled already changed.
     */
    private void applySettings(JSONObject obj){
        try {
            if (obj.has("version"))
                configVersion = obj.getString("version");
            if(obj.has("setting")){
                JSONObject jsonSetting = obj.getJSONObject("setting");
                AppConfig.logEnabled = jsonSetting.getBoolean("log_enable");
                AppConfig.maxEvents = jsonSetting.getInt("max_event");
                AppConfig.maxEventsThreshold = AppConfig.maxEvents-2;
            }

        }catch (Exception e) {
            Utils.logException(e);
        }
    }
    /**
     * "type" selects the mode, ignoring case. "native" reads native_begin; "normal" reads
     * normal_begin and normal_max_event. Any other value turns both ad flags off and leaves
     * admobFirst unchanged.
     */
    private void applyAdsSettings(JSONObject obj){
        try {

            if(obj.has("ads_setting")){
                JSONObject jsonSetting = obj.getJSONObject("ads_setting");
                AppConfig.nativeAdsEnabled  = "native".equalsIgnoreCase(jsonSetting.getString("type"));
                AppConfig.normalAdsEnabled  = "normal".equalsIgnoreCase(jsonSetting.getString("type"));
                if(AppConfig.nativeAdsEnabled ) {
                    AppConfig.admobFirst = "admob".equalsIgnoreCase(jsonSetting.getString("native_begin"));
                }
                else if(AppConfig.normalAdsEnabled)
                {
                    AppConfig.admobFirst = "admob".equalsIgnoreCase(jsonSetting.getString("normal_begin"));
                    AppConfig.maxEvents = jsonSetting.getInt("normal_max_event");
                    AppConfig.maxEventsThreshold = AppConfig.maxEvents-2;
                }
                Utils.logDebug("Utils.IsNormalAds " + AppConfig.normalAdsEnabled);
                Utils.logDebug("Utils.IsNativeAds " + AppConfig.nativeAdsEnabled);
                Utils.logDebug("Utils.IsAdmobFirst " + AppConfig.admobFirst);

            }
        }catch (Exception e) {
            Utils.logException(e);
        }
    }
    private void loadMoreApps(JSONObject obj)
    {
        // Cleared before parsing, so a missing or invalid more_app array leaves the list empty.
        // resetConfig must have created the list first.
        AppConfig.moreApps.clear();
        try {
            JSONArray moreApps = obj.optJSONArray("more_app");
            if (moreApps != null) {
                for (int i = 0; i < moreApps.length(); i++) {
                    if (!moreApps.isNull(i)) {
                        JSONObject jsonApp = moreApps.getJSONObject(i);
                        boolean enable = false;
                        // An entry is added only when enable is true; an entry without enable is
                        // skipped. A missing field in an enabled entry ends the loop, keeping the
                        // apps added before it.
                        if(jsonApp.has("enable")) {
                            enable = jsonApp.getBoolean("enable");
                            if(enable) {
                                AppInfo app = new AppInfo(jsonApp.getInt("rank"),
                                        jsonApp.getString("app_id"),
                                        jsonApp.getString("name"),
                                        jsonApp.getString("icon"),
                                        jsonApp.getString("summary"));
                                AppConfig.moreApps.add(app);
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            Utils.logException(e);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryCount = 0;
        // The statics outlive any single activity, so values from an earlier run in the same
        // process are reset before fetching.
        AppConfig.resetConfig();
        onConfigFailed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts a fetch on every resume, not only the first, so each return to this activity
        // repeats the request and its callbacks.
        fetchConfig();
    }
}
