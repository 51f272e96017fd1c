/*
 * Stores and reads TbCache rows through a RoomDatabase. The constructor builds three statement
 * adapters once, and each turns entity fields into bound SQL parameters. insert, delete and update
 * each run their adapter inside a transaction that commits only if the adapter call returns
 * normally. getEntity binds a type key, maps the first matching row back into a TbCache, and
 * always frees the cursor and the pooled query. addOrUpdate calls the parent logic inside the same
 * begin/commit/end pattern, so all of its steps commit or roll back together.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbCache;

public final class CacheDao_Impl extends CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbCache;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbCache = new EntityInsertionAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, so an entity whose id was never set does not insert a
        // literal 0 key. OR ABORT makes a constraint clash throw, which skips
        // setTransactionSuccessful in insert and rolls back the whole batch.
        return "INSERT OR ABORT INTO `TbCache`(`id`,`cType`,`cContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL instead of being passed to bindString.
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
      }
    };
    this.__deletionAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound in SET and in WHERE, so the key never changes. An id with no row
        // matches nothing and raises no error.
        return "UPDATE OR ABORT `TbCache` SET `id` = ?,`cType` = ?,`cContent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void insert(TbCache... entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbCache.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TbCache... entities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbCache.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TbCache... entities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTbCache.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdate(TbCache entity) {
    __db.beginTransaction();
    try {
      // The parent logic runs inside this transaction, so every statement it issues commits
      // together, or none does if it throws.
      super.addOrUpdate(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TbCache getEntity(String cType) {
    final String _sql = "select * from TbCache where cType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cType binds NULL, and cType = NULL is never true in SQL. The query then finds no row
    // and the method returns null.
    if (cType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCType = _cursor.getColumnIndexOrThrow("cType");
      final int _cursorIndexOfCContent = _cursor.getColumnIndexOrThrow("cContent");
      final TbCache _result;
      // Only the first row is mapped. If several rows share a cType, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new TbCache();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.cType = _cursor.getString(_cursorIndexOfCType);
        _result.cContent = _cursor.getString(_cursorIndexOfCContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so neither leaks when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
