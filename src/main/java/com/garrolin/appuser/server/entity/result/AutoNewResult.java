/*
 * Wraps one AutoNew in the field book, which stays null until setBook runs.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.AutoNew;

public class AutoNewResult {
    private AutoNew book;

    public AutoNew getBook() {
        return book;
    }

    public void setBook(AutoNew book) {
        this.book = book;
    }
}
