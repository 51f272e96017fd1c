/*
 * Three callback pairs, each with an argument-less OnerrowReturn partner, identical to
 * ClassificationIView's methods. Changing one signature here without the other breaks a class
 * implementing both.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

public interface ClassificationNewIView extends BaseView {
    void ConfigRankConfigListReturn(ConfigRankConfigListBean bean);
    void ConfigRankConfigListOnerrowReturn();

    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean bean);
    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();

     void GetRankListReturn(GetRankListBean bean);
     void GetRankListOnerrowReturn();

}
