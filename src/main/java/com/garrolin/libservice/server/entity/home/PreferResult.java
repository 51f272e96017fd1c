/*
 * Holds two comma-separated preference id strings and splits each into a new list on request. The
 * setters store the raw strings, and the list getters parse them again on each call.
 */
package com.garrolin.libservice.server.entity.home;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferResult {
    private String preferClassifyId;
    private String preferClassifyIdGirl;

    /**
     * Returns a new mutable list each time, so callers may change it freely; null or empty input
     * gives an empty list. String.split drops trailing empty pieces, so "a,b," yields [a, b],
     * while ",a" keeps a leading "". A string of only commas splits to an empty array and also
     * ends in the empty list.
     */
    public ArrayList<String> getGirlList(){
        if (!TextUtils.isEmpty(preferClassifyIdGirl)){
            String[] array = preferClassifyIdGirl.split(",");
            if (array.length>0){
                return new ArrayList<>(Arrays.asList(array));
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same parsing as getGirlList, applied to preferClassifyId.
     */
    public ArrayList<String> getList(){
        if (!TextUtils.isEmpty(preferClassifyId)){
            String[] array = preferClassifyId.split(",");
            if (array.length>0){
                return new ArrayList<>(Arrays.asList(array));
            }
        }
        return new ArrayList<>();
    }
    public String getPreferClassifyId() {
        return preferClassifyId;
    }

    public String getPreferClassifyIdGirl() {
        return preferClassifyIdGirl;
    }

    public void setPreferClassifyId(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }

    public void setPreferClassifyIdGirl(String preferClassifyIdGirl) {
        this.preferClassifyIdGirl = preferClassifyIdGirl;
    }
}
