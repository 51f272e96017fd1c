/*
 * Describes one recommended content entry: display text, image links, jump settings and pricing
 * state. Status fields are string codes that the boolean checks compare with TextUtils.equals, so
 * a null code reads as false. The discount fields are turned into display figures:
 * getFullDiscountString for the reduction, and getDiscountInt for the discount, which
 * isLimitDiscount also relies on. isFee, isDiscount, fullDiscount, bookType, isFullDiscount and
 * isMember have no setter here, so they keep their defaults unless written another way.
 */
package com.garrolin.libservice.server.entity.home;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

public class LibraryItem {
    private int contentId; //内容ID
    private int resourceId;
    private String contentName; //内容名称
    private String copyright; //内容版权描述
    private String notes; //内容简介
    private String imgUrl; //内容图片链接
    private String connUrl; //内容二级图片链接
    private String blurryImgUrl;//模糊图
    private String authorId; //作者ID
    private String authorName; //作者名称
    private String isJump; //内容是否可跳转(1:是)
    private String connType; //跳转页面类型
    private String jumpParam; //跳转参数
    private String isRack; //是否在架
    private String showTag; //标签编码
    private String isFee; // 是否收费(0:免费,2:限免)
    private String isDiscount; //是否折扣(1:是)
    /**
     * Boxed, so it can be null. getDiscountInt then catches the NullPointerException from unboxing
     * and returns 0.
     */
    private Double discount; // 折扣

    /**
     * Primitive, so it defaults to 0.0, which isFullDiscount treats as no reduction.
     */
    private double fullDiscount; //减免折扣
    private String bookType; //书籍类型
    private String isFullDiscount; //是否减免折扣
    private int oriPrice; //原价
    private int curPrice; //折扣价
    private String isMember; //是否会员

    /**
     * Scales the reduction by ten and shows it without a fraction when the result is whole,
     * otherwise with one fraction digit. Example: 0.5 gives 5.0, which matches its int cast and
     * returns "5"; 0.75 gives 7.5, which does not match 7, so it goes to NumberUtils.format.
     */
    public String getFullDiscountString() {
        double d = fullDiscount * 10;
        // The cast truncates toward zero, so comparing d with i tells whether d has any fractional
        // part.
        int i = (int) d;
        return d == i ? String.valueOf(i) : NumberUtils.format(d, 1);
    }

    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getCurPrice() {
        return curPrice;
    }

    /**
     * Truncates rather than rounds: 0.85 becomes 8.5 and then 8. A null discount throws on
     * unboxing inside the try and returns 0.
     */
    public int getDiscountInt() {
        try {
            return (int) (discount * 10);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getIsRack() {
        return isRack;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getNotes() {
        return notes;
    }

    public int getOriPrice() {
        return oriPrice;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getShowTag() {
        return showTag;
    }

    public boolean isFree() {
        // Reads the same isFee field as isLimitFree with a different code, so both can never be
        // true together.
        return TextUtils.equals(isFee, "0");//免费
    }

    public boolean isFullDiscount() {
        // Needs both the "1" flag and a non-zero fullDiscount, so a flagged entry whose value
        // stays at the 0.0 default is not shown as reduced.
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;//减免折扣
    }

    public boolean isLimitDiscount() {
        // A discount below 0.1 truncates to 0 in getDiscountInt (0.05 gives 0.5, then 0), so such
        // an entry does not count as discounted even with the flag set.
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;//折扣
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");//限免
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");//漫画
    }

    public boolean isMember() {
        // The method shares its name with the String field; it is true only for the exact code
        // "1", and null gives false.
        return TextUtils.equals(isMember, "1");
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCurPrice(int curPrice) {
        this.curPrice = curPrice;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOriPrice(int oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order but leaves out fullDiscount, bookType and
        // isFullDiscount.
        return "LibraryItem{" +
                "contentId=" + contentId +
                ", resourceId=" + resourceId +
                ", contentName='" + contentName + '\'' +
                ", copyright='" + copyright + '\'' +
                ", notes='" + notes + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", isRack='" + isRack + '\'' +
                ", showTag='" + showTag + '\'' +
                ", isFee='" + isFee + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", discount=" + discount +
                ", oriPrice=" + oriPrice +
                ", curPrice=" + curPrice +
                ", isMember='" + isMember + '\'' +
                '}';
    }
}
