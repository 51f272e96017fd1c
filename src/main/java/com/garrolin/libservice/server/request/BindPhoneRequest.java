/*
 * Built once with both values and read through getters only; no method here changes either field
 * after construction.
 */
package com.garrolin.libservice.server.request;

/**
 * Binds a phone to the user: the phone and the SMS code sent to it.
 */
public class BindPhoneRequest {
    private String phone;
    private String phoneCode;

    public BindPhoneRequest(String phone, String phoneCode) {
        this.phone = phone;
        this.phoneCode = phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
