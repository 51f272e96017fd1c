// Stand-in for ZoomPreviewPicture: told when an image has loaded or failed.
package com.previewlibrary.loader;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(android.graphics.drawable.Drawable errorDrawable);
}
