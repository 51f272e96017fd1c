/*
 * Two callback pairs, delivering an RBUserInfoBean and a jd_user GetAccountByUserBean, each with
 * an argument-less OnerrowReturn partner.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

public interface MeRepairIView extends BaseView {

    void userInfoReturn(RBUserInfoBean bean);
    void userInfoOnerrowReturn();


    void GetAccountByUserReturn(GetAccountByUserBean bean);
    void GetAccountByUserOnerrowReturn();



}
