/*
 * View contract receiving the RbSuccessBean of AddFeedbackInfo, plus its no-argument Onerrow
 * counterpart.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface FeedbackIView extends BaseView {

    void AddFeedbackInfoReturn(RbSuccessBean bean);

    void AddFeedbackInfoOnerrowReturn();
}
