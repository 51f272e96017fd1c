/*
 * Holds the switch list answer. Data wraps switchList, and each item gives a resource id, a
 * resource name and a blurry image link, all as strings.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class SwitchGetSwitchBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the list was never set, so callers check before iterating.
         */
        private List<SwitchListBean> switchList;

        public List<SwitchListBean> getSwitchList() {
            return switchList;
        }

        public void setSwitchList(List<SwitchListBean> switchList) {
            this.switchList = switchList;
        }

        /**
         * Items carry no on or off value of their own: an entry only names a resource and its
         * image link. A null resource id means the key was absent.
         */
        public static class SwitchListBean implements Serializable {
            private String blurryImgUrl;
            private String resourceId;
            private String resourceName;

            public String getBlurryImgUrl() {
                return blurryImgUrl;
            }

            public void setBlurryImgUrl(String blurryImgUrl) {
                this.blurryImgUrl = blurryImgUrl;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }
        }
    }
}
