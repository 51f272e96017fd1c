/*
 * Two callback pairs for a recommended-region list and region content, each with an argument-less
 * OnerrowReturn partner; the second pair also appears in BookShopMoreIView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

public interface SearchSearchIView extends BaseView {

    void SearchPageRecommendRegionListReturn(SearchPageRecommendRegionListBean bean);
    void SearchPageRecommendRegionListOnerrowReturn();

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean);
    void RecommendContentListByRegionIdOnerrowReturn();
}
