/*
 * Extends TagItem with circle data: follow status, circle id and notes, plus a getter and setter
 * for the inherited circleName. isFollow treats only "2" as followed.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;

public class TagCircle extends TagItem {
    //关注状态(2:已关注)
    private String attStatus;
    private int circleId;
    private String notes;

    public String getAttStatus() {
        return attStatus;
    }

    public int getCircleId() {
        return circleId;
    }

    /**
     * Reads the inherited circleName field directly; setCircleName writes the same field.
     */
    @Override
    public String getCircleName() {
        return circleName;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Null-safe: a missing attStatus reads as not followed.
     */
    public boolean isFollow() {
        return TextUtils.equals(attStatus, "2");
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
