/*
 * Decodes a fans rank answer: the top bean holds a data object, which holds an ordered list of fan
 * entries. Each entry is a flat record of Strings for level codes and names, a fans value, an
 * image URL, name, nick name and sex. There is no logic beyond storage, so rank order is exactly
 * the list order as set.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class FansRankListsBean extends RbSuccessBean implements Serializable {
    /**
     * Null until setData is called, so getData().getFansRankList() throws NullPointerException
     * when data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored by reference; index 0 is whatever was set first, and nothing here re-sorts by
         * fansValue.
         */
        private List<FansRankListBean> fansRankList;

        public List<FansRankListBean> getFansRankList() {
            return fansRankList;
        }

        public void setFansRankList(List<FansRankListBean> fansRankList) {
            this.fansRankList = fansRankList;
        }

        public static class FansRankListBean implements Serializable {
            /**
             * Each level appears as a code and name pair (fans, reader, vip); the two are set
             * separately, so nothing keeps a code and its name in step.
             */
            private String fansLevelCode;
            private String fansLevelName;
            /**
             * A String, so comparing two fans values as text orders them lexically, e.g. "9" sorts
             * after "10"; parse to a number before ranking.
             */
            private String fansValue;
            private String imgUrl;
            private String name;
            private String nickName;
            private String readerLevelCode;
            private String readerLevelName;
            /**
             * Raw text with no fixed set of values checked here; null when the key is absent.
             */
            private String sex;
            /**
             * Like the other level codes, a String that may be null; no lookup here maps it to
             * vipLevelName.
             */
            private String vipLevelCode;
            private String vipLevelName;

            public String getFansLevelCode() {
                return fansLevelCode;
            }

            public void setFansLevelCode(String fansLevelCode) {
                this.fansLevelCode = fansLevelCode;
            }

            public String getFansLevelName() {
                return fansLevelName;
            }

            public void setFansLevelName(String fansLevelName) {
                this.fansLevelName = fansLevelName;
            }

            public String getFansValue() {
                return fansValue;
            }

            public void setFansValue(String fansValue) {
                this.fansValue = fansValue;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getReaderLevelCode() {
                return readerLevelCode;
            }

            public void setReaderLevelCode(String readerLevelCode) {
                this.readerLevelCode = readerLevelCode;
            }

            public String getReaderLevelName() {
                return readerLevelName;
            }

            public void setReaderLevelName(String readerLevelName) {
                this.readerLevelName = readerLevelName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getVipLevelCode() {
                return vipLevelCode;
            }

            public void setVipLevelCode(String vipLevelCode) {
                this.vipLevelCode = vipLevelCode;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }
        }
    }
}
