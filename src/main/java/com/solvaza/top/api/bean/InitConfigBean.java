/*
 * Holds the init configuration that fastjson maps from JSON: platform entries, ad position entries
 * and report URL entries, each read from the JSON key named in its @JSONField.
 */
package com.solvaza.top.api.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InitConfigBean implements Serializable {

    @JSONField(name = "infoConfigBoList")
    private List<PlatformInfoBean> platformInfoList;
    @JSONField(name = "posIdRelationList")
    private List<PosInfoBean> posInfoList;
    @JSONField(name = "reportUrlList")
    private List<ReportInfoBean> reportInfoList;

    public List<PlatformInfoBean> getPlatformInfoList() {
        return platformInfoList;
    }

    public List<PosInfoBean> getPosInfoList() {
        return posInfoList;
    }

    public List<? extends ReportInfoBean> getReportInfoList() {
        return reportInfoList;
    }

    public void setPlatformInfoList(List<PlatformInfoBean> platformInfoList) {
        // Sorts the given list in place, ascending by getSort, before storing it, so sort values
        // 3, 1, 2 end up as 1, 2, 3; a null list makes Collections.sort throw
        // NullPointerException.
        Collections.sort(platformInfoList,new Comparator<PlatformInfoBean>(){
            public int compare(PlatformInfoBean left, PlatformInfoBean right) {
                return left.getSort()-right.getSort();
            }
        });
        this.platformInfoList = platformInfoList;
    }

    public void setPosInfoList(List<PosInfoBean> posInfoList) {
        this.posInfoList = posInfoList;
    }

    public void setReportInfoList(List<ReportInfoBean> reportInfoList) {
        this.reportInfoList = reportInfoList;
    }

    @Override
    public String toString() {
        return "InitConfigBean{" +
                "platformInfoList=" + platformInfoList +
                ", posInfoList=" + posInfoList +
                ", reportInfoList=" + reportInfoList +
                '}';
    }
}
