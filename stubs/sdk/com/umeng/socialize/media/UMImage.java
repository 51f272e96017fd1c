// Stand-in for Umeng share: an image to share (URL, file, resource or bitmap).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, android.graphics.Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, java.io.File file) {
        this.source = file;
    }
}
