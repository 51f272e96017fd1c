/*
 * Holds a flat record of book and author data with 47 fields and no behaviour beyond getters and
 * setters. Ids, counts, price and chapter positions are ints, while flags, times, score, heat and
 * several ids are strings stored as given, with no parsing, validation or defaults. No constructor
 * is declared, so each field starts as 0 or null until set, and an unset int cannot be told apart
 * from a real zero.
 */
package com.garrolin.libservice.server.entity.read;

public class BiliLink {
    private int authorId;
    private String authorName;
    private String blurryImgUrl;
    /**
     * AuthorInfo keeps bookId as a String while bookId here is an int, so moving a value between
     * them needs String.valueOf or Integer.parseInt.
     */
    private int bookId;
    private String bookName;
    private String bookState;
    /**
     * channelId is a String here, whereas LibraryRequest holds an int channelId; turning this text
     * into that int with Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String channelId;
    private int chapterCount;
    private int copyright;
    /**
     * The time fields (createTime, endFreeTime, endTime, latestUpdateTime, publishTime, shelfTime,
     * signTime, startFreeTime, updateTime) are plain strings; this class never parses them, so the
     * caller must parse them before ordering or comparing.
     */
    private String createTime;
    private String endFreeTime;
    private String endState;
    private String endTime;
    private String feeStyle;
    private int firstClassify;
    /**
     * heat and score are strings, so sorting them as text places "9" after "10"; parse them first
     * for numeric order.
     */
    private String heat;
    private String imgAlt;
    private String imgUrl;
    /**
     * The flag fields isDelete, isFee, isShield and isVip are strings with no helper methods here,
     * unlike ChargeItem and AuthorWord, which compare their flags against exact strings such as
     * "1". Callers must make that test themselves, and a flag is null when unset.
     */
    private String isDelete;
    private String isFee;
    private String isShield;
    private String isVip;
    private int latestChapterId;
    private String latestChapterName;
    private String latestUpdateTime;
    private String notes;
    /**
     * otherBookId is a String even though bookId is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String otherBookId;
    /**
     * price is an int kept unscaled; ChargeItem.getPrice divides its own price by 100, but no such
     * conversion happens in this class.
     */
    private int price;
    private String publishTime;
    /**
     * pvCount, pvTop, subCount, weekPvCount and wordCount are ints, so they hold at most
     * Integer.MAX_VALUE and read as 0 when unset.
     */
    private int pvCount;
    private int pvTop;
    private String refuseReason;
    private String score;
    private String secondClassify;
    private String shelfTime;
    private String signTime;
    private int sortNum;
    private String sourceType;
    /**
     * startFeeChapter has no link to chapterCount here; nothing checks that it lies between 0 and
     * the chapter count.
     */
    private int startFeeChapter;
    private String startFreeTime;
    private String startStation;
    private int subCount;
    private String updateBy;
    private String updateTime;
    private int updateUserId;
    private int weekPvCount;
    private int wordCount;

    /**
     * Getters return fields directly with no fallback, so string getters may return null and int
     * getters 0 when nothing was set.
     */
    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookState() {
        return bookState;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndFreeTime() {
        return endFreeTime;
    }

    public String getEndState() {
        return endState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getHeat() {
        return heat;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsShield() {
        return isShield;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getOtherBookId() {
        return otherBookId;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getPvCount() {
        return pvCount;
    }

    public int getPvTop() {
        return pvTop;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getScore() {
        return score;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getStartFeeChapter() {
        return startFeeChapter;
    }

    public String getStartFreeTime() {
        return startFreeTime;
    }

    public String getStartStation() {
        return startStation;
    }

    public int getSubCount() {
        return subCount;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public int getWeekPvCount() {
        return weekPvCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * Setters assign the argument as given with no range or null checks, so a later getter returns
     * exactly the value stored.
     */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookState(String bookState) {
        this.bookState = bookState;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndFreeTime(String endFreeTime) {
        this.endFreeTime = endFreeTime;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeeStyle(String feeStyle) {
        this.feeStyle = feeStyle;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsShield(String isShield) {
        this.isShield = isShield;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOtherBookId(String otherBookId) {
        this.otherBookId = otherBookId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public void setPvTop(int pvTop) {
        this.pvTop = pvTop;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setShelfTime(String shelfTime) {
        this.shelfTime = shelfTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartFeeChapter(int startFeeChapter) {
        this.startFeeChapter = startFeeChapter;
    }

    public void setStartFreeTime(String startFreeTime) {
        this.startFreeTime = startFreeTime;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeekPvCount(int weekPvCount) {
        this.weekPvCount = weekPvCount;
    }

    /**
     * Like the other int setters here, this accepts negative numbers; nothing keeps counts at or
     * above zero.
     */
    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
