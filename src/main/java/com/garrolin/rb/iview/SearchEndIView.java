/*
 * Two callback pairs for region recommendations and book search, each with an argument-less
 * partner; same method set as SearchSearchEndIView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;

public interface SearchEndIView extends BaseView {
    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean);
    void RecommendContentListByRegionIdOnerrowReturn();

    void SearchBookListOnerrowReturn();
    void SearchBookListReturn(SearchBookListBean bean);
}
