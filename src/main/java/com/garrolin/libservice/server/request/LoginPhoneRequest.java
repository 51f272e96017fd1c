/*
 * Carries the phone and code as given to the constructor; there are getters but no setters, so
 * both stay fixed.
 */
package com.garrolin.libservice.server.request;

/**
 * Logs in by phone: the phone and the SMS code sent to it.
 */
public class LoginPhoneRequest {
    private String phone;
    private String phoneCode;

    public LoginPhoneRequest(String phone, String phoneCode) {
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
