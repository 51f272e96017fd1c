/*
 * The answer to the user-info call: the inherited code, msg and timestamp, plus data, which holds
 * the user profile (cmUser), an action block and a banner string. Every leaf value is a String as
 * received, so callers compare the text and parse numbers themselves. Each nested object is null
 * when the JSON leaves it out, and the bean only stores values.
 */
package com.garrolin.rb.jd_core.http.token;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RBUserInfoBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mirrors the JSON under data; it and its nested classes are Serializable, because serializing
     * the outer bean fails on any field whose class is not.
     */
    public static class DataBean implements Serializable {
        private CmUserBean cmUser;
        private ActionBean action;
        /**
         * A banner beside the action block, separate from ActionBean's own banner field.
         */
        private String banner;

        public CmUserBean getCmUser() {
            return cmUser;
        }

        public void setCmUser(CmUserBean cmUser) {
            this.cmUser = cmUser;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        /**
         * The profile of the user: every field, including oid, vipLevelCode and isReceive, is a
         * string kept unparsed, and any field the JSON leaves out is null.
         */
        public static class CmUserBean implements Serializable {
            private String oid;
            private String nickName;
            private String imgUrl;
            private String readerLevelName;
            private String vipLevelName;
            private String vipLevelCode;
            private String isReceive;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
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

            public String getReaderLevelName() {
                return readerLevelName;
            }

            public void setReaderLevelName(String readerLevelName) {
                this.readerLevelName = readerLevelName;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }

            public String getVipLevelCode() {
                return vipLevelCode;
            }

            public void setVipLevelCode(String vipLevelCode) {
                this.vipLevelCode = vipLevelCode;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(String isReceive) {
                this.isReceive = isReceive;
            }
        }

        /**
         * The action block: isAction is a String that callers compare themselves, and banner,
         * bannerJump, actionUrl, left and right are kept exactly as received.
         */
        public static class ActionBean implements Serializable {
            private String isAction;
            private String banner;
            private String bannerJump;
            private String actionUrl;
            private String left;
            private String right;

            public String getIsAction() {
                return isAction;
            }

            public void setIsAction(String isAction) {
                this.isAction = isAction;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getBannerJump() {
                return bannerJump;
            }

            public void setBannerJump(String bannerJump) {
                this.bannerJump = bannerJump;
            }

            public String getActionUrl() {
                return actionUrl;
            }

            public void setActionUrl(String actionUrl) {
                this.actionUrl = actionUrl;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }
}
