/*
 * Turns a stored comma-separated id string into a list on each getList call.
 */
package com.garrolin.appuser.server.entity.result;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferResult {
    private String preferClassifyId;

    /**
     * A null, empty or commas-only value such as "," yields a new mutable ArrayList. Otherwise the
     * fixed-size Arrays.asList view is returned, so add throws, and the entries are not trimmed.
     */
    public List<String> getList() {
        if(!TextUtils.isEmpty(preferClassifyId)){
            String[] ss = preferClassifyId.split(",");
            if(ss.length>0){
                return Arrays.asList(ss);
            }
        }
        return new ArrayList<>();
    }

    public String getPreferClassifyId() {
        return preferClassifyId;
    }

    public void setPreferClassifyId(String preferClassifyId) {
        this.preferClassifyId = preferClassifyId;
    }
}
