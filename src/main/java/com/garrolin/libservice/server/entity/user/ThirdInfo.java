/*
 * Bound-account fields that are read-only except phone, the one field with a setter.
 */
package com.garrolin.libservice.server.entity.user;

/**
 * The accounts bound to the user: phone, WeChat, QQ, and the user's own number.
 */
public class ThirdInfo {
    private String phone;
    private String wechat;
    private String qq;
    private String oid;

    public String getPhone() {
        return phone;
    }

    /**
     * Changes only this object; nothing else is updated.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public String getOid() {
        return oid;
    }
}
