/*
 * Holds the shelf answer. Data wraps bookRackList, and each BookRackListBean is one of two kinds.
 * A real book is built by the no-argument constructor and filled by setters. The add tile is built
 * from an int book id with btnAdd true. ReadHistoryBean's records extend this item, so its fields
 * reach the history list too.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class UserBookRackListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BookRackListBean> bookRackList;

        public List<BookRackListBean> getBookRackList() {
            return bookRackList;
        }

        public void setBookRackList(List<BookRackListBean> bookRackList) {
            this.bookRackList = bookRackList;
        }

        /**
         * Each item's bookId is an int, so a missing id reads 0, while RecommendBookListBean keeps
         * its book id as text. The times and chapter names stay as sent; nothing here parses them.
         */
        public static class BookRackListBean implements Serializable {
            /** A book of the shelf list. */
            public BookRackListBean() {
            }
            
            /** The shelf's add-a-book tile, under a book id no book has. */
            public BookRackListBean(int bookId) {
                // Only bookId and btnAdd are set, and every String field stays null, so the tile
                // has no name or image. For example, BookRackListBean(-1) gives bookId -1, btnAdd
                // true and bookName null.
                this.bookId = bookId;
                this.btnAdd = true;
            }
            
            private String authorName;
            private int bookId;
            private String bookName;
            private String copyright;
            private String imgUrl;
            private String latestChapterName;
            /**
             * Both times are kept as text. String order matches time order only when every value
             * has the same fixed-width form, so sorting by them may need parsing first.
             */
            private String latestReadTime;
            private String latestUpdateTime;
            private String readChapterName;
            /**
             * False for every item the no-argument constructor makes, so only the int constructor
             * or setBtnAdd marks the tile. Testing isBtnAdd tells the tile apart without looking
             * at its id.
             */
            private boolean btnAdd;

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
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

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public String getLatestReadTime() {
                return latestReadTime;
            }

            public void setLatestReadTime(String latestReadTime) {
                this.latestReadTime = latestReadTime;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
            }

            public String getReadChapterName() {
                return readChapterName;
            }

            public void setReadChapterName(String readChapterName) {
                this.readChapterName = readChapterName;
            }

            public boolean isBtnAdd() {
                return btnAdd;
            }

            public void setBtnAdd(boolean btnAdd) {
                this.btnAdd = btnAdd;
            }
        }
    }
}
