/*
 * Implements NovelDrawDao on a Room database for the novel_draw table, whose columns are pack_id,
 * novel_id, chapter_id, paragraph_index, img_url, img_name, img_width, img_height and top. The
 * constructor builds three reusable statement holders on that database: an insert-or-replace
 * adapter, an update adapter keyed on pack_id, and a shared delete-by-chapter statement. insert,
 * update and deleteById each run one of those holders inside a transaction. The three read methods
 * acquire a pooled query, map every cursor row to a new NovelDraw the same way, then close the
 * cursor and release the query in finally.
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

import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelDrawDao_Impl implements NovelDrawDao {
  // Database that every statement below is built on and whose transaction and query calls each
  // method makes; set once in the constructor.
  private final RoomDatabase __db;

  // Writes a whole NovelDraw with INSERT OR REPLACE, so inserting a row whose key already exists
  // removes the old row and stores the new one instead of failing.
  private final EntityInsertionAdapter<NovelDraw> __insertionAdapterOfNovelDraw;

  // Rewrites all nine columns of the row whose pack_id equals the object's own pack id.
  private final EntityDeletionOrUpdateAdapter<NovelDraw> __updateAdapterOfNovelDraw;

  // DELETE by chapter_id that deleteById borrows with acquire and must hand back with release, so
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // All three holders are created once per DAO instance on the same database, so every call reuses
  // them.
  public NovelDrawDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNovelDraw = new EntityInsertionAdapter<NovelDraw>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers: bind must put pack_id at 1 through top at
        // 9, so adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `novel_draw` (`pack_id`,`novel_id`,`chapter_id`,`paragraph_index`,`img_url`,`img_name`,`img_width`,`img_height`,`top`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelDraw value) {
        // Each nullable String field is bound as SQL NULL when null instead of being passed to
        // bindString; for example a draw with no width stores NULL in img_width.
        if (value.getPackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackId());
        }
        if (value.getNovelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNovelId());
        }
        // chapterId and paragraphIndex are ints with no null case and are widened to long for
        // binding.
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getParagraphIndex());
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getImgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgName());
        }
        // getWidth and getHeight map to the img_width and img_height columns and are stored as
        // text, not numbers.
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
        stmt.bindLong(9, value.getTop());
      }
    };
    this.__updateAdapterOfNovelDraw = new EntityDeletionOrUpdateAdapter<NovelDraw>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure back out this statement and raise an error; the
        // WHERE clause adds a tenth placeholder for the key.
        return "UPDATE OR ABORT `novel_draw` SET `pack_id` = ?,`novel_id` = ?,`chapter_id` = ?,`paragraph_index` = ?,`img_url` = ?,`img_name` = ?,`img_width` = ?,`img_height` = ?,`top` = ? WHERE `pack_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelDraw value) {
        // Placeholders 1 to 9 are bound exactly as in the insert adapter, so the two must stay in
        // step.
        if (value.getPackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackId());
        }
        if (value.getNovelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNovelId());
        }
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getParagraphIndex());
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getImgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgName());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
        stmt.bindLong(9, value.getTop());
        // The WHERE key is the same pack id written at placeholder 1, so update can change every
        // other column but cannot move a row to a new pack id; a null pack id never compares equal
        // in SQL and updates no row.
        if (value.getPackId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPackId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same statement as the query declared on NovelDrawDao.deleteById, with chapter_id as the
        // single positional placeholder.
        final String _query = "DELETE from novel_draw WHERE chapter_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final NovelDraw novelDraw) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the stored row.
      final Long _result = __insertionAdapterOfNovelDraw.insertAndReturnId(novelDraw);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NovelDraw> getAll() {
    final String _sql = "Select * from novel_draw";
    // Takes a pooled query object with zero bind arguments; the finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of producing wrong values row by row.
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      // Capacity is the row count, so the list never grows while filling; zero rows give an empty
      // list, not null.
      final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
      // Each row becomes a fresh NovelDraw filled through setters; text columns keep NULL as null,
      // while the int columns are read with getInt and no null check.
      while(_cursor.moveToNext()) {
        final NovelDraw _item;
        _item = new NovelDraw();
        final String _tmpPackId;
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPackId = null;
        } else {
          _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
        }
        _item.setPackId(_tmpPackId);
        final String _tmpNovelId;
        if (_cursor.isNull(_cursorIndexOfNovelId)) {
          _tmpNovelId = null;
        } else {
          _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        }
        _item.setNovelId(_tmpNovelId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final int _tmpParagraphIndex;
        _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
        _item.setParagraphIndex(_tmpParagraphIndex);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImgName(_tmpImgName);
        final String _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NovelDraw> queryById(final int chapterId) {
    final String _sql = "SELECT * FROM novel_draw WHERE chapter_id = (?)";
    // One bind argument: chapterId goes to placeholder 1, so queryById(12) runs WHERE chapter_id =
    // 12 and may return several rows, since chapter_id is not the key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
      // Row mapping is the same as in getAll; a column change must be made in all three read
      // methods.
      while(_cursor.moveToNext()) {
        final NovelDraw _item;
        _item = new NovelDraw();
        final String _tmpPackId;
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPackId = null;
        } else {
          _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
        }
        _item.setPackId(_tmpPackId);
        final String _tmpNovelId;
        if (_cursor.isNull(_cursorIndexOfNovelId)) {
          _tmpNovelId = null;
        } else {
          _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        }
        _item.setNovelId(_tmpNovelId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final int _tmpParagraphIndex;
        _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
        _item.setParagraphIndex(_tmpParagraphIndex);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImgName(_tmpImgName);
        final String _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NovelDraw> queryByNovel(final String novelId) {
    final String _sql = "SELECT * FROM novel_draw WHERE novel_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null novelId binds SQL NULL, and novel_id = NULL is never true, so the result is an empty
    // list rather than the rows whose novel_id is null.
    if (novelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelDraw _item;
        _item = new NovelDraw();
        final String _tmpPackId;
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPackId = null;
        } else {
          _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
        }
        _item.setPackId(_tmpPackId);
        final String _tmpNovelId;
        if (_cursor.isNull(_cursorIndexOfNovelId)) {
          _tmpNovelId = null;
        } else {
          _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
        }
        _item.setNovelId(_tmpNovelId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final int _tmpParagraphIndex;
        _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
        _item.setParagraphIndex(_tmpParagraphIndex);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImgName(_tmpImgName);
        final String _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        _item.setTop(_tmpTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteById(final int chapterId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it is released in finally after the transaction ends, so a
    // failed delete still hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding on each call replaces the previous call's argument on the reused statement.
    _stmt.bindLong(_argIndex, chapterId);
    __db.beginTransaction();
    try {
      // Returns how many rows were removed: for example three draws in chapter 5 make
      // deleteById(5) return 3, and a chapter with no draws returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void update(final NovelDraw novelDraw) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed update and its row count is dropped, so an object whose pack id
      // matches no row changes nothing and raises no error.
      __updateAdapterOfNovelDraw.handle(novelDraw);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column maps to a String or int field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
