/*
 * One pair delivering a RecommendContentListByRegionIdBean, plus its argument-less OnerrowReturn
 * partner, also declared in the search views.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

public interface BookShopMoreIView extends BaseView {

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean);
    void RecommendContentListByRegionIdOnerrowReturn();


}
