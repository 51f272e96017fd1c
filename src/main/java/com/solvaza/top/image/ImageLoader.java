/*
 * Starts Glide loads, either into a view or only into Glide's cache, and turns Glide's outcome
 * into onSuccess or onError on the caller's callback. A missing context or url fails at once
 * without reaching Glide. release clears the context, so every later call fails that way.
 */
package com.solvaza.top.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an ad's pictures with Glide and tells the loader whether they came.
 */
public class ImageLoader {
    private Context context;
    private final String tag;

    public ImageLoader(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void loadImage(String url, ImageView imageView, ImageLoaderCallback callback) {
        if (context == null || TextUtils.isEmpty(url)) {
            // The callback may be null, in which case it is skipped.
            if (callback != null) callback.onError();
            return;
        }
        // Glide.with ties the request to the context's lifecycle when the context is an activity.
        Glide.with(context).load(url).listener(listener(callback)).into(imageView);
    }

    public void preLoadImage(String url, ImageLoaderCallback callback) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (callback != null) callback.onError();
            return;
        }
        // preload fetches the image into Glide's cache without a view, so a later load can be
        // served from there.
        Glide.with(context).load(url).listener(listener(callback)).preload();
    }

    public void release() {
        context = null;
    }

    private RequestListener<Drawable> listener(ImageLoaderCallback callback) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) callback.onError();
                // Returning false lets Glide go on with its own handling of the target, such as
                // setting the loaded image or the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) callback.onSuccess();
                return false;
            }
        };
    }
}
