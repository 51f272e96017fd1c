/*
 * Two result callbacks, one for a user's fan rank and one for a fan rank list, neither with an
 * OnerrowReturn partner.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

public interface FansListChildIView extends BaseView {

    void GetFansRankByUserReturn(GetFansRankByUserBean bean);

    void FansRankListReturn( FansRankListsBean fansRankListsBean);

}
