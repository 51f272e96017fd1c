/*
 * Holds the parsed VIP-user answer as a three-level tree: this bean, extending RbSuccessBean,
 * carries a DataBean, which carries a VipUserBean of eight string values. Every level is
 * Serializable, so the whole tree can be written by Java serialization. The getters and setters
 * only read and write their field, with no checks or conversion.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class VipUserInfoBean extends RbSuccessBean implements Serializable {
    /**
     * Null until set or filled from the answer, so a reader checks it, and then getVipUser, before
     * use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the vipUser object, so the nesting matches the answer's data key.
     */
    public static class DataBean implements Serializable {
        private VipUserBean vipUser;

        public VipUserBean getVipUser() {
            return vipUser;
        }

        public void setVipUser(VipUserBean vipUser) {
            this.vipUser = vipUser;
        }

        /**
         * Every value is kept as the String received, including the level, times and values and
         * isAction. A caller that compares, adds or tests them parses them itself.
         */
        public static class VipUserBean implements Serializable {
            private String vipLevel;
            private String startTime;
            private String riseValue;
            private String nextVipLevelName;
            private String endTime;
            private String vipLevelName;
            private String isAction;
            private String actionRiseValue;

            public String getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(String vipLevel) {
                this.vipLevel = vipLevel;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getRiseValue() {
                return riseValue;
            }

            public void setRiseValue(String riseValue) {
                this.riseValue = riseValue;
            }

            public String getNextVipLevelName() {
                return nextVipLevelName;
            }

            public void setNextVipLevelName(String nextVipLevelName) {
                this.nextVipLevelName = nextVipLevelName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }

            public String getIsAction() {
                return isAction;
            }

            public void setIsAction(String isAction) {
                this.isAction = isAction;
            }

            public String getActionRiseValue() {
                return actionRiseValue;
            }

            public void setActionRiseValue(String actionRiseValue) {
                this.actionRiseValue = actionRiseValue;
            }
        }
    }
}
