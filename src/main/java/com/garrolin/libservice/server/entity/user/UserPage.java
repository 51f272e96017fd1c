/*
 * Holds one user's profile as returned by the server, with most flags and codes kept as raw
 * strings. Plain getters and setters expose each stored value. The isX methods turn the coded
 * strings into booleans by exact comparison with TextUtils.equals, so a null or unexpected code
 * reads as false. getFollowStr and getSexString build display labels on top of those checks, so
 * they depend on isAtt, isFans and sex holding the server's codes.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class UserPage {
    private int attNum;

    private String attStatus;

    private String background;

    private int cmUserId;

    private String comboType;

    private String expireDate;

    private int fansNum;

    private String frame;

    private String imgUrl;

    /**
     * Follow flag in coded form; only the exact string "1" makes isFollow true, and getFollowStr
     * is built on it.
     */
    private String isAtt;

    /**
     * Fan flag in coded form; isFans() is true only for "1", while getIsFans returns the raw
     * string unchanged.
     */
    private String isFans;

    private String isLockRack;

    private String isVip;

    private String isYearVip;

    private String lastMedal;

    private int loginUserId;

    private int medalNum;

    private String nickName;

    private String notes;

    private String oid;

    private String readerLevelCode;

    private String readerLevelName;

    private String roleId;

    /**
     * Coded sex: "1" and "2" map to the first two labels in getSexString, and any other value,
     * null included, maps to the third.
     */
    private String sex;

    /**
     * Role code compared by isAuthor ("2"), isOfficial ("3") and isOperate ("4"), so at most one
     * of the three can be true for a given value.
     */
    private String userRole;

    /**
     * Status code; isBan is true only when it equals "2".
     */
    private String userStatus;

    private String vipLevelCode;

    private String vipLevelName;

    /**
     * Picks the relation label from the two flags, checking isFans first, but following is what
     * decides the result. isAtt "1" with isFans "1" gives the mutual label, and isAtt "1" alone
     * gives the followed label. Whenever isAtt is not "1", both branches return the same plain
     * follow label, so the fan flag alone changes nothing.
     */
    public String getFollowStr() {
        if (isFans()) {
            if (isFollow()) {
                return "互相关注";
            } else {
                return "关注";
            }
        } else {
            if (isFollow()) {
                return "已关注";
            } else {
                return "关注";
            }
        }
    }

    /**
     * Compares sex exactly, so " 1", "01" or null all fall through to the default label.
     */
    public String getSexString() {
        if (TextUtils.equals(sex, "1")) {
            return "男";
        } else if (TextUtils.equals(sex, "2")) {
            return "女";
        } else {
            return "保密";
        }
    }

    public int getAttNum() {
        return attNum;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public String getBackground() {
        return background;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getComboType() {
        return comboType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getFrame() {
        return frame;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsAtt() {
        return isAtt;
    }

    public String getIsFans() {
        return isFans;
    }

    public String getIsLockRack() {
        return isLockRack;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getLastMedal() {
        return lastMedal;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public int getMedalNum() {
        return medalNum;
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

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSex() {
        return sex;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    /**
     * A userRole of null or any other code makes isAuthor, isOfficial and isOperate all false.
     */
    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public boolean isBan() {
        return TextUtils.equals(userStatus, "2");
    }

    /**
     * TextUtils.equals accepts null, so an unset flag returns false instead of throwing.
     */
    public boolean isFans() {
        return TextUtils.equals(isFans, "1");
    }

    public boolean isFollow() {
        return TextUtils.equals(isAtt, "1");
    }

    public boolean isOfficial() {
        return TextUtils.equals(userRole, "3");
    }

    public boolean isOperate() {
        return TextUtils.equals(userRole, "4");
    }

    /**
     * Reads only isVip as "1"; vipLevelCode and vipLevelName are not consulted.
     */
    public boolean isVip() {
        return TextUtils.equals(isVip, "1");
    }

    /**
     * Uses its own isYearVip field, independent of isVip, so both can be true or either one alone.
     */
    public boolean isYearVip() {
        return TextUtils.equals(isYearVip, "1");
    }

    public void setAttNum(int attNum) {
        this.attNum = attNum;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAtt(String isAtt) {
        this.isAtt = isAtt;
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }

    public void setIsLockRack(String isLockRack) {
        this.isLockRack = isLockRack;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLastMedal(String lastMedal) {
        this.lastMedal = lastMedal;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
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

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }
}
