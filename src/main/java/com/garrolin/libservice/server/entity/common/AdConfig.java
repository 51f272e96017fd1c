/*
 * Holds one ad slot's settings as strings. The is* methods test adType against fixed codes, and
 * getBannerTime reads a duration out of the JSON text in configParam.
 */
package com.garrolin.libservice.server.entity.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdConfig {
    private String adName;
    private String adType;
    private String configParam;
    private String isRule;
    private String isShow;
    private String ratio;

    /**
     * Returns the duration from the configParam JSON when it is positive, else 30. For example,
     * {"duration":15} gives 15, while {"duration":0}, a missing key, malformed JSON or empty text
     * all give 30.
     */
    public int getBannerTime() {
        int time = 30;
        if (!TextUtils.isEmpty(configParam)) {
            try {
                JSONObject object = new JSONObject(configParam);
                // getInt throws when the key is missing or not numeric; the catch below swallows
                // that and leaves the default in place.
                int duration = object.getInt("duration");
                if (duration > 0) {
                    time = duration;
                }
            } catch (Exception ignore) {
            }
        }
        return time;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdType() {
        return adType;
    }

    public String getConfigParam() {
        return configParam;
    }

    public String getIsRule() {
        return isRule;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Each of these checks compares adType exactly, so null or an unlisted code makes all of them
     * false.
     */
    public boolean isBanner() {
        return TextUtils.equals(adType, "8");
    }

    public boolean isLastFree() {
        return TextUtils.equals(adType, "9");
    }

    public boolean isReadingBack() {
        return TextUtils.equals(adType, "7");
    }

    public boolean isReadingResume() {
        return TextUtils.equals(adType, "6");
    }

    public boolean isSub() {
        return TextUtils.equals(adType, "10");
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setConfigParam(String configParam) {
        this.configParam = configParam;
    }

    public void setIsRule(String isRule) {
        this.isRule = isRule;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
