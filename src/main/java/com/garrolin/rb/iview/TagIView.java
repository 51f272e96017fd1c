/*
 * One pair: GetBookListByParamsReturn takes a BookListByParamsBean; its OnerrowReturn partner
 * takes nothing.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.BookListByParamsBean;

public interface TagIView extends BaseView {
    void GetBookListByParamsReturn(BookListByParamsBean bean);
    void GetBookListByParamsOnerrowReturn();

}
