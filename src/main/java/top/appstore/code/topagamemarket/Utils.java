/*
 * Static helpers for the activities: screen size and dp and pixel conversion, number formatting,
 * shared preferences through BaseActivity.getPrefs, dialogs and toasts posted to the UI thread,
 * share, email and store intents, and logging. Logging is gated by AppConfig.logEnabled and tagged
 * with the calling class, method and line.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class Utils
{

    /**
     * Both bounds are inclusive: for (3, 5), nextInt(3) gives 0 to 2, so the result is 3 to 5. max
     * must not be below min.
     */
    public static int randomInRange(int min, int max){
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * The float result is cast and so truncated toward zero.
     */
    public static int dpToPx(Activity A, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                A.getResources().getDisplayMetrics()
        );
    }

    /**
     * Reads the default display's metrics in pixels; getScreenSizeDp converts the result.
     */
    public static Point getScreenSize(Activity A )
    {
        Point myWindow = new Point();
        final WindowManager  windowManager = (WindowManager) A.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        myWindow.x= metrics.widthPixels;
        myWindow.y= metrics.heightPixels;

        return myWindow;
    }

    public static String formatNumber(int value){
        return addThousandsSeparator("" + value);

    }

    /**
     * Preferences come from BaseActivity.getPrefs, so these helpers take a BaseActivity rather
     * than any Activity.
     */
    public static String getPreferenceString(BaseActivity A,  String key, String defValue){
        return A.getPrefs().getString(key, defValue);
    }



    public static Set<String> getPreferenceStringSet(BaseActivity A, String key){
        // A missing key yields a new empty set.
        return A.getPrefs().getStringSet(key, new HashSet<String>());
    }

    public static void putPreferenceStringSet(BaseActivity A,   String key, Set<String> value) {
        SharedPreferences.Editor editor = A.getPrefs().edit();
        editor.putStringSet(key, value);
        // commit writes synchronously, so the caller waits for the write.
        editor.commit();
    }

    /**
     * The dialog cannot be cancelled and its Ok button has no listener.
     */
    public static void showMessage(Activity A, final String title, final String message){
        showOkDialog (A, title, message, false, null);
    }


    /**
     * The dialog is built inside a posted Runnable, so the catch only covers posting it; errors
     * while building or showing it are not caught here.
     */
    public static void showOkDialog(final Activity activity, final String title, final String message, final boolean isCancelable, final DialogInterface.OnClickListener onPositiveOK){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setCancelable(isCancelable);
                    builder.setPositiveButton("Ok", onPositiveOK);
                    builder.show();
                }
            });
        }
        catch(Exception ex){
            logMessage("ShowOkDialog Exception: " + ex.getMessage(), true);
        }
    }

    public static void showOkCancelDialog(final Activity activity, final String title, final String message, final boolean isCancelable, final DialogInterface.OnClickListener onPositiveOK,
                    final DialogInterface.OnClickListener onNegativeOK){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setCancelable(isCancelable);
                    builder.setPositiveButton("Ok", onPositiveOK);
                    builder.setNegativeButton("Cancel", onNegativeOK);
                    builder.show();
                }
            });
        }
        catch(Exception ex){
            logMessage("ShowOkCancelDialog Exception: " + ex.getMessage(), true);
        }
    }

    public static void showToast(final Activity A,  final  String message, final boolean longDuration){
        try {
            A.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(A, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch(Exception ex){
            logMessage("ShowToast Exception: " + ex.getMessage(), true);
        }
    }

    /**
     * Any failure, such as no app handling the chooser, is only printed.
     */
    public static void sendEmail(Activity A, String[] emails, String subject, String message){
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, emails);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            A.startActivity(Intent.createChooser(    intent, "Send Email"));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tries the market scheme first and uses the web store URL only when no activity handles it.
     */
    public  static void openPlayStore (Context c,String packageName){
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    public static void logException(Exception ex) {
        Utils.logMessage("### Exception ###", true);
        ex.printStackTrace();
    }

    /**
     * Frame 1 of a fresh exception's stack trace is the caller, so the tag reads as
     * Class.method():line.
     */
    public static void logDebug(final String message){
        if (AppConfig.logEnabled) {
            final Exception ex = new Exception();
            int lineNumber = ex.getStackTrace()[1].getLineNumber();
            String methodName = ex.getStackTrace()[1].getMethodName();
            String className = ex.getStackTrace()[1].getClassName();

            final String tag = className + "." + methodName + "():" + lineNumber;

            Log.d(tag, "### " + message);
        }
    }

    /**
     * Same caller tag as logDebug; logError picks Log.e over Log.d. When called from logException
     * the tag names logException, not its caller.
     */
    public static void logMessage(final String message, boolean logError){
        if (AppConfig.logEnabled) {
            Exception ex = new Exception();
            int lineNumber = ex.getStackTrace()[1].getLineNumber();
            String methodName = ex.getStackTrace()[1].getMethodName();
            String className = ex.getStackTrace()[1].getClassName();

            final String tag = className + "." + methodName + "():" + lineNumber;

                if (logError)
                  Log.e(tag, "### " + message);
                else
                  Log.d(tag, "### " + message);
        }
    }


    /**
     * Integer result, truncated: 1080px at density 3 gives 360, and 1000px at 2.625 gives 380.
     */
    public static int  pxToDp(Activity A, int pixel) {
        int dp =  (int) (  pixel / A.getResources().getDisplayMetrics().density);
        return dp;
    }

    public static Point getScreenSizeDp(Activity A ){
        Point pxPoint =  getScreenSize (A);
        int contentViewWidth = Utils.pxToDp (A , pxPoint.x);
        int contentViewHeight = Utils.pxToDp (A , pxPoint.y);
        Point newPoint = new Point (contentViewWidth , contentViewHeight);
        return newPoint;
    }

    /**
     * Recurses through formatNumber on everything left of the last three digits: "1234567" splits
     * into "1234" and "567", "1234" becomes "1,234", and the result is "1,234,567". For "-123",
     * the prefix "-" fails to parse, the exception is logged and the input is returned unchanged.
     */
    public static String addThousandsSeparator(String value){
        try{
            if (value.length() > 3) {
                String tmp = value.substring(0, value.length() - 3);
                String prefix = "";
                if (tmp.length() > 0)
                    prefix = formatNumber( Integer.parseInt(tmp));
                value = prefix + "," + value.substring (value.length() - 3);
            }
        }
        catch(Exception ex){
            logException (ex);
        }

        return value;
    }

    /**
     * The shared text is the message followed by a web store link built from this app's package
     * name.
     */
    public static void shareApp(Activity A, String applicationName, String message){
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("*/*");
            String link = "http://play.google.com/store/apps/details?id=" + A.getApplicationInfo().packageName;
            String shareMessage= message + "\nCheck out here: \n" + link;
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            A.startActivity(Intent.createChooser(sharingIntent, applicationName));
        }
             catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * path is appended to both the market scheme and the web store base; the web form is used when
     * no app handles the market URI.
     */
    public  static void openStorePage (Context c,String path){
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + path )));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/" + path )));
        }
    }

    /**
     * Appends a current-time parameter to the package id in both the market and the web URL.
     */
    public  static void rateApp (Activity A){
        long time = System.currentTimeMillis();
        String packageName = A.getApplicationInfo().packageName + "&time=" + time;
        try {
            A.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            A.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }

    }


}
