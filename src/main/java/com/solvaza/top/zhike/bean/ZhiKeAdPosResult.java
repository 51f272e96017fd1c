/*
 * One zhike ad held as plain fields with only getters: title and description, the main image and
 * icon urls, and the page it leads to.
 */
package com.solvaza.top.zhike.bean;

import java.io.Serializable;

/**
 * A zhike ad: texts, pictures and the page it leads to.
 */
public class ZhiKeAdPosResult implements Serializable {
    private String title;
    private String desc;
    private String imgUrl;
    private String iconUrl;
    private String jumpPage;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpPage() {
        return jumpPage;
    }
}
