/*
 * Callbacks delivering an AppCommentListBean, three RbSuccessBean results and an RBUserInfoBean to
 * the implementing view. The method set is identical to BookComentDetailIView's, so one class can
 * satisfy both.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AppCommentListBean;

public interface BookComentIView extends BaseView {

    void AppCommentListReturn(AppCommentListBean bean);
    void AppCommentListOnerrowReturn();

    void AddOrDeleteCommentReturn(RbSuccessBean bean);
    void AddOrDeleteCommentOnerrowReturn();

    void AddOrDeleteThumbReturn(RbSuccessBean bean);
    void AddOrDeleteThumbOnerrowReturn();

    /**
     * Only this result lacks an argument-less OnerrowReturn counterpart.
     */
    void userInfoReturn(RBUserInfoBean bean);

    void AddCommengReportReturn(RbSuccessBean bean);
    void AddCommengReportOnerrowReturn();


}
