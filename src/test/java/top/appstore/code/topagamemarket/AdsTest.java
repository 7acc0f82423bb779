/*
 * Checks MainActivity's ads against the local MarketServer: the banner and full ad come from the
 * Facebook provider when it works, and Admob takes over when Facebook is put in
 * StandInAds.failing. It also checks that native ad rows are mixed into collection lists,
 * including pages appended later by a refresh.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adstub.StandInAds;

public class AdsTest extends AppTestCase {
    /** Once enough events have passed, a loaded full ad shows and the count starts again. */
    static void assertFullAdShows(MainActivity main) {
        // Raising the event count to the limit makes showInterstitialAd due. A count of 0
        // afterwards means an ad was shown and the count was reset.
        AppConfig.maxEventsThreshold = AppConfig.maxEvents;
        main.showInterstitialAd();
        AppDriver.settle();
        assertEquals(0, AppConfig.maxEventsThreshold);
    }

    @Test
    public void bannerAndFullAdGoToThePreferredProvider() {
        MainActivity main = launchMain();
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.layoutBanner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(main.adHelper.facebookAds.isFullAdLoaded());

        assertFullAdShows(main);
    }

    @Test
    public void failingProviderFallsBackToTheOther() {
        // Facebook is marked failing before launch, so the last banner child is an Admob view and
        // fullAdIndex is 0.
        StandInAds.failing.add(StandInAds.FACEBOOK);
        MainActivity main = launchMain();
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.layoutBanner);
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof com.google.android.gms.ads.AdView);
        assertEquals(0, main.adHelper.fullAdIndex);
        assertTrue(main.adHelper.admobAds.isFullAdLoaded());

        assertFullAdShows(main);
    }

    @Test
    public void nativeAdFillsTheListSlot() {
        MainActivity main = launchMain();
        // Native ads are enabled after launch, so they apply to the paid list picked next, where
        // position 2 holds an ad.
        AppConfig.nativeAdsEnabled = true;
        AppDriver.pickMenuItem("Top Paid United States");

        assertTrue(list(main).adapter.apps.get(2).isNativeAd);
        ViewGroup slot = (ViewGroup) row(main, 2).findViewById(R.id.view_native_ads);
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());

        // A later page adds ad slots only among its own results, starts after the real results,
        // and goes on with the ranks of the apps.
        TopListLoader loader = main.dataLoader;
        // A page size of 3 makes the refresh below append a second page behind the first.
        loader.pageSize = 3;
        AppDriver.pickMenuItem("Top Paid United States");
        List<AppInfo2> firstPage = new ArrayList<>(loader.apps);
        main.refreshData();
        AppDriver.settle();
        assertEquals(firstPage, loader.apps.subList(0, firstPage.size()));
        List<String> ids = MainScreenTest.ids(loader.apps);
        // Null ids are dropped so only real apps are compared in order.
        ids.removeIf(Objects::isNull);
        assertEquals(List.of("com.blue.blockgarden", "com.blue.dirtrallyx", "com.partner.starchef", "com.blue.mathrocket",
                "com.partner.mapbuddy", "com.blue.filekeeper", "com.blue.radiowave"), ids);
        assertEquals(6, loader.apps.get(loader.apps.size() - 1).rank);
    }
}
