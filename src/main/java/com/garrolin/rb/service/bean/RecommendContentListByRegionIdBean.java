/*
 * Holds the recommended contents of one region. Data wraps a list of items that reuse the book
 * shop's region item type unchanged.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RecommendContentListByRegionIdBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A List of this subclass is not a List of the book shop type, so it cannot be passed as
         * one, though each of its elements can.
         */
        private List<RecommendContentListBean> recommendContentList;

        public List<RecommendContentListBean> getRecommendContentList() {
            return recommendContentList;
        }

        public void setRecommendContentList(List<RecommendContentListBean> recommendContentList) {
            this.recommendContentList = recommendContentList;
        }

        /** The same item as the book shop's region lists carry (BookShopBean's). */
        public static class RecommendContentListBean extends BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean {
        }
    }
}
