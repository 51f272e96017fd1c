/*
 * Models a response wrapper with a code, a msg, a long timestamp and a data payload, where the
 * payload holds one AppBookBean describing a book: ids, names, image links, author,
 * classification, counts, fee settings, state values and several time values. The types only hold
 * values, so whatever fills them decides every value. The nesting runs from GetSpreadBookBean to
 * DataBean to AppBookBean, and a caller reaching the book must check each level for null. Only the
 * two nested classes implement Serializable.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;

/**
 * This outer type does not implement Serializable, unlike its nested classes, so Java
 * serialization of a GetSpreadBookBean instance throws NotSerializableException, while a DataBean
 * taken from it can be serialized on its own.
 */
public class GetSpreadBookBean {
    /**
     * code and msg are kept exactly as set; no check or mapping of their values happens here.
     */
    private String code;
    private String msg;
    /**
     * The timestamp is a raw long with no unit or conversion applied in this class; it is 0 until
     * set.
     */
    private long timestamp;
    /**
     * Stays null until setData is called, so getData().getAppBook() needs a null check on data
     * first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created with new GetSpreadBookBean.DataBean() without
     * an enclosing GetSpreadBookBean.
     */
    public static class DataBean implements Serializable {
        /**
         * Serializing a DataBean also writes this AppBookBean, which works because AppBookBean
         * implements Serializable too; a null appBook is written as null.
         */
        private AppBookBean appBook;

        public AppBookBean getAppBook() {
            return appBook;
        }

        public void setAppBook(AppBookBean appBook) {
            this.appBook = appBook;
        }

        /**
         * Static and Serializable like DataBean, so it can be built, stored or passed on without
         * the wrapper classes.
         */
        public static class AppBookBean implements Serializable {
            /**
             * Numeric fields declared int default to 0 when never set, so a book id, author id,
             * count or price of 0 cannot be told apart from a missing value by reading this
             * object.
             */
            private int bookId;
            /**
             * Fields typed Object accept any value and are returned unchanged, so callers must
             * test the runtime type before casting; a cast to the wrong type throws
             * ClassCastException.
             */
            private Object otherBookId;
            private String bookName;
            private String imgUrl;
            private String blurryImgUrl;
            private int authorId;
            private String authorName;
            private int copyright;
            private Object channelId;
            private int firstClassify;
            private Object secondClassify;
            private Object score;
            private int chapterCount;
            private int wordCount;
            /**
             * isVip, isDelete, isShield and isFee are Strings, not booleans, so a caller compares
             * them with equals on the stored text and must handle null.
             */
            private String isVip;
            private String feeStyle;
            private int startFeeChapter;
            /**
             * price and startFeeChapter are plain ints with no range check, so negative values are
             * accepted as given.
             */
            private int price;
            private String endState;
            /**
             * endTime is an Object while createTime, updateTime and the other times below are
             * Strings, so time values in this class come in two forms and none is parsed here.
             */
            private Object endTime;
            private String notes;
            private Object heat;
            private int sortNum;
            /**
             * latestUpdateTime, createTime, updateTime, signTime, shelfTime and publishTime are
             * stored as text, and ordering them needs parsing, since String.compareTo goes by
             * character order and puts "9:00" after "10:00".
             */
            private String latestUpdateTime;
            private String isDelete;
            private String createTime;
            private int updateUserId;
            private String updateBy;
            private String updateTime;
            private String sourceType;
            private String bookState;
            private String startStation;
            private String isShield;
            private Object refuseReason;
            private String signTime;
            private String shelfTime;
            /**
             * latestChapterId and latestChapterName are set independently, so nothing here keeps
             * them describing the same chapter.
             */
            private int latestChapterId;
            private String latestChapterName;
            /**
             * pvCount, pvTop, subCount and weekPvCount are ints, so a value above 2147483647
             * cannot be held, and nothing here relates weekPvCount to pvCount.
             */
            private int pvCount;
            private int pvTop;
            private int subCount;
            private String isFee;
            /**
             * startFreeTime and endFreeTime are untyped Objects, with no check that the start
             * comes before the end.
             */
            private Object startFreeTime;
            private Object endFreeTime;
            private String imgAlt;
            private String publishTime;
            private int weekPvCount;

            /**
             * Each accessor below reads or writes one field with no copying, validation or side
             * effect, so a getter returns exactly what the last setter stored.
             */
            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            /**
             * Returns the stored Object as is, possibly null; otherBookId is an Object while
             * bookId is an int, so the two ids cannot be compared without converting one of them.
             */
            public Object getOtherBookId() {
                return otherBookId;
            }

            public void setOtherBookId(Object otherBookId) {
                this.otherBookId = otherBookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getBlurryImgUrl() {
                return blurryImgUrl;
            }

            public void setBlurryImgUrl(String blurryImgUrl) {
                this.blurryImgUrl = blurryImgUrl;
            }

            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public int getCopyright() {
                return copyright;
            }

            public void setCopyright(int copyright) {
                this.copyright = copyright;
            }

            /**
             * channelId, secondClassify, score and heat come back as Object even though
             * firstClassify is an int, so a numeric use needs an instanceof check and a cast or
             * conversion first.
             */
            public Object getChannelId() {
                return channelId;
            }

            public void setChannelId(Object channelId) {
                this.channelId = channelId;
            }

            public int getFirstClassify() {
                return firstClassify;
            }

            public void setFirstClassify(int firstClassify) {
                this.firstClassify = firstClassify;
            }

            public Object getSecondClassify() {
                return secondClassify;
            }

            public void setSecondClassify(Object secondClassify) {
                this.secondClassify = secondClassify;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            /**
             * Returns the text unchanged, and null here means the value was never set.
             */
            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getFeeStyle() {
                return feeStyle;
            }

            public void setFeeStyle(String feeStyle) {
                this.feeStyle = feeStyle;
            }

            public int getStartFeeChapter() {
                return startFeeChapter;
            }

            public void setStartFeeChapter(int startFeeChapter) {
                this.startFeeChapter = startFeeChapter;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            /**
             * Unlike the String time getters, this returns an Object, so a caller that expects
             * text must convert it; String.valueOf, for example, turns null into "null".
             */
            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public Object getHeat() {
                return heat;
            }

            public void setHeat(Object heat) {
                this.heat = heat;
            }

            public int getSortNum() {
                return sortNum;
            }

            public void setSortNum(int sortNum) {
                this.sortNum = sortNum;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getBookState() {
                return bookState;
            }

            public void setBookState(String bookState) {
                this.bookState = bookState;
            }

            public String getStartStation() {
                return startStation;
            }

            public void setStartStation(String startStation) {
                this.startStation = startStation;
            }

            public String getIsShield() {
                return isShield;
            }

            public void setIsShield(String isShield) {
                this.isShield = isShield;
            }

            public Object getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(Object refuseReason) {
                this.refuseReason = refuseReason;
            }

            public String getSignTime() {
                return signTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public String getShelfTime() {
                return shelfTime;
            }

            public void setShelfTime(String shelfTime) {
                this.shelfTime = shelfTime;
            }

            public int getLatestChapterId() {
                return latestChapterId;
            }

            public void setLatestChapterId(int latestChapterId) {
                this.latestChapterId = latestChapterId;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public int getPvCount() {
                return pvCount;
            }

            public void setPvCount(int pvCount) {
                this.pvCount = pvCount;
            }

            public int getPvTop() {
                return pvTop;
            }

            public void setPvTop(int pvTop) {
                this.pvTop = pvTop;
            }

            public int getSubCount() {
                return subCount;
            }

            public void setSubCount(int subCount) {
                this.subCount = subCount;
            }

            public String getIsFee() {
                return isFee;
            }

            public void setIsFee(String isFee) {
                this.isFee = isFee;
            }

            public Object getStartFreeTime() {
                return startFreeTime;
            }

            public void setStartFreeTime(Object startFreeTime) {
                this.startFreeTime = startFreeTime;
            }

            public Object getEndFreeTime() {
                return endFreeTime;
            }

            public void setEndFreeTime(Object endFreeTime) {
                this.endFreeTime = endFreeTime;
            }

            public String getImgAlt() {
                return imgAlt;
            }

            public void setImgAlt(String imgAlt) {
                this.imgAlt = imgAlt;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getWeekPvCount() {
                return weekPvCount;
            }

            public void setWeekPvCount(int weekPvCount) {
                this.weekPvCount = weekPvCount;
            }
        }

    }
}
