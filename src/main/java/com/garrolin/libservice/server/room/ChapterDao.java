/*
 * Declares the Room queries for the chapter table: single and batch insert-or-replace, reads of
 * all rows or of one book's rows, deletes of all rows or of one book's rows, and an update.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.entity.read.Chapter;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

@Dao
public interface ChapterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Chapter chapter);

    /**
     * Returns a Completable, so the batch is written only once that Completable is subscribed to.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable inserts(List<Chapter> list);

    @Query("Select * from chapter")
    List<Chapter> getAll();

    @Query("SELECT * FROM chapter WHERE bookId = (:bookId)")
    List<Chapter> queryByNovel(String bookId);

    @Query("DELETE from chapter")
    int deleteAll();

    /**
     * Deletes every chapter of one book and returns the number of rows removed, which is 0 when
     * the book has none.
     */
    @Query("DELETE from chapter WHERE bookId = (:bookId)")
    int deleteById(String bookId);

    @Update
    void update(Chapter chapter);

}
