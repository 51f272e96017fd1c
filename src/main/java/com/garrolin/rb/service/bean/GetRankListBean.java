/*
 * Holds a rank list answer. Data carries rankList and a banner string beside it. Each RankListBean
 * is a recommended-book item with a classify name and a count added.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class GetRankListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RankListBean> rankList;
        private String banner;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        /**
         * Inherits author name, book id, book name and image link from RecommendBookListBean, so a
         * rank item can be passed wherever that type is expected. count is text, so "12" must be
         * parsed before any arithmetic.
         */
        public static class RankListBean extends RecommendBookListByBookIdBean.DataBean.RecommendBookListBean {
            private String classifyName;
            private String count;

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
