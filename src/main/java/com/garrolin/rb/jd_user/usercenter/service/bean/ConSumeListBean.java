/*
 * One page of consumption records. The page shape and data.list come from RbPageBean, and this
 * class only fixes the row type to DataBean.ListBean. DataBean holds no fields and only groups
 * ListBean, so a caller reads the rows with getData().getList().
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import java.io.Serializable;

/** Answer bean of the rb API, a page of DataBean.ListBean (JSON keys = field names). */
public class ConSumeListBean extends RbPageBean<ConSumeListBean.DataBean.ListBean> {
    public static class DataBean {
        /**
         * Serializable, so a single row can be put into an Intent or Bundle. The numbers are ints,
         * 0 when unset, and the texts, the time included, are strings, null when unset.
         */
        public static class ListBean implements Serializable {
            private String bookName;
            private int buyCount;
            private String consumeTime;
            private String consumeType;
            private int couponCount;
            private int currencyCount;
            private String remark;
            /**
             * Has the same name as the orderId argument of userImpl.ConsumeDetailsList, which
             * pages the chapter-level rows of ConsumeDetailsListBean.
             */
            private String orderId;

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public String getConsumeTime() {
                return consumeTime;
            }

            public void setConsumeTime(String consumeTime) {
                this.consumeTime = consumeTime;
            }

            public String getConsumeType() {
                return consumeType;
            }

            public void setConsumeType(String consumeType) {
                this.consumeType = consumeType;
            }

            public int getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(int couponCount) {
                this.couponCount = couponCount;
            }

            public int getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(int currencyCount) {
                this.currencyCount = currencyCount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }
    }
}
