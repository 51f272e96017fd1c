/*
 * Callbacks for comment lists, comment add or delete, thumbs, reports and user info. Each result
 * method except userInfoReturn has an argument-less OnerrowReturn partner, and the method set is
 * identical to BookComentIView's.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AppCommentListBean;

public interface BookComentDetailIView extends BaseView {

    void AppCommentListReturn(AppCommentListBean bean);
    void AppCommentListOnerrowReturn();

    void AddOrDeleteCommentReturn(RbSuccessBean bean);
    void AddOrDeleteCommentOnerrowReturn();

    void AddOrDeleteThumbReturn(RbSuccessBean bean);
    void AddOrDeleteThumbOnerrowReturn();

    /**
     * Unlike the other four results, userInfoReturn has no OnerrowReturn partner here.
     */
    void userInfoReturn(RBUserInfoBean bean);

    void AddCommengReportReturn(RbSuccessBean bean);
    void AddCommengReportOnerrowReturn();



}
