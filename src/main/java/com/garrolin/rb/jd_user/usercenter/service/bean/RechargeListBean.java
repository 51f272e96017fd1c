/*
 * A page of recharge rows under RbPageBean's data.list, as answered by userImpl.RechargeList,
 * which takes the page index and size as strings.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import java.io.Serializable;

/** Answer bean of the rb API, a page of DataBean.ListBean (JSON keys = field names). */
public class RechargeListBean extends RbPageBean<RechargeListBean.DataBean.ListBean> {
    public static class DataBean {
        public static class ListBean implements Serializable {
            /**
             * amount is an int, 0 when unset, while currencyCount is a string, so the two are
             * handled differently when shown or added.
             */
            private int amount;
            private String currencyCount;
            /**
             * The time stays as the answer's text; no parsing happens here.
             */
            private String rechargeTime;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(String currencyCount) {
                this.currencyCount = currencyCount;
            }

            public String getRechargeTime() {
                return rechargeTime;
            }

            public void setRechargeTime(String rechargeTime) {
                this.rechargeTime = rechargeTime;
            }
        }
    }
}
