/*
 * ImageLoader tells this whether an image load succeeded or failed.
 */
package com.solvaza.top.image;

public interface ImageLoaderCallback {
    void onSuccess();

    void onError();
}
