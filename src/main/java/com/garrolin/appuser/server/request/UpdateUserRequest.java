/*
 * Holds six profile fields, imgUrl, nickName, notes, background, frameId and sex, all strings set
 * together by the constructor and each replaceable through its setter.
 */
package com.garrolin.appuser.server.request;

public class UpdateUserRequest {
    private String imgUrl;
    private String nickName;
    private String notes;
    private String background;
    private String frameId;
    /**
     * sex is free text, and no fixed set of values is checked here.
     */
    private String sex;

    /**
     * The six strings are taken by position in the order imgUrl, nickName, notes, background,
     * frameId, sex. Because all six share one type, swapping two arguments still compiles and
     * stores each value in the wrong field.
     */
    public UpdateUserRequest(String imgUrl, String nickName, String notes, String background, String frameId, String sex) {
        this.imgUrl = imgUrl;
        this.nickName = nickName;
        this.notes = notes;
        this.background = background;
        this.frameId = frameId;
        this.sex = sex;
    }

    public String getBackground() {
        return background;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public String getSex() {
        return sex;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
