package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.devtopmarket.topappsmarket.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstub.StandInAds;

/** Runs each test with the replacement server up and the app started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer();
        // failing is static, so networks one test marks as failing would otherwise stay failing in
        // later tests.
        StandInAds.failing.clear();
    }

    static MainActivity launchMain() {
        return (MainActivity) AppDriver.launch();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
    }

    /** The last intent that the app sent outside itself. */
    static Intent lastSent(Activity activity) {
        AppDriver.follow(activity);
        // Throws IndexOutOfBoundsException if the app has sent nothing outside itself.
        return AppDriver.sentOutside.get(AppDriver.sentOutside.size() - 1);
    }

    /** The list fragment on screen. */
    static AppListFragment list(MainActivity main) {
        return (AppListFragment) main.getCurrentFragment();
    }

    static View row(MainActivity main, int position) {
        list(main).recyclerView.scrollToPosition(position);
        AppDriver.settle();
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so the
        // scroll and settle come first.
        return list(main).recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static void openRow(MainActivity main, int position) {
        row(main, position).performClick();
        AppDriver.settle();
    }

    static void rowMenu(MainActivity main, int position, String item) {
        row(main, position).findViewById(com.dudoappstore.game.market.R.id.btn_item_more).performClick();
        AppDriver.settle();
        // The row's more button opens a menu, and pickMenuItem chooses an entry in it by its
        // title.
        AppDriver.pickMenuItem(item);
    }
}
