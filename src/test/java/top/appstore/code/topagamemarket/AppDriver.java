/*
 * Runs the app under Robolectric from the test side. startServer starts MarketServer on its
 * default port and routes AsyncTask work to a two-thread pool. settle alternates the paused main
 * looper with that pool until both are quiet. launch and follow start the launcher and then the
 * activities of this package it asks for, collecting other intents in sentOutside. The remaining
 * helpers find windows, menus, dialogs and views so tests and AppHost can act as a user would. All
 * state is static, so startServer before and stopServer after each run keep runs apart.
 */
package top.appstore.code.topagamemarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.ListView;

import com.devtopmarket.topappsmarket.view.LauncherActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import server.MarketServer;

/**
 * The host's part for tests and the start command: the replacement server, the launcher started
 * as Android starts it, each startActivity of this app followed, and the main looper run until
 * the background requests are answered.
 */
public final class AppDriver {
    /**
     * Two fixed threads. settle reads this pool's active count and queue to know when requests are
     * done.
     */
    static final ThreadPoolExecutor background =
            new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    static HttpServer server;
    /**
     * Intents to other apps, such as share and market links. They are collected by follow, and
     * AppHost prints and clears them.
     */
    static final List<Intent> sentOutside = new ArrayList<>();

    static void startServer() throws Exception {
        // Any earlier server is stopped first, so the default port is free again.
        stopServer();
        sentOutside.clear();
        server = MarketServer.start(MarketServer.DEFAULT_PORT);
        // From here on, AsyncTasks run on the pool, where settle can observe them.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    static void stopServer() {
        if (server != null)
            server.stop(0);
        server = null;
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the main looper, animations included, until no request is pending. */
    static void settle() {
        // At most 500 rounds, each advancing the looper clock 500 ms, so a request that never ends
        // fails after 250 s of looper time.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // When the pool looks idle, the looper is drained once more and the pool checked
            // again, because a delivered result can post a new request.
            if (background.getActiveCount() == 0 && background.getQueue().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (background.getActiveCount() == 0 && background.getQueue().isEmpty())
                    return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("background requests did not finish");
    }

    /** Starts the launcher and follows the activities of this app that it starts. */
    static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the launcher through create, start and resume. settle then lets the config
        // fetch finish before its started activities are followed.
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        settle();
        return follow(activity);
    }

    /**
     * Starts, in turn, each activity of this app that the current one asked for; the intents sent
     * outside the app are kept in sentOutside.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity activity) {
        List<Intent> started = new ArrayList<>();
        // Drains every started intent, inserting each at index 0, which reverses the order they
        // came out.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity())
            started.add(0, next);
        Intent own = null;
        // Intents aimed at this package are candidates, and the last one met in this loop is the
        // one started; others are only recorded in sentOutside.
        for (Intent next : started) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName()))
                own = next;
            else
                sentOutside.add(next);
        }
        if (own != null) {
            try {
                // The class named in the intent's component is built with that intent and followed
                // again, so a launcher-to-main chain ends at the newest activity.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(own.getComponent().getClassName());
                Activity nextActivity = Robolectric.buildActivity(type, own).setup().get();
                settle();
                return follow(nextActivity);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // Roots are inserted at 0, reversing WindowManagerGlobal's order, so later windows such as
        // dialogs and popups are searched before the activity.
        for (String name : global.getViewRootNames())
            roots.add(0, global.getRootView(name));
        return roots;
    }

    /** Picks a shown popup, drawer or action-bar menu item by its title. */
    static void pickMenuItem(String title) {
        for (View root : windows()) {
            for (View view : views(root)) {
                // List views cover popup and overflow menus, whose items are MenuItems. Titles
                // compare case-insensitively, so "Favorite" matches any casing.
                if (view instanceof ListView && view.isShown()) {
                    Adapter adapter = ((ListView) view).getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (adapter.getItem(i) instanceof MenuItem && title.equalsIgnoreCase(String.valueOf(((MenuItem) adapter.getItem(i)).getTitle()))) {
                            ((ListView) view).performItemClick(null, i, adapter.getItemId(i));
                            settle();
                            return;
                        }
                    }
                }
                // Drawers and toolbars are searched through their Menu, and only top-level items
                // there are matched.
                Menu menu = view instanceof NavigationView ? ((NavigationView) view).getMenu()
                        : view instanceof Toolbar ? ((Toolbar) view).getMenu() : null;
                for (int i = 0; menu != null && i < menu.size(); i++) {
                    if (title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                        // Runs the item's action as a tap would, then settles before returning.
                        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                        settle();
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no menu item " + title);
    }

    /** The dialog on top, or null when none is showing. */
    static Dialog topDialog() {
        // The last dialog in the shown list that is still showing counts as the top one.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing())
                return dialogs.get(i);
        }
        return null;
    }

    static void pressDialogButton(String text) {
        Dialog dialog = topDialog();
        // Tries the positive, negative and neutral buttons by label. With no dialog, or a dialog
        // that is not an AlertDialog, it ends in IllegalArgumentException.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            if (dialog instanceof AlertDialog && text.equalsIgnoreCase(String.valueOf(((AlertDialog) dialog).getButton(which).getText()))) {
                ((AlertDialog) dialog).getButton(which).performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no dialog button " + text);
    }

    /** The view and its descendants, lists not entered. */
    static List<View> views(View root) {
        // Breadth-first walk over a growing list. RecyclerView contents are not entered;
        // AppHost.texts prints those rows itself.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup && !(all.get(i) instanceof RecyclerView)) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int j = 0; j < group.getChildCount(); j++)
                    all.add(group.getChildAt(j));
            }
        }
        return all;
    }

}
