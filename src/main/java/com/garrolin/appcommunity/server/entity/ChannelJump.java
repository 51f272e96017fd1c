/*
 * Carries one channel entry's link type, link URL, image and jump parameter. needJump turns the
 * isJump string code into a boolean.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class ChannelJump {
    private String connType;//链接类型
    private String connUrl;//链接地址
    private String imgUrl;//图片地址
    private String isJump;//1:跳转
    private String jumpParam;//跳转参数

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    /**
     * Only the exact string "1" means jump; null, empty or any other value means no jump, whatever
     * connUrl holds.
     */
    public boolean needJump() {
        return TextUtils.equals(isJump, "1");
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }
}
