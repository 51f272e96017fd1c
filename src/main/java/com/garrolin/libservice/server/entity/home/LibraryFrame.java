/*
 * Describes one recommendation region of the library page: its icon, name, counts, style type and
 * the LibraryItem entries shown in it. The activity code recomActType is a string that two checks
 * turn into booleans, and a null code gives false in both instead of throwing. recomActType and
 * countdownTime have no setter in this class, so they keep null and 0 unless something writes the
 * fields another way.
 */
package com.garrolin.libservice.server.entity.home;

import android.text.TextUtils;

import java.util.List;

public class LibraryFrame {
    private String icon;
    private String name;
    private String recomActType;
    /**
     * A separate count from resourceCount; nothing in this class ties the two together or checks
     * one against the other.
     */
    private int showCount;
    /**
     * 活动倒计时
     */
    private int countdownTime;
    private int regionId; //推荐位ID
    private int resourceCount; //推荐位下的推荐内容数量
    private String recommendType; //推荐内容类型
    private String remark; //推荐位补充说明
    private String styleType;
    private List<LibraryItem> recommendContentList;

    public int getCountdownTime() {
        return countdownTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public List<LibraryItem> getRecommendContentList() {
        return recommendContentList;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRemark() {
        return remark;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getStyleType() {
        return styleType;
    }

    /**
     * Uses TextUtils.equals rather than recomActType.equals, so a null code yields false instead
     * of a NullPointerException.
     */
    public boolean isLimitDiscount() {
        return TextUtils.equals(recomActType, "3");//限时折扣
    }

    /**
     * Reads the same field as isLimitDiscount but compares it with a different code, so at most
     * one of the two checks is true at a time.
     */
    public boolean isLimitFree() {
        return TextUtils.equals(recomActType, "2");//限免
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendContentList(List<LibraryItem> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
