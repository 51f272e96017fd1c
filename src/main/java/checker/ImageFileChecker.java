/*
 * The single-path check shows a toast with the reason before returning true; the list form applies
 * that check to each entry in turn.
 */
package checker;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import app.util2.ToastUtils;

/**
 * Checks picked images before they are compressed and uploaded: the file must exist and hold
 * data, and a GIF passes only where animated images are allowed.
 */
public final class ImageFileChecker {
    private ImageFileChecker() {
    }

    public static boolean isInvalid(List<String> paths, boolean allowGif) {
        // A null or empty list counts as invalid, and no toast is shown.
        if (paths == null || paths.isEmpty()) return true;
        for (String path : paths) {
            // Stops at the first bad path, so at most one toast shows.
            if (isInvalid(path, allowGif)) return true;
        }
        return false;
    }

    public static boolean isInvalid(String path, boolean allowGif) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile() || new File(path).length() == 0) {
            ToastUtils.show("图片不存在或已损坏，请重新选择");
            return true;
        }
        // The check ignores case, so photo.GIF is caught too.
        if (!allowGif && path.toLowerCase().endsWith(".gif")) {
            ToastUtils.show("不支持GIF图片");
            return true;
        }
        return false;
    }
}
