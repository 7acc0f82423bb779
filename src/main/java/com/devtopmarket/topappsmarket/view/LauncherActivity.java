/*
 * Sits at the start of the app: SplashActivity runs the config fetch and calls back here. A failed
 * fetch leaves AppConfig filled from string resources, and onContinue passes control to
 * MainActivity.
 */
package com.devtopmarket.topappsmarket.view;

import android.content.Intent;

import com.dudoappstore.game.market.R;

import top.appstore.code.topagamemarket.AdUnit;
import top.appstore.code.topagamemarket.AppConfig;
import top.appstore.code.topagamemarket.SplashActivity;

/**
 * The app's launcher: sets the defaults from the app's settings, lets SplashActivity fetch the
 * config, then opens MainActivity.
 */
public class LauncherActivity extends SplashActivity {

    /**
     * On a failed fetch, the URLs and both AdUnit triples are taken from resources, so later code
     * still has values to read.
     */
    @Override
    public void onConfigFailed() {
        AppConfig.baseUrl = getString(R.string.config_base_url);
        AppConfig.apiBaseUrl = getString(R.string.api_base_url);
        AppConfig.adPrimary = new AdUnit(getString(R.string.admob_banner_unit),
                getString(R.string.admob_full_unit), getString(R.string.admob_native_unit));
        AppConfig.adSecondary = new AdUnit(getString(R.string.facebook_banner_unit),
                getString(R.string.facebook_full_unit), getString(R.string.facebook_native_unit));
    }

    @Override
    public void onConfigLoaded(String json) {
    }

    @Override
    public void onContinue() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the launcher off the task, so Back from MainActivity does not return to it.
        finish();
    }
}
