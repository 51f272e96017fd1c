/*
 * Holds the books recommended for a given book. Data wraps recommendBookList, and each item gives
 * an author name, book id, book name and image link.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RecommendBookListByBookIdBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getRecommendBookList returns null when the list was never set, so callers check before
     * iterating.
     */
    public static class DataBean implements Serializable {
        private List<RecommendBookListBean> recommendBookList;

        public List<RecommendBookListBean> getRecommendBookList() {
            return recommendBookList;
        }

        public void setRecommendBookList(List<RecommendBookListBean> recommendBookList) {
            this.recommendBookList = recommendBookList;
        }

        /**
         * Also the parent of GetRankListBean's RankListBean, so a change to these four fields or
         * to this class's nesting changes rank items too. bookId is text here while the shelf bean
         * keeps its book id as an int, so matching the two needs a conversion, e.g. "42" to 42.
         */
        public static class RecommendBookListBean implements Serializable {
            private String authorName;
            private String bookId;
            private String bookName;
            private String imgUrl;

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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
