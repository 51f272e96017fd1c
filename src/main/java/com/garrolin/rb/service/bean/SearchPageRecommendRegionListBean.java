/*
 * Holds the search page region list answer. Data wraps recommendRegionList, and each item gives a
 * name, a region id and a click flag.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class SearchPageRecommendRegionListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecommendRegionListBean> recommendRegionList;

        public List<RecommendRegionListBean> getRecommendRegionList() {
            return recommendRegionList;
        }

        public void setRecommendRegionList(List<RecommendRegionListBean> recommendRegionList) {
            this.recommendRegionList = recommendRegionList;
        }

        /**
         * click starts false and has a setter, so it can mark an item on a list a caller holds.
         * Nothing here unsets the others, so keeping only one true is left to the caller. regionId
         * is text and is kept exactly as sent.
         */
        public static class RecommendRegionListBean implements Serializable {
            private String name;
            private String regionId;
            private boolean click;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
