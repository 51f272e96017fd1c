/*
 * Every path is built once, when the class loads, from the app's files and cache dirs, and ends in
 * a separator so callers can append names directly. Within a group the aliases are one string, and
 * only strings are made here, never the folders.
 */
package storage;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its files: novel chapters, manga chapters and pages, listening audio, and the
 * caches the settings screen measures and clears. Each kind has one folder, whatever name a caller
 * uses for it, so what one screen writes the others find.
 */
public class StoragePaths {

    /**
     * Utils.getApp() must already be set when this class is first used, because every field reads
     * it during class loading.
     */
    private static final String FILES = Utils.getApp().getFilesDir().getAbsolutePath() + File.separator;

    public static final String CACHE_PATH = Utils.getApp().getCacheDir().getAbsolutePath() + File.separator;
    /**
     * getExternalCacheDir is null when shared storage is not available; the path then falls back
     * to <cacheDir>/extra/ in internal storage.
     */
    public static final String EXTRA_CACHE_PATH = (Utils.getApp().getExternalCacheDir() != null
            ? Utils.getApp().getExternalCacheDir().getAbsolutePath() : CACHE_PATH + "extra") + File.separator;

    /** Novel chapters: bookId/chapterId[_user]_encrypt.acg */
    public static final String ROOT_DIR = FILES + "novel" + File.separator;
    public static final String CHAPTER_PATH = ROOT_DIR;
    public static final String CHAPTER_CACHE_DIR = ROOT_DIR;
    public static final String BOOK_CACHE_DIR = ROOT_DIR;

    /** Manga chapters (page lists): bookId/chapterId[_user].acg */
    public static final String BASE_DIR = FILES + "manga" + File.separator;
    public static final String ACG_DIR = BASE_DIR;
    public static final String MANGA_CHAPTER_DIR = BASE_DIR;
    public static final String MANGA_PAGES_PATH = BASE_DIR;

    /** Manga page images: bookId/chapterId/file */
    public static final String IMAGE_DIR = FILES + "manga_image" + File.separator;
    public static final String MANGA_DIR = IMAGE_DIR;
    public static final String MANGA_IMAGE_DIR = IMAGE_DIR;
    public static final String MANGA_IMAGE_PATH = IMAGE_DIR;
    public static final String MANGA_CACHE_PATH = IMAGE_DIR;

    /** Listening (speech) audio */
    public static final String LISTEN_CACHE_PATH = FILES + "listen" + File.separator;
}
