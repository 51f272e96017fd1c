/*
 * Holds a page of comments. Data pairs a list of ListBean items with a total string. Each item
 * gives the comment's id, text, creation time, author nickname and image link, oid, thumb count
 * and an isThumb value. total is separate from the list's size: a page of 10 items can sit under a
 * total of "57", so counting the list does not give the total.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ParagraphCommListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Kept as text, so parse it before comparing with a count. Integer.parseInt("57") gives
         * 57, but parseInt throws NumberFormatException on null or non-digit text.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * thumbNum is an int that reads 0 when unset, while isThumb is text. The two are set
         * separately, so nothing here keeps the count in step with the flag when one changes.
         */
        public static class ListBean implements Serializable {
            private String commentContent;
            private String commentId;
            /**
             * Stays in the form it was sent in; nothing here parses it into a date.
             */
            private String createTime;
            private String isThumb;
            private String nickName;
            private String oid;
            private int thumbNum;
            private String userImgUrl;

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIsThumb() {
                return isThumb;
            }

            public void setIsThumb(String isThumb) {
                this.isThumb = isThumb;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public void setThumbNum(int thumbNum) {
                this.thumbNum = thumbNum;
            }

            public String getUserImgUrl() {
                return userImgUrl;
            }

            public void setUserImgUrl(String userImgUrl) {
                this.userImgUrl = userImgUrl;
            }
        }
    }
}
