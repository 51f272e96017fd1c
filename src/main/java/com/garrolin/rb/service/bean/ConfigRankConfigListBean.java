/*
 * Decodes a rank configuration answer: the top bean holds a data object with a banner string and a
 * list of rank configs. Each config has a code, name, remark, a clickState flag and its own list
 * of count types, and each count type pairs display text with a value and a nowState flag. The
 * classes only store and return what they are given.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ConfigRankConfigListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when unset, kept by reference and in the order given.
         */
        private List<RankConfigListBean> rankConfigList;
        private String banner;

        public List<RankConfigListBean> getRankConfigList() {
            return rankConfigList;
        }

        public void setRankConfigList(List<RankConfigListBean> rankConfigList) {
            this.rankConfigList = rankConfigList;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public static class RankConfigListBean implements Serializable {
            /**
             * A nested list per rank config; each config owns its list object, so clearing one
             * config's list leaves the others untouched unless they share the same instance.
             */
            private List<CountTypeListBean> countTypeList;
            private String rankCode;
            private String rankName;
            private String remark;
            /**
             * Starts false; only setClickState or deserialization changes it.
             */
            private boolean clickState;

            public List<CountTypeListBean> getCountTypeList() {
                return countTypeList;
            }

            public void setCountTypeList(List<CountTypeListBean> countTypeList) {
                this.countTypeList = countTypeList;
            }

            public String getRankCode() {
                return rankCode;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isClickState() {
                return clickState;
            }

            public void setClickState(boolean clickState) {
                this.clickState = clickState;
            }

            public static class CountTypeListBean implements Serializable {
                /**
                 * Nothing here keeps nowState true on just one entry of a list; several or none
                 * may be true, so a caller wanting a single current entry must check that itself.
                 */
                private boolean nowState;
                private String text;
                private String value;

                /**
                 * Named get rather than is; bean introspection accepts both for a boolean, so the
                 * property name is still nowState.
                 */
                public boolean getNowState() {
                    return nowState;
                }

                public void setNowState(boolean nowState) {
                    this.nowState = nowState;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
