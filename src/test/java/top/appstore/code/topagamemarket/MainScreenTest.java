/*
 * Drives MainActivity through its screens using the replacement server's data. The tests cover the
 * top list with featured apps spliced in and paged on scroll, the filter dialog's query building,
 * store search with an empty-keyword check, settings that save a country, and the dialog shown on
 * back. Each test launches the app through AppTestCase and checks the action bar title, the
 * loader's query or the last intent sent outside the app.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTestCase {
    /**
     * Keeps the apps' order; an empty list gives an empty list.
     */
    static List<String> ids(List<AppInfo2> apps) {
        List<String> ids = new ArrayList<>();
        for (AppInfo2 app : apps)
            ids.add(app.appId);
        return ids;
    }

    @Test
    public void topListSplicesFeaturedAppsAndPagesOnScroll() {
        MainActivity main = launchMain();

        assertEquals("TOP FREE UNITED STATES", main.getSupportActionBar().getTitle());
        // The loader holds every app loaded so far, featured ones included: 24 in all.
        List<String> loaded = ids(main.dataLoader.apps);
        assertEquals(24, loaded.size());
        assertEquals("com.northwind.bubblepop", loaded.get(0));
        // Featured apps are spliced in at indexes 2 and 6 among the top apps.
        assertEquals("com.partner.starchef", loaded.get(2));
        assertEquals("com.partner.mapbuddy", loaded.get(6));
        PagedAppListFragment shown = (PagedAppListFragment) list(main);
        shown.resetList();
        // Starting the list over shows only its first page: 16 of the 24 loaded apps.
        shown.loadNextPage();
        AppDriver.settle();
        RecyclerView recycler = shown.recyclerView;
        assertEquals(16, recycler.getAdapter().getItemCount());

        // Scrolling far past the end loads the next page, taking the adapter from 16 to all 24
        // apps.
        recycler.scrollBy(0, 100000);
        AppDriver.settle();
        assertEquals(24, recycler.getAdapter().getItemCount());
    }

    @Test
    public void filterLoadsThePickedQuery() {
        MainActivity main = launchMain();
        click(main, R.id.btnFloatFilter);
        assertEquals("Get Top Games", main.getSupportActionBar().getTitle());

        ((Spinner) main.findViewById(R.id.spinnerPrice)).setSelection(1);
        ((Spinner) main.findViewById(R.id.spinnerAppType)).setSelection(2);
        // Settled before the category is picked, so that the category choice comes after the app
        // type change has been handled.
        AppDriver.settle();
        ((Spinner) main.findViewById(R.id.spinnerCategories)).setSelection(11);
        ((Spinner) main.findViewById(R.id.spinnerCountry)).setSelection(3);
        AppDriver.settle();
        click(main, R.id.btnFilterSearch);

        assertEquals("TOP PUZZLE FREE GERMANY", main.getSupportActionBar().getTitle());
        // The query is built from the picks, and the featured apps still appear in the result, at
        // indexes 2 and 4.
        assertEquals("?collection=topselling_free&category=GAME_PUZZLE&country=de", main.dataLoader.queryString);
        assertEquals(List.of("com.pixel.wordmaze", "com.northwind.colorflow", "com.partner.starchef", "com.tiny.gemlink",
                "com.partner.mapbuddy"), ids(list(main).adapter.apps));

        // An application category is sent under the code that the store knows.
        click(main, R.id.btnFloatFilter);
        ((Spinner) main.findViewById(R.id.spinnerAppType)).setSelection(1);
        AppDriver.settle();
        ((Spinner) main.findViewById(R.id.spinnerCategories)).setSelection(20);
        AppDriver.settle();
        click(main, R.id.btnFilterSearch);
        // Three apps come back: one store result and the two featured apps.
        assertEquals(List.of("com.blue.dailynews", "com.partner.starchef", "com.partner.mapbuddy"), ids(list(main).adapter.apps));
    }

    @Test
    public void searchRejectsEmptyKeywordAndOpensStoreSearch() {
        MainActivity main = launchMain();
        // Opens the search screen; its search button is pressed with the keyword field still
        // empty.
        AppDriver.pickMenuItem("Search");
        click(main, R.id.btnSearch);
        assertEquals("Please enter keyword!",
                ((TextView) AppDriver.topDialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.pressDialogButton("Ok");

        ((EditText) main.findViewById(R.id.input_search)).setText("word maze");
        click(main, R.id.btnSearch);
        // The keyword is URL-encoded, so its space becomes '+'.
        assertEquals("market://search?q=word+maze", lastSent(main).getDataString());
    }

    @Test
    public void settingsSaveCountryAndRate() {
        MainActivity main = launchMain();
        AppDriver.pickMenuItem("Settings");
        ((Spinner) main.findViewById(R.id.spinnerSettingCountry)).setSelection(4);
        click(main, R.id.btnSettingSave);

        // Index 4 of the country spinner saves both a country code and a language code.
        assertEquals("jp", main.getPrefs().getString("default_country_code", ""));
        assertEquals("ja", main.getPrefs().getString("default_lang_code", ""));
        // The menu entry's title follows the saved country, and the query uses the paid collection
        // for jp.
        AppDriver.pickMenuItem("Top Paid Japan");
        assertEquals("?collection=topselling_paid&country=jp", main.dataLoader.queryString);

        AppDriver.pickMenuItem("Settings");
        click(main, R.id.btnSettingRate);
        // The rate link from settings carries a time parameter after the package id.
        assertTrue(lastSent(main).getDataString().startsWith("market://details?id=com.dudoappstore.game.market&time="));
    }

    @Test
    public void backOnFirstScreenAsksBeforeExit() {
        MainActivity main = launchMain();
        AppDriver.pickMenuItem("Favorite");
        // On the Favorite screen, back returns without a dialog; only a second back, on the first
        // screen, asks before exit.
        main.onBackPressed();
        AppDriver.settle();
        assertNull(AppDriver.topDialog());

        main.onBackPressed();
        AppDriver.settle();
        assertEquals("Are you want to exit?",
                ((TextView) AppDriver.topDialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.pressDialogButton("Cancel");
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppDriver.settle();
        AppDriver.pressDialogButton("Rate App!");
        // Rate App! sends the plain store link, without the time parameter used in settings.
        assertEquals("market://details?id=com.dudoappstore.game.market", lastSent(main).getDataString());
        main.onBackPressed();
        AppDriver.settle();
        AppDriver.pressDialogButton("Exit");
        assertTrue(main.isFinishing());
    }
}
