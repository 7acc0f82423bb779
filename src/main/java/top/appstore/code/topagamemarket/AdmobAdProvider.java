/*
 * Wraps the Google Mobile Ads banner and interstitial behind AdProvider, using the unit ids in
 * AppConfig.adPrimary. The constructor builds the interstitial only when a full unit id exists and
 * native ads are off; otherwise fullAd stays null and loadFullAd, isFullAdLoaded and showFullAd
 * all report failure. Load outcomes return through AdProvider's success and error hooks. Closing a
 * shown full ad immediately starts loading the next one. The inherited loading flag keeps at most
 * one interstitial request in flight.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Admob twin of FacebookAdProvider, on the banner and full-screen units of
 * AppConfig.adPrimary.
 */
public abstract class AdmobAdProvider extends AdProvider
{
    AdView bannerView = null;
    InterstitialAd fullAd;

    public AdmobAdProvider(Activity activity){
        super(activity, "## ADMOB");

        // With native ads enabled, no interstitial is created at all.
        if (AppConfig.adPrimary.fullAdId== null || AppConfig.nativeAdsEnabled) return;

        fullAd= new InterstitialAd(activity);
        fullAd.setAdUnitId(AppConfig.adPrimary.fullAdId);
        fullAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onFullAdDismissed();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                log("Full Error Code " + errorCode);
                loading= false;
                onFullAdError();
            }
            @Override
            public void onAdLoaded() {
                loading= false;
                onFullAdSuccess();
            }
        });
    }

    AdRequest newRequest() {
        // Every request lists AppConfig.deviceTag as a test device.
        return new AdRequest.Builder().addTestDevice(AppConfig.deviceTag).build();
    }

    public void onFallback() {

    }

    public void showBanner(ViewGroup container){
        log("ShowBanner");
        // Without a banner unit id, nothing is added to the container and no request is made.
        if (AppConfig.adPrimary.bannerId==null) {
            Utils.logMessage("Utils.AdmobAds.BannerId  NULL ", true);
            return;
        }
        bannerContainer = container;
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(AppConfig.adPrimary.bannerId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                log("Banner Error Code " + errorCode);
                onBannerError();
            }

            @Override
            public void onAdLoaded() {
                onBannerSuccess();
            }
        });
        bannerView.loadAd(newRequest());

        // The banner is added wrap-sized and centred in the container right after its load starts,
        // without waiting for the result.
        RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLayout.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.addView(bannerView, adLayout);
    }

    public void onFullAdDismissed() {
        log("OnFullAdClose=>Load Ad");
        loadFullAd();
    }

    /**
     * The banner is destroyed, but the interstitial reference is only dropped. From then on, every
     * full-ad call returns early.
     */
    public void destroy() {
        super.destroy();
        if (bannerView!=null)
            bannerView.destroy();
        fullAd= null;
    }

    public boolean isFullAdLoaded(){
        if (fullAd==null) return false;
        return fullAd.isLoaded();
    }

    public void loadFullAd(){
        if (fullAd==null){
            log( " LoadFullAd error", true);
            return;
        }

        // A call made while a request is pending is ignored. The flag is cleared again by
        // onAdLoaded or onAdFailedToLoad.
        if (loading) {
            log("Ad is loading => cancel load", true);
            return;
        }

        loading= true;
        fullAd.loadAd(newRequest());
    }

    public boolean showFullAd(){
        // Returns false without showing when no ad is ready, so the caller can tell whether
        // anything appeared.
        if (fullAd==null || !isFullAdLoaded()){
            log("ShowFullAd error", true);
            return false;
        }
        fullAd.show();
        log("ShowFullAd AdmobAds");
        return true;
    }
}
