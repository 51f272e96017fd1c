/*
 * Typed builder for Glide load options. It extends RequestOptions, and each modifier it declares
 * just calls the parent and casts the result back, so chained calls keep the ImageOptions type.
 * The static with factories each start a fresh, unlocked instance with one option set. The
 * getCachedOptions getters instead hand out lazily built shared instances that autoClone has
 * locked. Chain a factory result directly, but clone a shared instance before changing it.
 */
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

public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Shared instances, one per getter below. Each stays null until its getter first runs, then
     * holds a locked options object, since nothing here resets these fields.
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
        // The trailing autoClone() call locks the options so the shared instance cannot be changed;
        // callers must clone() before changing it.
        if (cachedOptionsS == null) {
            // Only the first call builds the instance; every later call returns that same object,
            // so all callers share it.
            cachedOptionsS =
                    new ImageOptions().fitCenter().autoClone();
        }
        return cachedOptionsS;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsJ() {
        if (cachedOptionsJ == null) {
            cachedOptionsJ =
                    new ImageOptions().dontAnimate().autoClone();
        }
        return cachedOptionsJ;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsK() {
        if (cachedOptionsK == null) {
            cachedOptionsK =
                    new ImageOptions().dontTransform().autoClone();
        }
        return cachedOptionsK;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsC() {
        if (cachedOptionsC == null) {
            cachedOptionsC =
                    new ImageOptions().centerCrop().autoClone();
        }
        return cachedOptionsC;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsD() {
        if (cachedOptionsD == null) {
            cachedOptionsD =
                    new ImageOptions().centerInside().autoClone();
        }
        return cachedOptionsD;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCachedOptionsE() {
        if (cachedOptionsE == null) {
            cachedOptionsE =
                    new ImageOptions().circleCrop().autoClone();
        }
        return cachedOptionsE;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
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
        return new ImageOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderResource(@DrawableRes int id) {
        return new ImageOptions().placeholder(id);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new ImageOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFrameTimeMicros(@IntRange(from = 0) long value) {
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
        return new ImageOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideDimensions(int width, int height) {
        return new ImageOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorResource(@DrawableRes int id) {
        return new ImageOptions().error(id);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transform){
        return new ImageOptions().transform(transform);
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
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withBooleanFlag(boolean value) {
        return new ImageOptions().skipMemoryCache(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new ImageOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0) int value) {
        return new ImageOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new ImageOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transform(transformations);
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
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Same cast as the varargs transform; it stays final for the same @SafeVarargs rule.
        return (ImageOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    public ImageOptions useAnimationPool(boolean isRequired) {
        return (ImageOptions) super.useAnimationPool(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions error(@DrawableRes int id) {
        return (ImageOptions) super.error(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    public ImageOptions fallback(@DrawableRes int id) {
        return (ImageOptions) super.fallback(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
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
    public ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    @NonNull
    @CheckResult
    public ImageOptions onlyRetrieveFromCache(boolean value) {
        // When true, a load that misses every cache fails instead of fetching from the source.
        return (ImageOptions) super.onlyRetrieveFromCache(value);
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCenterCrop() {
        // The optional transforms skip resource types that have no matching transformation. The
        // plain versions would fail the load in that case.
        return (ImageOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass,
                               @NonNull Transformation<Y> transformation) {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    public ImageOptions override(int size) {
        return (ImageOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    public ImageOptions placeholder(@DrawableRes int id) {
        return (ImageOptions) super.placeholder(id);
    }

    @NonNull
    @CheckResult
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Copies only the options that are set on o into this one, so o's values win for any field
        // both have set.
        return (ImageOptions) super.apply(o);
    }

    @NonNull
    public ImageOptions autoClone() {
        // Also acts on this object in place. It locks the object and makes later modifiers work on
        // a copy, which is how the cached getters keep their shared instances unchanged.
        return (ImageOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions signature(@NonNull Key key) {
        // The key is mixed into the cache key, so changing it makes entries cached under the old
        // key miss.
        return (ImageOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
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
        // Returns a copy that is unlocked and has autoClone off. The copy can be changed freely
        // while the original stays as it is.
        return (ImageOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public ImageOptions skipMemoryCache(boolean useUnlimitedSourceGeneratorsPool) {
        return (ImageOptions) super.skipMemoryCache(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions decode(@NonNull Class<?> clazz) {
        // Restricts the load to resources of this class, for example Bitmap.
        return (ImageOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        // Theme used when resolving drawable resources for this load, such as placeholders.
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    public ImageOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config. Pixels in that config cannot be read
        // or drawn on a software canvas.
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    public ImageOptions timeout(@IntRange(from = 0) int value) {
        return (ImageOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass,
                               @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of the given class.
        return (ImageOptions) super.transform(resourceClass, transformation);
    }
}
