/*
 * Plain data holder for one record with cover image URLs, a switch type and id, a resource id and
 * name, an open flag, creation and update times, and a user id. Each field has a getter and a
 * setter with no checks or conversion, so isOpen and the times stay strings exactly as they were
 * set.
 */
package com.garrolin.appread.server.entity;

/**
 * @Description 购买
 */
public class Purchase {

    private String imgUrl;
    private String blurryImgUrl;
    /**
     * switchType is a string and switchId is an int; nothing in this class links one to the other.
     */
    private String switchType;

    private int switchId;
    private int resourceId;
    private String resourceName;
    private String isOpen;
    /**
     * Both timestamps are kept as strings; no parsing or ordering happens here.
     */
    private String createTime;
    private String updateTime;
    private int cmUserId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public String getSwitchType() {
        return switchType;
    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }
}
