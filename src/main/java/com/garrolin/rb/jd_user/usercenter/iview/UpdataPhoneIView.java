/*
 * View contract receiving an RbSuccessBean from BindPhone, an int from wechatGetSmsSendReturn and
 * a String from wechatGetSmsSendOerrow.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface UpdataPhoneIView extends BaseView {

    void BindPhoneReturn(RbSuccessBean bean);

    void wechatGetSmsSendReturn(int bean);

    void wechatGetSmsSendOerrow(String s);
}
