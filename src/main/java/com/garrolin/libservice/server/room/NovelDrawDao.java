/*
 * Declares the Room queries for the novel_draw table: insert-or-replace of one row, reads of all
 * rows or of one chapter's or one novel's rows, delete by chapter, and update by key.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.List;

@Dao
public interface NovelDrawDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(NovelDraw novelDraw);

    @Query("Select * from novel_draw")
    List<NovelDraw> getAll();

    /**
     * Matches chapter_id, not the pack_id key, so one chapter id can return several draws, or an
     * empty list.
     */
    @Query("SELECT * FROM novel_draw WHERE chapter_id = (:chapterId)")
    List<NovelDraw> queryById(int chapterId);

    @Query("SELECT * FROM novel_draw WHERE novel_id = (:novelId)")
    List<NovelDraw> queryByNovel(String novelId);

    @Query("DELETE from novel_draw WHERE chapter_id = (:chapterId)")
    int deleteById(int chapterId);

    @Update
    void update(NovelDraw novelDraw);

}
