/*
 * Holds one BiliLink in the appBook field, with a getter and setter and no other logic.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.read.BiliLink;

public class BiliResult {

    private BiliLink appBook;

    public BiliLink getAppBook() {
        return appBook;
    }

    public void setAppBook(BiliLink appBook) {
        this.appBook = appBook;
    }

}
