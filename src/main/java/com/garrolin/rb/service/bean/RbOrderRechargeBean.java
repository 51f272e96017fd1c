/*
 * Holds the recharge order answer. Data wraps one RechargeVoBean carrying the order info, the
 * order number and an isUrl value. Callers walk getData then getRechargeVo and check each for
 * null.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RbOrderRechargeBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private RechargeVoBean rechargeVo;

        public RechargeVoBean getRechargeVo() {
            return rechargeVo;
        }

        public void setRechargeVo(RechargeVoBean rechargeVo) {
            this.rechargeVo = rechargeVo;
        }

        /**
         * All three fields are strings. isUrl is text, not a boolean, so a test compares strings.
         * orderInfo is kept exactly as given, with no parsing or checking in this class.
         */
        public static class RechargeVoBean implements Serializable {
            private String orderInfo;
            private String orderNo;
            private String isUrl;

            public String getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getIsUrl() {
                return isUrl;
            }

            public void setIsUrl(String isUrl) {
                this.isUrl = isUrl;
            }
        }
    }
}
