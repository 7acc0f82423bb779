// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import adstub.StandInAds;

public class AdView extends TextView implements Ad {
    private AdListener listener;

    /**
     * The placement id is ignored here, unlike the real AdView, which loads ads for it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        StandInAds.dress(this, StandInAds.FACEBOOK, size.height);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.report(StandInAds.FACEBOOK, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("No fill")));
    }

    public void destroy() {
        listener = null;
    }
}
