/*
 * Holds one coupon record as plain fields with getters and setters, plus getFrom, which turns the
 * sendType code into a display label. getFrom is the only method with logic: it checks three fixed
 * codes and otherwise falls back to remark, so the label depends on both fields being filled
 * before it is read.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

public class Coupon {
    private int accountId;
    /**
     * balance and totalAmount are separate ints with no relation enforced; nothing here keeps
     * balance within totalAmount.
     */
    private int balance;
    private int couponId;
    /**
     * effectDays and effectEndTime are stored independently, so the end time is not derived from
     * the day count.
     */
    private int effectDays;
    private int totalAmount;
    /**
     * couponStatus, enableStatus and isDelete are raw string flags; no method here interprets
     * them.
     */
    private String couponStatus;
    private String createBy;
    private String createTime;
    private String createUserId;
    private String effectEndTime;
    private String enableStatus;
    private String isDelete;
    private String remark;
    /**
     * sendTime and the other times are kept as text and never parsed here.
     */
    private String sendTime;
    private String sendType;
    private String updateTime;
    private String updateUserBy;
    private String updateUserId;

    /**
     * Compares sendType by exact string equality, so a code with padding such as " 1" falls to the
     * remark branch. Example: sendType "2" returns the second fixed Chinese label; sendType "5" or
     * null returns remark, which itself may be null.
     */
    public String getFrom(){
        // TextUtils.equals tolerates a null sendType, so no null check is needed before the chain.
        if(TextUtils.equals(sendType,"1")){
            return "系统赠送";
        }else if(TextUtils.equals(sendType,"2")){
            return "充值有礼";
        }else if(TextUtils.equals(sendType,"3")){
            return "活动赠送";
        }else{
            // Any other code, including null, reuses remark as the label text.
            return remark;
        }
    }

    public int getAccountId() {
        return accountId;
    }

    public int getBalance() {
        return balance;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getEffectDays() {
        return effectDays;
    }

    public String getEffectEndTime() {
        return effectEndTime;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendType() {
        return sendType;
    }

    public int getTotalAmount() {
        return totalAmount;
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

    /**
     * Setters store values as given without validation.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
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

    public void setEffectDays(int effectDays) {
        this.effectDays = effectDays;
    }

    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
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
}
