/*
 * Reads and writes TbReadHistory rows through a RoomDatabase. The constructor builds entity
 * adapters for insert, delete-by-id and full-row update, plus shared statements for clearing the
 * table, deleting by bookId and setting the shelf flag by bookId. Every write runs in its own
 * begin/commit/end transaction, and each shared statement is acquired before that transaction and
 * released after it ends. Reads map cursor columns onto new TbReadHistory objects. The boolean
 * addBookShelf is stored as 1 or 0, and any non-zero integer is read back as true.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbReadHistory;

import java.util.ArrayList;
import java.util.List;

public final class ReadHistoryDao_Impl extends ReadHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTbReadHistory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbReadHistory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbReadHistory;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  private final SharedSQLiteStatement __preparedStmtOfResetAddBookShelfStat;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbReadHistory = new EntityInsertionAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, so an unsaved entity does not insert a literal 0 key.
        // OR ABORT makes a conflict throw, which rolls back the whole insert batch.
        return "INSERT OR ABORT INTO `TbReadHistory`(`id`,`bookId`,`title`,`chapterId`,`page`,`coverImg`,`author`,`addBookShelf`,`lastReadTime`,`copyright`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.page);
        if (value.coverImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.author);
        }
        // SQLite has no boolean storage class, so the flag is bound as 1 for true and 0 for false.
        // getEntity and getAllList decode it with != 0.
        final int _tmp;
        _tmp = value.addBookShelf ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // lastReadTime is bound as a long, and getAllList sorts on this column with the newest
        // first.
        stmt.bindLong(9, value.lastReadTime);
        if (value.copyright == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.copyright);
        }
      }
    };
    this.__deletionAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbReadHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbReadHistory = new EntityDeletionOrUpdateAdapter<TbReadHistory>(__db) {
      @Override
      public String createQuery() {
        // id appears in SET and in WHERE with the same value, so an update rewrites every other
        // column but never moves a row to a new key.
        return "UPDATE OR ABORT `TbReadHistory` SET `id` = ?,`bookId` = ?,`title` = ?,`chapterId` = ?,`page` = ?,`coverImg` = ?,`author` = ?,`addBookShelf` = ?,`lastReadTime` = ?,`copyright` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbReadHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.page);
        if (value.coverImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.author);
        }
        final int _tmp;
        _tmp = value.addBookShelf ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.lastReadTime);
        if (value.copyright == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.copyright);
        }
        // Parameter 11 is the WHERE id. A missing id updates zero rows without error, and update
        // discards the count that handleMultiple returns.
        stmt.bindLong(11, value.id);
      }
    };
    // Shared statements are compiled once and reused across calls. Each acquire must be paired
    // with a release, as the methods below do in finally.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbReadHistory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbReadHistory where bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAddBookShelfStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by bookId, not by id, so every history row for that book gets the new
        // flag.
        final String _query = "update TbReadHistory set addBookShelf = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TbReadHistory... entities) {
    __db.beginTransaction();
    try {
      // If any entity's insert throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back the rows already inserted in this call.
      __insertionAdapterOfTbReadHistory.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TbReadHistory... entities) {
    __db.beginTransaction();
    try {
      // Rows are matched only by id, and the other fields of the passed entities are ignored. An
      // id with no row is skipped silently.
      __deletionAdapterOfTbReadHistory.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbReadHistory... entities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTbReadHistory.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction opens and released only after it ends, so
    // another caller cannot get this compiled statement while this call still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByBookId(int bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // bookId is widened to long for binding. If no row has that bookId, nothing is deleted and
      // no error occurs.
      _stmt.bindLong(_argIndex, bookId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void resetAddBookShelfStat(int bookId, boolean addBookShelf) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAddBookShelfStat.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true becomes 1 and false becomes 0, the same encoding the insert and update adapters use,
      // so getEntity reads the flag back unchanged.
      _tmp = addBookShelf ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, bookId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAddBookShelfStat.release(_stmt);
    }
  }

  @Override
  public TbReadHistory getEntity(int bookId) {
    // Matches on bookId rather than the row id. If one book has several rows, which one comes
    // first is unspecified, because the query has no ORDER BY.
    final String _sql = "select * from TbReadHistory where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, and the finally block still frees the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAddBookShelf = _cursor.getColumnIndexOrThrow("addBookShelf");
      final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
      final int _cursorIndexOfCopyright = _cursor.getColumnIndexOrThrow("copyright");
      final TbReadHistory _result;
      if(_cursor.moveToFirst()) {
        _result = new TbReadHistory();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _result.page = _cursor.getInt(_cursorIndexOfPage);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        // Any non-zero stored value maps to true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        _result.addBookShelf = _tmp != 0;
        _result.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.copyright = _cursor.getString(_cursorIndexOfCopyright);
      } else {
        // With no matching row the method returns null rather than an empty entity, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the RoomSQLiteQuery returned to its pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TbReadHistory> getAllList() {
    // Rows are sorted by lastReadTime descending, so a row read at time 2000 comes before one read
    // at 1000.
    final String _sql = "select * from TbReadHistory order by lastReadTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPage = _cursor.getColumnIndexOrThrow("page");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAddBookShelf = _cursor.getColumnIndexOrThrow("addBookShelf");
      final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
      final int _cursorIndexOfCopyright = _cursor.getColumnIndexOrThrow("copyright");
      // getCount presizes the list. With no rows the loop never runs, and an empty list, not null,
      // is returned.
      final List<TbReadHistory> _result = new ArrayList<TbReadHistory>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final TbReadHistory _item;
        _item = new TbReadHistory();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.page = _cursor.getInt(_cursorIndexOfPage);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelf);
        _item.addBookShelf = _tmp != 0;
        _item.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.copyright = _cursor.getString(_cursorIndexOfCopyright);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
