/*
 * Carries a Chapter with string flags for fee, purchase and price, and derives lock state from the
 * two flags by exact text comparison.
 */
package com.garrolin.appread.server.entity.result;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.Chapter;

public class ReadResult {
    private Chapter chapter;
    private String copyright;
    private String isFee;
    private String isBuy;
    private String price;

    public Chapter getChapter() {
        return chapter;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getPrice() {
        return price;
    }

    /**
     * True when the chapter is paid but not bought: isFee "1" with isBuy "0" gives true, any isFee
     * of "0" gives false, and both fields null also give true.
     */
    public boolean isLock() {
        return !isSubscribe() && isPay();
    }

    /**
     * Any value but exactly "0", null included, counts as paid, since TextUtils.equals treats null
     * as unequal to "0".
     */
    public boolean isPay() {
        return !TextUtils.equals(isFee, "0");
    }

    /**
     * Only the exact text "1" counts; null or any other value gives false.
     */
    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
