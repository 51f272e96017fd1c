/*
 * One pair: AddOrDeleteCommentReturn receives an RbSuccessBean; its OnerrowReturn partner takes
 * nothing.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface ComentBookIView extends BaseView {
    void AddOrDeleteCommentReturn(RbSuccessBean bean);
    void AddOrDeleteCommentOnerrowReturn();


}
