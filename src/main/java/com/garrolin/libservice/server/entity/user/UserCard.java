/*
 * Holds one card's display and ownership data, built with a required cardId because the only
 * constructor takes it, so Java supplies no no-argument constructor. Three text flags, effectType,
 * isGet and isUse, become booleans that are true only for the exact value "1".
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class UserCard {
    private int cardId;
    private String cardName;
    private String colorCode;
    /**
     * Kept as text and not parsed here; isForever does not consult it.
     */
    private String days;
    private String effectType;
    private String imgUrl;
    private String isGet;
    private String isUse;
    private String previewImgUrl;

    /**
     * Other fields stay null until their setters run.
     */
    public UserCard(int cardId) {
        this.cardId = cardId;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getDays() {
        return days;
    }

    public String getEffectType() {
        return effectType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsGet() {
        return isGet;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    /**
     * Puts the literal first, but TextUtils.equals is symmetric, so this is the same "1" test as
     * isGot and isUsing; it reads effectType, not days.
     */
    public boolean isForever() {
        return TextUtils.equals("1",effectType);
    }

    public boolean isGot() {
        return TextUtils.equals(isGet,"1");
    }

    public boolean isUsing() {
        return TextUtils.equals(isUse,"1");
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }
}
