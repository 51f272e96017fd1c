/*
 * Starts AdSdkH5Activity with the url as an extra.
 */
package com.solvaza.top.h5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens an ad's landing page in the ad layer's own web page.
 */
public final class H5Launcher {
    private H5Launcher() {
    }

    /** Opens a web page; other links (in-app ones) are left to the listener. */
    public static void open(Context context, String url) {
        // Does nothing when the context is null, the url is empty, or the url does not start with
        // http (https urls pass this test too).
        if (context == null || TextUtils.isEmpty(url) || !url.startsWith("http")) return;
        Intent intent = new Intent(context, AdSdkH5Activity.class);
        intent.putExtra(AdSdkH5Activity.URL_KEY, url);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Behaves the same as open.
     */
    public static void launch(Context context, String url) {
        open(context, url);
    }
}
