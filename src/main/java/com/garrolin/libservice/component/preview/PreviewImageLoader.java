/*
 * Glide-backed image loader handed to the preview library. Each request is tied to the calling
 * fragment's lifecycle, and its outcome is reported back to the library's target through one
 * shared listener factory. Remote URLs (any starting with "http", so https too) get a fallback
 * drawable on error; other paths load without one.
 */
package com.garrolin.libservice.component.preview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.R;

public class PreviewImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        // Only remote sources get the error drawable. Glide still shows it because the listener
        // returns false.
        if (url.startsWith("http")) {
            GlideHelper.getManagerForSupportFragment(fragment).load(url).error(R.drawable.icon_default).listener(listenerFor(simpleTarget)).into(imageView);
        } else {
            GlideHelper.getManagerForSupportFragment(fragment).load(url).listener(listenerFor(simpleTarget)).into(imageView);
        }
    }

    /**
     * Generic, so one wrapper serves both plain and GIF requests. Returning false from both
     * callbacks leaves Glide to set the image or error drawable itself; the target is only
     * notified.
     */
    private static <T> RequestListener<T> listenerFor(final MySimpleTarget simpleTarget) {
        return new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                simpleTarget.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                return false;
            }
        };
    }

    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        if (url.startsWith("http")) {
            GlideHelper.getManagerForSupportFragment(fragment).asGif().load(url).error(R.drawable.icon_default).listener(listenerFor(simpleTarget)).into(imageView);
        } else {
            // Local GIF paths skip asGif, so they go through the default drawable request instead
            // of a GIF-only one.
            GlideHelper.getManagerForSupportFragment(fragment).load(url).listener(listenerFor(simpleTarget)).into(imageView);
        }
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {

    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide requires this to run on the main thread.
        Glide.get(context).clearMemory();
    }
}
