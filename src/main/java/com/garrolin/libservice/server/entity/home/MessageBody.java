/*
 * Holds one message payload: the sender, the text fields, and the coupon counts. The constructor
 * fills only bagId, sendUserId, msg and sendUserImgUrl; every other field starts at null or 0
 * until a setter runs. cmUserId is stored as an int but read back as a string. isOwn compares that
 * string with the current user's id from the UserInfoManager singleton, so its answer depends on
 * the login state when it is called.
 */
package com.garrolin.libservice.server.entity.home;

import android.text.TextUtils;

import com.garrolin.libservice.helper.manager.UserInfoManager;

public class MessageBody {
    private int bagId;
    private String msg;
    private int sendUserId;
    private String sendUserImgUrl;
    private int cmUserId;
    private String chatContent;
    private String content;
    private String sendUserName;
    private String ownPort;
    private String nickName;
    private String imgUrl;
    private int couponCount;
    private int remaining;

    /**
     * The parameters come in a different order from the fields, with sendUserId before msg, so
     * call sites must pass the int id second.
     */
    public MessageBody(int bagId, int sendUserId, String msg, String sendUserImgUrl) {
        this.bagId = bagId;
        this.msg = msg;
        this.sendUserId = sendUserId;
        this.sendUserImgUrl = sendUserImgUrl;
    }

    public int getBagId() {
        return bagId;
    }

    public String getChatContent() {
        return chatContent;
    }

    /**
     * Returns a String though the setter takes an int; an unset id comes back as "0".
     */
    public String getCmUserId() {
        return String.valueOf(cmUserId);
    }

    public String getContent() {
        return content;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserImgUrl() {
        return sendUserImgUrl;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public boolean isOwn() {
        // Compares plain strings: cmUserId 1024 matches a manager value of "1024" but not "01024".
        // An unset id becomes "0" and matches only a manager value of "0", and a null manager
        // value gives false.
        return TextUtils.equals(String.valueOf(cmUserId), UserInfoManager.getInstance().getCmUserId());
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserImgUrl(String sendUserImgUrl) {
        this.sendUserImgUrl = sendUserImgUrl;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
