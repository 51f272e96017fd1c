/*
 * Holds the recharge options answer. Data wraps gearInfoList, and each GearInfoListBean gives one
 * option's id, currency and coupon counts, original price, a sign string and a click flag. Every
 * count and the price are text, so any sum or comparison needs parsing. The click flag is the only
 * field typed boolean.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RechargeItemBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<GearInfoListBean> gearInfoList;

        public List<GearInfoListBean> getGearInfoList() {
            return gearInfoList;
        }

        public void setGearInfoList(List<GearInfoListBean> gearInfoList) {
            this.gearInfoList = gearInfoList;
        }

        /**
         * One option. clickState starts false and has a setter, so it can be flipped on an item a
         * caller holds. Nothing here clears it on the other items of the list, so keeping a single
         * one true is up to the caller.
         */
        public static class GearInfoListBean implements Serializable {
            private String couponCount;
            private String currencyCount;
            private String gearId;
            /**
             * Text, so "100" sorts before "30" as strings; parse before comparing prices.
             */
            private String originalPrice;
            private String sign;
            private boolean clickState;

            public String getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(String couponCount) {
                this.couponCount = couponCount;
            }

            public String getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(String currencyCount) {
                this.currencyCount = currencyCount;
            }

            public String getGearId() {
                return gearId;
            }

            public void setGearId(String gearId) {
                this.gearId = gearId;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public boolean isClickState() {
                return clickState;
            }

            public void setClickState(boolean clickState) {
                this.clickState = clickState;
            }
        }
    }
}
