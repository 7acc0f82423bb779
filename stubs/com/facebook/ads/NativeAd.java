// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds.
package com.facebook.ads;

import android.content.Context;

import adstub.StandInAds;

public class NativeAd implements Ad {
    private AdListener listener;

    /**
     * placementId is ignored here, unlike the real SDK.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.report(StandInAds.FACEBOOK, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("No fill")));
    }
}
