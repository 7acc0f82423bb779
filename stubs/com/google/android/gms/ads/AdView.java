// Stand-in for the Google Mobile Ads SDK (not served here): see adstub.StandInAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import adstub.StandInAds;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        StandInAds.dress(this, StandInAds.ADMOB, size.height);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.report(StandInAds.ADMOB, () -> listener.onAdLoaded(),
                () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void destroy() {
        listener = null;
    }
}
