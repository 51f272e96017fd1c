/*
 * Like RbSuccessBean, but with an int code: a code and message pair with plain accessors and no
 * checks.
 */
package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class SucessBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
