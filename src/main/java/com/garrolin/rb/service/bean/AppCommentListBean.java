/*
 * Answer bean for a book's comment data. data carries the book's name, author and image, comment
 * and join counts, one set of comment fields at the same level, and a list of comment entries. The
 * counts at this level are strings. The list entries reuse the fields of
 * ParagraphCommListBean.DataBean.ListBean and add their own reply count and last nickname.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class AppCommentListBean extends RbSuccessBean implements Serializable {
    /**
     * Null until set, so getData can return null.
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
         * Entries of the comment list; each one is a ParagraphCommListBean list item with extra
         * reply fields.
         */
        private List<BookCommentListBean> bookCommentList;
        private String bookName;
        private String authorName;
        private String imgUrl;
        /**
         * commentNum, joinNum and replyNum are text here, so any arithmetic on them needs a parse
         * first.
         */
        private String commentNum;
        private String joinNum;
        /**
         * The fields from commentContent through userImgUrl sit at the same level as the book
         * fields, apart from the list.
         */
        private String commentContent;
        private String createTime;
        private String nickName;
        private String replyNum;
        private String userImgUrl;

        public List<BookCommentListBean> getBookCommentList() {
            return bookCommentList;
        }

        public void setBookCommentList(List<BookCommentListBean> bookCommentList) {
            this.bookCommentList = bookCommentList;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
        }

        /**
         * Inherits every field of ParagraphCommListBean.DataBean.ListBean and adds the two fields
         * below.
         */
        public static class BookCommentListBean extends ParagraphCommListBean.DataBean.ListBean {
            private String lastNickName;
            /**
             * This replyNum is an int, while the outer DataBean's replyNum is a String, so the
             * same name holds a number here and text one level up.
             */
            private int replyNum;

            public String getLastNickName() {
                return lastNickName;
            }

            public void setLastNickName(String lastNickName) {
                this.lastNickName = lastNickName;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }
        }
    }
}
