/*
 * Wrapper holding one Payment in rechargeVo; it is null until set and is read and written through
 * plain accessors.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.Payment;

public class PaymentResult {

    private Payment rechargeVo;

    public Payment getRechargeVo() {
        return rechargeVo;
    }

    public void setRechargeVo(Payment rechargeVo) {
        this.rechargeVo = rechargeVo;
    }
}
