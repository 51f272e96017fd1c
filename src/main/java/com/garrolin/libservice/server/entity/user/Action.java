/*
 * Holds display data as plain strings: three groups of image, words and jump link (firends,
 * invite, writeInviteCode), plus left, right, actionUrl, banner and bannerJump. Getters and
 * setters only store and return values, with no checks or conversion. The two boolean helpers read
 * separate flags, isAction and isFsvAction, so either can be on without the other.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class Action {
    /**
     * First of three parallel groups of image, words and jump link; firendsJumpUrl further down
     * belongs to this group.
     */
    private String firendsImgUrl;
    private String firendsWords;
    private String inviteImgUrl;

    private String inviteWords;
    /**
     * Text flag read by showAction; only the exact string "1" counts as set.
     */
    private String isAction;
    private String left;

    private String right;

    /**
     * Third group, mirroring the firends and invite fields: image link, words and jump link.
     */
    private String writeInviteCodeImgUrl;
    private String writeInviteCodeWords;
    /**
     * Second, independent flag, read by showNewAction rather than showAction.
     */
    private String isFsvAction;
    private String firendsJumpUrl;
    private String inviteJumpUrl;
    private String writeInviteCodeJumpUrl;
    private String actionUrl;
    private String banner;
    private String bannerJump;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerJump() {
        return bannerJump;
    }

    public String getFirendsImgUrl() {
        return firendsImgUrl;
    }

    public String getFirendsJumpUrl() {
        return firendsJumpUrl;
    }

    public String getFirendsWords() {
        return firendsWords;
    }

    public String getInviteImgUrl() {
        return inviteImgUrl;
    }

    public String getInviteJumpUrl() {
        return inviteJumpUrl;
    }

    public String getInviteWords() {
        return inviteWords;
    }

    public String getIsAction() {
        return isAction;
    }

    public String getIsFsvAction() {
        return isFsvAction;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getWriteInviteCodeImgUrl() {
        return writeInviteCodeImgUrl;
    }

    public String getWriteInviteCodeJumpUrl() {
        return writeInviteCodeJumpUrl;
    }

    public String getWriteInviteCodeWords() {
        return writeInviteCodeWords;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerJump(String bannerJump) {
        this.bannerJump = bannerJump;
    }

    public void setFirendsImgUrl(String firendsImgUrl) {
        this.firendsImgUrl = firendsImgUrl;
    }

    public void setFirendsJumpUrl(String firendsJumpUrl) {
        this.firendsJumpUrl = firendsJumpUrl;
    }

    public void setFirendsWords(String firendsWords) {
        this.firendsWords = firendsWords;
    }

    public void setInviteImgUrl(String inviteImgUrl) {
        this.inviteImgUrl = inviteImgUrl;
    }

    public void setInviteJumpUrl(String inviteJumpUrl) {
        this.inviteJumpUrl = inviteJumpUrl;
    }

    public void setInviteWords(String inviteWords) {
        this.inviteWords = inviteWords;
    }

    public void setIsAction(String isAction) {
        this.isAction = isAction;
    }

    public void setIsFsvAction(String isFsvAction) {
        this.isFsvAction = isFsvAction;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setWriteInviteCodeImgUrl(String writeInviteCodeImgUrl) {
        this.writeInviteCodeImgUrl = writeInviteCodeImgUrl;
    }

    public void setWriteInviteCodeJumpUrl(String writeInviteCodeJumpUrl) {
        this.writeInviteCodeJumpUrl = writeInviteCodeJumpUrl;
    }

    public void setWriteInviteCodeWords(String writeInviteCodeWords) {
        this.writeInviteCodeWords = writeInviteCodeWords;
    }

    /**
     * True only when isAction is exactly "1". TextUtils.equals is null-safe, so an unset field
     * gives false instead of throwing, and values such as "true" or " 1" also give false.
     */
    public boolean showAction() {
        return TextUtils.equals(isAction,"1");
    }

    /**
     * Same rule as showAction but on isFsvAction; for example, isAction "1" with isFsvAction "0"
     * makes showAction true and showNewAction false.
     */
    public boolean showNewAction() {
        return TextUtils.equals(isFsvAction,"1");
    }
}
