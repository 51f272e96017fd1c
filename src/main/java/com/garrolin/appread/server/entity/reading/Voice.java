/*
 * Holds one voice entry: a numeric id, title, name, url, sort number and a delete flag kept as a
 * string. Each field has a plain getter and setter, and toString prints all six fields. Accessor
 * names keep the lower-case p after get and set, such as getpTitle, matching the field names.
 */
package com.garrolin.appread.server.entity.reading;

public class Voice {
    private int pid;
    private String pTitle;
    private String pName;
    private String pUrl;
    private int sortNum;
    /**
     * Delete flag kept as text; this class stores and prints it but does not interpret its value.
     */
    private String isDelete;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpUrl() {
        return pUrl;
    }

    public void setpUrl(String pUrl) {
        this.pUrl = pUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public String toString() {
        return "Voice{" +
                "pid=" + pid +
                ", pTitle='" + pTitle + '\'' +
                ", pName='" + pName + '\'' +
                ", pUrl='" + pUrl + '\'' +
                ", sortNum=" + sortNum +
                ", isDelete='" + isDelete + '\'' +
                '}';
    }
}
