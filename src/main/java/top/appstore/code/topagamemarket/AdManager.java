/*
 * Runs two ad networks, AdMob and Facebook, with one chosen as primary by AppConfig.admobFirst and
 * the other used only after the primary reports a failure. Banner, native and full-screen requests
 * start with the primary provider. The anonymous provider subclasses built in the constructor turn
 * each primary failure into a single call on the other provider. Full-screen ads share
 * fullAdIndex, which loadFullAd and retryShowFullAd read and which each full-ad error advances.
 * That is why a failed primary load is followed by a load from the secondary.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdManager {

    /**
     * Saved by showBanner because the fallback callbacks receive no container and must put the
     * secondary banner in the same layout.
     */
    RelativeLayout bannerContainer;
    Activity activity;
    /**
     * 1 selects Facebook and any other value selects AdMob, both when loading and when showing;
     * advanceFullAdIndex cycles it 0, 1, 0.
     */
    int fullAdIndex;
    FacebookAdProvider facebookAds;
    AdmobAdProvider admobAds;

    public AdManager(Activity activity){
        this.activity= activity;
        // With admobFirst false the index starts at 1, so the first full-screen load goes to
        // Facebook.
        fullAdIndex= AppConfig.admobFirst ?  0 : 1;
        this.facebookAds= new FacebookAdProvider(activity){

            @Override
            public void onBannerError() {
                facebookAds.log("OnBannerError", true);
                //FacebookAds hiển thị lỗi => Hiển thị AdmobAds
                if (!AppConfig.admobFirst) {
                    facebookAds.log("Show admobAds banner", true);
                    facebookAds.onFallback();
                    admobAds.showBanner(AdManager.this.bannerContainer);
                }
            }
            @Override
            public void onFullAdError() {
                facebookAds.log("OnFullAdError", true);
                // Example with admobFirst false: the index goes from 1 to 0, so the reload below
                // asks AdMob. If AdMob then fails too, the index returns to 1 but nothing reloads.
                advanceFullAdIndex();
                if (!AppConfig.admobFirst) AdManager.this.loadFullAd();
            }

            @Override
            public void onFullAdSuccess() {
                facebookAds.log("OnFullAdSuccess");
            }
        };

        this.admobAds = new AdmobAdProvider(activity) {
            @Override
            public void onBannerError() {
                admobAds.log("OnBannerError"); // Error event
                // Mirror of the Facebook rule: only a failing primary AdMob banner passes the
                // container on to Facebook.
                if (AppConfig.admobFirst)  {
                    admobAds.log("Show admobAds banner", true);
                    admobAds.onFallback();
                    facebookAds.showBanner(AdManager.this.bannerContainer);
                }
            }
            @Override
            public void onFullAdError() {
                admobAds.log("OnFullAdError", true);
                advanceFullAdIndex();
                // Only a failing primary reloads, so each round tries the secondary at most once.
                if (AppConfig.admobFirst) AdManager.this.loadFullAd();
            }

            @Override
            public void onFullAdSuccess() {
                admobAds.log("OnFullAdSuccess");
            }
        };
    }


    /**
     * Each guard returns early, so at most one interstitial is loading or loaded across both
     * providers. Exceptions from the provider load are logged and not rethrown.
     */
    public void loadFullAd(){
        if (!AppConfig.normalAdsEnabled) return;
        if (facebookAds.loading) {
            facebookAds.log(" still loading => Cancel loading");
            return;
        }
        if (admobAds.loading) {
            admobAds.log(" still loading => Cancel loading");
            return;
        }
        if (facebookAds.isFullAdLoaded()) {
            facebookAds.log(" already loaded => Cancel loading");
            return;
        }
        if (admobAds.isFullAdLoaded()) {
            admobAds.log(" already loaded => Cancel loading");
            return;
        }
        try {
            if (fullAdIndex == 1) {
                facebookAds.log("Load full FacebookAds");
                facebookAds.loadFullAd();
            }
            else {
                admobAds.log("Load full AdmobAds");
                admobAds.loadFullAd();
            }
        }
        catch(Exception ex){
            Utils.logException(ex);
        }
    }

    /**
     * size 0 or any unknown value gives an 80dp ad from adPrimary.nativeId; sizes 1, 2 and 3 give
     * 120, 300 and 400dp from adPrimary.largeNativeId, which falls back to nativeId when null.
     */
    void showAdmobNative(final ViewGroup container, int size){
        String adUnitId= AppConfig.adPrimary.nativeId;
        int height=80;
        if (size==1) {
            height = 120;
            adUnitId = AppConfig.adPrimary.largeNativeId;
        }
        else if (size==2) {
            height = 300;
            adUnitId = AppConfig.adPrimary.largeNativeId;
        }
        else if (size==3) {
            height = 400;
            adUnitId = AppConfig.adPrimary.largeNativeId;
        }

        if (adUnitId==null) adUnitId = AppConfig.adPrimary.nativeId;

        int width= Utils.getScreenSize(activity).x;
        // The ad width in dp is the screen width minus a 15dp margin; for example, 1080px at
        // density 3 gives 360dp, so the width is 345dp.
        int dpWidth	 = Utils.pxToDp(activity, width) - 15  ;
        NativeExpressAdView adView =  new NativeExpressAdView(activity);
        adView.setAdSize(new com.google.android.gms.ads.AdSize(dpWidth, height));
        adView.setAdUnitId(adUnitId);
        com.google.android.gms.ads.AdRequest.Builder  builder=  new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(AppConfig.deviceTag);
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adView.loadAd(builder.build());
        container.addView(adView);

        // A load failure moves to the Facebook native ad only when AdMob is primary, with the same
        // container and size.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Utils.logMessage("AdmobAds Native Error", true);
                if (AppConfig.admobFirst) {
                    Utils.logDebug("Show FacebookAds Native");
                    showFacebookNative(container, size);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }


        });
    }

    /**
     * A null container or disabled ads leave bannerContainer unchanged, so later fallbacks still
     * target the previous layout.
     */
    public void showBanner(RelativeLayout container){
        if (!AppConfig.normalAdsEnabled) return;
        if (container == null) return;
        this.bannerContainer= container;
        if (AppConfig.admobFirst)
            admobAds.showBanner(container);
        else
            facebookAds.showBanner(container);
    }

    /**
     * Does nothing while maxEventsThreshold is below maxEvents. The show attempt is posted to the
     * UI thread with the provider picked by fullAdIndex. A successful show resets the threshold to
     * 0. With maxEvents 10, a failed show at threshold 16 sets it back to 10 and reloads, while a
     * failure at threshold 12 only waits.
     */
    public void retryShowFullAd(){
        if (!AppConfig.normalAdsEnabled) return;
        if (AppConfig.maxEventsThreshold < AppConfig.maxEvents) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean showResult = (fullAdIndex == 1) ? facebookAds.showFullAd() : admobAds.showFullAd();
                    if (showResult) {
                        AppConfig.maxEventsThreshold = 0;

                    } else {
                        if (AppConfig.maxEventsThreshold > AppConfig.maxEvents + 5) {
                            AppConfig.maxEventsThreshold = AppConfig.maxEvents;
                            loadFullAd(); // Tải lại quảng cáo full
                        }
                    }
                } catch (Exception ex) {
                    Utils.logException(ex);
                }
            }
        });
    }

    /**
     * Picks the native network the same way banners do; the other network is tried only through
     * the load-failure listeners.
     */
    public void showNative(final ViewGroup container, final int size){
        if (AppConfig.admobFirst)
            showAdmobNative(container, size);
        else
            showFacebookNative(container, size);
    }

    /**
     * The ad id is always adSecondary.nativeId whatever the size. On load, size 1, 2 and 3 pick
     * the 120, 300 and 400 templates, and any other value picks the 100 template.
     */
    void showFacebookNative(final ViewGroup container, final int size){
        final NativeAd nativeAd = new NativeAd(activity, AppConfig.adSecondary.nativeId);
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError error) {
                Utils.logMessage("FacebookAds Native Error", true);
                // The fallback to AdMob applies only when Facebook is primary.
                if (!AppConfig.admobFirst) {
                    showAdmobNative(container, size);
                    Utils.logDebug("Show AdmobAds Native");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.WHITE)
                        .setTitleTextColor(Color.BLACK)
                        .setButtonTextColor(Color.WHITE)
                        .setButtonBorderColor(Color.parseColor("#FF78A639"))
                        .setButtonColor(Color.parseColor("#FF78A639"));

                NativeAdView.Type styleType = NativeAdView.Type.HEIGHT_100;
                if (size == 1) styleType = NativeAdView.Type.HEIGHT_120;
                else if (size == 2) styleType = NativeAdView.Type.HEIGHT_300;
                else if (size == 3) styleType = NativeAdView.Type.HEIGHT_400;

                View adView = NativeAdView.render(AdManager.this.activity, nativeAd,styleType, attributes);
                container.addView(adView);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }


    /**
     * Wraps after 1, so two failures in a row bring the index back to its starting value.
     */
    public void advanceFullAdIndex(){
        fullAdIndex++;
        if (fullAdIndex >= 2)
            fullAdIndex = 0;
        Utils.logMessage("resetFullAdIndex: " + fullAdIndex, true);
    }

    public void destroy(){
        admobAds.destroy();
        facebookAds.destroy();
    }
}
