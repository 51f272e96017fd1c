/*
 * A page of coupon rows under RbPageBean's data.list; each row keeps its status, send type, end
 * time and amounts as strings, and the empty DataBean only groups ListBean.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import java.io.Serializable;

/** Answer bean of the rb API, a page of DataBean.ListBean (JSON keys = field names). */
public class CouponFindListBean extends RbPageBean<CouponFindListBean.DataBean.ListBean> {
    public static class DataBean {
        public static class ListBean implements Serializable {
            /**
             * balance and totalAmount are text, so a caller parses them before any arithmetic;
             * each is null when unset.
             */
            private String balance;
            private String couponStatus;
            /**
             * Kept as the string the answer carries; no date parsing happens here.
             */
            private String effectEndTime;
            private String sendType;
            private String totalAmount;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getEffectEndTime() {
                return effectEndTime;
            }

            public void setEffectEndTime(String effectEndTime) {
                this.effectEndTime = effectEndTime;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
