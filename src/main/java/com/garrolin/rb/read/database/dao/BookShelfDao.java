/*
 * Room DAO over TbBookShelf: entity insert, delete and update, plus queries by bookId and the
 * whole shelf with the newest addition first.
 */
package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.rb.read.database.tb.TbBookShelf;

import java.util.List;

/** The books on the local shelf. */
@Dao
public abstract class BookShelfDao {

    @Insert
    public abstract void insert(TbBookShelf... list);

    @Delete
    public abstract void delete(TbBookShelf... list);

    @Update
    public abstract void update(TbBookShelf... list);

    @Query("delete from TbBookShelf where bookId = :bookId")
    public abstract void delete(int bookId);

    /**
     * This also sets addTime, so a book whose update flag changes also moves in getAllList's
     * addTime order.
     */
    @Query("update TbBookShelf set hasUpdate = :hasUpdate , addTime = :addTime where bookId = :bookId")
    public abstract void updateHasUpdate(int bookId, boolean hasUpdate, long addTime);

    @Query("select * from TbBookShelf order by addTime desc")
    public abstract List<TbBookShelf> getAllList();

    /**
     * Returns null when the book is not on the shelf; addBookShelf checks this before inserting.
     */
    @Query("select * from TbBookShelf where bookId = :bookId")
    public abstract TbBookShelf getEntity(int bookId);

    /** Takes every row of a book off the shelf. */
    public void deleteByBookId(int bookId) {
        // Calls the query overload that deletes by bookId, not the entity delete.
        delete(bookId);
    }
}
