/*
 * The common envelope of the API's answers: a string code, a message and a long timestamp with
 * plain accessors. The update and user-info beans extend it and add their own data field.
 */
package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RbSuccessBean implements Serializable {
    private String code;
    private String msg;
    private long timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
