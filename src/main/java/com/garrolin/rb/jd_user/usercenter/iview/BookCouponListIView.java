/*
 * Callbacks BookCouponListPresenter invokes: each request has a Return method fed the bean on code
 * "200" and a no-argument Onerrow method for every other response or error.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.CouponFindListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

public interface BookCouponListIView extends BaseView {
    void CouponFindListReturn(CouponFindListBean bean);

    void CouponFindListOnerrowReturn();

    void GetAccountByUserReturn(GetAccountByUserBean bean);

    void GetAccountByUserOnerrowReturn();


}
