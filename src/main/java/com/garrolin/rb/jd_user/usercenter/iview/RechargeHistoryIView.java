/*
 * View contract pairing a RechargeListBean result callback with a no-argument
 * RechargeListOnerrowReturn counterpart.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.RechargeListBean;

public interface RechargeHistoryIView extends BaseView {
    void RechargeListReturn(RechargeListBean bean);

    void RechargeListOnerrowReturn();
}
