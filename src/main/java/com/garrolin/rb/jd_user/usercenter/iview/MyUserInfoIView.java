/*
 * View contract receiving an RBUserInfoBean and a GetAccountByUserBean, each paired with a
 * no-argument Onerrow callback, matching the account lookup callbacks of BookCouponListIView.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

public interface MyUserInfoIView extends BaseView {

    void userInfoReturn(RBUserInfoBean bean);

    void userInfoOnerrowReturn();

    void GetAccountByUserReturn(GetAccountByUserBean bean);

    void GetAccountByUserOnerrowReturn();


}
