/*
 * Holds the popList answer for a page type. Data wraps popList, and each PopListBean gives an
 * image link, a connection link with its connType, and isPop, isJump and promptFrequency values.
 * All six are strings, so the flags and the frequency arrive as text that callers must compare or
 * parse themselves.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class GetPopByPageTypeBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PopListBean> popList;

        public List<PopListBean> getPopList() {
            return popList;
        }

        public void setPopList(List<PopListBean> popList) {
            this.popList = popList;
        }

        /**
         * One entry. isJump and isPop are strings, not booleans, so a test compares text, and null
         * means the key was absent. promptFrequency likewise needs parsing before any arithmetic,
         * e.g. "3" to 3.
         */
        public static class PopListBean implements Serializable {
            private String connType;
            private String connUrl;
            private String imgUrl;
            private String isJump;
            private String isPop;
            private String promptFrequency;

            public String getConnType() {
                return connType;
            }

            public void setConnType(String connType) {
                this.connType = connType;
            }

            public String getConnUrl() {
                return connUrl;
            }

            public void setConnUrl(String connUrl) {
                this.connUrl = connUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIsJump() {
                return isJump;
            }

            public void setIsJump(String isJump) {
                this.isJump = isJump;
            }

            public String getIsPop() {
                return isPop;
            }

            public void setIsPop(String isPop) {
                this.isPop = isPop;
            }

            public String getPromptFrequency() {
                return promptFrequency;
            }

            public void setPromptFrequency(String promptFrequency) {
                this.promptFrequency = promptFrequency;
            }
        }
    }
}
