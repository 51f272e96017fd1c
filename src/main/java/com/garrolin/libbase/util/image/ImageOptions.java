package com.garrolin.libbase.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass whose overrides only cast the result back to ImageOptions, so chained
 * calls keep this type. The static withX methods each start from a fresh instance.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily built shared instances, one per getter. They are not synchronized, so two threads may
     * each build one on first use; both results hold the same settings.
     */
    private static ImageOptions cachedOptionsS;
    private static ImageOptions cachedOptionsD;
    private static ImageOptions cachedOptionsC;
    private static ImageOptions cachedOptionsE;
    private static ImageOptions cachedOptionsK;
    private static ImageOptions cachedOptionsJ;

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsS() {
        // The trailing b() call locks the options so the shared instance cannot be changed;
        // callers must clone() before changing it.
        if (cachedOptionsS == null) {
            cachedOptionsS =
                    new ImageOptions().s().b();
        }
        return cachedOptionsS;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsJ() {
        if (cachedOptionsJ == null) {
            cachedOptionsJ =
                    new ImageOptions().j().b();
        }
        return cachedOptionsJ;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsK() {
        if (cachedOptionsK == null) {
            cachedOptionsK =
                    new ImageOptions().k().b();
        }
        return cachedOptionsK;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsC() {
        if (cachedOptionsC == null) {
            cachedOptionsC =
                    new ImageOptions().c().b();
        }
        return cachedOptionsC;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsD() {
        if (cachedOptionsD == null) {
            cachedOptionsD =
                    new ImageOptions().d().b();
        }
        return cachedOptionsD;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsE() {
        if (cachedOptionsE == null) {
            cachedOptionsE =
                    new ImageOptions().e().b();
        }
        return cachedOptionsE;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        // Each factory returns a new unlocked instance, so the caller may keep chaining.
        return new ImageOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int value) {
        // Quality must be 0 to 100, as the annotation states.
        return new ImageOptions().n(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderResource(@DrawableRes int id) {
        return new ImageOptions().o(id);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().p(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new ImageOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFrameTimeMicros(@IntRange(from = 0) long value) {
        // Time is in microseconds and must not be negative.
        return new ImageOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull Option<T> option,
                                              @NonNull T value) {
        return new ImageOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSize(int size) {
        // Passes one size value to l0; the two-value form below takes width and height separately.
        return new ImageOptions().l0(size);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideDimensions(int width, int height) {
        return new ImageOptions().m0(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorResource(@DrawableRes int id) {
        return new ImageOptions().n0(id);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().o0(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transform){
        return new ImageOptions().B0(transform);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull Key signature) {
        return new ImageOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1.
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withBooleanFlag(boolean value) {
        return new ImageOptions().y0(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new ImageOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0) int value) {
        // The value must not be negative.
        return new ImageOptions().A0(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new ImageOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public ImageOptions k() {
        return (ImageOptions) super.k();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions G0(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.G0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    public final ImageOptions H0(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.H0(transformations);
    }

    @NonNull
    @CheckResult
    public ImageOptions I0(boolean isRequired) {
        return (ImageOptions) super.I0(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public ImageOptions J0(boolean value) {
        return (ImageOptions) super.J0(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions n(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.n(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions o(@DrawableRes int id) {
        return (ImageOptions) super.o(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions p(@Nullable Drawable drawable) {
        return (ImageOptions) super.p(drawable);
    }

    @NonNull
    @CheckResult
    public ImageOptions q(@DrawableRes int id) {
        return (ImageOptions) super.q(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions r(@Nullable Drawable drawable) {
        return (ImageOptions) super.r(drawable);
    }

    @NonNull
    @CheckResult
    public ImageOptions s() {
        return (ImageOptions) super.s();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions format(@NonNull DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions frame(@IntRange(from = 0) long value) {
        return (ImageOptions) super.frame(value);
    }

    @NonNull
    public ImageOptions b0() {
        return (ImageOptions) super.b0();
    }

    @NonNull
    @CheckResult
    public ImageOptions c0(boolean value) {
        return (ImageOptions) super.c0(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions d0() {
        return (ImageOptions) super.d0();
    }

    @NonNull
    @CheckResult
    public ImageOptions e0() {
        return (ImageOptions) super.e0();
    }

    @NonNull
    @CheckResult
    public ImageOptions f0() {
        return (ImageOptions) super.f0();
    }

    @NonNull
    @CheckResult
    public ImageOptions g0() {
        return (ImageOptions) super.g0();
    }

    @NonNull
    @CheckResult
    public ImageOptions i0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.i0(transformation);
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions k0(@NonNull Class<Y> resourceClass,
                               @NonNull Transformation<Y> transformation) {
        return (ImageOptions) super.k0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public ImageOptions l0(int size) {
        return (ImageOptions) super.l0(size);
    }

    @NonNull
    @CheckResult
    public ImageOptions m0(int width, int height) {
        return (ImageOptions) super.m0(width, height);
    }

    @NonNull
    @CheckResult
    public ImageOptions n0(@DrawableRes int id) {
        return (ImageOptions) super.n0(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions o0(@Nullable Drawable drawable) {
        return (ImageOptions) super.o0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (ImageOptions) super.apply(o);
    }

    @NonNull
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    public ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions signature(@NonNull Key key) {
        return (ImageOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    public ImageOptions e() {
        return (ImageOptions) super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public ImageOptions y0(boolean useUnlimitedSourceGeneratorsPool) {
        return (ImageOptions) super.y0(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions decode(@NonNull Class<?> clazz) {
        return (ImageOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    public ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @NonNull
    @CheckResult
    public ImageOptions A0(@IntRange(from = 0) int value) {
        return (ImageOptions) super.A0(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public ImageOptions B0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.B0(transformation);
    }

    @NonNull
    @CheckResult
    public ImageOptions j() {
        return (ImageOptions) super.j();
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions E0(@NonNull Class<Y> resourceClass,
                               @NonNull Transformation<Y> transformation) {
        return (ImageOptions) super.E0(resourceClass, transformation);
    }
}
