/*
 * Glide setup for the app. It turns off module lookup in the manifest and puts a 300 MiB disk
 * cache in an image_cache folder. That folder goes under the external cache when storage is
 * mounted, otherwise under the internal cache. It also makes RGB_565 the default decode format and
 * moves Glide's view tag to a resource id.
 */
package com.garrolin.libbase.util.image;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.garrolin.libbase.R;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

@GlideModule
public class MyGlideModel extends AppGlideModule {

    public static String getDiskCacheDir() {
        if (isExternalStorageMounted()) {
            return BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            return BaseApplication.getInstance().getCacheDir().getAbsolutePath();
        }
    }

    private static com.bumptech.glide.load.engine.cache.DiskCache createDiskCache(){
        // The size is 300*1024*1024 = 314,572,800 bytes, in a folder such as <cache>/image_cache/.
        return DiskLruCacheWrapper.create(new File(getDiskCacheDir() + File.separator + "image_cache" + File.separator),300*1024*1024);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The lambda is a DiskCache.Factory, so the folder is chosen when Glide builds the cache,
        // not at this call. RGB_565 uses two bytes per pixel against four for ARGB_8888, with no
        // alpha channel.
        builder.setDiskCache(() -> createDiskCache())
                .setDefaultRequestOptions(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565));
        // Glide keeps its request under this tag id, leaving the view's plain tag free
        ViewTarget.setTagId(R.id.glide_image_tag);
    }

    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }
}
