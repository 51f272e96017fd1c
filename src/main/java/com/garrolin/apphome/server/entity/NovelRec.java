/*
 * Holds one recommended content item, mostly as strings, and turns several of its string flags
 * into booleans and display values. The is* methods compare a flag field against a fixed code with
 * TextUtils.equals, so a null or unexpected flag reads as false rather than throwing. The two
 * discount getters scale a fraction by ten for display, getNotes normalises the synopsis, and
 * getStatus maps endState to one of two labels; none of them changes a field.
 */
package com.garrolin.apphome.server.entity;

import app.text.StringUtils;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

public class NovelRec {
    private String isJump;//跳转类型：0=详情，1=跳转
    private String connType;//链接类型：0=内链，1=外链
    private String jumpParam;
    private String connUrl;
    private String contentName;//书名
    private String notes;//简介
    private String blurryImgUrl;//书籍模糊图
    private String imgUrl;//图片链接
    private String authorName;//作者名字
    private String resourceType;//资源类型
    private String resourceParam;//参数
    private String imgAlt;
    private String endState;//完结状态
    private String classifyName;//分类名称
    private String isRack;//是否下架：0=正常，1=下架
    private String isFee;//书籍价格过滤
    private String showTag;//是否显示tag
    private int  contentId;
    private int wordCount;
    private int authorId;
    private int score;
    private int copyright;
    private int resourceId;
    private String isDiscount;
    private String secondClassifyName;//副分类
    private String firstClassifyName;//主分类
    private int chapterCount;//章节数量
    private String isMember;//是否收费标识（会员标识）：0=否，1=是
    private String bookType;//漫画标识：2=漫画
    /**
     * discount is a boxed Double and can be null, unlike fullDiscount, a primitive double that
     * defaults to 0.0.
     */
    private Double discount;//折扣数值
    private double fullDiscount;//满减折扣
    private String isFullDiscount;//是否支持满减：0=关闭，1=开启

    //满减折扣String
    public String getFullDiscountString() {
        // Tests whether the scaled value is whole by comparing it with its int truncation: 0.5
        // gives 5.0, equal to 5, so the result is "5"; 0.75 gives 7.5, which differs from 7.
        if (fullDiscount * 10 == (int)(fullDiscount * 10)) {
            return String.valueOf((int) (fullDiscount * 10));
        }
        // Only non-whole values reach this line, and they are formatted with one fractional digit,
        // so 0.75 comes back as "7.5".
        return NumberUtils.format(fullDiscount * 10, 1);
    }

    public String getNotes() {
        // Null and empty notes both yield "", so this getter never returns null.
        if (TextUtils.isEmpty(notes)) {
            return "";
        } else {
            // Non-empty notes go through StringUtils.removeAllSpaces; the stored field keeps its
            // text as set, and toString prints that raw field.
            return StringUtils.removeAllSpaces(notes);
        }
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getClassifyName() {
        return classifyName;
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

    public int getCopyright() {
        return copyright;
    }

    public int getDiscountInt() {
        // Scales discount by ten and truncates toward zero, so 0.75 becomes 7 and 0.8 becomes 8;
        // discount must be non-null here because the Double is unboxed without a guard.
        return (int) (this.discount * 10);
    }

    public String getEndState() {
        return endState;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsFee() {
        return isFee;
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

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceParam() {
        return resourceParam;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getScore() {
        return score;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getShowTag() {
        return showTag;
    }

    public String getStatus() {
        // Only an endState of exactly "1" gives the finished label; "0", null or any other value
        // falls through to the ongoing label.
        if (TextUtils.equals("1",endState)){
            return "完本";
        }else {
            return "连载";
        }
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isFree() {
        // isFree and isLimitFree both read isFee, matching "0" and "2" respectively, so at most
        // one of them is true for a record.
        return TextUtils.equals(isFee,"0");
    }

    /** 满减是否开启*/
    public boolean isFullDiscount() {
        // Reads only the isFullDiscount flag, not the fullDiscount amount, so a flag of "1"
        // returns true even while the amount is 0.0.
        return TextUtils.equals(isFullDiscount,"1");
    }
    /** 限时是否开启*/
    public boolean isLimitDiscount() {
        // Reads only the isDiscount flag; the discount value is not checked, so getDiscountInt may
        // still be 0 when this returns true.
        return TextUtils.equals(isDiscount,"1");
    }

    /** 限时免是否开启*/
    public boolean isLimitFree() {
        return TextUtils.equals(isFee,"2");
    }

    public boolean isManga() {
        // Only a bookType of "2" counts as manga; null or any other type gives false.
        return TextUtils.equals(bookType,"2");
    }

    /** 会员标识*/
    public boolean isMember() {
        return TextUtils.equals(isMember,"1");
    }
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }
    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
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

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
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

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceParam(String resourceParam) {
        this.resourceParam = resourceParam;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }
    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        // Prints the raw notes field rather than getNotes(), and leaves out the classify names,
        // chapterCount, isMember, bookType and both full-discount fields.
        return "NovelRec{" +
                "isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", contentName='" + contentName + '\'' +
                ", notes='" + notes + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", authorName='" + authorName + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", resourceParam='" + resourceParam + '\'' +
                ", imgAlt='" + imgAlt + '\'' +
                ", endState='" + endState + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", isRack='" + isRack + '\'' +
                ", isFee='" + isFee + '\'' +
                ", showTag='" + showTag + '\'' +
                ", contentId=" + contentId +
                ", wordCount=" + wordCount +
                ", authorId=" + authorId +
                ", score=" + score +
                ", copyright=" + copyright +
                ", resourceId=" + resourceId +
                ", isDiscount='" + isDiscount + '\'' +
                ", discount=" + discount +
                '}';
    }
}
