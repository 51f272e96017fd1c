/*
 * Measures file and directory sizes in bytes and converts or formats them between byte-based
 * units. Directory sizes are summed recursively. Conversion relies on the SizeType constants being
 * consecutive steps of 1024.
 */
package com.garrolin.libservice.util.file;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class FileSizeUtil {

    /**
     * 计算当前文件大小
     * @param f 文件
     * @return 文件大小
     */
    public static long getFileLength(@NonNull File f) {
        // File.length returns 0 for a missing file.
        return f.length();
    }

    /**
     * 根据文件路径获取大小
     * @param fPath 文件路径
     * @return 大小
     */
    public static long getPathSize(@NonNull String fPath) {
        // A missing path gives 0; a directory is summed, and a plain file returns its length.
        File f = new File(fPath);
        if (!f.exists()) {
            return 0;
        }
        if (f.isDirectory()) {
            return getTotalSize(f);
        } else {
            return getFileLength(f);
        }
    }


    /**
     * 计算当前文件夹大小
     * @param dir 当前文件夹
     * @return 总共大小
     */
    public static long getTotalSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        long len = 0;
        File[] listFiles = dir.listFiles();
        // listFiles returns null when dir is not a readable directory, and that case counts as 0.
        if (listFiles == null) {
            return 0;
        }
        for (File file : listFiles) {
            if (file.isDirectory()) {
                len += getTotalSize(file);
            } else {
                len += getFileLength(file);
            }
        }
        return len;
    }
    /**
     * 将字节转换成指定单位
     * @param size          字节数
     * @param formatSizeType 大小的单位
     * @return 相对应的单位值
     */
    public static float convertFromBytes(float size, int formatSizeType) {
        return convertSize(size, SizeType.BYTE, formatSizeType);
    }

    /**
     * 将源文件大小转换成目标要求的文件大小
     * @param size              源文件大小
     * @param sourceSizeType    源文件单位
     * @param formatSizeType    目标文件单位
     */
    public static float convertSize(float size, int sourceSizeType, int formatSizeType) {
        // Each unit step is a factor of 1024. For example, 2 in MEGABYTE converted to KILOBYTE
        // gives dis = -1, so 2 * 1024 = 2048.
        int dis = formatSizeType - sourceSizeType;
        if (dis > 0) {
            for (int i = 0; i < dis; ++i)
                size /= 1024;
        } else if (dis < 0) {
            for (int i = 0, len = Math.abs(dis); i < len; ++i)
                size *= 1024;
        }
        return size;
    }


    public static String formatSize(float size, int sizeType) {

        // The value is first brought back to bytes, then placed in the largest unit below its
        // threshold. For example, 1536 bytes gives "1.50KB"; the decimal separator follows the
        // default Locale.
        double convertedSize = convertSize(size, sizeType, SizeType.BYTE);
        if (convertedSize < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", convertedSize);
        } else if (convertedSize < 1048576) {
            return String.format(Locale.getDefault(), "%.2fKB", convertedSize / 1024);
        } else if (convertedSize < 1048576 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", convertedSize / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", convertedSize / (1048576 * 1024));
        }
    }

    public static String formatBytes(float size) {
        return formatSize(size, SizeType.BYTE);
    }

    /**
     * SOURCE retention: the annotation exists only at compile time, and its int constants are what
     * callers pass as sizeType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {
        int BYTE = 0;
        int KILOBYTE = 1;
        int MEGABYTE = 2;
        int GIGABYTE = 3;
    }
}
