/*
 * Static settings for the whole process. SplashActivity fills them from the fetched config, and
 * the ad, list and detail code read them. resetConfig restores the defaults before each fetch.
 */
package top.appstore.code.topagamemarket;

import java.util.ArrayList;

public class AppConfig {
    public static AdUnit adPrimary;
    public static AdUnit adSecondary;

    public static ArrayList<AppInfo> moreApps;
    public static boolean logEnabled = false;
    public static boolean normalAdsEnabled = false;
    public static boolean nativeAdsEnabled = false;
    public static boolean admobFirst = false;
    public static String appTag = "";
    public static String deviceTag = "";

    public static int maxEvents = 20;
    /**
     * Computed once, when the class loads, from the initial maxEvents. Every later writer of
     * maxEvents resets this to maxEvents-2 itself.
     */
    public static int maxEventsThreshold = maxEvents-2;

    public static String baseUrl = "";
    public static String apiBaseUrl = "";


    public static void resetConfig()
    {
        maxEventsThreshold = maxEvents-2;
        logEnabled = false;
        normalAdsEnabled = false;
        nativeAdsEnabled = true;
        moreApps = new ArrayList<AppInfo>();
    }
}
