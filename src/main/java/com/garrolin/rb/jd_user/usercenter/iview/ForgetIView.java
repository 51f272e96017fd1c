/*
 * View contract taking a SucessBean through ForgetPswdReturn and two boolean-returning countdown
 * hooks, one given an int count, the other a String.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.SucessBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface ForgetIView extends BaseView {
    void ForgetPswdReturn(SucessBean bean);

    /**
     * 验证码发送
     */
    boolean countingDown(int count);


    /**
     * 验证码发送完毕
     */
    boolean countEnd(String count);
}
