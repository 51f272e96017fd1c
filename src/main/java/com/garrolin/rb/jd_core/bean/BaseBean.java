/*
 * A serializable holder of a single int code, readable through getCode; the class has no setter
 * for it.
 */
package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean with a numeric code (JLResponse turns it into a message). */
public class BaseBean implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
