/*
 * Adds up the file sizes under the app's cache folders and formats the total, and deletes those
 * folders or the shared_prefs and databases folders that sit beside the files folder.
 * getFolderSize and deleteDir both walk a folder tree depth first. The external cache is measured
 * or cleared only when external storage is mounted.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/** Measures and clears the app's cache, preferences and databases. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static void cleanSharedPreference(Context context) {
        // The parent of the files folder is the app's data folder, where shared_prefs lies next to
        // files.
        deleteDir(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
    }

    public static void cleanDatabases(Context context) {
        deleteDir(new File(context.getFilesDir().getParentFile(), "databases"));
    }

    /**
     * Children are deleted first because File.delete fails on a folder that is not empty. The
     * folder itself is removed too, and the result returned is only that of this last delete.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        // A missing folder, such as a null external cache dir, counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each unit is tried from the smallest up. 1536 bytes gives 1.5 KB, which is below 1 MB,
        // so the result is "1.50KB"; anything under 1024 bytes gives "0K".
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
