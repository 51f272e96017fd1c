/*
 * Holds a user's account as a mix of ints and strings, and derives values from the discount text
 * and the balances. The discount is kept as text and read three ways: getDiscount gives text with
 * "1.0" for empty, getDiscountDouble a double with 1 as fallback, and getDiscountInt a whole
 * number from 1 to 10 with 10 as fallback. hasDiscount tests the raw text and vipLevelCode without
 * parsing. The flags isVip and isYearVip become booleans only for the exact value "1".
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class UserAccount {
    private int accountId;
    private String accountStatus;
    private int cmUserId;
    private String comboType;
    private int couponBalance;
    private String createTime;

    private int currencyBalance;

    private String dayCount;

    private String discount;
    private String expireDate;
    private String isDelete;
    private String isVip;
    private String isYearVip;
    private String monthCount;
    private String nickName;
    private String quotaCount;
    private String updateBy;
    private String updateTime;
    private String updateUserId;
    private int version;
    private String vipLevelCode;
    private String vipLevelName;

    /**
     * Null or empty gives 1; otherwise the text is parsed, so "0.85" gives 0.85, and any parse
     * failure also gives 1. No range check is applied, so "2" gives 2.0.
     */
    public double getDiscountDouble() {
        if (TextUtils.isEmpty(discount)) {
            return 1;
        } else {
            try {
                return Double.parseDouble(discount);
            } catch (Exception e) {
                return 1;
            }
        }
    }

    /**
     * Scales the parsed value by ten and truncates, so "0.85" gives 8.5 and then 8. Results
     * outside 1 to 9 become 10: "1" (10), "0" (0), "0.05" (0.5, then 0) and "8" (80) all give 10,
     * as do empty and unparseable text.
     */
    public int getDiscountInt() {
        if (TextUtils.isEmpty(discount)) {
            return 10;
        } else {
            try {
                int dis = (int) (Double.parseDouble(discount) * 10);
                return dis > 0 && dis < 10 ? dis : 10;
            } catch (Exception e) {
                return 10;
            }
        }
    }

    /**
     * Compares raw text, not the parsed number. It is true when vipLevelCode is anything but "0"
     * (null counts as not "0") and discount is non-empty and not exactly "1". So "0.8" with level
     * "2" gives true, and "1.0" also passes because only the exact text "1" is excluded.
     */
    public boolean hasDiscount() {
        return !TextUtils.equals(vipLevelCode, "0") && !TextUtils.equals(discount, "1") && !TextUtils.isEmpty(discount);
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getComboType() {
        return comboType;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrencyBalance() {
        return currencyBalance;
    }

    public String getDayCount() {
        return dayCount;
    }

    /**
     * Empty or null comes back as "1.0"; other text is returned as stored, unparsed.
     */
    public String getDiscount() {
        return TextUtils.isEmpty(discount) ? "1.0" : discount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQuotaCount() {
        return quotaCount;
    }

    /**
     * Plain int addition of the two balances; for example, couponBalance 30 plus currencyBalance
     * 70 gives 100.
     */
    public int getTotal() {
        return couponBalance + currencyBalance;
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

    public int getVersion() {
        return version;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    /**
     * True only for the exact text "1"; null gives false.
     */
    public boolean isVip() {
        return TextUtils.equals(isVip, "1");
    }

    public boolean isYearVip() {
        return TextUtils.equals(isYearVip, "1");
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setCouponBalance(int couponBalance) {
        this.couponBalance = couponBalance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyBalance(int currencyBalance) {
        this.currencyBalance = currencyBalance;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQuotaCount(String quotaCount) {
        this.quotaCount = quotaCount;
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

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }
}
