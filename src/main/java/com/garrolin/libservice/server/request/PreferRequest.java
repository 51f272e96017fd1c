/*
 * Carries preference data in three strings, preferClassifyId, preferClassifyIdGirl and sex, all
 * set together by the single constructor. Unlike NovelPreferRequest, both classify ids can be
 * filled at once, and any of the three may be null if null is passed.
 */
package com.garrolin.libservice.server.request;

/**
 * 偏好
 */

public class PreferRequest {
    private String preferClassifyId;
    private String preferClassifyIdGirl;
    private String sex;

    public PreferRequest(String preferClassifyId, String preferClassifyIdGirl, String sex) {
        this.preferClassifyId = preferClassifyId;
        this.preferClassifyIdGirl = preferClassifyIdGirl;
        this.sex = sex;
    }

    public String getPreferClassifyId() {
        return preferClassifyId;
    }

    public String getPreferClassifyIdGirl() {
        return preferClassifyIdGirl;
    }

    public String getSex() {
        return sex;
    }

    public void setPreferClassifyId(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }

    public void setPreferClassifyIdGirl(String preferClassifyIdGirl) {
        this.preferClassifyIdGirl = preferClassifyIdGirl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
