/*
 * report only writes a debug log line of the event, the position id and the report map. The map is
 * held by reference, so later entries show, and before setReportParams it prints as null.
 */
package com.solvaza.top.gdt;

import com.rc.base.LogUtil;
import com.solvaza.top.api.bean.PosInfoBean;

import java.util.Map;

/**
 * Notes the events of a GDT ad (request, request-success, display, click) with the slot's report data.
 */
class GdtReporter {
    private final PosInfoBean posInfo;
    private Map<String, String> reportParams;

    GdtReporter(PosInfoBean posInfo) {
        this.posInfo = posInfo;
    }

    void setReportParams(Map<String, String> reportParams) {
        this.reportParams = reportParams;
    }

    void report(String event) {
        LogUtil.debug("GdtReporter", event + " pos:" + (posInfo == null ? null : posInfo.getPosId()) + " " + reportParams);
    }
}
