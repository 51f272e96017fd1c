/*
 * Implements ReadRecordDao on a RoomDatabase, keeping reading positions (novel id, chapter id,
 * paragraph) as rows of read_record. The constructor builds three reusable write statements on the
 * same database: an insert-or-replace, an update matched on novel_id and a delete by novel_id.
 * Each write runs inside a begin/setTransactionSuccessful/end transaction, and each read binds a
 * pooled RoomSQLiteQuery, copies cursor rows into ReadRecord objects, then closes the cursor and
 * releases the query. Every DAO method first asserts it is not inside a suspending transaction.
 */
package com.garrolin.libservice.server.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadRecordDao_Impl implements ReadRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  private final EntityDeletionOrUpdateAdapter<ReadRecord> __updateAdapterOfReadRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ReadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a constraint conflict delete the clashing row and
        // write this one instead of failing.
        return "INSERT OR REPLACE INTO `read_record` (`novel_id`,`chapter_id`,`para`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // Placeholders are 1-based and follow the column order in createQuery, so reordering
        // columns there means reordering these binds.
        stmt.bindLong(1, value.getNovel_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getPara());
      }
    };
    this.__updateAdapterOfReadRecord = new EntityDeletionOrUpdateAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement.
        return "UPDATE OR ABORT `read_record` SET `novel_id` = ?,`chapter_id` = ?,`para` = ? WHERE `novel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        stmt.bindLong(1, value.getNovel_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getPara());
        // Index 4 fills the WHERE clause with the same novel_id set in index 1, so the row is
        // found by the value it is given and novel_id itself cannot be changed through update.
        stmt.bindLong(4, value.getNovel_id());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The shared statement is compiled once and handed out by acquire, so every caller must
        // release it afterwards.
        final String _query = "DELETE from read_record WHERE novel_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final ReadRecord readRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      final Long _result = __insertionAdapterOfReadRecord.insertAndReturnId(readRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReadRecord readRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so updating a novel_id with no row does nothing and
      // raises no error.
      __updateAdapterOfReadRecord.handle(readRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when no record has that novel id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public ReadRecord queryById(final int id) {
    final String _sql = "SELECT * FROM read_record WHERE novel_id = (?)";
    // The second argument is the placeholder count, 1 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before reading; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
      final ReadRecord _result;
      // Only the first matching row is read; no match yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpNovel_id;
        _tmpNovel_id = _cursor.getInt(_cursorIndexOfNovelId);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpPara;
        _tmpPara = _cursor.getInt(_cursorIndexOfPara);
        _result = new ReadRecord(_tmpNovel_id,_tmpChapter_id,_tmpPara);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReadRecord> getAll() {
    final String _sql = "Select * from read_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<ReadRecord> _result = new ArrayList<ReadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadRecord _item;
        final int _tmpNovel_id;
        _tmpNovel_id = _cursor.getInt(_cursorIndexOfNovelId);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpPara;
        _tmpPara = _cursor.getInt(_cursorIndexOfPara);
        _item = new ReadRecord(_tmpNovel_id,_tmpChapter_id,_tmpPara);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
