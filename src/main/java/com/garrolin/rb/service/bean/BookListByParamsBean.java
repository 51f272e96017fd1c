/*
 * Decodes a book list query: the top bean holds a data object whose bookList carries entries that
 * reuse a recommend-list entry type from another bean and add a classify name, notes text and an
 * int word count. Storage is plain fields behind setters and getters, with no checks.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class BookListByParamsBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BookListBean> bookList;

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookListBean> bookList) {
            this.bookList = bookList;
        }

        /**
         * Inherits every field and accessor of
         * RecommendBookListByBookIdBean.DataBean.RecommendBookListBean and declares no
         * Serializable of its own, so it is serializable only if that parent is.
         */
        public static class BookListBean extends RecommendBookListByBookIdBean.DataBean.RecommendBookListBean {
            private String firstClassifyName;
            private String notes;
            private int wordCount;

            public String getFirstClassifyName() {
                return firstClassifyName;
            }

            public void setFirstClassifyName(String firstClassifyName) {
                this.firstClassifyName = firstClassifyName;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }
        }
    }
}
