// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds. show()
// displays nothing and reports the ad displayed and then dismissed.
package com.facebook.ads;

import android.content.Context;

import adstub.StandInAds;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * placementId is ignored here; the real SDK loads ads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.report(StandInAds.FACEBOOK, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError("No fill")));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        StandInAds.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
