/*
 * Holds one user's fan rank answer. Here data wraps a single RankInfoBean rather than a list. That
 * bean gives the rank, the fan value, level codes, a level name, and the user's nickname, picture
 * link and sex. Callers go getData then getRankInfo, and either may be null when the answer lacks
 * it.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class GetFansRankByUserBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private RankInfoBean rankInfo;

        public RankInfoBean getRankInfo() {
            return rankInfo;
        }

        public void setRankInfo(RankInfoBean rankInfo) {
            this.rankInfo = rankInfo;
        }

        /**
         * One rank record. rank and fansValue are int, so a missing value reads 0 and cannot be
         * told from a real 0. The level and sex values are text kept as given, and this class maps
         * none of them to anything else.
         */
        public static class RankInfoBean implements Serializable {
            private String sex;
            /**
             * A rank of 0 is what an unset field reads, so 0 alone does not prove a place was
             * sent.
             */
            private int rank;
            private int fansValue;
            private String vipLevelCode;
            private String readerLevelCode;
            private String nickName;
            private String imgUrl;
            /**
             * fansLevelName and fansLevelCode are set independently, so nothing here keeps the two
             * in step when only one is written.
             */
            private String fansLevelName;
            private String fansLevelCode;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getFansValue() {
                return fansValue;
            }

            public void setFansValue(int fansValue) {
                this.fansValue = fansValue;
            }

            public String getVipLevelCode() {
                return vipLevelCode;
            }

            public void setVipLevelCode(String vipLevelCode) {
                this.vipLevelCode = vipLevelCode;
            }

            public String getReaderLevelCode() {
                return readerLevelCode;
            }

            public void setReaderLevelCode(String readerLevelCode) {
                this.readerLevelCode = readerLevelCode;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFansLevelName() {
                return fansLevelName;
            }

            public void setFansLevelName(String fansLevelName) {
                this.fansLevelName = fansLevelName;
            }

            public String getFansLevelCode() {
                return fansLevelCode;
            }

            public void setFansLevelCode(String fansLevelCode) {
                this.fansLevelCode = fansLevelCode;
            }
        }
    }
}
