/*
 * Groups UserRec items under one recommendation region, together with the region's id, title,
 * icon, type, style and remark. No logic runs here: the list is whatever was set or deserialized,
 * and it may be null.
 */
package com.garrolin.appuser.server.entity;

import java.util.ArrayList;

/**
 * 阅读推荐
 */
public class UserRecList {
    /**
     * 顶部图标
     */
    private String icon;
    private ArrayList<UserRec> list;
    /**
     * 推荐类型
     */
    private String recomType;
    /**
     * 推荐区域ID
     */
    private int regionId;
    /**
     * 标题
     */
    private String regionName;

    private String remark;
    private String styleType;

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     * It is null when nothing has been set.
     */
    public ArrayList<UserRec> getList() {
        return list;
    }

    public String getRecomType() {
        return recomType;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setList(ArrayList<UserRec> list) {
        this.list = list;
    }

    public void setRecomType(String recomType) {
        this.recomType = recomType;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
