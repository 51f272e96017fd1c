package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;

/** The chapters kept for reading offline. */
@Dao
public abstract class BookChapterDao {
}
