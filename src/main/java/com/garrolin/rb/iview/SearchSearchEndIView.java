/*
 * Two callback pairs, each with an argument-less OnerrowReturn partner; the same method set as
 * SearchEndIView, declared in a different order.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;

public interface SearchSearchEndIView extends BaseView {
    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean);
    void RecommendContentListByRegionIdOnerrowReturn();

    void SearchBookListReturn(SearchBookListBean bean);
    void SearchBookListOnerrowReturn();
}
