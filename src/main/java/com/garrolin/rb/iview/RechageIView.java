/*
 * Callbacks for VIP info, account data, order creation, order status and gear lists. VipUserInfo,
 * order status and gear list have argument-less OnerrowReturn partners; GetAccountByUserReturn and
 * LorderRecharge do not.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

public interface RechageIView extends BaseView {
    void VipUserInfoReturn(VipUserInfoBean bean);

    void VipUserInfoOnerrowReturn();

    void GetAccountByUserReturn(GetAccountByUserBean bean);




    /**
     * Every parameter here is named rechargeAlipayBean, but the types differ: RbOrderRechargeBean
     * here, RechargeAlipayBean and RechargeItemBean below.
     */
    void LorderRecharge(RbOrderRechargeBean rechargeAlipayBean);

    void OrderGetOrderStatusReturn(RechargeAlipayBean rechargeAlipayBean);

    void OrderGetOrderStatusOnerrowReturn();

    void GetGearListByUser(RechargeItemBean rechargeAlipayBean);

    void GetGearListByUserOnerrowReturn();

}
