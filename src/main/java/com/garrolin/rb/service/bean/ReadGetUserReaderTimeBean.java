/*
 * Holds a reading time answer in one flat DataBean: a banner string, an isReceive value and a
 * minute count, with no nested list.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class ReadGetUserReaderTimeBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String banner;
        private String isReceive;
        /**
         * Text, so totals need parsing first. As strings, "30" plus "15" joins to "3015" rather
         * than 45.
         */
        private String minute;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(String isReceive) {
            this.isReceive = isReceive;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }
    }
}
