/*
 * Thin static wrappers over the utility library: asset text comes from ResourceUtils and file Uris
 * from UriUtils.
 */
package app.files;

import android.net.Uri;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Reads the app's bundled asset files as text, and gives a file the content Uri other apps may open.
 */
public class AssetReader {

    public static String readText(String assetName) {
        return ResourceUtils.readAssets2String(assetName);
    }

    /**
     * Gives the same result as readText; the IOException in its signature makes callers catch it
     * even though readText declares none.
     */
    public static String readAsset(String assetName) throws java.io.IOException {
        return readText(assetName);
    }

    public static Uri getUri(String filePath) {
        return UriUtils.file2Uri(new File(filePath));
    }
}
