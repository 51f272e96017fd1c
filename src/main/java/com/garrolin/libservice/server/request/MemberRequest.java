/*
 * Carries the combo id and pay channel that the note below marks as required, both taken by the
 * only constructor and stored without checks.
 */
package com.garrolin.libservice.server.request;

public class MemberRequest {
    /**
     * comboId	【必须】套餐ID
     * payChannel	【必须】支付渠道
     */
    private String comboId;
    private String payChannel;

    public MemberRequest(String comboId, String payChannel) {
        this.comboId = comboId;
        this.payChannel = payChannel;
    }

    public String getComboId() {
        return comboId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
