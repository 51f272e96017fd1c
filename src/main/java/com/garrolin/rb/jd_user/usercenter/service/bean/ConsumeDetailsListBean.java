/*
 * A page of chapter-level rows, read through RbPageBean's getData().getList(), each with a chapter
 * name and coupon and currency counts; the empty DataBean only groups ListBean.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import java.io.Serializable;

/** Answer bean of the rb API, a page of DataBean.ListBean (JSON keys = field names). */
public class ConsumeDetailsListBean extends RbPageBean<ConsumeDetailsListBean.DataBean.ListBean> {
    public static class DataBean {
        public static class ListBean implements Serializable {
            private String chapterName;
            /**
             * The counts are ints, so a field left unset reads 0, not null.
             */
            private int couponCount;
            private int currencyCount;

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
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
        }
    }
}
