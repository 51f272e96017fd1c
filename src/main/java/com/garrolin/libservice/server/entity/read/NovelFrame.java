/*
 * Carries the list and detail data of one book: identity, classification, author, pricing flags,
 * tags and like counts. The flags are strings, read through the is-methods by exact match. The
 * discount helpers scale the stored fractions by ten for display. setIsLike keeps likeCount in
 * step with the like flag.
 */
package com.garrolin.libservice.server.entity.read;

import app.text.StringUtils;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import java.util.List;

public class NovelFrame {
    protected int    bookId;// 图书ID
    protected String bookName;
    protected String imgUrl;
    protected String firstClassifyName;
    protected String secondClassifyName;
    protected String classifyName;
    protected int    wordCount;
    protected String endState;
    protected String authorName;
    protected String notes;
    protected String isFee;
    protected String isMember;
    protected int        chapterCount;
    protected Double     discount;
    protected String     isDiscount;
    protected String     bookType;
    private   String     rackType;
    private String recomNotes;
    private List<TagItem> tagList;
    private double fullDiscount;
    private String isFullDiscount;
    private String isRack;
    private String isLike;// 是否点赞
    private int likeCount;
    private int pvCount;


    public NovelFrame(int bookId, String bookName, String bookType) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookType = bookType;
    }

    /**
     * Shows the full discount times ten, with no decimal when the result is whole. For example,
     * 0.5 gives 5.0, which equals its int cast, so the result is "5". 0.75 gives 7.5, which
     * NumberUtils formats to one decimal as "7.5".
     */
    public String getFullDiscountString() {
        int full = (int) (fullDiscount * 10);
        if (fullDiscount * 10 == full) {
            return String.valueOf(full);
        }
        return NumberUtils.format(fullDiscount * 10, 1);
    }

    public String getNotes() {
        // Null or empty notes give an empty string; anything else goes through
        // StringUtils.removeAllSpaces.
        if (TextUtils.isEmpty(notes)) {
            return "";
        }
        return StringUtils.removeAllSpaces(notes);
    }

    /**
     * Every call changes likeCount: "1" adds one, and any other value subtracts one but never goes
     * below 0. The previous flag is not checked, so setting "1" twice adds two.
     */
    public void setIsLike(String isLike) {
        this.isLike = isLike;
        if (TextUtils.equals("1", isLike)) {
            likeCount++;
        } else {
            likeCount = Math.max(0, likeCount - 1);
        }
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getClassifyName() {
        return classifyName;
    }

    /**
     * Multiplies the discount by ten and truncates, so 0.85 gives 8. A null discount throws while
     * unboxing, which is caught and gives 0.
     */
    public int getDiscountInt() {
        int disInt;
        try {
            disInt = (int) (discount * 10);
        } catch (Exception e) {
            disInt = 0;
        }
        return disInt;
    }

    public String getEndState() {
        return endState;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPvCount() {
        return pvCount;
    }

    public String getRecomNotes() {
        return recomNotes;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isBook() {
        return TextUtils.equals(rackType, "1");
    }

    /**
     * An isFee of "0" means free here, while "2" is reported separately by isLimitFree. Any other
     * value is neither.
     */
    public boolean isFree() {
        return TextUtils.equals(isFee, "0");
    }

    public boolean isFullDiscount() {
        // Needs both the flag "1" and a non-zero rate, so a flagged book with fullDiscount 0 is
        // not treated as discounted.
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    public boolean isLike() {
        return TextUtils.equals(isLike, "1");
    }

    public boolean isLimitDiscount() {
        // Uses the truncated tenfold discount. A rate below 0.1, such as 0.05, gives 0, which
        // turns the limited discount off even when isDiscount is "1".
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public boolean isShelf() {
        return TextUtils.equals(isRack, "1");
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public void setRecomNotes(String recomNotes) {
        this.recomNotes = recomNotes;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
