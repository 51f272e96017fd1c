/*
 * Holds the data of one search result entry: book fields, book-list fields, hot-word fields and
 * pricing flags. As in NovelRec, the is* methods turn string codes into booleans through
 * TextUtils.equals, so null flags read as false. Unlike NovelRec, the discount checks also look at
 * the amounts: getDiscountInt guards the boxed discount, and both discount predicates need a
 * non-zero value as well as the flag.
 */
package com.garrolin.apphome.server.entity;

import app.text.StringUtils;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

public class NovelSearch {

    /**
     * authorId	作者id	int
     * authorName	作者名字	string
     * blurryImgUrl	书籍模糊图	string
     * bookId	书籍id	string
     * bookName	书籍名字	string
     * chapterCount	书籍章节数量	int
     * endState	完结状态(1=完结，0=连载)	string
     * firstClassify	父分类id	int
     * firstClassifyName	父分类名字	string
     * imgUrl	图片链接	string
     * keywords	关键字	string
     * recomTitle	推荐语	string
     * secondClassifyName	副分类名字	string
     * wordCount	字数	int
     */
    private int authorId;
    private String authorName;
    private String blurryImgUrl;
    private int bookCount;
    /**
     * bookId is a String here, unlike the int ids in NovelCopy, so it can be compared or passed on
     * without parsing.
     */
    private String bookId;
    private String bookName;
    /**
     * bookShelfHave and isRec are primitives and read false until their setters run.
     */
    private boolean bookShelfHave;//书架是否有
    private int chapterCount;
    private int collectCount;
    private String endState;
    private int firstClassify;
    private String firstClassifyName;
    private String imgUrl;
    private String keywords;
    private String recomTitle;
    private String secondClassifyName;
    private int wordCount;
    private String isVip;//书籍收费标识：0=否，1=是
    protected String isFee;//书籍价格过滤
    protected String isMember;//0=否，1=是
    protected String isDiscount;//限时折扣：1=开启
    private String keySearchWord;//搜索结果总热词
    /**
     * score is kept as a String here, while NovelRec stores it as an int.
     */
    private String score;//评分
    private String imgUrls;//热词书籍封面
    private String bookType;//漫画标识：2=漫画
    private String isFullDiscount;//是否支持满减：0=关闭，1=开启
    private int listId;//书单Id
    private String listName;//书单名称
    private String cartoonType;//1=漫画，2=日漫
    private String notes;//简介

    /**
     * discount is boxed and may be null, a case getDiscountInt handles; fullDiscount is a
     * primitive and defaults to 0.0.
     */
    protected Double discount;//折扣数值
    private double fullDiscount;//满减折扣

    public String getFullDiscountString() {
        // Same whole-number test as in NovelRec: 0.5 yields "5", while 0.75 is not whole and is
        // formatted to one decimal as "7.5".
        if (fullDiscount * 10 == (int)(fullDiscount * 10)) {
            return String.valueOf((int) (fullDiscount * 10));
        }
        return NumberUtils.format(fullDiscount * 10, 1);
    }

    public String getNotes() {
        // Null or empty notes give ""; otherwise spaces are stripped by
        // StringUtils.removeAllSpaces, and the field keeps its text as set.
        if (TextUtils.isEmpty(notes)) {
            return "";
        } else {
            return StringUtils.removeAllSpaces(notes);
        }
    }

    /**
     * Declared among the methods, but it is an ordinary instance field, changed only through
     * setRec.
     */
    private boolean isRec;//是否为你推荐

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookCount() {
        return bookCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getDiscountInt() {
        // Unboxing a null discount throws NullPointerException, which the catch turns into 0;
        // otherwise the value is scaled by ten and truncated, so 0.75 gives 7.
        try {
            return (int) (this.discount * 10);
        }catch (Exception e){
            return 0;
        }

    }

    public String getEndState() {
        return endState;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getKeySearchWord() {
        return keySearchWord;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getRecomTitle() {
        return recomTitle;
    }
    public String getScore() {
        return score;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getStatus() {
        if (TextUtils.equals("1",endState)){
            return "完本";
        }else {
            return "连载";
        }
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isBookShelfHave() {
        return bookShelfHave;
    }

    /** 书籍类型为空即为合集*/
    public boolean isCollection() {
        // A null or empty bookType marks a collection, so a record with bookType "2" is never a
        // collection.
        return TextUtils.isEmpty(bookType);
    }

    public boolean isFree() {
        // isFree and isLimitFree read the same isFee field with the codes "0" and "2", so they
        // cannot both be true.
        return TextUtils.equals(isFee,"0");
    }

    /** 满减是否开启*/
    public boolean isFullDiscount() {
        // Requires both the flag "1" and a non-zero fullDiscount, so a flagged record with an
        // amount of 0.0 is not treated as a full discount.
        return TextUtils.equals(isFullDiscount,"1")&&fullDiscount!=0;
    }
    /** 限时是否开启*/
    public boolean isLimitDiscount() {
        // Requires isDiscount "1" and a positive truncated discount: 0.05 scales to 0.5 and
        // truncates to 0, so that record returns false, as does a null discount.
        return TextUtils.equals(isDiscount,"1")&&getDiscountInt()>0;
    }

    /** 限时免是否开启*/
    public boolean isLimitFree() {
        return TextUtils.equals(isFee,"2");
    }

    public boolean isManga() {
        return TextUtils.equals(bookType,"2");
    }
    public boolean isMangaJap(){
        // Checks cartoonType, a field separate from bookType, so isMangaJap can be true while
        // isManga is false.
        return TextUtils.equals(cartoonType,"2");
    }
    /** 会员标识*/
    public boolean isMember() {
        return TextUtils.equals(isMember,"1");
    }

    public boolean isRec() {
        return isRec;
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

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookShelfHave(boolean bookShelfHave) {
        this.bookShelfHave = bookShelfHave;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setKeySearchWord(String keySearchWord) {
        this.keySearchWord = keySearchWord;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRec(boolean rec) {
        isRec = rec;
    }

    public void setRecomTitle(String recomTitle) {
        this.recomTitle = recomTitle;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
