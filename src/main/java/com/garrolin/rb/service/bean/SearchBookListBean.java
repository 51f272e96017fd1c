package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class SearchBookListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<EsBookListBean> esBookList;

        public List<EsBookListBean> getEsBookList() {
            return esBookList;
        }

        public void setEsBookList(List<EsBookListBean> esBookList) {
            this.esBookList = esBookList;
        }

        public static class EsBookListBean implements Serializable {
            private String authorName;
            private String bookId;
            private String bookName;
            private String firstClassifyName;
            private String imgUrl;
            private String keySearchWord;
            private String notes;
            private int wordCount;

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getBookId() {
                return bookId;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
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

            public String getKeySearchWord() {
                return keySearchWord;
            }

            public void setKeySearchWord(String keySearchWord) {
                this.keySearchWord = keySearchWord;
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
