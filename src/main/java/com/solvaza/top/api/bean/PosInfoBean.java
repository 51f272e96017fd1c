/*
 * Links one app position id to a network and to that network's own position id. It is either read
 * from JSON by fastjson or built directly.
 */
package com.solvaza.top.api.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * An ad position of the app and the network's position that serves it.
 */
public class PosInfoBean implements Serializable {
    @JSONField(name = "posId")
    private String posId;
    /**
     * The JSON key platform is read into posPlatform, so renaming the field does not change the
     * key.
     */
    @JSONField(name = "platform")
    private String posPlatform;
    @JSONField(name = "thirdPosId")
    private String thirdPosId;

    /**
     * fastjson builds the bean through this no-argument constructor.
     */
    public PosInfoBean() {
    }

    public PosInfoBean(String posId, String posPlatform, String thirdPosId) {
        this.posId = posId;
        this.posPlatform = posPlatform;
        this.thirdPosId = thirdPosId;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosPlatform() {
        return posPlatform;
    }

    public String getThirdPosId() {
        return thirdPosId;
    }
}
