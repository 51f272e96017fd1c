/*
 * Two callback pairs, each with an argument-less OnerrowReturn partner; the book-list pair also
 * appears in ClassificationTwoNewIView and TagIView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;

public interface ClassificationTwoIView extends BaseView {
    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean);
    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();


    void GetBookListByParamsReturn(BookListByParamsBean bean);
    void GetBookListByParamsOnerrowReturn();

}
