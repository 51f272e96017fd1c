package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

public class ReadHistory {
    private String authorName;
    private String bookName;
    private String bookType;
    private String imgUrl;
    private String isRack;
    private String readChapterName;
    /**
     * bookId, readChapterId and recordId default to 0 until set.
     */
    private int bookId;
    private int readChapterId;
    private int recordId;
    private String copyright;

    public String getAuthorName() {
        return authorName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsRack() {
        return isRack;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public int getRecordId() {
        return recordId;
    }

    public boolean isLocal(){
        return !TextUtils.equals(copyright,"4");
    }

    /**
     * True only when bookType is exactly "2"; null gives false.
     */
    public boolean isManga(){
        return TextUtils.equals(bookType,"2");
    }

    /**
     * True only when isRack is exactly "1"; null or any other value gives false.
     */
    public boolean isShelf(){
        return TextUtils.equals(isRack,"1");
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

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
