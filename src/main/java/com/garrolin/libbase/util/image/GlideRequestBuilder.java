package com.garrolin.libbase.util.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Narrows every chained call of the base builder to this subclass, so callers keep getting
 * GlideRequestBuilder back and the chain never falls back to the base type. Each override only
 * calls super and casts the result.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy-style constructor: takes its state from an existing builder but produces a different
     * transcode class. W0 uses it to derive a File builder.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequestManager.c, which creates every builder this manager hands out.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                              @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The annotation limits the multiplier to 0.0 through 1.0; values outside that range are not
     * checked here.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> x0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The cast holds because the base class returns the builder itself or a clone of it, so
        // the runtime type stays GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.x0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> y0(boolean isEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(isEnabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> K0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.K0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> z0(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(theme);
    }

    /**
     * Merges the given options into this request's options. ImageLoader relies on this to attach
     * its transformations.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> x1(float thumbSizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.x1(thumbSizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> y1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.y1(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> z1(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.z1(thumbnailRequests);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestBuilder<TranscodeType> A1(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.A1(thumbnailRequests);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    /**
     * The timeout is given in milliseconds and must not be negative.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> A0(@IntRange(from = 0) int timeoutMillis) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(timeoutMillis);
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because Object.clone keeps the runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> B0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> g(@NonNull Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.g(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> E0(@NonNull Class<Y> resourceClass,
                                                           @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> h() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    /**
     * Applies all the given transformations to the result in the order they are passed.
     * ImageLoader passes the image transform first and the rounding or cropping after it.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> G0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> i(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> H0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.H0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> B1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.B1(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> I0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.I0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> l(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.l(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> J0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.J0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> m(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.m(format);
    }

    /**
     * The quality must be between 0 and 100, as the annotation states.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> n(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.n(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> o(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.o(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> p(@Nullable Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.p(errorDrawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> U0(@Nullable RequestBuilder<TranscodeType> o) {
        return (GlideRequestBuilder<TranscodeType>) super.U0(o);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> V0(Object resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.V0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> q(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.q(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> r(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.r(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> s() {
        return (GlideRequestBuilder<TranscodeType>) super.s();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> t(@NonNull DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.t(format);
    }

    /**
     * The frame time is given in microseconds and must not be negative.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> u(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestBuilder<TranscodeType>) super.u(frameTimeMicros);
    }

    /**
     * Builds the download-only request. The constructor copies this builder's state into a
     * File-typed builder, then applies r1. The result is typed File no matter what TranscodeType
     * this builder has.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequestBuilder<File> W0() {
        return new GlideRequestBuilder<>(File.class, this).a(r1);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> g1(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.g1(requestListener);
    }

    /**
     * Deprecated in the base class. String or Uri models are still accepted through the overloads
     * below.
     */
    @CheckResult
    @Deprecated
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Catch-all overload for any model type that has no typed overload above.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> b0() {
        return (GlideRequestBuilder<TranscodeType>) super.b0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> c0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> d0() {
        return (GlideRequestBuilder<TranscodeType>) super.d0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> e0() {
        return (GlideRequestBuilder<TranscodeType>) super.e0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> f0() {
        return (GlideRequestBuilder<TranscodeType>) super.f0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> g0() {
        return (GlideRequestBuilder<TranscodeType>) super.g0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> i0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> k0(@NonNull Class<Y> resourceClass,
                                                           @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> l0(int timeoutMillis) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(timeoutMillis);
    }

    /**
     * Width and height are passed through unchanged; no range is checked here.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> m0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> n0(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> o0(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> p0(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> v0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.v0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> w0(@NonNull Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(signature);
    }
}
