/*
 * Wraps a single MemberPay under rechargeVo; the getter returns null until it is set.
 */
package com.garrolin.libservice.server.entity.pay;

public class MemberResult {
    private MemberPay rechargeVo;

    public MemberPay getRechargeVo() {
        return rechargeVo;
    }

    public void setRechargeVo(MemberPay rechargeVo) {
        this.rechargeVo = rechargeVo;
    }
}
