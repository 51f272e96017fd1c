/*
 * A success answer whose data is one string; userImpl.uploadFile, which sends a map of named
 * request bodies, yields it.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class UpLoadFileBean extends RbSuccessBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
