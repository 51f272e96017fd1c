// Stand-in for iFlytek MSC's ResourceUtil: builds the resource path string the engine reads.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets, res, path
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return path;
    }
}
