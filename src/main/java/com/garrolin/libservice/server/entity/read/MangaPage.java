/*
 * Describes one page image of a manga chapter and finds its cached copy on disk. The constructor
 * derives localPath, the file name, from the image URL. getAbsolutePath places that name under the
 * manga directory by book and chapter. hasLocal checks the file and, on success, records its
 * displayed width and height. getWidth and getHeight parse those stored strings, so they rely on
 * hasLocal or the int setters having filled them.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import storage.StoragePaths;

public class MangaPage {
    private String imgUrl;
    private String chapterName;
    private String bookId;
    private int    chapterId;
    private int    chapterSort;
    private int pageSort;
    private String localPath;

    private String width;
    private String height;

    public MangaPage(String imgUrl, String chapterName, String bookId, int chapterId, int chapterSort, int pageSort) {
        this.imgUrl = imgUrl;
        this.chapterName = chapterName;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterSort = chapterSort;
        this.pageSort = pageSort;
        // localPath is set only for a non-empty URL containing the recognised files prefix, and it
        // takes everything after the last slash. For example, a URL ending in "/p01.jpg" yields
        // "p01.jpg". Any other URL leaves localPath null, and hasLocal then returns false.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.contains("https://img.example/files/")) {
                int start = imgUrl.lastIndexOf("/");
                try {
                    localPath = imgUrl.substring(start + 1);
                }catch (Exception e){

                }
            }
        }

    }
    /**
     * Returns true when the cached file exists, even if its size or rotation could not be read;
     * width and height then keep their earlier values. Any exception while reading returns false.
     */
    public boolean hasLocal(){
        if (TextUtils.isEmpty(localPath)){
            return false;
        }
        String path = getAbsolutePath();
        if (FileUtils.isFileExists(path)) {
            try {
                int[] size = ImageUtils.getSize(new File(path));
                int sumRound = ImageUtils.getRotateDegree(path);
                if (size.length!=2 || sumRound < 0){
                    return true;
                }
                // swap width and height for odd quarter turns
                if (sumRound / 90 % 2 == 0) {
                    width = String.valueOf(size[0]);
                    height = String.valueOf(size[1]);
                } else {
                    width = String.valueOf(size[1]);
                    height = String.valueOf(size[0]);
                }
                return true;
            }catch (Exception e){
                return false;
            }
        }
        return false;
    }

    public String getAbsolutePath(){
        // The parts are concatenated with no separator after StoragePaths.MANGA_DIR, so the path
        // is only well formed if that constant ends in one. Example: bookId "12", chapterId 5 and
        // localPath "p01.jpg" give MANGA_DIR + "12/5/p01.jpg" on a slash-separated filesystem.
        return StoragePaths.MANGA_DIR+bookId+ File.separator+chapterId+ File.separator+localPath;
    }

    public String getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public int getHeight() {
        // Integer.parseInt throws NumberFormatException while height is still null. Call this only
        // after hasLocal or setHeight has set it; the same holds for getWidth.
        return Integer.parseInt(height);
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getPageSort() {
        return pageSort;
    }

    public String getUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return Integer.parseInt(width);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public void setHeight(int height) {
        this.height = String.valueOf(height);
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPageSort(int pageSort) {
        this.pageSort = pageSort;
    }

    public void setUrl(String url) {
        this.imgUrl = url;
    }

    public void setWidth(int width) {
        this.width = String.valueOf(width);
    }

    @Override
    public String toString() {
        return "MangaPage{" +
                "imgUrl='" + imgUrl + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", bookId='" + bookId + '\'' +
                ", chapterId=" + chapterId +
                ", chapterSort=" + chapterSort +
                ", pageSort=" + pageSort +
                ", localPath='" + localPath + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
