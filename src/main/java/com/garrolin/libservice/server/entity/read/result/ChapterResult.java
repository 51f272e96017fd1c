/*
 * Holds one ChapterFrame in bookChapter; the getter returns whatever the setter last stored, and
 * null before that.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.read.ChapterFrame;

public class ChapterResult {

    private ChapterFrame bookChapter;

    public ChapterFrame getBookChapter() {
        return bookChapter;
    }

    public void setBookChapter(ChapterFrame bookChapter) {
        this.bookChapter = bookChapter;
    }
}
