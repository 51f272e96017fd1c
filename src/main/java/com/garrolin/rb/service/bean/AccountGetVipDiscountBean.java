package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class AccountGetVipDiscountBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private AccountInfoBean accountInfo;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public static class AccountInfoBean implements Serializable {
            private String discount;
            private String currencyBalance;
            private String couponBalance;
            private String vipLevelCode;
            private String vipLevelName;

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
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
        }
    }
}
