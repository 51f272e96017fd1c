/*
 * Holds one classification entry: an id, a logo and a name, plus a boolean click state. The
 * constructor sets only the name, so the id and logo stay null until set. The click state starts
 * false and changes only through setClickState.
 */
package com.garrolin.libservice.server.entity.home;

public class SortParams {

    private String classifyId;
    private String logo;
    private String classifyName;

    /**
     * Not filled by the constructor; setClickState writes it directly.
     */
    private boolean isClickState;

    public SortParams(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
