/*
 * Holds a gift list answer. The outer bean wraps data, data wraps a list, and each ListBean item
 * carries one gift's id, name, image link, price, ticket count and a click flag. Reading goes
 * getData, then getList, then the items. Each step returns null when its value was never set, so
 * callers check before going deeper.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class FindGiftListBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One gift. The price is kept as text, so sums or comparisons need parsing first: as
         * strings, "10" sorts before "6". ticketCount reads 0 and clickState false until they are
         * set.
         */
        public static class ListBean implements Serializable {
            private String giftId;
            private String giftName;
            private String imgUrl;
            private String price;
            private int ticketCount;
            /**
             * Has a setter, so a caller can flip it on an item it holds without a new answer.
             */
            private boolean clickState;

            public String getGiftId() {
                return giftId;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getTicketCount() {
                return ticketCount;
            }

            public void setTicketCount(int ticketCount) {
                this.ticketCount = ticketCount;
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
