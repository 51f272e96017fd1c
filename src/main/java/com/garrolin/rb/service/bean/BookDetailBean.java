/*
 * Maps a book detail answer onto a three-level tree: the top bean holds a data object, which holds
 * one book, which holds a list of tags plus many scalar attributes. The classes only store what a
 * deserializer or caller puts in through the setters and hand it back unchanged; none parses,
 * validates or derives a value. A reader walks getData().getBook() and then reads attributes,
 * checking each level for null, since an absent key leaves the field at its Java default.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class BookDetailBean extends RbSuccessBean implements Serializable {
    /**
     * Null until setData is called; every path to the book runs through it, so a missing data
     * object means no book either.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Only one book is held; a second setBook call replaces the first.
         */
        private BookBean book;

        public BookBean getBook() {
            return book;
        }

        public void setBook(BookBean book) {
            this.book = book;
        }

        /**
         * Implements Serializable on its own and through its tag list elements, so the whole tree
         * can go through Java serialization; with no serialVersionUID declared, the stream id is
         * computed from the class shape, and adding or removing a field makes older serialized
         * copies fail to read.
         */
        public static class BookBean implements Serializable {
            /**
             * Kept by reference, not copied, and null when no tag list was given; an empty list
             * and a missing list are different states for callers.
             */
            private List<TagListBean> tagList;
            private String authorName;
            /**
             * Count-like values such as this one, chapterCount, pvCount, rewardAmount,
             * ticketDayCount and totalMonthCount are typed String, so nothing here checks that
             * they hold digits; code doing arithmetic on them must parse them and handle text that
             * is empty, null or non-numeric.
             */
            private String bladeCount;
            /**
             * One of only two int fields in the book; if the key is absent it stays 0, which
             * callers cannot tell apart from a real 0.
             */
            private int bookId;
            private String bookName;
            private String chapterCount;
            private String copyright;
            private String copyrightNotes;
            private String endState;
            private String firstClassifyName;
            private String imgUrl;
            /**
             * The is-prefixed flags here are Strings, not booleans, so their values pass through
             * as raw text and any comparison must use the exact text the answer carries.
             */
            private String isAutoSub;
            private String isRack;
            private String latestChapterName;
            private String latestUpdateTime;
            private String notes;
            private String pvCount;
            private String rewardAmount;
            private String ticketDayCount;
            private String topStr;
            private String totalMonthCount;
            /**
             * An int, unlike the String counts above, so it holds only whole numbers up to
             * Integer.MAX_VALUE (2147483647) and stays 0 when unset.
             */
            private int wordCount;

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getBladeCount() {
                return bladeCount;
            }

            public void setBladeCount(String bladeCount) {
                this.bladeCount = bladeCount;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(String chapterCount) {
                this.chapterCount = chapterCount;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getCopyrightNotes() {
                return copyrightNotes;
            }

            public void setCopyrightNotes(String copyrightNotes) {
                this.copyrightNotes = copyrightNotes;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public String getFirstClassifyName() {
                return firstClassifyName;
            }

            public void setFirstClassifyName(String firstClassifyName) {
                this.firstClassifyName = firstClassifyName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIsAutoSub() {
                return isAutoSub;
            }

            public void setIsAutoSub(String isAutoSub) {
                this.isAutoSub = isAutoSub;
            }

            public String getIsRack() {
                return isRack;
            }

            public void setIsRack(String isRack) {
                this.isRack = isRack;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getPvCount() {
                return pvCount;
            }

            public void setPvCount(String pvCount) {
                this.pvCount = pvCount;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public String getTicketDayCount() {
                return ticketDayCount;
            }

            public void setTicketDayCount(String ticketDayCount) {
                this.ticketDayCount = ticketDayCount;
            }

            public String getTopStr() {
                return topStr;
            }

            public void setTopStr(String topStr) {
                this.topStr = topStr;
            }

            public String getTotalMonthCount() {
                return totalMonthCount;
            }

            public void setTotalMonthCount(String totalMonthCount) {
                this.totalMonthCount = totalMonthCount;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            /**
             * Each tag is just an id and name pair, both Strings; the list keeps order and may
             * hold duplicates, since nothing here checks them.
             */
            public static class TagListBean implements Serializable {
                private String tagId;
                private String tagName;

                public String getTagId() {
                    return tagId;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }
        }
    }
}
