package com.garrolin.rb.jd_core.bean;

import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class BaseBean extends RbSuccessBean implements Serializable {
}
