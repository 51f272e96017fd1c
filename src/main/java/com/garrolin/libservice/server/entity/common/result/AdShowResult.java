/*
 * Holds whether an ad should be shown and the level it belongs to; the show flag stays a string
 * and only shouldShow turns it into a boolean.
 */
package com.garrolin.libservice.server.entity.common.result;

import android.text.TextUtils;

public class AdShowResult {

    private String isShow;
    private int levelId;
    private String levelName;

    public AdShowResult(String isShow, int levelId, String levelName) {
        this.isShow = isShow;
        this.levelId = levelId;
        this.levelName = levelName;
    }

    public String getIsShow() {
        return isShow;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        // An empty or null levelName comes back as the text "null", so this getter never returns a
        // null reference.
        return TextUtils.isEmpty(levelName) ? "null" : levelName;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * True only when isShow equals "1"; null, "0" or any other text gives false.
     */
    public boolean shouldShow(){
        return TextUtils.equals(isShow,"1");
    }
}
