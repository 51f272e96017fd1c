// Stand-in for ZoomPreviewPicture: the app's image loader for the preview pages.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment fragment);

    void clearMemory(Context context);
}
