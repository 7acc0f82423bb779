// Shared part of the ad SDK stand-ins in com.facebook.ads and com.google.android.gms.ads: no ad
// network is reached. A load reports on the main looper that the ad loaded, or that it failed
// while a test has put the network into failing; an ad view is a solid block with the word "Ad".
package adstub;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class StandInAds {
    public static final String FACEBOOK = "facebook";
    public static final String ADMOB = "admob";

    /** Networks whose loads fail; only a test's own call puts one here. */
    public static final Set<String> failing = new HashSet<>();

    private StandInAds() {
    }

    public static void report(String network, Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(failing.contains(network) ? failed : loaded);
    }

    public static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    public static void dress(TextView view, String network, int heightDp) {
        boolean facebook = FACEBOOK.equals(network);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(facebook ? Color.rgb(59, 89, 152) : Color.rgb(244, 180, 0));
        view.setTextColor(facebook ? Color.WHITE : Color.BLACK);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, view.getResources().getDisplayMetrics());
        view.setMinWidth((int) (320 * dp));
        view.setHeight((int) (heightDp * dp));
    }
}
