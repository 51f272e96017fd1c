/*
 * Receives the consumption details list from ConsumptionHistoryDetailPresenter on code "200", or
 * the no-argument callback on any other code or on error.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConsumeDetailsListBean;

public interface ConsumptionHistoryDetailIView extends BaseView {
    void ConsumeDetailsListReturn(ConsumeDetailsListBean bean);

    void ConsumeDetailsListOnerrowReturn();
}
