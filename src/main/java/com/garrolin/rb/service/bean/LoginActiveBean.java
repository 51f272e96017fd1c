/*
 * Extends RbSuccessBean with a data field holding a LoginActiveDataBean, whose one isFirst value
 * is kept as a String; as a non-static inner class, LoginActiveDataBean needs an enclosing
 * LoginActiveBean instance to be created.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;

public class LoginActiveBean extends RbSuccessBean {

    private LoginActiveDataBean data;

    public LoginActiveDataBean getData() {
        return data;
    }

    public void setData(LoginActiveDataBean data) {
        this.data = data;
    }

    public class LoginActiveDataBean {

        private String isFirst;

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }
    }
}
