/*
 * Base for the ad network wrappers. It holds the host activity, a log tag and a loading flag, and
 * declares the full-ad and banner callbacks. AdManager implements those callbacks in anonymous
 * subclasses.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class AdProvider
{
    ViewGroup bannerContainer;
    Activity activity;
    public boolean logEnabled= true;
    /**
     * AdManager.loadFullAd reads this to refuse starting a load while either provider has one in
     * flight.
     */
    public boolean loading;
    String tag ;

    public abstract void onFullAdSuccess();

    public abstract void onFullAdError();

    public abstract void onBannerError();

    public AdProvider(Activity activity, String tag){
        logEnabled= true;
        this.tag= tag;
        this.activity= activity;
        log("Init");
    }

    public void log(String message) {
        log(message, false);
    }

    public void log(String message, boolean isError){
        if (logEnabled)
            Utils.logMessage(tag + ": " + message , isError);
    }

    public void onBannerSuccess() {
        log("OnBannerSuccess");
    }


    public void destroy() {
        log("Destroy");
    }
}
