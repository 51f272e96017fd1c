/*
 * One bwt banner: its picture url and the link it leads to.
 */
package com.solvaza.top.bwt.bean;

import java.io.Serializable;

public class BwtAdPosInfo implements Serializable {
    private String picUrl;
    private String jumpLink;

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
