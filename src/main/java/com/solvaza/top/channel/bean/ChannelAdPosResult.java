/*
 * Holds one ad returned for a channel ad position and is filled from JSON by fastjson. The
 * annotated fields bind to JSON keys that differ from their Java names, while the two report lists
 * bind under their own names. Every member is a plain getter or setter.
 */
package com.solvaza.top.channel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ChannelAdPosResult implements Serializable {
    /**
     * The landing page is read from and written to the JSON key "ldp", not "jumpPage".
     */
    @JSONField(name = "ldp")
    private String jumpPage;

    @JSONField(name = "img")
    private String imgUrl;

    @JSONField(name = "title")
    private String title;

    /**
     * The JSON key is "description", so a payload using "desc" leaves this field null.
     */
    @JSONField(name = "description")
    private String desc;

    @JSONField(name = "icon")
    private String iconUrl;

    /**
     * These fields have no JSONField annotation, so fastjson binds them to the keys
     * "displayReport" and "clickReport" by default.
     */
    private List<String> displayReport;
    private List<String> clickReport;

    public List<String> getClickReport() {
        return clickReport;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getDisplayReport() {
        return displayReport;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public String getTitle() {
        return title;
    }

    public void setClickReport(List<String> clickReport) {
        this.clickReport = clickReport;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplayReport(List<String> displayReport) {
        this.displayReport = displayReport;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints the Java field names rather than the JSON keys, and null fields appear as the
        // text "null".
        return "ChannelAdPosResult{" +
                "jumpPage='" + jumpPage + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", displayReport=" + displayReport +
                ", clickReport=" + clickReport +
                '}';
    }
}
