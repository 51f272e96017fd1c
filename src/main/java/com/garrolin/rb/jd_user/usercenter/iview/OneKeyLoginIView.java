/*
 * View contract receiving an RBUserInfoBean through LoginWecatReturn, with a no-argument
 * LoginWecatOnerrowReturn counterpart.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface OneKeyLoginIView extends BaseView {

    void LoginWecatReturn(RBUserInfoBean bean);

    void LoginWecatOnerrowReturn();

}
