/*
 * Declares the Room DAO for author_word rows: a replace-on-conflict insert, an update, and lookups
 * by chapter_id or by novel_id.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.entity.read.AuthorWord;

import java.util.List;

@Dao
public interface WordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(AuthorWord author);

    @Update
    void update(AuthorWord author);

    /**
     * Removes every row with that chapter_id and returns how many were deleted.
     */
    @Query("DELETE from author_word WHERE chapter_id = (:chapterId)")
    int deleteById(int chapterId);

    @Query("Select * from author_word")
    List<AuthorWord> getAll();

    @Query("SELECT * FROM author_word WHERE chapter_id = (:chapterId)")
    List<AuthorWord> queryById(int chapterId);

    @Query("SELECT * FROM author_word WHERE novel_id = (:novel_id)")
    List<AuthorWord> queryByNovel(String novel_id);
}
