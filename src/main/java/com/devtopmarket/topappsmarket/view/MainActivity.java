/*
 * Runs the market's single-window navigation. The drawer and toolbar both route through
 * handleMenuItem, which either starts a TopListLoader search for a collection or swaps a page into
 * R.id.fragment via showFragment. Every swap goes on the back stack, so onBackStackChanged tracks
 * the new page and calls showInterstitialAd, and Back on the last entry asks to exit instead. The
 * loader callback, not the swap, tells the shown PagedAppListFragment to load its next page, so a
 * list fills only after a load ends. The saved country code feeds both the queries and the drawer
 * titles.
 */
package com.devtopmarket.topappsmarket.view;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.dudoappstore.game.market.R;

import top.appstore.code.topagamemarket.AppGridAdapter;
import top.appstore.code.topagamemarket.BaseActivity;
import top.appstore.code.topagamemarket.Country;
import top.appstore.code.topagamemarket.FavoritesFragment;
import top.appstore.code.topagamemarket.FilterFragment;
import top.appstore.code.topagamemarket.PageFragment;
import top.appstore.code.topagamemarket.PagedAppListFragment;
import top.appstore.code.topagamemarket.SearchFragment;
import top.appstore.code.topagamemarket.SettingsFragment;
import top.appstore.code.topagamemarket.TopListLoader;
import top.appstore.code.topagamemarket.Utils;

/**
 * The main screen: a drawer of top collections, the list on screen in R.id.fragment, and the
 * filter, search, favourite and settings pages on top of it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Drawer items of the top collections, index-aligned with FilterFragment.collectionCodes.
     */
    static final int[] collectionItems = {R.id.nav_new_free, R.id.nav_free, R.id.nav_paid,
            R.id.nav_new_paid, R.id.nav_grossing, R.id.nav_trending};

    /**
     * Column count read through a static field; it stays 1 until onCreate computes it.
     */
    public static int screenWidth = 1;
    public TopListLoader dataLoader;
    DrawerLayout drawer;
    NavigationView navigationView;
    View progressMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Integer division with a floor of 1. For example, a width of 400 over an image width of
        // 120 gives 3, and a width below the image width still gives 1.
        screenWidth = Math.max(1, Utils.getScreenSizeDp(this).x / AppGridAdapter.imageWidth);

        // The country list is static and outlives the activity, so it is filled only while empty
        // and is not duplicated on recreation.
        if (FilterFragment.countries.isEmpty()) {
            for (String entry : getResources().getStringArray(R.array.countries)) {
                // The pipe is escaped because split takes a regex. Each entry needs four fields
                // (code, name, country code, language code); fewer fields throw
                // ArrayIndexOutOfBoundsException.
                String[] parts = entry.split("\\|");
                FilterFragment.countries.add(new Country(parts[0], parts[1], parts[2], parts[3]));
            }
        }

        progressMain = findViewById(R.id.progressMain);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Closes the drawer, then routes the item through the same handleMenuItem as the toolbar.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawer.closeDrawer(GravityCompat.START);
                handleMenuItem(item.getItemId(), item.getTitle().toString());
                return true;
            }
        });
        updateMenuTitles();

        // Runs when a search or refresh ends. If the current page is a paged list, it loads the
        // list's next page. It then hides the main spinner; success is not checked.
        dataLoader = new TopListLoader(new TopListLoader.LoadCallback() {
            @Override
            public void onFinished(boolean success) {
                PageFragment fragment = getCurrentFragment();
                if (fragment instanceof PagedAppListFragment)
                    ((PagedAppListFragment) fragment).loadNextPage();
                progressMain.setVisibility(View.GONE);
            }
        });

        showBannerAd((RelativeLayout) findViewById(R.id.layoutBanner));

        // Opens the free collection at start, checked in the drawer, exactly as if the user had
        // picked it.
        MenuItem defaultItem = navigationView.getMenu().findItem(R.id.nav_free);
        defaultItem.setChecked(true);
        handleMenuItem(R.id.nav_free, defaultItem.getTitle().toString());
    }

    /**
     * Falls back to "us" when no country has been saved.
     */
    String savedCountryCode() {
        return getPrefs().getString("default_country_code", "us");
    }

    /**
     * The search starts before the fragment is shown. The fragment's rows arrive only when the
     * loader callback calls loadNextPage.
     */
    public void loadCollection(String query, String title) {
        progressMain.setVisibility(View.VISIBLE);
        dataLoader.startSearch(query);
        PagedAppListFragment fragment = new PagedAppListFragment();
        fragment.setTitle(title);
        showFragment(fragment, "topListFragment");
    }

    /**
     * Shows the spinner and cancels the loader. The spinner is hidden again only by the loader
     * callback set up in onCreate.
     */
    public void refreshData() {
        progressMain.setVisibility(View.VISIBLE);
        dataLoader.cancel();
    }

    /**
     * Favourites are matched first, then collection items by their index in collectionItems, which
     * selects the same index in collectionCodes. For example, nav_paid at index 2 with no saved
     * country gives "?collection=" + collectionCodes[2] + "&country=us". Any other id goes to
     * showFragmentForMenu.
     */
    public void handleMenuItem(int id, String title) {
        if (id == R.id.nav_fav) {
            showFragment(new FavoritesFragment(), "favoriteFragment");
            return;
        }
        for (int i = 0; i < collectionItems.length; i++) {
            if (collectionItems[i] == id) {
                loadCollection("?collection=" + FilterFragment.collectionCodes[i] + "&country=" +
                        savedCountryCode(), title.toUpperCase());
                return;
            }
        }
        showFragmentForMenu(id);
    }

    /**
     * Ids not matched here are ignored.
     */
    public void showFragmentForMenu(int id) {
        if (id == R.id.btnMenuFilter)
            showFragment(new FilterFragment(), "filterFragment");
        else if (id == R.id.btnMenuSearch)
            showFragment(new SearchFragment(), "searchFragment");
        else if (id == R.id.nav_settings)
            showFragment(new SettingsFragment(), "settingsFragment");
    }

    /**
     * Each page replaces the one in R.id.fragment and is pushed under its tag. Back therefore
     * restores the previous page, and onBackStackChanged fires for both pushes and pops.
     */
    void showFragment(PageFragment fragment, String tag) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        trans.replace(R.id.fragment, fragment, tag);
        trans.addToBackStack(tag);
        trans.commit();
    }

    /**
     * Names the collection items after the saved country, for example "Top Free United States".
     */
    public void updateMenuTitles() {
        String countryName = FilterFragment.findCountryName(savedCountryCode());
        Menu menu = navigationView.getMenu();
        // collectionLabels is read by the same index as collectionItems, so the two arrays must
        // stay in the same order.
        for (int i = 0; i < collectionItems.length; i++)
            menu.findItem(collectionItems[i]).setTitle("Top " + FilterFragment.collectionLabels[i] + " " + countryName);
    }

    public void uncheckAllMenuItems() {
        Menu menu = navigationView.getMenu();
        // Only top-level items are reached; items inside a submenu keep their checked state.
        for (int i = 0; i < menu.size(); i++)
            menu.getItem(i).setChecked(false);
    }

    @Override
    public void onBackStackChanged() {
        // The title is tracked only when a page is present. The interstitial request is made on
        // every change, including pops.
        PageFragment fragment = getCurrentFragment();
        if (fragment != null)
            trackScreen(fragment.getTitle());
        showInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // With one entry or none left, popping would empty the content area, so the exit dialog
        // appears instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            showExitDialog();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer. Any other item goes to handleMenuItem and is reported
        // as handled even if no branch there matches.
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        handleMenuItem(item.getItemId(), item.getTitle().toString());
        return true;
    }
}
