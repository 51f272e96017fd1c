/*
 * Holds a preferred classify id in one of two fields, chosen by which constructor is used.
 */
package com.garrolin.libservice.server.request;

public class NovelPreferRequest {
    private String preferClassifyId;
    private String preferClassifyIdGirl;

    /**
     * Fills preferClassifyId only, leaving preferClassifyIdGirl null.
     */
    public NovelPreferRequest(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }

    /**
     * Fills preferClassifyIdGirl only and leaves preferClassifyId null.
     */
    public NovelPreferRequest(String preferClassifyIdGirl, boolean isBoy) {
        this.preferClassifyIdGirl = preferClassifyIdGirl;
    }

    public String getPreferClassifyId() {
        return preferClassifyId;
    }

    public String getPreferClassifyIdGirl() {
        return preferClassifyIdGirl;
    }

    public void setPreferClassifyId(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }

    public void setPreferClassifyIdGirl(String preferClassifyIdGirl) {
        this.preferClassifyIdGirl = preferClassifyIdGirl;
    }
}
