/*
 * Builds the resource folder path as <filesDir>/resource with no trailing separator; nothing here
 * creates the folder.
 */
package paths;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps downloaded resource packs (the CC assistant's live2d pack is unzipped here).
 */
public final class AppPaths {

    private AppPaths() {
    }

    public static String getResourceDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "resource";
    }
}
