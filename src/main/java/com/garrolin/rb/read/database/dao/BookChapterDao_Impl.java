/*
 * Implements BookChapterDao, which declares no queries, so it only keeps the database it was built
 * with.
 */
package com.garrolin.rb.read.database.dao;

import androidx.room.RoomDatabase;

/** Room's implementation of BookChapterDao, in the form of the other checked-in _Impl classes. */
public final class BookChapterDao_Impl extends BookChapterDao {
    private final RoomDatabase __db;

    public BookChapterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
