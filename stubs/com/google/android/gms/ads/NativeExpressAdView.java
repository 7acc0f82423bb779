// Stand-in for the Google Mobile Ads SDK (not served here): see adstub.StandInAds.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
