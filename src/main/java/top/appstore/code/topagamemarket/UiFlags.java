/*
 * Static switches read by AppGridAdapter: whether a tapped app opens in a detail fragment, and
 * whether rows show an install button.
 */
package top.appstore.code.topagamemarket;

public class UiFlags {
    public static boolean openInFragment = true;
    public static boolean showInstallButton = false;
}
