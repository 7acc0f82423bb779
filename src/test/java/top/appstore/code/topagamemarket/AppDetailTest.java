/*
 * Exercises the detail page and favourites through MainActivity against the local server. Apps
 * added from a row menu and from the detail button both appear on the Favorite page and can be
 * removed again. The detail page shows the tapped app with its screenshots, similar apps, the
 * developer's other apps, and the share and install intents. The more-apps button lists the
 * developer's apps, and Back returns to a settled detail page.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import org.junit.Test;

import java.util.List;
import java.util.Set;

public class AppDetailTest extends AppTestCase {
    /**
     * Text of the view with this id in the activity. Throws if the view is missing or is not a
     * TextView.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The apps behind a RecyclerView whose adapter must be an AppGridAdapter.
     */
    static List<AppInfo2> listed(MainActivity main, int id) {
        return ((AppGridAdapter) ((RecyclerView) main.findViewById(id)).getAdapter()).apps;
    }

    @Test
    public void favouritesFromRowMenuAndDetailButton() {
        MainActivity main = launchMain();
        // Row 0 is added from its menu and row 1 from the detail button. The Favorite page order
        // is not fixed, hence the set comparison below.
        rowMenu(main, 0, "Add Favorite");
        openRow(main, 1);
        click(main, R.id.btnViewFloatFav);
        main.onBackPressed();
        AppDriver.settle();

        AppDriver.pickMenuItem("Favorite");
        List<String> favourites = MainScreenTest.ids(list(main).adapter.apps);
        assertEquals(Set.of("com.northwind.bubblepop", "com.tiny.snapfilter"), Set.copyOf(favourites));

        // The row to remove is located by id because the favourites order can vary.
        rowMenu(main, favourites.indexOf("com.tiny.snapfilter"), "Remove from Favorite");
        AppDriver.pickMenuItem("Favorite");
        assertEquals(List.of("com.northwind.bubblepop"), MainScreenTest.ids(list(main).adapter.apps));
    }

    @Test
    public void detailShowsTheTappedAppWithScreenshotsRelatedAppsShareAndInstall() {
        MainActivity main = launchMain();
        openRow(main, 3);

        assertEquals("Planet Quiz", main.getSupportActionBar().getTitle());
        assertEquals("Planet Quiz", text(main, R.id.txtNameDetail));
        assertEquals("Pixel Forge", text(main, R.id.txtDev));
        assertEquals(3.8f, ((RatingBar) main.findViewById(R.id.ratingBar)).getRating(), 0.25f);
        assertTrue(text(main, R.id.txtInstall).endsWith("1,000 - 5,000"));
        assertEquals(View.GONE, main.findViewById(R.id.layoutLoading).getVisibility());
        ViewPager shots = (ViewPager) main.findViewById(R.id.pagerScreenshot);
        assertEquals(3, shots.getAdapter().getCount());

        // Tapping the second screenshot opens the full-screen layer, and the close button hides it
        // again.
        shots.getChildAt(1).findViewById(R.id.imgView).performClick();
        AppDriver.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFullScreenshot).getVisibility());
        click(main, R.id.btnClose);
        assertEquals(View.GONE, main.findViewById(R.id.layoutFullScreenshot).getVisibility());

        List<String> similar = MainScreenTest.ids(listed(main, R.id.recycler_view_similar_app));
        assertTrue(similar.contains("com.lumen.abcowl"));
        // The app itself is absent from both lists. The developer list holds five entries: the
        // developer's six apps, as counted in the more-apps test, minus this one.
        assertFalse(similar.contains("com.pixel.planetquiz"));
        List<String> fromDeveloper = MainScreenTest.ids(listed(main, R.id.recycler_view_more_app_from_dev));
        assertEquals(5, fromDeveloper.size());
        assertFalse(fromDeveloper.contains("com.pixel.planetquiz"));
        RecyclerView devRows = (RecyclerView) main.findViewById(R.id.recycler_view_more_app_from_dev);
        assertEquals("Pixel Forge", ((TextView) devRows.getChildAt(0).findViewById(R.id.txt_item_dev)).getText().toString());

        click(main, R.id.btnViewShare);
        Intent share = lastSent(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Planet Quiz for Android."));
        click(main, R.id.btnViewInstall);
        assertEquals("market://details?id=com.pixel.planetquiz", lastSent(main).getDataString());
    }

    @Test
    public void moreAppsButtonListsTheDevelopersApps() {
        MainActivity main = launchMain();
        openRow(main, 3);
        click(main, R.id.btnViewMoreApp);

        assertEquals("More Apps of Pixel Forge", main.getSupportActionBar().getTitle());
        List<AppInfo2> apps = list(main).adapter.apps;
        // Six apps, every one by the same developer.
        assertEquals(6, apps.size());
        for (AppInfo2 app : apps)
            assertEquals("Pixel Forge", app.developer);

        // Back on the details, whose lists are already loaded, no spinner is left turning.
        main.onBackPressed();
        AppDriver.settle();
        assertEquals("Planet Quiz", text(main, R.id.txtNameDetail));
        assertEquals(View.GONE, main.findViewById(R.id.progressSimilar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressMoreApp).getVisibility());
    }
}
