/*
 * Wraps a single NovelDetail in the field book; getBook returns null until setBook is called.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.NovelDetail;

public class NovelResult {
    private NovelDetail book;

    public NovelDetail getBook() {
        return book;
    }

    public void setBook(NovelDetail book) {
        this.book = book;
    }
}
