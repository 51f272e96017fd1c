/*
 * Callbacks AccountSecurityPresenter invokes: BindWecatReturn after a successful bindWechat or
 * bindQq, and a pair for the linked-account lookup's code "200" and failure outcomes.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.UserOtherAccountBean;

public interface AccountSecurityIView extends BaseView {
    void BindWecatReturn(RbSuccessBean bean);

    void UserOtherAccountReturn(UserOtherAccountBean bean);

    void UserOtherAccountOnerrowReturn();

}
