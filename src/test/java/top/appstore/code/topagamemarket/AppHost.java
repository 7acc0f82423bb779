/*
 * Runs the app as a scripted session rather than a check. run starts the server and launcher,
 * prints the fetched config, performs each step from the steps property, prints the screen after
 * each, and finally saves a PNG. perform maps each step word to a view action, with find, list and
 * rowView locating targets by resource id name among shown windows. print first follows any
 * activity the step started, so the activity field holds the one in front. It then lists outside
 * intents, titles, screen texts, popups and any new toast. texts flattens a view tree into one
 * line, with list rows on lines of their own.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.LauncherActivity;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host, outside the normal test run: starts the replacement server and the
 * launcher as Android does, then takes the user's steps from -Dsteps (separated by ";") and
 * prints the screen after each one. Steps: tap ID, type ID TEXT, pick ID POSITION,
 * row N [ID], more N [ID], scroll [ID], menu TITLE, dialog BUTTON, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * The activity in front. print replaces it when a step has started a new one.
     */
    Activity activity;
    /**
     * Number of toasts already printed, so each toast is reported only once.
     */
    int toasts;

    @Test
    public void run() throws Exception {
        AppDriver.startServer();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            activity = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
            // Printed before settle, so this is the URL in place when the fetch begins.
            System.out.println("\n=== launcher\n" + activity.getClass().getSimpleName() + " fetches the config from " + AppConfig.baseUrl);
            AppDriver.settle();
            System.out.println("config: normal ads " + AppConfig.normalAdsEnabled + ", native ads " + AppConfig.nativeAdsEnabled
                    + ", admob first " + AppConfig.admobFirst + ", max events " + AppConfig.maxEvents
                    + ", featured apps " + AppConfig.moreApps.size());
            print("start");
            // Blank steps, such as a trailing ";" or an unset property, are skipped. Each step
            // splits into at most three words, so "type ID a b" yields the text "a b".
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.isBlank()) {
                    perform(step.trim().split("\\s+", 3));
                    AppDriver.settle();
                    print(step.trim());
                }
            }
            // The final screen goes to target/screen.png. The finally block stops the server even
            // if a step throws.
            saveScreen(new File("target/screen.png"));
        } finally {
            AppDriver.stopServer();
        }
    }

    void perform(String[] step) {
        // arg is the second word, or "" if absent. rest rejoins words two and three, so "menu Top
        // Paid United States" gives the title "Top Paid United States".
        String arg = step.length > 1 ? step[1] : "";
        String rest = step.length > 2 ? arg + " " + step[2] : arg;
        switch (step[0]) {
            case "tap": tap(find(arg)); break;
            case "type": ((EditText) find(arg)).setText(step.length > 2 ? step[2] : ""); break;
            // Needs a third word holding the position; without it, ArrayIndexOutOfBoundsException
            // is thrown.
            case "pick": ((Spinner) find(arg)).setSelection(Integer.parseInt(step[2])); break;
            case "row": rowView(step).performClick(); break;
            case "more": rowView(step).findViewById(com.dudoappstore.game.market.R.id.btn_item_more).performClick(); break;
            // A scroll of 100000 pixels is meant to reach the end of the list.
            case "scroll": list(arg).scrollBy(0, 100000); break;
            case "menu": AppDriver.pickMenuItem(rest); break;
            case "dialog": AppDriver.pressDialogButton(rest); break;
            case "back": back(); break;
            default: throw new IllegalArgumentException("unknown step: " + step[0]);
        }
    }

    /** A FloatingActionMenu opens or closes, as a tap on its button does. */
    static void tap(View view) {
        if (view instanceof FloatingActionMenu)
            ((FloatingActionMenu) view).toggle(false);
        else
            view.performClick();
    }

    View find(String idName) {
        // getIdentifier returns 0 for an unknown name; then no window matches and
        // IllegalArgumentException follows. Only shown views count, with later windows tried
        // first.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (View root : AppDriver.windows()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown())
                return view;
        }
        throw new IllegalArgumentException("no view shown with id " + idName);
    }

    RecyclerView list(String idName) {
        // With no id, the first shown RecyclerView in the activity window, in breadth-first order,
        // is used.
        if (!idName.isEmpty())
            return (RecyclerView) find(idName);
        for (View view : AppDriver.views(activity.getWindow().getDecorView())) {
            if (view instanceof RecyclerView && view.isShown())
                return (RecyclerView) view;
        }
        throw new IllegalArgumentException("no list shown");
    }

    View rowView(String[] step) {
        RecyclerView list = list(step.length > 2 ? step[2] : "");
        // Rows in steps count from 1, so row 1 is adapter position 0. A row that is not laid out
        // has no holder.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(Integer.parseInt(step[1]) - 1);
        if (holder == null)
            throw new IllegalArgumentException("row " + step[1] + " is not shown");
        return holder.itemView;
    }

    void back() {
        // A showing dialog takes the back press. Otherwise a down and up key pair goes to the
        // activity as a hardware press would.
        Dialog dialog = AppDriver.topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
            return;
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static String texts(View root) {
        StringBuilder line = new StringBuilder();
        for (View view : AppDriver.views(root)) {
            if (!view.isShown())
                continue;
            // Each shown view contributes its trimmed text. Clickable views with ids, and floating
            // menus, gain their id name in brackets, such as "[btnClose]", which steps can target.
            // Edit fields give only their text.
            String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
            if (view.getId() > 0 && (view.isClickable() || view instanceof FloatingActionMenu) && !(view instanceof EditText))
                text = "[" + view.getResources().getResourceEntryName(view.getId()) + "]" + (text.isEmpty() ? "" : " " + text);
            if (!text.isEmpty())
                line.append(line.length() > 0 ? " | " : "").append(text.replace('\n', ' '));
            // Rows appear under their list with 1-based positions. A row without text is printed
            // as an ad slot.
            if (view instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view;
                for (int i = 0; i < list.getChildCount(); i++) {
                    String row = texts(list.getChildAt(i));
                    line.append("\n    row ").append(list.getChildAdapterPosition(list.getChildAt(i)) + 1)
                            .append(": ").append(row.isEmpty() ? "(ad slot)" : row);
                }
                line.append("\n   ");
            }
        }
        return line.toString();
    }

    void print(String step) {
        StringBuilder out = new StringBuilder("\n=== " + step + "\n");
        // Follows first, so a step that opened an activity prints the new one.
        activity = AppDriver.follow(activity);
        for (Intent intent : AppDriver.sentOutside) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            out.append("intent sent outside the app: ").append(intent.getAction()).append(' ').append(intent.getData() == null ? "" : intent.getData())
                    .append(inner == null ? "" : inner.getAction() + " " + inner.getStringExtra(Intent.EXTRA_TEXT)).append('\n');
        }
        AppDriver.sentOutside.clear();
        out.append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (finished)" : "")
                .append(" - ").append(activity.getTitle()).append('\n');
        if (activity instanceof android.support.v7.app.AppCompatActivity && ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar() != null)
            out.append("title: ").append(((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getTitle()).append('\n');
        out.append("screen: ").append(texts(activity.getWindow().getDecorView())).append('\n');
        for (View root : AppDriver.windows()) {
            // Every other shown window, such as a dialog or popup menu, is printed on its own
            // line; the activity window was already printed above.
            String texts = root == activity.getWindow().getDecorView() || !root.isShown() ? "" : texts(root);
            if (!texts.isEmpty())
                out.append("dialog or popup: ").append(texts).append('\n');
        }
        // When several toasts arrive in one step, only the latest text is printed, but the count
        // covers all of them.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    void saveScreen(File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Draws the decor view at its laid-out size. A view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nscreen saved to " + file.getAbsolutePath());
    }
}
