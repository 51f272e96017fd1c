/*
 * Room data-access interface for the shelf table: reads every row, inserts with
 * replace-on-conflict and returns the row id, updates a row matched by primary key, and deletes
 * all rows, returning how many were removed.
 */
package com.garrolin.appuser.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.List;

@Dao
public interface ShelfDao {
    @Query("Select * from shelf")
    List<Shelf> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Shelf shelf);

    @Update
    void update(Shelf shelf);

    @Query("DELETE from shelf")
    int deleteAll();
}
