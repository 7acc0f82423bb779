/*
 * Base for the app's activities. onCreate sets up private preferences, an AdManager and a fragment
 * back-stack listener. Every ad call is gated on the AppConfig flags: native ads need
 * nativeAdsEnabled, while banners and interstitials need normalAdsEnabled. Subclasses implement
 * onBackStackChanged, which runs on each back-stack change.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class BaseActivity extends AppCompatActivity {
    protected AdManager adHelper;

    /**
     * Read in onCreate. A subclass must set it to false before super.onCreate runs, for example in
     * a field initializer, to skip the early full-screen ad load.
     */
    protected boolean autoLoadAds = true;

    protected SharedPreferences prefs;

    /**
     * Places the ad at index 0 of the container.
     */
    public void showNativeAd(ViewGroup container)
    {
        showNativeAdAt(container, 0);
    }
    public void showNativeAdAt(ViewGroup container, int replaceIndex)
    {
        if(AppConfig.nativeAdsEnabled)
            adHelper.showNative(container, replaceIndex);
    }
    protected void showBannerAd(RelativeLayout container)
    {
        if(AppConfig.normalAdsEnabled)
            adHelper.showBanner(container);
    }

    public void showInterstitialAd()
    {
        if(AppConfig.normalAdsEnabled)
            adHelper.retryShowFullAd();
    }

    public void trackScreen(String screenName)
    {
        // Only sets the action bar title to screenName.
        getSupportActionBar().setTitle(screenName);
    }

    public abstract void onBackStackChanged();

    protected void showExitDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit!");
        dialog.setMessage("Are you want to exit?");

        dialog.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.setNegativeButton("Rate App!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.openPlayStore(BaseActivity.this, getApplicationInfo().packageName);
            }
        });

        dialog.setNeutralButton("Cancel", null);
        dialog.show();
    }
    /**
     * Returns the fragment whose tag equals the name of the top back-stack entry, or null when the
     * stack is empty. The cast requires that fragment to be a PageFragment.
     */
    public PageFragment getCurrentFragment()
    {
        PageFragment fragment = null;

        int count = getSupportFragmentManager().getBackStackEntryCount();
        if(count != 0) {
            String tag = getSupportFragmentManager().getBackStackEntryAt(count-1).getName();
            fragment = (PageFragment) getSupportFragmentManager().findFragmentByTag(tag);
        }
        return fragment;
    }



    /**
     * Null until onCreate has run.
     */
    public SharedPreferences getPrefs()
    {
        return prefs;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A private preferences file named after the package.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BaseActivity.this.onBackStackChanged();
            }
        });

        // Created before the optional ad load. onDestroy relies on this having run.
        adHelper = new AdManager(this);

        if(autoLoadAds)
            adHelper.loadFullAd();
    }

    @Override
    public void onDestroy() {
        // Destroyed whatever the ad mode is now, so ads loaded under an earlier mode are released.
        adHelper.destroy();
        super.onDestroy();
    }
}
