/*
 * Preset image requests built on a GlideRequestManager. Each preset calls load, adds a crop,
 * rounding, circle or placeholder, and returns the builder so the caller still picks the target.
 * The short aliases at the end only forward to the presets, and every radius they take is in dp.
 */
package com.garrolin.libbase.util.image;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.libbase.R;

import app.state.ThemeManager;

public class ImageLoader {

    /**
     * Set once in the constructor; each preset starts its request from this manager, so the
     * requests follow its lifecycle.
     */
    private GlideRequestManager requestManager;

    public ImageLoader(GlideRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Applies only CenterCrop, then transform() with no arguments.
     */
    public GlideRequestBuilder<Drawable> loadImage(String url) {
        return requestManager.load(url)
                .apply(new RequestOptions().transform(new CenterCrop())).transform();
    }

    // 加载一个圆角
    public GlideRequestBuilder<Drawable> loadRoundedImage(String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image; dp2px turns the dp radius into pixels, for example 8 dp at a density of 2.0 gives
        // 16 px.
        return requestManager.load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .transform();
    }

    // 加载一个圆角，并且带上个默认图
    public GlideRequestBuilder<Drawable> loadImageWithPlaceholder(String url, int radius) {
        // The theme is read once when this runs, so a builder kept past a day/night switch keeps
        // the old placeholder.
        return requestManager.load(url)
                .placeholder(ThemeManager.getInstance().isNightMode() ? R.drawable.icon_default_night : R.drawable.icon_default)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .transform();
    }

    /**
     * Same chain as loadImageWithPlaceholder, including the day/night placeholder choice.
     */
    public GlideRequestBuilder<Drawable> loadImageWithNightPlaceholder(String url, int radius) {
        return requestManager.load(url)
                .placeholder(ThemeManager.getInstance().isNightMode() ? R.drawable.icon_default_night : R.drawable.icon_default)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .transform();
    }

    // 加载一个本地 图标
    public GlideRequestBuilder<Drawable> loadResourceRounded(int resId, int radius) {
        // resId goes through the Integer load overload, so it is loaded as a resource rather than
        // as a url.
        return requestManager.load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .transform();
    }

    /**
     * CircleCrop runs after CenterCrop on the same image.
     */
    public GlideRequestBuilder<Drawable> loadImageCropped(String url) {
        return requestManager.load(url).apply(new RequestOptions()
                .transform(new CenterCrop(), new CircleCrop())).transform();
    }

    /**
     * Unlike the other presets, this one does not add CenterCrop.
     */
    public GlideRequestBuilder<Drawable> loadImageNoTransition(String url) {
        // dontAnimate switches off the transition for this request only.
        return requestManager.load(url)
                .dontAnimate().transform();
    }

    // The names the screens use: a url (or drawable) with its corner radius in dp; covers and
    // posters show the day or night placeholder while loading.

    public GlideRequestBuilder<Drawable> load(String url, int radius) {
        return loadImageWithPlaceholder(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadCover(String url, int radius) {
        return loadImageWithPlaceholder(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadPoster(String url, int radius) {
        return loadImageWithPlaceholder(url, radius);
    }

    /**
     * Same name as the one-argument loadImage, but this overload adds rounding and the placeholder
     * rather than CenterCrop alone.
     */
    public GlideRequestBuilder<Drawable> loadImage(String url, int radius) {
        return loadImageWithNightPlaceholder(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadRounded(String url, int radius) {
        return loadRoundedImage(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadRound(String url, int radius) {
        return loadRoundedImage(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadRoundedUrl(String url, int radius) {
        return loadRoundedImage(url, radius);
    }

    public GlideRequestBuilder<Drawable> loadRoundedRes(int resId, int radius) {
        return loadResourceRounded(resId, radius);
    }
}
