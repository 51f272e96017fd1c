/*
 * Holds one ranking tab: its id, display name, sort order, audit fields and the list of values for
 * its counting dimension, plus a local isClickState flag. Only rankName is set at construction, so
 * a tab built this way starts with rankId and sortNum at 0 and every other reference field null,
 * and a fully populated tab needs each setter called. Apart from that flag, the fields match the
 * field table in the comment above them.
 */
package com.garrolin.apphome.server.entity;

import java.util.List;

public class SortTab {

    /**
     * countType	统计维度		string
     * countTypeList	维度内容		list
     * createBy	创建人		string
     * createTime	创建时间		string
     * createUserId	创建人id		string
     * enableStatus	是否启用		string
     * isDelete	是否删除		string
     * rankCode	排行榜code		string
     * rankId	排行榜Id		int
     * rankName	排行榜名称		string
     * remark	说明内容		string
     * sortNum	排序字段		int
     * updateBy	修改人		string
     * updateTime	修改时间		string
     * updateUserId	修改人id		string
     */

    private String countType;
    /**
     * countTypeList is null until setCountTypeList runs; the setter stores the list it is given
     * and makes no copy.
     */
    private List<SortValue> countTypeList;
    private String createBy;
    private String createTime;
    private String createUserId;
    /**
     * enableStatus and isDelete are kept as raw strings; this class does not turn them into
     * booleans.
     */
    private String enableStatus;
    private String isDelete;
    private String rankCode;
    /**
     * rankId and sortNum are ints, so a value never set reads as 0, which cannot be told apart
     * from a real 0.
     */
    private int rankId;
    private String rankName;
    private String remark;
    private int sortNum;
    private String updateBy;
    private String updateTime;
    private String updateUserId;

    /**
     * isClickState is not in the field table above; it is read through isClickState(), changed by
     * setClickState(), and starts false.
     */
    private boolean isClickState;

    /**
     * The only constructor takes the rank name, so there is no no-arg form.
     */
    public SortTab(String rankName) {
        this.rankName = rankName;
    }

    public String getCountType() {
        return countType;
    }

    public List<SortValue> getCountTypeList() {
        return countTypeList;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getRankCode() {
        return rankCode;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setCountTypeList(List<SortValue> countTypeList) {
        this.countTypeList = countTypeList;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
