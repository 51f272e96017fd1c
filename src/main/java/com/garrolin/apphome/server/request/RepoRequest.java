/*
 * Bundles the filter set for a repository listing: a book type, first and second classify, a
 * startWord and endWord pair, an end state, three flag strings, a rank type and int paging values.
 * Every filter is a String, so empty or null values pass through untouched; the constructor fills
 * all twelve fields and each setter replaces one field without validation.
 */
package com.garrolin.apphome.server.request;

public class RepoRequest {
    private String firstClassify;
    private String secondClassify;
    private String startWord;
    private String endWord;
    private String endState;
    /**
     * isFee, isMember and isDiscount are held as strings rather than booleans, so whatever text
     * the caller passes is carried exactly as given.
     */
    private String isFee;
    private String rankType;
    private String isMember;
    private String isDiscount;
    /**
     * pageNo and pageSize are plain ints; nothing here checks them, so zero or negative values are
     * stored as given.
     */
    private int pageNo;
    private int pageSize;
    private String bookType;

    /**
     * bookType is the first constructor argument but is assigned last; the remaining arguments map
     * to fields in the order the fields are declared, with the two ints at the end.
     */
    public RepoRequest(String bookType, String firstClassify, String secondClassify, String startWord, String endWord, String endState,
                       String isFee, String rankType, String isMember, String isDiscount, int pageNo, int pageSize) {
        this.firstClassify = firstClassify;
        this.secondClassify = secondClassify;
        this.startWord = startWord;
        this.endWord = endWord;
        this.endState = endState;
        this.isFee = isFee;
        this.rankType = rankType;
        this.isMember = isMember;
        this.isDiscount = isDiscount;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    public String getBookType() {
        return bookType;
    }

    public String getEndState() {
        return endState;
    }

    public String getEndWord() {
        return endWord;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsMember() {
        return isMember;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRankType() {
        return rankType;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getStartWord() {
        return startWord;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndWord(String endWord) {
        this.endWord = endWord;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setStartWord(String startWord) {
        this.startWord = startWord;
    }
}
