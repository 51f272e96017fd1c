/*
 * Decodes a channel list answer: the top bean holds a data object carrying a list of channels plus
 * level and page values, and each channel has an id, a name and a click flag. All members are
 * plain stored values returned as given.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ChannelGetChannelListByLevelIdBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when unset; order is kept exactly as set.
         */
        private List<ChannelListBean> channelList;
        /**
         * level and page are kept as Strings, so no range or numeric check happens here; a caller
         * paging through results must parse them itself.
         */
        private String level;
        private String page;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public static class ChannelListBean implements Serializable {
            private String channelId;
            private String channelName;
            /**
             * Starts false on a new object; only setClick or deserialization changes it.
             */
            private boolean click;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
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
