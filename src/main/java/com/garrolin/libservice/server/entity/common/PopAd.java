/*
 * Holds one record with a name, image URL, link fields, scheduling and ordering values and audit
 * fields, all kept as raw strings or ints with no parsing here. canJump and canPop turn "1"-coded
 * flags into booleans, and canPop accepts either of two fields. The Parcel constructor and
 * writeToParcel move the 26 fields in one fixed order, using readInt/writeInt for the five int
 * fields and strings for the rest, and CREATOR exposes that constructor to the framework.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopAd implements Parcelable {
    private int popId;
    private String popName;
    private String pageType;
    /**
     * Read by canJump(); only the exact text "1" counts as set.
     */
    private String isJump;
    private String connType;
    private String jumpParam;
    private String imgUrl;
    /**
     * Start and end dates stay as unparsed strings; no method here checks them against the current
     * time.
     */
    private String startDate;
    private String endDate;
    private int levelId;
    private String levelName;
    private String remark;
    private int sortNum;
    private String weskit;
    private String ownPort;
    private String enableStatus;
    /**
     * One of the two inputs to canPop(); see promptFrequency below.
     */
    private String isPop;
    private String isDelete;
    private int createUserId;
    private String createBy;
    private String createTime;
    private int updateUserId;
    private String updateBy;
    private String updateTime;
    private String connUrl;
    /**
     * Also feeds canPop(): a value of "1" here makes canPop() true even when isPop is not "1".
     */
    private String promptFrequency;

    /**
     * Rebuilds a PopAd by reading values in the exact sequence writeToParcel emits them, switching
     * between readInt and readString where the field type changes. Parcel data has no field names,
     * so a mismatch in order or type, such as reading levelId with readString, would misalign
     * every following field. Because this is the only declared constructor, the class has no
     * no-argument constructor.
     */
    protected PopAd(Parcel in) {
        popId = in.readInt();
        popName = in.readString();
        pageType = in.readString();
        isJump = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
        imgUrl = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // levelId is the second int, written right after endDate; keep this readInt at the same
        // position as its writeInt.
        levelId = in.readInt();
        levelName = in.readString();
        remark = in.readString();
        sortNum = in.readInt();
        weskit = in.readString();
        ownPort = in.readString();
        enableStatus = in.readString();
        isPop = in.readString();
        isDelete = in.readString();
        createUserId = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        updateUserId = in.readInt();
        updateBy = in.readString();
        updateTime = in.readString();
        connUrl = in.readString();
        promptFrequency = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must remain
     * public and static.
     */
    public static final Creator<PopAd> CREATOR = new Creator<PopAd>() {
        @Override
        public PopAd createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which this nested anonymous class can reach.
            return new PopAd(in);
        }

        @Override
        public PopAd[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new PopAd[size];
        }
    };

    /**
     * True only when isJump equals "1"; null, "0" or any other text yield false without throwing.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    /**
     * Either of two fields can make this true. For example, isPop "0" with promptFrequency "1"
     * gives true, isPop "1" with promptFrequency null gives true, and both unset gives false.
     * TextUtils.equals is symmetric, so the swapped argument order in the second test changes
     * nothing.
     */
    public boolean canPop() {
        return TextUtils.equals(isPop, "1") || TextUtils.equals("1", promptFrequency);
    }

    /**
     * Returning zero declares that the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getIsPop() {
        return isPop;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public String getPageType() {
        return pageType;
    }

    public int getPopId() {
        return popId;
    }

    public String getPopName() {
        return popName;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getWeskit() {
        return weskit;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }

    /**
     * Lists all 26 fields, quoting the strings and printing the ints bare, so the text matches the
     * parcelled contents field for field.
     */
    @Override
    public String toString() {
        return "PopAd{" +
                "popId=" + popId +
                ", popName='" + popName + '\'' +
                ", pageType='" + pageType + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", levelId=" + levelId +
                ", levelName='" + levelName + '\'' +
                ", remark='" + remark + '\'' +
                ", sortNum=" + sortNum +
                ", weskit='" + weskit + '\'' +
                ", ownPort='" + ownPort + '\'' +
                ", enableStatus='" + enableStatus + '\'' +
                ", isPop='" + isPop + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", createUserId=" + createUserId +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", promptFrequency='" + promptFrequency + '\'' +
                '}';
    }

    /**
     * Writes the fields in declaration order and does not use the flags argument. popId, levelId,
     * sortNum, createUserId and updateUserId go through writeInt, and the rest go through
     * writeString. Every change here needs the same change in PopAd(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // popId comes first, so the constructor's first call is readInt to match.
        dest.writeInt(popId);
        dest.writeString(popName);
        dest.writeString(pageType);
        dest.writeString(isJump);
        dest.writeString(connType);
        dest.writeString(jumpParam);
        dest.writeString(imgUrl);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(levelId);
        dest.writeString(levelName);
        dest.writeString(remark);
        dest.writeInt(sortNum);
        dest.writeString(weskit);
        dest.writeString(ownPort);
        dest.writeString(enableStatus);
        dest.writeString(isPop);
        dest.writeString(isDelete);
        dest.writeInt(createUserId);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeInt(updateUserId);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(connUrl);
        dest.writeString(promptFrequency);
    }
}
