/*
 * Holds one gift record as plain fields with getters and setters. Two methods derive values from
 * giftType: getType parses it as an int, and isBag tests it against two codes. Three getters, for
 * createBy, createTime and createUserId, are declared to return Object even though their fields
 * are Strings, so callers have to cast.
 */
package com.garrolin.appread.server.entity;

import android.text.TextUtils;

public class ItemGift {

    private String createBy;
    private String createTime;
    private String createUserId;
    private int giftCount;
    private int giftId;
    private String giftName;
    private String giftType;
    private String imgUrl;
    private String isDelete;
    private int price;
    private String remark;
    private int sortNum;
    private int ticketCount;
    private String updateBy;
    private String updateTime;
    private int updateUserId;
    /**
     * This flag is only read and written through isClickState and setClickState. No other method
     * in the class uses it.
     */
    private boolean clickState;

    /**
     * The return type is Object while the field is a String; getCreateTime and getCreateUserId
     * follow the same pattern.
     */
    public Object getCreateBy() {
        return createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * A null or empty giftType is read as "1", so getType returns 1. Any other text must be a
     * decimal integer, because Integer.parseInt throws NumberFormatException otherwise; for
     * example, "6" gives 6.
     */
    public int getType() {
        return Integer.parseInt(TextUtils.isEmpty(giftType) ? "1" : giftType);
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    /**
     * TextUtils.equals handles null, so a null giftType returns false. Only the exact strings "5"
     * and "6" count; " 5" or "05" do not.
     */
    public boolean isBag() {
        return TextUtils.equals(giftType, "6") || TextUtils.equals(giftType, "5");
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }
}
