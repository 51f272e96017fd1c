/*
 * A generic paged answer: T fixes the row type, and getData().getList() gives the rows of the
 * page, each null while unset. Subclasses such as RechargeListBean only bind T.
 */
package com.garrolin.rb.jd_user.usercenter.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API holding one page of a list, data.list of T (JSON keys = field names). */
public class RbPageBean<T> extends RbSuccessBean implements Serializable {
    private Page<T> data;

    public Page<T> getData() {
        return data;
    }

    public static class Page<T> implements Serializable {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
