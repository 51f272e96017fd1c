/*
 * Decodes a chapter list for one book: the top bean holds a data object, which holds one book
 * chapter record, which holds the author and book names and an ordered list of chapter entries.
 * Each chapter entry mixes int keys (chapterId, sortNum, volumeId, volumeSortNum) with String
 * fields for names, price and flags. Nothing here sorts, groups by volume or validates; readers
 * get the list exactly as set.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ChapterListByBookIdBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * One record per answer; calling setBookChapter again replaces it.
         */
        private BookChapterBean bookChapter;

        public BookChapterBean getBookChapter() {
            return bookChapter;
        }

        public void setBookChapter(BookChapterBean bookChapter) {
            this.bookChapter = bookChapter;
        }

        public static class BookChapterBean implements Serializable {
            /**
             * Stored by reference in the order given; since nothing sorts it, any ordering by
             * sortNum or volumeSortNum must be done by the caller.
             */
            private List<ChapterListBean> chapterList;
            private String authorName;
            private String bookName;

            public List<ChapterListBean> getChapterList() {
                return chapterList;
            }

            public void setChapterList(List<ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public static class ChapterListBean implements Serializable {
                /**
                 * An int, so it stays 0 when unset and cannot be null; a 0 therefore does not
                 * prove the key was present.
                 */
                private int chapterId;
                private String chapterName;
                private String copyright;
                /**
                 * isBuy and isFee are Strings rather than booleans, so they carry raw text and are
                 * never converted here; compare them to the exact text the answer uses.
                 */
                private String isBuy;
                private String isFee;
                /**
                 * Held as text, not a number, so no rounding or currency math happens in this
                 * class; a caller adding prices must parse each one and handle null.
                 */
                private String price;
                /**
                 * sortNum and volumeSortNum are separate ints, and nothing here makes sortNum
                 * unique within or across volumes.
                 */
                private int sortNum;
                private String title;
                private int volumeId;
                private int volumeSortNum;

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public String getCopyright() {
                    return copyright;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public String getIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(String isBuy) {
                    this.isBuy = isBuy;
                }

                public String getIsFee() {
                    return isFee;
                }

                public void setIsFee(String isFee) {
                    this.isFee = isFee;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getVolumeId() {
                    return volumeId;
                }

                public void setVolumeId(int volumeId) {
                    this.volumeId = volumeId;
                }

                public int getVolumeSortNum() {
                    return volumeSortNum;
                }

                public void setVolumeSortNum(int volumeSortNum) {
                    this.volumeSortNum = volumeSortNum;
                }
            }
        }
    }
}
