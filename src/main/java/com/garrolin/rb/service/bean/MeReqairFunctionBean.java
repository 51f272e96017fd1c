/*
 * Holds one flat record with no data wrapper and no RbSuccessBean parent, so it is read directly
 * instead of through getData.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class MeReqairFunctionBean implements Serializable {
    private String cachNum;
    /**
     * id and type are int and read 0 when unset. isSign and cachNum stay text, so a flag test
     * compares strings and a count needs parsing.
     */
    private int id;
    private String isSign;
    private String tittle;
    private int type;
    private String picName;

    public String getCachNum() {
        return cachNum;
    }

    public void setCachNum(String cachNum) {
        this.cachNum = cachNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
