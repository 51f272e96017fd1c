/*
 * Holds the read history answer. Data wraps readRecordList, whose items reuse the shelf book bean
 * and add an isRack value, a nickname and a record id.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ReadHistoryBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ReadRecordListBean> readRecordList;

        public List<ReadRecordListBean> getReadRecordList() {
            return readRecordList;
        }

        public void setReadRecordList(List<ReadRecordListBean> readRecordList) {
            this.readRecordList = readRecordList;
        }

        /** A record of the history: a book as the shelf list has it, and the record's own fields. */
        public static class ReadRecordListBean extends UserBookRackListBean.DataBean.BookRackListBean {
            /**
             * Besides these three fields, each record carries every BookRackListBean field. The
             * implicit no-argument constructor runs the parent's empty one, so btnAdd stays false
             * and bookId reads 0 until set. isRack is text, not a boolean like btnAdd.
             */
            private String isRack;
            private String nickName;
            private String recordId;

            public String getIsRack() {
                return isRack;
            }

            public void setIsRack(String isRack) {
                this.isRack = isRack;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }
        }
    }
}
