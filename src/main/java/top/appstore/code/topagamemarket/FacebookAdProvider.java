/*
 * Wraps the Facebook Audience Network banner and interstitial for AdManager. The interstitial
 * exists only when a secondary full-ad id is set and native ads are disabled; otherwise fullAd
 * stays null, and the full-ad methods log an error and report nothing loaded. loadFullAd sets the
 * loading flag. The listener clears it on load or error before calling the abstract
 * onFullAdSuccess or onFullAdError. Closing a shown interstitial starts the next load.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public abstract class FacebookAdProvider extends AdProvider
{
    AdView bannerView = null;
    com.facebook.ads.InterstitialAd fullAd;

    public FacebookAdProvider(Activity activity){
        super(activity, "## FACEBOOK");
        // Registers AppConfig.appTag as a test device.
        AdSettings.addTestDevice(AppConfig.appTag);

        // An early return here skips creating fullAd; every later full-ad call then sees null.
        if (AppConfig.adSecondary.fullAdId== null || AppConfig.nativeAdsEnabled) return;

        fullAd= new InterstitialAd(activity.getApplicationContext(), AppConfig.adSecondary.fullAdId );
        // Set listeners for the Interstitial Ad
        fullAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                onFullAdDismissed();
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                log("Full Error Message " + adError.getErrorMessage());
                // Cleared before onFullAdError because AdManager's handler may call loadFullAd
                // again, and that refuses to start while loading is true.
                loading= false;
                onFullAdError();
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loading= false;
                onFullAdSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    public void onFallback() {

    }

    /**
     * Only logs; AdManager's anonymous subclass overrides it to add the AdMob fallback.
     */
    public void onBannerError() {
        log("OnBannerError", true);
    }

    public void showBanner(ViewGroup container){
        log("ShowBanner");
        // Without a banner id this returns before touching the container, so bannerContainer and
        // bannerView keep their earlier values.
        if (AppConfig.adSecondary.bannerId==null) {
            Utils.logMessage("Utils.FacebookAds.BannerId  NULL ", true);
            return;
        }
        bannerContainer = container;
        // Facebook Ads
        bannerView = new AdView( activity.getApplicationContext(), AppConfig.adSecondary.bannerId, AdSize.BANNER_HEIGHT_50);

        bannerView.loadAd();
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                log("Banner Error Message " + adError.getErrorMessage());
                onBannerError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onBannerSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centers the 50dp-high banner inside the RelativeLayout container.
        adLayout.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.addView(bannerView, adLayout);
    }

    /**
     * Reloads right after close so the next show finds an ad ready; a load already in flight makes
     * loadFullAd log and return.
     */
    public void onFullAdDismissed() {
        log("OnFullAdClose=>Load Ad");
        loadFullAd();
    }

    public void destroy() {
        super.destroy();
        if (bannerView!=null)
            bannerView.destroy();
        if (fullAd!=null)
            fullAd.destroy();
        // Nulling fullAd makes isFullAdLoaded return false and makes loadFullAd and showFullAd log
        // an error instead of using the destroyed ad.
        fullAd= null;
    }

    public boolean isFullAdLoaded(){
        if (fullAd==null) return false;
        return fullAd.isAdLoaded();
    }

    /**
     * Needs fullAd from the constructor. The loading flag blocks a second request until the
     * listener reports load or error.
     */
    public void loadFullAd(){
        if (fullAd==null){
            log( " LoadFullAd error", true);
            return;
        }

        if (loading) {
            log("Ad is loading => cancel load", true);
            return;
        }

        loading= true;
        fullAd.loadAd();


    }

    /**
     * Returns true only when an ad was already loaded and its show call returned true; with no
     * loaded ad it returns false without trying.
     */
    public boolean showFullAd(){
        boolean result= false;
        if (fullAd==null){
            log("ShowFullAd error", true);
        }
        else {
            log("ShowFullAd AdmobAds");
            if (isFullAdLoaded())
                result = fullAd.show();
            log("ShowFullAd Result: " + result);
        }
        return result;
    }
}
