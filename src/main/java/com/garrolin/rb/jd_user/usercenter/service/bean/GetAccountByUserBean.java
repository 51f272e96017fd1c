/*
 * An account answer nested as data.accountInfo, so a caller goes getData().getAccountInfo() and
 * checks each step for null before reading fields. userImpl.GetAccountByUser returns it wrapped in
 * a Response. Every account value, balances and counts included, is a string.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names); AccountGetVipDiscountBean reads the same account. */
public class GetAccountByUserBean extends RbSuccessBean implements Serializable {
    /**
     * Null until set, as is accountInfo inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only accountInfo. Every level is Serializable, so the whole answer can be passed as a
     * single extra.
     */
    public static class DataBean implements Serializable {
        private AccountInfoBean accountInfo;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public static class AccountInfoBean implements Serializable {
            /**
             * Has the same name as the accountId argument of userImpl.CouponFindList.
             */
            private String accountId;
            /**
             * The balances are text, so parse them before comparing or adding, for example with
             * new BigDecimal, which also keeps decimals exact.
             */
            private String currencyBalance;
            private String couponBalance;
            private String vipLevelCode;
            private String vipLevelName;
            /**
             * dayCount and monthCount are strings as well and need parsing before use.
             */
            private String dayCount;
            private String monthCount;
            private String discount;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getCurrencyBalance() {
                return currencyBalance;
            }

            public void setCurrencyBalance(String currencyBalance) {
                this.currencyBalance = currencyBalance;
            }

            public String getCouponBalance() {
                return couponBalance;
            }

            public void setCouponBalance(String couponBalance) {
                this.couponBalance = couponBalance;
            }

            public String getVipLevelCode() {
                return vipLevelCode;
            }

            public void setVipLevelCode(String vipLevelCode) {
                this.vipLevelCode = vipLevelCode;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }

            public String getDayCount() {
                return dayCount;
            }

            public void setDayCount(String dayCount) {
                this.dayCount = dayCount;
            }

            public String getMonthCount() {
                return monthCount;
            }

            public void setMonthCount(String monthCount) {
                this.monthCount = monthCount;
            }

            public String getDiscount() {
                return discount;
            }
        }
    }
}
