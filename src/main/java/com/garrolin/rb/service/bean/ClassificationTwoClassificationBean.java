/*
 * Carries one selectable sub-classification entry: a display name, an id, a start and an end value
 * held as strings, and a boolean click flag that a caller sets and reads back.
 */
package com.garrolin.rb.service.bean;

public class ClassificationTwoClassificationBean {
    private String Tittle;//    名称
    private String valueID;//    代表所属子分类
    private String StartValues;//开始分类
    private String EndtValues;//结束分类
    private boolean isClickState;//是否点击

    /**
     * The boolean accessors are named isClickState and setClickState, so tools that map properties
     * by accessor name see a property called clickState.
     */
    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public String getTittle() {
        return Tittle;
    }

    public void setTittle(String tittle) {
        this.Tittle = tittle;
    }

    public String getValueID() {
        return valueID;
    }

    public void setValueID(String valueID) {
        this.valueID = valueID;
    }

    public String getStartValues() {
        return StartValues;
    }

    public void setStartValues(String startValues) {
        this.StartValues = startValues;
    }

    public String getEndtValues() {
        return EndtValues;
    }

    public void setEndtValues(String endtValues) {
        this.EndtValues = endtValues;
    }
}
