/*
 * Describes one report type option: a name, a code stored in typrCode and a typeClickState flag;
 * the flag's accessors are isTypeClickState and setTypeClickState, so accessor-based mapping sees
 * a property named typeClickState.
 */
package com.garrolin.rb.service.bean;

public class ReportTypeBean {
    private String typeName;//    名称
    private String typrCode;//   类型代码
    private boolean typeClickState;//是否点击

    public boolean isTypeClickState() {
        return typeClickState;
    }

    public void setTypeClickState(boolean typeClickState) {
        this.typeClickState = typeClickState;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTyprCode() {
        return typrCode;
    }

    public void setTyprCode(String typrCode) {
        this.typrCode = typrCode;
    }
}
