/*
 * Stores a user's profile and account fields as strings, with two ints, pointsCount and
 * totalRecharge, that read 0 until set. Most accessors only store and return values. The sex field
 * alone is normalised, in three ways that can disagree: getSex returns text, getSexInt returns a
 * code, and isBoy tests the raw field. isReceive() turns the isReceive text flag into a boolean.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class User {
    private String channel;
    private String cmUserId;
    private String createTime;
    private String deviceNo;
    private String frame;
    private String imgUrl;
    private String isDelete;

    private String isReceive;
    private String nickName;
    private String notes;
    private String oid;

    private String orgCode;
    private String orgName;
    private String platForm;
    /**
     * Primitive, so it reads 0 both when never set and when set to 0; the two cases can't be told
     * apart here.
     */
    private int pointsCount;

    private String readerLevelCode;
    private String readerLevelName;
    private String sex;
    /**
     * Same default-zero rule as pointsCount.
     */
    private int totalRecharge;
    private String updateTime;

    private String updateUserBy;
    private String updateUserId;
    private String version;
    private String vipLevelCode;

    private String vipLevelName;

    /**
     * Never returns null or empty, since both become "0". Any other text comes back as stored, so
     * "3" is returned as "3" while getSexInt maps it to 0.
     */
    public String getSex()
    {
        if (TextUtils.isEmpty(sex))
        {
            return "0";
        }
        return sex;
    }

    /**
     * Declared among the methods but an ordinary field like the rest, read and written by
     * getWeskit and setWeskit.
     */
    private String weskit;

    /**
     * Maps the raw field to 1 for "1", 2 for "2" and 0 for everything else, including null, empty,
     * "0" and unknown codes. It does not go through getSex: for "1" and "2" the two match, but for
     * other non-empty text such as "3" getSex returns the text while this returns 0.
     */
    public int getSexInt() {
        if (TextUtils.equals(sex,"1")) {
            return 1;
        } else if (TextUtils.equals(sex,"2")) {
            return 2;
        } else {
            return 0;
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getFrame() {
        return frame;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public String getOid() {
        return oid;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlatForm() {
        return platForm;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public int getTotalRecharge() {
        return totalRecharge;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserBy() {
        return updateUserBy;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getVersion() {
        return version;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getWeskit() {
        return weskit;
    }

    /**
     * Reads the raw field, so it is true only for "1" and agrees with getSexInt() == 1 for every
     * input.
     */
    public boolean isBoy() {
        return TextUtils.equals(sex,"1");
    }

    /**
     * Converts the isReceive text flag, true only for "1"; getIsReceive still returns the raw
     * text, which may be null.
     */
    public boolean isReceive() {
        return TextUtils.equals(isReceive,"1");
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    /**
     * Stores the text unchanged, so an empty value stays empty and only getSex reports it as "0".
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTotalRecharge(int totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserBy(String updateUserBy) {
        this.updateUserBy = updateUserBy;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }
}
