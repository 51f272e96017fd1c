/*
 * One pair: LoginWecatReturn receives an RBUserInfoBean, and LoginWecatOnerrowReturn takes no
 * arguments.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface LoginIView extends BaseView {
    void LoginWecatReturn(RBUserInfoBean data);
    void LoginWecatOnerrowReturn();   //如果错误会出发这个方法

}
