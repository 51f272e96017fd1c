/*
 * A network entry holding its name, its app id and its sort value. The fields are read-only here,
 * since the class has no setters.
 */
package com.solvaza.top.api.bean;

import java.io.Serializable;

/**
 * An ad network of the init config, in the order of its sort.
 */
public class PlatformInfoBean implements Serializable {
    private String platform;
    private String thirdAppId;
    private int sort;

    public String getPlatform() {
        return platform;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public int getSort() {
        return sort;
    }
}
