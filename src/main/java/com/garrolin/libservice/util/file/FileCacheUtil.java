/*
 * Manages local files for cached reading content, and supplies general file helpers. Chapter text
 * files, manga page lists and page images are located under StoragePaths roots. Their names are
 * built from book id, chapter id, version and, for paid chapters, the current user id.
 * getChapterFile and createChapterFile build the same chapter names, so a file written through one
 * is found through the other. isChapterPagesCached reads and decrypts a stored page list, then
 * checks every page image through isImageCached, which maps a URL to its local image path. Other
 * helpers delete, size, format, create, read and scan files.
 */
package com.garrolin.libservice.util.file;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;

import storage.StoragePaths;

import crypto.CryptoUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件管理
 */
public class FileCacheUtil {

    // 缓存扩展名
    public static final String ACG_EXT = ".acg";
    // 小说扩展名
    public static final String TXT_EXT = ".txt";
    // epub
    public final static String EPUB_EXT = ".epub";
    // pdf
    public final static String PDF_EXT = ".pdf";
    // wav
    public final static String WAV_EXT = ".wav";

    /**
     * Deletes depth-first: children go before their directory because File.delete fails on a
     * non-empty directory. The method is synchronized on the class, so calls do not run at the
     * same time as each other or as getOrCreateFile.
     */
    public static synchronized void deleteRecursive(String fileName) {
        File f = new File(fileName);
        if (!f.exists()) {
            return;
        }
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursive(child.getPath());
            }
        }
        f.delete();
    }

    public static boolean isExternalStorageMounted() {
        // Only the exact MEDIA_MOUNTED state counts; a read-only mount or any other state returns
        // false.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return false;
        else
            return true;
    }

    /**
     * 获取sd卡上的缓存文件路径
     *
     */
    public static String getCacheDirectory() {
        if (isExternalStorageMounted()) {
            // Chooses the external cache directory when storage is mounted, otherwise the internal
            // cache directory.
            return BaseApplication.getContext().getExternalCacheDir().getAbsolutePath();
        } else {
            return BaseApplication.getContext().getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 获取文件大小 long
     * */
    public static long calcSize(File file) {
        // Returns long, so totals beyond the int range are kept.
        if (file.exists()) {
            // Directory size is the recursive sum of its children; a missing path contributes 0.
            long size = 0;
            if (file.isDirectory()) {
                for (File f : file.listFiles())
                    size += calcSize(f);
            } else {
                size = file.length();
            }
            return size;
        } else {
            return 0;
        }
    }

    /**
     * 创建文件
     */
    public static synchronized File getOrCreateFile(String path) {

        File file = new File(path);
        try {
            if (!file.exists()) {
                String parentFile = file.getParent();
                // Parent directories are created first because createNewFile throws when the
                // parent does not exist.
                getOrCreateDir(parentFile);
                file.createNewFile();
            }
        } catch (IOException e) {
            // The IOException is only printed, and the File is returned either way, so callers
            // cannot assume it exists on disk.
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 读取文本内容，每段缩进
     *
     * @param fileName
     *            文件
     */
    public static String readTextWithIndent(File fileName) {
        FileReader fileReader = null;
        StringBuilder result = new StringBuilder();

        try {
            fileReader = new FileReader(fileName);
            BufferedReader bufferReader = new BufferedReader(fileReader);
            String read;
            // readLine strips line terminators, so every kept line is rebuilt as four spaces +
            // text + "\n"; empty lines are dropped entirely.
            while ((read = bufferReader.readLine()) != null) {

                if (!read.equals("")) {
                    read = "    " + read + "\n";
                    result.append(read);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On a read error, the text gathered up to that point is returned rather than an
            // error.
            FileUtil.closeQuietly(fileReader);
        }
        return result.toString();
    }

    public static String formatSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[] { "b", "kb", "M", "G", "T" };
        // digitGroups is the whole part of log base 1024 of size. For example, 1536 gives about
        // 1.06, so 1 is used, 1536/1024 = 1.5, and the result is "1.5 kb". 500 gives 0 and "500
        // b".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##")
            .format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 创建文件夹
     */
    public static File getOrCreateDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The mkdirs result is not checked, so a failure goes unreported and the returned File
            // may not exist.
            file.mkdirs();
        }
        return file;
    }


    /**
     * 获取文件存储路径
     */
    public static String getFilesDirectory() {
        // When storage is mounted this still returns the internal files directory, not an external
        // one; otherwise it returns the internal cache directory.
        if (isExternalStorageMounted()) {
            return BaseApplication.getContext().getFilesDir().getAbsolutePath();
        } else {
            return BaseApplication.getContext().getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 读取本地txt小说
     */
    public static Single<List<File>> observeTxtFiles() {
        // The root path is read when the Single is built, but the scan itself runs on each
        // subscription, on the subscriber's thread. Single.create passes any exception thrown in
        // subscribe to onError.
        final String path = Environment.getExternalStorageDirectory().getPath();
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(listTxtFiles(path, 0));
            }
        });
    }


    /**
     * arrayLength is the depth below path, and the scan stops at 3. For example, root/a/b/c.txt is
     * found at depth 2, while root/a/b/c/d.txt is not, because c returns an empty list at depth 3.
     */
    public static List<File> listTxtFiles(String path, int arrayLength) {
        List<File> files = new ArrayList<File>();
        File parent = new File(path);

        if (arrayLength == 3)
            return files;

        // The filter does two jobs. It adds .txt entries to files as a side effect, and it accepts
        // only non-hidden directories, so the returned array holds just the directories to recurse
        // into.
        File[] sub_files = parent.listFiles(pathname -> {
            if (pathname.isDirectory()
                && !pathname.getName().startsWith(".")) {
                return true;
            }
            if (pathname.getName().endsWith(TXT_EXT)) {
                files.add(pathname);
            }
            return false;
        });

        // 目录不可读时 listFiles 返回 null
        if (sub_files == null)
            return files;

        for (File sub_file : sub_files) {
            files.addAll(listTxtFiles(sub_file.getPath(), arrayLength + 1));
        }

        return files;
    }

    /**
     * 章节是否已经缓存
     *
     * @return true已缓存，false未缓存
     */
    public static boolean isChapterCached(Chapter chapter, String bookId) {

        // Paid chapters include the current user id in the name, so each user has a separate
        // cache. The version in the name means a new chapter version counts as not cached. The
        // "_clip_encrypt" name used by getChapterFile for locked paid chapters is not checked
        // here.
        File file;
        int versionNo = chapter.getVersion();

        if (chapter.isPay()) {
            file = new File(StoragePaths.CHAPTER_PATH + bookId + File.separator + chapter.getChapterId() + "_"
                + UserInfoManager.getInstance().getUserId() + "_encrypt" + versionNo + ACG_EXT);
        } else {
            file = new File(
                StoragePaths.CHAPTER_PATH + bookId + File.separator + chapter.getChapterId() + "_encrypt" + versionNo + ACG_EXT);
        }
        return !file.exists() ? false : true;
    }

    /**
     * 章节图片是否已经缓存
     *
     * @return true已缓存，false未缓存
     */
    public static boolean isChapterPagesCached(Chapter chapter, String bookId) {

        // Paid page lists are also stored per user id; free ones are named by chapter id alone.
        File file;
        if (!chapter.isPay()) {
            file = new File(StoragePaths.MANGA_PAGES_PATH + bookId + File.separator + chapter.getChapterId() + ACG_EXT);
        } else {
            file = new File(
                StoragePaths.MANGA_PAGES_PATH + bookId + File.separator + chapter.getChapterId() + "_"
                    + UserInfoManager.getInstance().getUserId() + ACG_EXT);
        }

        if (!file.exists())
            return false;
        else {
            String decryptPages;
            // The page list is stored encrypted, read with the indented reader, decrypted with the
            // server config key and parsed as a JSON array of MangaPage.
            String contents = readTextWithIndent(file);
            if (!TextUtils.isEmpty(contents)) {
                try {
                    decryptPages = CryptoUtils.decrypt(contents, ServerConfig.get().getKey());
                    if (!TextUtils.isEmpty(decryptPages) && decryptPages.contains("[")) {
                        List<MangaPage> pages = GsonUtils.fromJsonList(decryptPages, MangaPage.class);
                        if (pages != null && pages.size() > 0) {
                            for (int i = 0; i < pages.size(); i++) {
                                // The first page whose image file is missing makes the whole
                                // chapter count as not cached.
                                if (!isImageCached(pages.get(i).getUrl(), chapter.getBookId(), chapter.getChapterId()))
                                    return false;
                            }
                        }
                    }
                } catch (Exception e) {}
            }

            // Reached when the list file exists and any of these holds: the content is empty, it
            // fails to decrypt or parse (the exception is swallowed), it has no "[", or every page
            // image is present.
            return true;
        }
    }

    /**
     * 读取图片是否缓存
     */
    public static boolean isImageCached(String imgUrl, String bookId, int chapterId) {
        // Only URLs containing the fixed image host prefix can count as cached; any other URL
        // returns false.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("https://img.app.example/files/")) {
            // The local file name is the last path segment of the URL. For example,
            // ".../files/x/p1.jpg" gives "p1.jpg", stored under
            // MANGA_IMAGE_PATH/bookId/chapterId/, which matches getLocalImagePath.
            int index = imgUrl.lastIndexOf("/") + 1;
            try {
                String fileName = imgUrl.substring(index);
                return fileExists(
                    StoragePaths.MANGA_IMAGE_PATH + bookId + File.separator + chapterId + File.separator + fileName);

            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Chooses one of three names without touching disk: locked paid chapters use "_clip_encrypt",
     * unlocked paid chapters add the user id, and free chapters use plain "_encrypt"; each name
     * ends with the version and ACG_EXT.
     */
    public static File getChapterFile(Chapter chapter, String bookId) {
        File file;
        int versionNo = chapter.getVersion();
        if (chapter.isPay()) {
            if (chapter.isLock()) {
                file = new File(StoragePaths.CHAPTER_PATH + bookId + File.separator + chapter.getChapterId() + "_clip_encrypt"
                    + versionNo + ACG_EXT);
            } else {
                file = new File(StoragePaths.CHAPTER_PATH + bookId + File.separator + chapter.getChapterId() + "_"
                    + UserInfoManager.getInstance().getUserId() + "_encrypt" + versionNo + ACG_EXT);
            }
        } else {
            file = new File(
                StoragePaths.CHAPTER_PATH + bookId + File.separator + chapter.getChapterId() + "_encrypt" + versionNo + ACG_EXT);
        }
        return file;
    }


    /**
     * Uses the same three names as getChapterFile, but creates the file and its parent directories
     * through getOrCreateFile.
     */
    public static File createChapterFile(String bookId, String chapterId, int versionNo, boolean isPay, boolean isLock) {
        File file;
        if (isPay) {
            if (isLock) {
                file = getOrCreateFile(
                    StoragePaths.CHAPTER_PATH + bookId + File.separator + chapterId + "_clip_encrypt" + versionNo + ACG_EXT);
            } else {
                file = getOrCreateFile(StoragePaths.CHAPTER_PATH + bookId + File.separator + chapterId + "_"
                    + UserInfoManager.getInstance().getUserId() + "_encrypt" + versionNo + ACG_EXT);
            }
        } else {
            file = getOrCreateFile(
                StoragePaths.CHAPTER_PATH + bookId + File.separator + chapterId + "_encrypt" + versionNo + ACG_EXT);
        }
        return file;
    }

    /**
     * Builds the image path layout that isImageCached checks.
     */
    public static String getLocalImagePath(String bookId, int chapterId, String localPath) {
        return StoragePaths.MANGA_IMAGE_PATH + bookId + File.separator + chapterId + File.separator + localPath;
    }

    public static boolean fileExists(String strFile) {
        return FileUtils.isFileExists(strFile);
    }


}
