/*
 * Tests the launch path. The launcher reads the config served by the replacement server into
 * AppConfig's static fields, may show an update dialog first, and then hands over to MainActivity.
 * Without a server, it retries a fixed number of times and still continues.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.LauncherActivity;
import com.devtopmarket.topappsmarket.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTestCase {
    @Test
    public void appliesServerConfigAndOpensMain() {
        // launch returns the activity the launcher finally opens, not the launcher itself.
        Activity activity = AppDriver.launch();

        assertTrue(activity instanceof MainActivity);
        assertTrue(AppConfig.normalAdsEnabled);
        assertFalse(AppConfig.nativeAdsEnabled);
        assertFalse(AppConfig.admobFirst);
        // "setting.max_event" is applied after the ads' normal_max_event and wins.
        assertEquals(6, AppConfig.maxEvents);
        // The disabled entry is left out.
        assertEquals(2, AppConfig.moreApps.size());
        AppInfo featured = AppConfig.moreApps.get(0);
        assertEquals("com.partner.starchef", featured.appId);
        // Matches the featured app's place at index 2 of the top list in MainScreenTest.
        assertEquals(2, featured.position);
        assertEquals("Cook with the stars.", featured.summary);
        // The icon URL points at the replacement server's port.
        assertEquals("http://localhost:18080/icon/orange.png", featured.iconUrl);
    }

    @Test
    public void newerConfigVersionAsksForUpdate() {
        // Lowers the installed versionName so that the config's version is newer than it.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.dudoappstore.game.market");
        installed.versionName = "0.9";
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppDriver.settle();

        assertEquals("Please update new version!",
                ((TextView) AppDriver.topDialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.pressDialogButton("Ok");
        // After Ok, the launcher still continues to MainActivity, and the store intent is the
        // first one sent outside the app.
        assertTrue(AppDriver.follow(launcher) instanceof MainActivity);
        Intent store = AppDriver.sentOutside.get(0);
        // Checked with startsWith because more text may follow the package id.
        assertTrue(store.getDataString().startsWith("market://details?id=com.dudoappstore.game.market"));
    }

    @Test
    public void withoutServerRetriesAndContinues() {
        // The server is stopped before the launcher is built, so every config request fails.
        AppDriver.stopServer();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppDriver.settle();

        // retryCount stops at 5 before the app moves on.
        assertEquals(5, ((SplashActivity) launcher).retryCount);
        assertTrue(AppDriver.follow(launcher) instanceof MainActivity);
    }
}
