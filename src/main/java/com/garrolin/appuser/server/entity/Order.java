/*
 * Carries one order record as a plain data holder: integer ids and amounts plus many text fields,
 * each with a getter and setter. No method computes, validates or links values, so every rule
 * about amounts, statuses or channels lives in whatever code reads these fields. Ints start at 0
 * and strings at null until set.
 */
package com.garrolin.appuser.server.entity;

public class Order {
    /**
     * amount, couponCount and currencyCount are independent ints; nothing here checks that they
     * add up or stay non-negative.
     */
    private int amount;
    private int bookId;
    /**
     * chapterId is an int here but a string in ConsumeDetail, so joining the two records on it
     * needs a conversion.
     */
    private int chapterId;
    /**
     * cmUserId is 0 when never set, which looks the same as a real 0 id to callers.
     */
    private int cmUserId;
    private int couponCount;
    private int currencyCount;
    private int orderId;
    private String appChannel;
    private String bookName;
    private String chapterName;
    private String cityCode;
    /**
     * comboText is stored as given and is not parsed into parts here.
     */
    private String comboText;
    private String createTime;
    private String isDelete;
    /**
     * loginStatus, orderStatus and isDelete are raw string flags; unlike AutoNew or ReadHistory,
     * this class offers no boolean helper for them.
     */
    private String loginStatus;
    private String nickName;
    /**
     * orderNo is text and orderId an int; both are kept side by side with no check that they
     * agree.
     */
    private String orderNo;
    private String orderStatus;
    /**
     * payChannel, appChannel and userChannel are separate text fields; setting one does not affect
     * the others.
     */
    private String payChannel;
    private String platForm;
    /**
     * rechargeTime, createTime and updateTime are strings, so sorting or comparing orders by time
     * requires parsing them first.
     */
    private String rechargeTime;
    private String sex;
    private String updateBy;
    private String updateTime;
    private String updateUserId;
    private String userChannel;
    /**
     * version is plain text; any ordering of versions has to be done by the caller.
     */
    private String version;
    private String viewType;
    /**
     * weskit, like the other text fields, is stored and returned unchanged.
     */
    private String weskit;

    public int getAmount() {
        return amount;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getComboText() {
        return comboText;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public String getSex() {
        return sex;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUserChannel() {
        return userChannel;
    }

    public String getVersion() {
        return version;
    }

    public String getViewType() {
        return viewType;
    }

    public String getWeskit() {
        return weskit;
    }

    /**
     * Setters overwrite the field directly; a negative or null value is accepted and returned as
     * is by the matching getter.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setComboText(String comboText) {
        this.comboText = comboText;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUserChannel(String userChannel) {
        this.userChannel = userChannel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }
}
