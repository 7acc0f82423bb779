// Stand-in for the Google Mobile Ads SDK (not served here): see adstub.StandInAds. show() displays
// nothing and reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

import adstub.StandInAds;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.report(StandInAds.ADMOB, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        StandInAds.post(() -> listener.onAdClosed());
    }
}
