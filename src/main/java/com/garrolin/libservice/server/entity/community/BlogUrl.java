/*
 * One media entry of a post: a file URL with width and height kept as text, plus helpers that turn
 * those into ints with a fallback of 260.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

public class BlogUrl {

    private String fileUrl;
    private String height;
    private String width;

    public BlogUrl(String fileUrl, String width, String height) {
        this.fileUrl = fileUrl;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns 260 when height is empty, not a number, or "0"; for example, "480" gives 480, while
     * "" or "abc" gives 260. Negative numbers are returned unchanged.
     */
    public int getHeightInt() {
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(height)) {
            return 260;
        }
        try {
            int h = Integer.parseInt(height);
            return h == 0 ? 260 : h;
        } catch (Exception e) {
            return 260;
        }
    }

    public int getWidthInt() {
        // Falls back to 260 when either width or height is empty, so a width of "300" with an
        // empty height still gives 260. "0" and non-numeric text also give 260.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return 260;
        }
        try {
            int h = Integer.parseInt(width);
            return h == 0 ? 260 : h;
        } catch (Exception e) {
            return 260;
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
