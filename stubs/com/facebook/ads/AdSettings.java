// Stand-in for the Facebook Audience Network SDK (not served here): see adstub.StandInAds.
package com.facebook.ads;

public class AdSettings {
    /**
     * This stub ignores the hash; the real SDK registers it as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
