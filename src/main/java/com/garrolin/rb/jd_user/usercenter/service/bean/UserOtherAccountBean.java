/*
 * A linked-accounts answer nested as data.otherAccount, holding oid and the phone, wechat and qq
 * links as strings; userImpl.UserOtherAccount returns it.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class UserOtherAccountBean extends RbSuccessBean implements Serializable {
    /**
     * Null until set, as is otherAccount inside it, so check both before reading a field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private OtherAccountBean otherAccount;

        public OtherAccountBean getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(OtherAccountBean otherAccount) {
            this.otherAccount = otherAccount;
        }

        /**
         * Serializable like the outer classes, so the whole answer can travel in a Bundle.
         */
        public static class OtherAccountBean implements Serializable {
            private String oid;
            /**
             * phone, wechat and qq are separate strings, each null when unset, so each link is
             * read on its own.
             */
            private String phone;
            private String wechat;
            private String qq;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }
        }
    }
}
