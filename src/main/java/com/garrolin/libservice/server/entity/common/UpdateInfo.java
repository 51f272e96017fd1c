/*
 * Holds a record with version, name, note, path, channel, platform and audit fields, kept as raw
 * text or ints. forceShow and isReview derive booleans by matching isForce and reviewStatus
 * against "1". No method here compares versions or fetches anything.
 */
package com.garrolin.libservice.server.entity.common;

import android.text.TextUtils;

public class UpdateInfo {
    private String channel;
    private String createBy;
    private String createTime;
    private int createUserId;
    private String isDelete;
    /**
     * Read by forceShow(); only "1" means forced.
     */
    private String isForce;
    private String name;
    private String note;
    private String path;
    private String platForm;
    private String promptFrequency;
    /**
     * Read by isReview(); only "1" returns true.
     */
    private String reviewStatus;
    private String updateBy;
    private int updateId;
    private String updateTime;
    /**
     * Stored as a String, unlike the int createUserId, so setUpdateUserId takes text.
     */
    private String updateUserId;
    /**
     * Kept as text; nothing here parses or orders versions.
     */
    private String version;
    private String weskit;


    /**
     * Null-safe exact match: isForce "1" gives true, while null, "0" or "true" give false.
     */
    public boolean forceShow() {
        return TextUtils.equals(isForce, "1");
    }

    public String getChannel() {
        return channel;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPath() {
        return path;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Returns the String field through an Object return type, so callers must cast to String to
     * use string methods; the same holds for getUpdateTime and getUpdateUserId.
     */
    public Object getUpdateBy() {
        return updateBy;
    }

    /**
     * Plain int id; it is 0 when the field was never set.
     */
    public int getUpdateId() {
        return updateId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public String getVersion() {
        return version;
    }

    public String getWeskit() {
        return weskit;
    }

    /**
     * Same rule as forceShow, applied to reviewStatus. For example, "1" returns true, while "2" or
     * null returns false.
     */
    public boolean isReview() {
        return TextUtils.equals(reviewStatus, "1");
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }
}
