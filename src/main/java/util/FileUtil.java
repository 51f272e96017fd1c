/*
 * Static helpers that report failure as a false result or drop it, rather than throwing.
 */
package util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * File helpers for the native library loader.
 */
public class FileUtil {

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // exists is also true for a plain file, so true means something is at the path, not that
        // it is a folder.
        return dir.exists() || dir.mkdirs();
    }

    /** Sets the unix permission bits (e.g. 493 = 0755) through the file's own flags. */
    public static void chmod(String path, int mode) {
        File file = new File(path);
        // For 493 (0755): 0044 and 0004 are both set, so read is granted to everyone. File has no
        // group setting, so group bits only count toward the first test.
        file.setReadable((mode & 0044) != 0, (mode & 0004) == 0);
        file.setWritable((mode & 0022) != 0, (mode & 0002) == 0);
        // Likewise 0011 and 0001 are set in 0755, so execute goes to everyone.
        file.setExecutable((mode & 0011) != 0, (mode & 0001) == 0);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a runtime exception from close still propagates.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeZipFile(ZipFile zipFile) {
        closeQuietly(zipFile);
    }
}
