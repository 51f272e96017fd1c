/*
 * Describes one purchasable pricing option, with prices and reductions as ints, several string
 * flags, and a VIP discount kept as text. Helper methods turn the string flags into booleans,
 * parse the discount into a whole number, and derive a display price and a coin total.
 * ChargeResult holds a list of these items.
 */
package com.garrolin.libservice.server.entity.pay;

import android.text.TextUtils;

public class ChargeItem {
    private int aliPayReduce;// 阿里特价
    private boolean clickState;
    private String comboText;
    private int couponCount;//赠送币数
    private int currencyCount;//获取币数
    private int discountPrice;//包月使用
    private String gearId;
    private String gearType;//1月 2年 3季
    private String isMember;
    private String isVip;
    private int memberDays;
    private int memberReduce;//会员立减
    private int originalPrice;
    private int presentPrice;//页面显示的金额
    private String sign;//会员认为月会员 充币认为几币 包月 认为包几个月
    private String vipDiscount;
    private String vipLevelName;//会员等级
    private int vipReduce;//会员折扣
    private int wxReduce;//微信特价

    /**
     * Returns the VIP discount scaled by ten and truncated toward zero, but only when isVip is the
     * string "1"; e.g. vipDiscount "0.8" gives 8. A null or non-numeric discount makes parseDouble
     * throw, which is caught and turned into 0, and any flag other than "1" also gives 0.
     */
    public int getVipInt() {
        if (TextUtils.equals(isVip, "1")) {
            double s;
            try {
                s = Double.parseDouble(vipDiscount);
            } catch (Exception e) {
                return 0;
            }
            // The cast drops any fraction, so "0.85" yields 8 rather than 9.
            return (int) (s * 10);
        }
        return 0;
    }

    /**
     * True only when the flag is "1" and the scaled discount lies from 1 to 9; e.g. "1.0" scales
     * to 10 and "0.05" to 0, so both count as not VIP. getVipInt is evaluated twice, parsing the
     * text each time.
     */
    public boolean isVip() {
        return TextUtils.equals(isVip, "1") && getVipInt() > 0 && getVipInt() < 10;
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    /**
     * Only gearType "2" counts as yearly; any other value, including null, gives false.
     */
    public boolean isYear() {
        return TextUtils.equals(gearType, "2");
    }

    public int getAliPayReduce() {
        return aliPayReduce;
    }

    public String getComboText() {
        return comboText;
    }


    public int getCouponCount() {
        return couponCount;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getGearId() {
        return gearId;
    }

    public String getGearType() {
        return gearType;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getMemberDays() {
        return memberDays;
    }

    public int getMemberReduce() {
        return memberReduce;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public String getSign() {
        return sign;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public int getVipReduce() {
        return vipReduce;
    }

    public int getWxReduce() {
        return wxReduce;
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setAliPayReduce(int aliPayReduce) {
        this.aliPayReduce = aliPayReduce;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setComboText(String comboText) {
        this.comboText = comboText;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Integer division by 100 truncates, so an originalPrice of 1999 yields "19"; the value is not
     * rounded and has no decimal part.
     */
    public String getPrice() {
        return String.valueOf(originalPrice / 100);
    }

    /**
     * Adds currencyCount and couponCount; e.g. 100 bought plus 20 given is 120. A sum past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    public int getTotal() {
        return currencyCount + couponCount;
    }

    public void setGearId(String gearId) {
        this.gearId = gearId;
    }

    public void setGearType(String gearType) {
        this.gearType = gearType;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMemberDays(int memberDays) {
        this.memberDays = memberDays;
    }

    public void setMemberReduce(int memberReduce) {
        this.memberReduce = memberReduce;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setVipReduce(int vipReduce) {
        this.vipReduce = vipReduce;
    }

    public void setWxReduce(int wxReduce) {
        this.wxReduce = wxReduce;
    }
}
