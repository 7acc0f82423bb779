// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
