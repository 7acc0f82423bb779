package top.appstore.code.topagamemarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.devtopmarket.topappsmarket.view.LauncherActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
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
    static final ThreadPoolExecutor background =
            new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    static HttpServer server;

    static void startServer() throws Exception {
        stopServer();
        server = MarketServer.start(MarketServer.DEFAULT_PORT);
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
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        settle();
        return follow(activity);
    }

    /** Starts, in turn, each activity of this app that the current one asked for. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity activity) {
        while (true) {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(activity.getPackageName()))
                return activity;
            shadowOf(activity).getNextStartedActivity();
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
        }
    }
}
