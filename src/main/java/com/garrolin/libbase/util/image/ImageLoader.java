package com.garrolin.libbase.util.image;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.libbase.R;

import theme.ThemeManager;

/**
 * Preset image requests. Each one returns a builder that is not yet bound to a target, so the
 * caller must still supply the target.
 */
public class ImageLoader {

    private GlideRequestManager requestManager;

    public ImageLoader(GlideRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Applies only l_2, then G0 with no arguments.
     */
    public GlideRequestBuilder<Drawable> loadImage(String url) {
        return requestManager.load(url)
                .a(new RequestOptions().B0(new l_2())).G0();
    }

    // 加载一个圆角
    public GlideRequestBuilder<Drawable> loadRoundedImage(String url, int radius) {
        return requestManager.load(url)
                .a(new RequestOptions().G0(new l_2(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .G0();
    }

    // 加载一个圆角，并且带上个默认图
    public GlideRequestBuilder<Drawable> loadImageWithPlaceholder(String url, int radius) {
        // The placeholder is picked from the night-mode state at the moment the request is built.
        // It does not follow a later theme switch.
        return requestManager.load(url)
                .n0(ThemeManager.getInstance().isNightMode() ? R.drawable.icon_default_night : R.drawable.icon_default)
                .a(new RequestOptions().G0(new l_2(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .G0();
    }

    public GlideRequestBuilder<Drawable> loadImageWithNightPlaceholder(String url, int radius) {
        return requestManager.load(url)
                .n0(ThemeManager.getInstance().isNightMode() ? R.drawable.icon_default_night : R.drawable.icon_default)
                .a(new RequestOptions().G0(new l_2(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .G0();
    }

    // 加载一个本地 图标
    public GlideRequestBuilder<Drawable> loadResourceRounded(int resId, int radius) {
        return requestManager.load(resId)
                .a(new RequestOptions().G0(new l_2(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .G0();
    }

    /**
     * n_2 runs after l_2 on the same image.
     */
    public GlideRequestBuilder<Drawable> loadImageCropped(String url) {
        return requestManager.load(url).a(new RequestOptions()
                .G0(new l_2(), new n_2())).G0();
    }

    /**
     * Unlike the other presets, this one does not add l_2.
     */
    public GlideRequestBuilder<Drawable> loadImageNoTransition(String url) {
        return requestManager.load(url)
                .j().G0();
    }
}
