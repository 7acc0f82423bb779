/*
 * Checks rules inside the app: number formatting in Utils, when TopListLoader stops asking for
 * pages, what failed requests leave in the loaders and on screen, and which JSON responses the
 * parsers reject. The parse test calls the response listeners directly with JSON strings, with the
 * server stopped, so only parsing is exercised.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import android.view.View;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RulesTest extends AppTestCase {
    @Test
    public void numbersGetThousandsSeparators() {
        assertEquals("999", Utils.addThousandsSeparator("999"));
        assertEquals("1,000", Utils.addThousandsSeparator("1000"));
        // Commas go every three digits from the right; a number of three digits or fewer, such as
        // 999, is left unchanged.
        assertEquals("50,000,000", Utils.addThousandsSeparator("50000000"));
        assertEquals("1,234,567", Utils.formatNumber(1234567));
        assertEquals("0", Utils.formatNumber(0));
        // A leading part that is not a number is left as it was.
        assertEquals("x1234", Utils.addThousandsSeparator("x1234"));
    }

    @Test
    public void topListStopsAskingAfterAnEmptyPage() {
        MainActivity main = launchMain();
        TopListLoader loader = main.dataLoader;
        // Asks for the page after the ones already loaded.
        main.refreshData();
        AppDriver.settle();
        // The next start leaves out the two featured apps, and the page after the last is empty.
        assertTrue(loader.lastUrl.endsWith("&num=120&start=22"));
        assertTrue(loader.reachedEnd);
        assertEquals(24, loader.apps.size());

        HttpRequestTask lastRequest = loader.loadTask;
        main.refreshData();
        AppDriver.settle();
        // Once reachedEnd is set, a refresh starts no new request, so loadTask is still the same
        // object.
        assertSame(lastRequest, loader.loadTask);
        assertFalse(loader.canLoadMore);
    }

    @Test
    public void failedRequestsReportAndStopLoading() {
        MainActivity main = launchMain();
        AppDriver.stopServer();
        main.refreshData();
        AppDriver.settle();
        // After the failure, loading is cleared and the 24 apps already loaded stay.
        assertFalse(main.dataLoader.loading);
        assertEquals(24, main.dataLoader.apps.size());

        openRow(main, 0);
        assertEquals("Can not get data. Please try again!", ShadowToast.getTextOfLatestToast());
        // A failed detail request shows a toast, but the loading layout stays visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLoading).getVisibility());
    }

    @Test
    public void parseErrorsFailTheResponse() {
        AppDriver.stopServer();
        // The config is reset so that no featured apps from a launch are spliced into the parsed
        // results.
        AppConfig.resetConfig();
        TopListLoader loader = new TopListLoader(success -> { });
        loader.startSearch("?collection=topselling_free");
        HttpRequestTask.ResultListener topList = loader.loadTask.listener;
        // A response without "results" is rejected.
        assertFalse(topList.onResponse("{\"apps\": []}"));
        String app = "{\"appId\": \"a\", \"title\": \"A\", \"icon\": \"//h/a.png\", \"summary\": \"s\", \"price\": \"0\"";
        // An app with no "developer" object is rejected.
        assertFalse(topList.onResponse("{\"results\": [" + app + "}]}"));
        assertTrue(topList.onResponse("{\"results\": [" + app + ", \"developer\": {\"devId\": \"D\"}}]}"));
        AppInfo2 parsed = loader.apps.get(loader.apps.size() - 1);
        // An app with no "score" gets a rating of 0.
        assertEquals(0f, parsed.rating, 0f);
        // A protocol-relative URL gets "http:" in front.
        assertEquals("http://h/a.png", parsed.iconUrl);

        AppDetailLoader details = new AppDetailLoader(result -> { });
        details.loadAppDetails("a");
        assertTrue(details.requestTask.listener.onResponse("{\"title\": \"A\", \"developer\": \"Dev\", \"descriptionHTML\": \"d\","
                + " \"score\": 4, \"price\": \"0\", \"genre\": \"Tools\", \"updated\": \"u\", \"androidVersionText\": \"5\","
                + " \"minInstalls\": 1000, \"maxInstalls\": 5000, \"screenshots\": [\"//h/s.png\"]}"));
        // The developer id is taken from the plain "developer" string.
        assertEquals("Dev", details.developerId);
        // With no version in the response, the version is "1.0".
        assertEquals("1.0", details.version);
        // The install bounds are formatted with separators and joined as a range.
        assertEquals("1,000 - 5,000", details.installRange);
        assertEquals("http://h/s.png", details.screenshots.get(0));
        // A detail response missing most fields is rejected.
        assertFalse(details.requestTask.listener.onResponse("{\"title\": \"A\", \"developer\": \"Dev\"}"));
        AppDriver.settle();
    }
}
