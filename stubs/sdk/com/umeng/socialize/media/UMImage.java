// Stand-in for Umeng share: an image to share (the stand-in share reads none of it).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
