/*
 * The answer to the update check. It inherits code, msg and timestamp and nests data, then
 * appUpdate, so a caller reads getData().getAppUpdate() and must handle a null at either level
 * when the JSON leaves it out. Every update field, including isForce and promptFrequency, is kept
 * as a String exactly as received, so any comparison or number parsing happens in the caller.
 */
package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class UpDateAutoUpdateBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the appUpdate object, matching the JSON nesting under data; it is Serializable
     * because serializing the outer bean fails on any field whose class is not.
     */
    public static class DataBean implements Serializable {
        private AppUpdateBean appUpdate;

        public AppUpdateBean getAppUpdate() {
            return appUpdate;
        }

        public void setAppUpdate(AppUpdateBean appUpdate) {
            this.appUpdate = appUpdate;
        }

        public static class AppUpdateBean implements Serializable {
            private String version;
            private String path;
            /**
             * Kept as text, not as a boolean; callers compare the string value themselves.
             */
            private String isForce;
            private String reviewStatus;
            /**
             * A String as received; nothing here parses it into a number.
             */
            private String promptFrequency;
            private String note;
            private String name;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getIsForce() {
                return isForce;
            }

            public void setIsForce(String isForce) {
                this.isForce = isForce;
            }

            public String getReviewStatus() {
                return reviewStatus;
            }

            public void setReviewStatus(String reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public String getPromptFrequency() {
                return promptFrequency;
            }

            public void setPromptFrequency(String promptFrequency) {
                this.promptFrequency = promptFrequency;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
