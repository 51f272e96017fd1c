/*
 * Holds a network name and a url, both read-only through getters.
 */
package com.solvaza.top.api.bean;

import java.io.Serializable;

/**
 * Where the events of a network are reported.
 */
public class ReportInfoBean implements Serializable {
    private String platform;
    private String reportUrl;

    public String getPlatform() {
        return platform;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
