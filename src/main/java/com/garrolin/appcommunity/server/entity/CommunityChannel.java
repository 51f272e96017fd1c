/*
 * Describes one community channel: id, name and two string flags read as booleans. The only
 * constructor takes a name, so channelId starts at 0 and both flags start null, which reads as
 * false until they are set.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

public class CommunityChannel {
    private int channelId;
    private String channelName;
    private String isDefault;//1:是
    private String isJump;//1:跳转

    public CommunityChannel(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsJump() {
        return isJump;
    }

    /**
     * Matches channelName exactly against the fixed label 书单. Any other spelling or spacing does
     * not match, so this check depends on the display name, not on channelId.
     */
    public boolean isCollection() {
        return TextUtils.equals(channelName, "书单");
    }

    /**
     * Only "1" counts; a null flag from the constructor reads as false.
     */
    public boolean isDefault() {
        return TextUtils.equals(isDefault, "1");
    }

    public boolean isJump() {
        return TextUtils.equals(isJump, "1");
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }
}
