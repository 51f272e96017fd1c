/*
 * Declares the Room queries for the read_record table, where novel_id picks the record for lookup
 * and delete, and insert replaces on conflict.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.util.List;

@Dao
public interface ReadRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ReadRecord record);

    @Query("Select * from read_record")
    List<ReadRecord> getAll();

    /**
     * Returns a single object: null when no row has that novel_id, and only the first row if
     * several do.
     */
    @Query("SELECT * FROM read_record WHERE novel_id = (:id)")
    ReadRecord queryById(int id);

    @Query("DELETE from read_record WHERE novel_id = (:id)")
    int deleteById(int id);

    @Update
    void update(ReadRecord record);

}
