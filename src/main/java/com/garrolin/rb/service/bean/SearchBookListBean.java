/*
 * Holds a book search answer. Data wraps esBookList, whose items are BookListByParamsBean book
 * items with the key search word added.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class SearchBookListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<EsBookListBean> esBookList;

        public List<EsBookListBean> getEsBookList() {
            return esBookList;
        }

        public void setEsBookList(List<EsBookListBean> esBookList) {
            this.esBookList = esBookList;
        }

        /**
         * Each item can be used wherever BookListByParamsBean's BookListBean is expected.
         * keySearchWord is its only field of its own and stays null when unset, so every other
         * value comes from the parent type.
         */
        public static class EsBookListBean extends BookListByParamsBean.DataBean.BookListBean {
            private String keySearchWord;

            public String getKeySearchWord() {
                return keySearchWord;
            }

            public void setKeySearchWord(String keySearchWord) {
                this.keySearchWord = keySearchWord;
            }
        }
    }
}
