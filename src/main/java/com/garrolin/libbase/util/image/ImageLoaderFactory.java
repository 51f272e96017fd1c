/*
 * Builds an ImageLoader around the GlideRequestManager that GlideHelper returns for an activity,
 * context, view or fragment. Each call makes a new loader, and with simply forwards to
 * fromContext.
 */
package com.garrolin.libbase.util.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ImageLoaderFactory {

    public static ImageLoader fromActivity(Activity activity) {
        return new ImageLoader(GlideHelper.getManagerForActivity(activity));
    }

    public static ImageLoader fromContext(Context context) {
        return new ImageLoader(GlideHelper.getManagerForContext(context));
    }

    public static ImageLoader fromView(View view) {
        return new ImageLoader(GlideHelper.getManagerForView(view));
    }

    /**
     * Takes the androidx Fragment type, not the platform one.
     */
    public static ImageLoader fromFragment(Fragment fragment) {
        return new ImageLoader(GlideHelper.getManagerForSupportFragment(fragment));
    }

    /** The loader callers take from a context (activity or application). */
    public static ImageLoader with(Context context) {
        return fromContext(context);
    }
}
