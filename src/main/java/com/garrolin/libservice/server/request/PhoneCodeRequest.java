/*
 * Pairs a phone number with an SMS type string for a code request; both come from the only
 * constructor and are stored without format checks.
 */
package com.garrolin.libservice.server.request;

public class PhoneCodeRequest {
    private String phone;
    private String smsType;

    public PhoneCodeRequest(String phone, String smsType) {
        this.phone = phone;
        this.smsType = smsType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
