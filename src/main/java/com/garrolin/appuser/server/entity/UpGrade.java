/*
 * Holds a user's VIP state as strings: the current and next level, their names, growth thresholds,
 * membership start and end times, and an activity flag. Only vipLevel and isAction are interpreted
 * here; growth values and times are stored as given and never parsed. getDiscount and hasDiscount
 * both read vipLevel, and getDiscount maps levels "1" to "4" to a price factor in tenths.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * VIP
 */
public class UpGrade {
    /**
     * 活动成长值
     */
    private  String actionRiseValue;
    /**
     * cm用户ID
     */
    private  String cmUserId;
    /**
     * 会员结束时间
     */
    private String endTime;
    /**
     * 是否在活动中，1是
     */
    private String isAction;
    /**
     * 下一等级vip 等级 （0为非vip ，1一阶，2二阶，3三阶，4四阶）
     */
    private String nextVipLevel;
    /**
     *下一等级vip 等级名称  一阶、二阶、三阶、四阶
     */
    private String nextVipLevelName;
    /**
     * 下一等级vip
     * 最低成长值
     */
    private String nextVipValue;
    /**
     * vip基本规则成长值
     */
    private String riseValue;
    /**
     * 会员开通时间
     */
    private  String startTime;
    /**
     * vip 等级 （0为非vip ，1一阶，2二阶，3三阶，4四阶）
     */
    private String vipLevel;
    /**
     * vip 等级名称 一阶、二阶、三阶、四阶
     */
    private String vipLevelName;
    /**
     * 当前vip最低成长值
     */
    private  String vipValue;

    /**
     * 按vip等级返回折扣（10为无折扣）
     */
    public int getDiscount() {
        // Each step up takes one more tenth off: "1" gives 9, "2" gives 8, "3" gives 7 and "4"
        // gives 6. Null, empty, "0" or any other string returns 10, the no-discount value, so an
        // unrecognised level is priced at full cost.
        if (TextUtils.equals(vipLevel, "1")) {
            return 9;
        } else if (TextUtils.equals(vipLevel, "2")) {
            return 8;
        } else if (TextUtils.equals(vipLevel, "3")) {
            return 7;
        } else if (TextUtils.equals(vipLevel, "4")) {
            return 6;
        } else {
            return 10;
        }
    }

    /**
     * True for any non-empty level other than "0". This covers more values than the branches in
     * getDiscount: a level such as "5" returns true here while getDiscount returns 10.
     */
    public boolean hasDiscount() {
        return !TextUtils.equals(vipLevel, "0") && !TextUtils.isEmpty(vipLevel);
    }


    public String getActionRiseValue() {
        return actionRiseValue;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsAction() {
        return isAction;
    }

    public String getNextVipLevel() {
        return nextVipLevel;
    }

    public String getNextVipLevelName() {
        return nextVipLevelName;
    }

    public String getNextVipValue() {
        return nextVipValue;
    }

    public String getRiseValue() {
        return riseValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getVipValue() {
        return vipValue;
    }

    public boolean inAction() {
        // Only the exact string "1" counts as in an activity; null or any other value gives false.
        return TextUtils.equals(isAction, "1");
    }

    public void setActionRiseValue(String actionRiseValue) {
        this.actionRiseValue = actionRiseValue;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsAction(String isAction) {
        this.isAction = isAction;
    }

    public void setNextVipLevel(String nextVipLevel) {
        this.nextVipLevel = nextVipLevel;
    }

    public void setNextVipLevelName(String nextVipLevelName) {
        this.nextVipLevelName = nextVipLevelName;
    }

    public void setNextVipValue(String nextVipValue) {
        this.nextVipValue = nextVipValue;
    }

    public void setRiseValue(String riseValue) {
        this.riseValue = riseValue;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setVipValue(String vipValue) {
        this.vipValue = vipValue;
    }
}
