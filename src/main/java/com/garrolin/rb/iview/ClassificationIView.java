/*
 * Three callback pairs for rank configs, classify lists by params and rank lists, each result with
 * an argument-less OnerrowReturn partner. The method set is identical to ClassificationNewIView's,
 * so one class can implement both.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

public interface ClassificationIView extends BaseView {
    void ConfigRankConfigListReturn(ConfigRankConfigListBean bean);
    void ConfigRankConfigListOnerrowReturn();

    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean);
    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();

     /**
      * Same pair as in ClassificationNewIView; both signatures must stay aligned for a shared
      * implementer.
      */
     void GetRankListReturn(GetRankListBean bean);
     void GetRankListOnerrowReturn();

}
