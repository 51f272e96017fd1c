/*
 * View contract with two result and Onerrow pairs: an RbSuccessBean for LoginGetPhoneCode and an
 * RBUserInfoBean for LoginWecat.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface PhoneLoginIView extends BaseView {

    void LoginGetPhoneCodeReturn(RbSuccessBean bean);

    void LoginGetPhoneCodeOnerrowReturn();

    void LoginWecatReturn(RBUserInfoBean bean);

    void LoginWecatOnerrowReturn();

}
