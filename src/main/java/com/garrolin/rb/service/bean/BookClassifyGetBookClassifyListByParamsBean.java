/*
 * Holds the decoded answer for a classify list query as three nested levels: the top bean keeps
 * one data object, that object keeps a list, and each list entry keeps an id, a name, a logo
 * string and a click flag. Every member is a plain field with a getter and setter, with no checks
 * or copying, so callers reach entries by getData().getList() and must handle null at each step
 * when a level was never set.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class BookClassifyGetBookClassifyListByParamsBean extends RbSuccessBean implements Serializable {
    private BookClassifyGetBookClassifyListByParamsDataBean data;

    public BookClassifyGetBookClassifyListByParamsDataBean getData() {
        return data;
    }

    public void setData(BookClassifyGetBookClassifyListByParamsDataBean data) {
        this.data = data;
    }

    public static class BookClassifyGetBookClassifyListByParamsDataBean implements Serializable {
        /**
         * Stored and returned by reference, so changes made through the returned list show in this
         * bean; it stays null until setList runs.
         */
        private List<BookClassifyGetBookClassifyListByParamsListBean> list;

        public List<BookClassifyGetBookClassifyListByParamsListBean> getList() {
            return list;
        }

        public void setList(List<BookClassifyGetBookClassifyListByParamsListBean> list) {
            this.list = list;
        }

        public static class BookClassifyGetBookClassifyListByParamsListBean implements Serializable {
            private String classifyId;
            private String classifyName;
            private String logo;
            private boolean clickState;

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public boolean isClickState() {
                return clickState;
            }

            public void setClickState(boolean clickState) {
                this.clickState = clickState;
            }
        }
    }
}
