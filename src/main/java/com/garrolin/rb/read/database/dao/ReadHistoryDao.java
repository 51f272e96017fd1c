/*
 * Room DAO over TbReadHistory, holding one row per bookId as saveReadHistory keeps it, listed
 * newest lastReadTime first.
 */
package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.rb.read.database.tb.TbReadHistory;

import java.util.List;

/** Where the user stopped in each book. */
@Dao
public abstract class ReadHistoryDao {

    @Insert
    public abstract void insert(TbReadHistory... entities);

    @Delete
    public abstract void delete(TbReadHistory... entities);

    @Update
    public abstract void update(TbReadHistory... entities);

    /**
     * Deletes every history row, for all books.
     */
    @Query("delete from TbReadHistory")
    public abstract void clear();

    @Query("delete from TbReadHistory where bookId = :bookId")
    public abstract void deleteByBookId(int bookId);

    /**
     * Changes only addBookShelf and leaves the rest of the row as it was.
     */
    @Query("update TbReadHistory set addBookShelf = :addBookShelf where bookId = :bookId")
    public abstract void resetAddBookShelfStat(int bookId, boolean addBookShelf);

    /**
     * Returns null when the book was never opened; saveReadHistory then inserts instead of
     * updating.
     */
    @Query("select * from TbReadHistory where bookId = :bookId")
    public abstract TbReadHistory getEntity(int bookId);

    @Query("select * from TbReadHistory order by lastReadTime desc")
    public abstract List<TbReadHistory> getAllList();
}
