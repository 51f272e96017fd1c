/*
 * View contract pairing a ConSumeListBean result callback with a no-argument
 * ConsumeListOnerrowReturn counterpart.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConSumeListBean;

public interface ConsumptionHistoryIView extends BaseView {
    void ConsumeListReturn(ConSumeListBean bean);

    void ConsumeListOnerrowReturn();
}
