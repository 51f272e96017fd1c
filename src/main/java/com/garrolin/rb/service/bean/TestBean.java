/*
 * Holds a single text value, txt, which stays null until it is set.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class TestBean implements Serializable {
    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
