/*
 * Describes one file in an upload list: built from a local path, it reads the image's pixel size
 * and EXIF rotation at construction, so width and height already match how the image is shown. The
 * server-side fields (file_path, file_name, file_type, file_size) and progress are filled in later
 * through setters. A second constructor builds a placeholder item that carries no path and has id
 * -1.
 */
package com.garrolin.libservice.server.entity.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class UploadItem {

    private String file_path;
    private String file_name;
    private String file_type;
    private int file_size;
    private String local_path;
    private int id;
    private int progress;
    private boolean isAdd;
    private int width;
    private int height;
    private int rotate;

    /**
     * Size and rotation are read from disk only once, here; a later setLocal_path call does not
     * recompute width, height or rotate.
     */
    public UploadItem(String path, int id) {
        this.local_path = path;
        this.id = id;
        // An empty or null path skips the read, leaving width, height and rotate at 0.
        if (!isAdd() && !TextUtils.isEmpty(path)) {
            try {
                int[]params=ImageUtils.getSize(new File(path));
                rotate=ImageUtils.getRotateDegree(path);
                // A size array of any length other than two, or a negative rotation, leaves width
                // and height at 0, although rotate keeps the value that was read.
                if (params.length==2&&rotate>=0) {
                    // rotate/90 is even for 0 and 180, so those keep the order while 90 and
                    // 270 swap it; e.g. 4000x3000 at 90 becomes width 3000, height 4000.
                    if (rotate/90%2==0){
                        width=params[0];
                        height=params[1];
                    }else{
                        width=params[1];
                        height=params[0];
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Placeholder item: id is fixed at -1 and nothing is read from disk, so width, height and
     * rotate stay 0 and local_path stays null.
     */
    public UploadItem(boolean isAdd) {
        this.isAdd = isAdd;
        this.id = -1;
    }

    public int getRotate() {
        return rotate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getFile_size() {
        return file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getId() {
        return id;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getProgress() {
        return progress;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "UploadItem{" +
                "file_path='" + file_path + '\'' +
                ", local_path='" + local_path + '\'' +
                ", id=" + id +
                ", progress=" + progress +
                '}';
    }
}
