/*
 * Stores and reads AuthorWord records in the author_word table through a RoomDatabase. The
 * constructor builds three reusable write helpers: an insert-or-replace adapter, an update adapter
 * that matches on pack_id, and a shared delete statement that matches on chapter_id. Each write
 * method wraps its single statement in a transaction that it begins and ends itself. Each read
 * method binds its argument into a pooled RoomSQLiteQuery, walks the cursor and copies every row,
 * column by column, into a new AuthorWord. The two binders must keep their bind order in step with
 * their SQL placeholders, while the readers find columns by name, so column order in the table
 * does not affect them.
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

import com.garrolin.libservice.server.entity.read.AuthorWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDao_Impl implements WordDao {
  // The database every statement runs against; it also owns the transaction that each write method
  // opens and closes around its work.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the INSERT text is not
  // rebuilt per call.
  private final EntityInsertionAdapter<AuthorWord> __insertionAdapterOfAuthorWord;

  // Reused by every update call; its statement matches the target row by pack_id.
  private final EntityDeletionOrUpdateAdapter<AuthorWord> __updateAdapterOfAuthorWord;

  // Held for the life of the DAO and lent out through acquire and release around each deleteById
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the helper objects; no SQL runs here, so a DAO can be created before any table
  // access happens.
  public WordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorWord = new EntityInsertionAdapter<AuthorWord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row clashes with a unique or primary-key constraint,
        // SQLite deletes the clashing row and inserts this one instead of failing. The 18
        // placeholders are numbered 1 to 18 in the column order listed here, and bind below must
        // fill them in exactly that order.
        return "INSERT OR REPLACE INTO `author_word` (`pack_id`,`novel_id`,`chapter_id`,`is_jump`,`conn_type`,`jump_param`,`conn_url`,`send_door_type`,`target_id`,`content`,`img_url`,`paragraph`,`index`,`isDivide`,`isSplit`,`splitIndex`,`left`,`formatContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorWord value) {
        // Each nullable String is checked first because Android's bindString does not accept null,
        // so a missing value is written as SQL NULL through bindNull.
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
        // Chapter id, target id and the index fields are primitives, so they are bound directly
        // and can never be stored as NULL by this path.
        stmt.bindLong(3, value.getChapterId());
        if (value.getIsJump() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsJump());
        }
        if (value.getConnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnType());
        }
        if (value.getJumpParam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJumpParam());
        }
        if (value.getConnUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConnUrl());
        }
        if (value.getSendDoorType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendDoorType());
        }
        stmt.bindLong(9, value.getTargetId());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImgUrl());
        }
        // The paragraph index value goes into the column named `paragraph`, the same column the
        // readers pass to setParagraphIndex.
        stmt.bindLong(12, value.getParagraphIndex());
        stmt.bindLong(13, value.getIndex());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers turn them back with a != 0 test, so isDivide true is written as 1 and read back
        // as true.
        _tmp = value.isDivide() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSplit() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindLong(16, value.getSplitIndex());
        final int _tmp_2;
        _tmp_2 = value.isLeft() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getFormatContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFormatContent());
        }
      }
    };
    this.__updateAdapterOfAuthorWord = new EntityDeletionOrUpdateAdapter<AuthorWord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo only this statement's changes and raise an
        // error. The WHERE clause takes a 19th placeholder, so bind must fill 18 SET values and
        // then pack_id once more.
        return "UPDATE OR ABORT `author_word` SET `pack_id` = ?,`novel_id` = ?,`chapter_id` = ?,`is_jump` = ?,`conn_type` = ?,`jump_param` = ?,`conn_url` = ?,`send_door_type` = ?,`target_id` = ?,`content` = ?,`img_url` = ?,`paragraph` = ?,`index` = ?,`isDivide` = ?,`isSplit` = ?,`splitIndex` = ?,`left` = ?,`formatContent` = ? WHERE `pack_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorWord value) {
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
        if (value.getIsJump() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsJump());
        }
        if (value.getConnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnType());
        }
        if (value.getJumpParam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJumpParam());
        }
        if (value.getConnUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConnUrl());
        }
        if (value.getSendDoorType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendDoorType());
        }
        stmt.bindLong(9, value.getTargetId());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImgUrl());
        }
        stmt.bindLong(12, value.getParagraphIndex());
        stmt.bindLong(13, value.getIndex());
        final int _tmp;
        _tmp = value.isDivide() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSplit() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindLong(16, value.getSplitIndex());
        final int _tmp_2;
        _tmp_2 = value.isLeft() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getFormatContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFormatContent());
        }
        // The 19th value is pack_id again, for the WHERE clause. If pack_id is null, the clause
        // becomes pack_id = NULL, which SQL never treats as true, so no row is updated and no
        // error is raised.
        if (value.getPackId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPackId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given chapter id in one statement, not just one row.
        final String _query = "DELETE from author_word WHERE chapter_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final AuthorWord authorWord) {
    // Stops a blocking call from being made inside a suspending Room transaction; every method
    // here does this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfAuthorWord.insertAndReturnId(authorWord);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AuthorWord authorWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it changed, but the count is dropped here, so a caller cannot
      // tell whether any row matched.
      __updateAdapterOfAuthorWord.handle(authorWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final int chapter_id) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared statement; the finally block must release it, or later calls
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins; binding only sets the value and changes
    // no data.
    _stmt.bindLong(_argIndex, chapter_id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even if the delete threw, so the
      // shared statement is always handed back.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<AuthorWord> queryById(final int chapter_id) {
    final String _sql = "SELECT * FROM author_word WHERE chapter_id = (?)";
    // Takes a pooled query object sized for one argument; the finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapter_id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as the query returns it, with no copy into memory, and
    // null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, and a missing column throws at once, so a schema mismatch fails
      // before any row is read.
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfIsJump = CursorUtil.getColumnIndexOrThrow(_cursor, "is_jump");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_type");
      final int _cursorIndexOfJumpParam = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_param");
      final int _cursorIndexOfConnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_url");
      final int _cursorIndexOfSendDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_door_type");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDivide = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivide");
      final int _cursorIndexOfSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplit");
      final int _cursorIndexOfSplitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "splitIndex");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfFormatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "formatContent");
      // The list is sized to the row count in advance; with no matching rows the loop never runs
      // and the empty list is returned.
      final List<AuthorWord> _result = new ArrayList<AuthorWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AuthorWord _item;
        _item = new AuthorWord();
        final String _tmpPackId;
        // String columns are tested with isNull so that SQL NULL becomes a Java null instead of
        // whatever getString would give.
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
        // Integer columns are read without a null check; Android's SQLite cursor returns 0 for a
        // NULL in an integer read.
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        final String _tmpIsJump;
        if (_cursor.isNull(_cursorIndexOfIsJump)) {
          _tmpIsJump = null;
        } else {
          _tmpIsJump = _cursor.getString(_cursorIndexOfIsJump);
        }
        _item.setIsJump(_tmpIsJump);
        final String _tmpConnType;
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _tmpConnType = null;
        } else {
          _tmpConnType = _cursor.getString(_cursorIndexOfConnType);
        }
        _item.setConnType(_tmpConnType);
        final String _tmpJumpParam;
        if (_cursor.isNull(_cursorIndexOfJumpParam)) {
          _tmpJumpParam = null;
        } else {
          _tmpJumpParam = _cursor.getString(_cursorIndexOfJumpParam);
        }
        _item.setJumpParam(_tmpJumpParam);
        final String _tmpConnUrl;
        if (_cursor.isNull(_cursorIndexOfConnUrl)) {
          _tmpConnUrl = null;
        } else {
          _tmpConnUrl = _cursor.getString(_cursorIndexOfConnUrl);
        }
        _item.setConnUrl(_tmpConnUrl);
        final String _tmpSendDoorType;
        if (_cursor.isNull(_cursorIndexOfSendDoorType)) {
          _tmpSendDoorType = null;
        } else {
          _tmpSendDoorType = _cursor.getString(_cursorIndexOfSendDoorType);
        }
        _item.setSendDoorType(_tmpSendDoorType);
        _item.setTargetId(_cursor.getInt(_cursorIndexOfTargetId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        final boolean _tmpDivide;
        // Turns the stored integer flag back into a boolean: 0 gives false, and any other value,
        // such as 1, gives true.
        _tmpDivide = _cursor.getInt(_cursorIndexOfDivide) != 0;
        _item.setDivide(_tmpDivide);
        final boolean _tmpSplit;
        _tmpSplit = _cursor.getInt(_cursorIndexOfSplit) != 0;
        _item.setSplit(_tmpSplit);
        _item.setSplitIndex(_cursor.getInt(_cursorIndexOfSplitIndex));
        final boolean _tmpLeft;
        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft) != 0;
        _item.setLeft(_tmpLeft);
        final String _tmpFormatContent;
        if (_cursor.isNull(_cursorIndexOfFormatContent)) {
          _tmpFormatContent = null;
        } else {
          _tmpFormatContent = _cursor.getString(_cursorIndexOfFormatContent);
        }
        _item.setFormatContent(_tmpFormatContent);
        // Each row gets its own AuthorWord, so the list holds independent objects in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws, so neither
      // stays open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuthorWord> queryByNovel(final String novel_id) {
    final String _sql = "SELECT * FROM author_word WHERE novel_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null novel id is bound as NULL, and novel_id = NULL is never true in SQL, so a null
    // argument always gives an empty list, even for rows whose novel_id is NULL.
    if (novel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novel_id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor settings as queryById: no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfIsJump = CursorUtil.getColumnIndexOrThrow(_cursor, "is_jump");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_type");
      final int _cursorIndexOfJumpParam = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_param");
      final int _cursorIndexOfConnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_url");
      final int _cursorIndexOfSendDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_door_type");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDivide = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivide");
      final int _cursorIndexOfSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplit");
      final int _cursorIndexOfSplitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "splitIndex");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfFormatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "formatContent");
      // Same pre-sized list as queryById; a novel with no rows yields an empty list.
      final List<AuthorWord> _result = new ArrayList<AuthorWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AuthorWord _item;
        _item = new AuthorWord();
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
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        final String _tmpIsJump;
        if (_cursor.isNull(_cursorIndexOfIsJump)) {
          _tmpIsJump = null;
        } else {
          _tmpIsJump = _cursor.getString(_cursorIndexOfIsJump);
        }
        _item.setIsJump(_tmpIsJump);
        final String _tmpConnType;
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _tmpConnType = null;
        } else {
          _tmpConnType = _cursor.getString(_cursorIndexOfConnType);
        }
        _item.setConnType(_tmpConnType);
        final String _tmpJumpParam;
        if (_cursor.isNull(_cursorIndexOfJumpParam)) {
          _tmpJumpParam = null;
        } else {
          _tmpJumpParam = _cursor.getString(_cursorIndexOfJumpParam);
        }
        _item.setJumpParam(_tmpJumpParam);
        final String _tmpConnUrl;
        if (_cursor.isNull(_cursorIndexOfConnUrl)) {
          _tmpConnUrl = null;
        } else {
          _tmpConnUrl = _cursor.getString(_cursorIndexOfConnUrl);
        }
        _item.setConnUrl(_tmpConnUrl);
        final String _tmpSendDoorType;
        if (_cursor.isNull(_cursorIndexOfSendDoorType)) {
          _tmpSendDoorType = null;
        } else {
          _tmpSendDoorType = _cursor.getString(_cursorIndexOfSendDoorType);
        }
        _item.setSendDoorType(_tmpSendDoorType);
        _item.setTargetId(_cursor.getInt(_cursorIndexOfTargetId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        final boolean _tmpDivide;
        // Flags are decoded exactly as in queryById, with 0 as false and anything else as true.
        _tmpDivide = _cursor.getInt(_cursorIndexOfDivide) != 0;
        _item.setDivide(_tmpDivide);
        final boolean _tmpSplit;
        _tmpSplit = _cursor.getInt(_cursorIndexOfSplit) != 0;
        _item.setSplit(_tmpSplit);
        _item.setSplitIndex(_cursor.getInt(_cursorIndexOfSplitIndex));
        final boolean _tmpLeft;
        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft) != 0;
        _item.setLeft(_tmpLeft);
        final String _tmpFormatContent;
        if (_cursor.isNull(_cursorIndexOfFormatContent)) {
          _tmpFormatContent = null;
        } else {
          _tmpFormatContent = _cursor.getString(_cursorIndexOfFormatContent);
        }
        _item.setFormatContent(_tmpFormatContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AuthorWord> getAll() {
    final String _sql = "Select * from author_word";
    // The pooled query is sized for zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfIsJump = CursorUtil.getColumnIndexOrThrow(_cursor, "is_jump");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_type");
      final int _cursorIndexOfJumpParam = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_param");
      final int _cursorIndexOfConnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_url");
      final int _cursorIndexOfSendDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_door_type");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDivide = CursorUtil.getColumnIndexOrThrow(_cursor, "isDivide");
      final int _cursorIndexOfSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplit");
      final int _cursorIndexOfSplitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "splitIndex");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfFormatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "formatContent");
      // The list is sized to the full table row count, which is zero for an empty table.
      final List<AuthorWord> _result = new ArrayList<AuthorWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AuthorWord _item;
        _item = new AuthorWord();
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
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        final String _tmpIsJump;
        if (_cursor.isNull(_cursorIndexOfIsJump)) {
          _tmpIsJump = null;
        } else {
          _tmpIsJump = _cursor.getString(_cursorIndexOfIsJump);
        }
        _item.setIsJump(_tmpIsJump);
        final String _tmpConnType;
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _tmpConnType = null;
        } else {
          _tmpConnType = _cursor.getString(_cursorIndexOfConnType);
        }
        _item.setConnType(_tmpConnType);
        final String _tmpJumpParam;
        if (_cursor.isNull(_cursorIndexOfJumpParam)) {
          _tmpJumpParam = null;
        } else {
          _tmpJumpParam = _cursor.getString(_cursorIndexOfJumpParam);
        }
        _item.setJumpParam(_tmpJumpParam);
        final String _tmpConnUrl;
        if (_cursor.isNull(_cursorIndexOfConnUrl)) {
          _tmpConnUrl = null;
        } else {
          _tmpConnUrl = _cursor.getString(_cursorIndexOfConnUrl);
        }
        _item.setConnUrl(_tmpConnUrl);
        final String _tmpSendDoorType;
        if (_cursor.isNull(_cursorIndexOfSendDoorType)) {
          _tmpSendDoorType = null;
        } else {
          _tmpSendDoorType = _cursor.getString(_cursorIndexOfSendDoorType);
        }
        _item.setSendDoorType(_tmpSendDoorType);
        _item.setTargetId(_cursor.getInt(_cursorIndexOfTargetId));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        final boolean _tmpDivide;
        // Flags are decoded as in the other readers, with 0 as false and anything else as true.
        _tmpDivide = _cursor.getInt(_cursorIndexOfDivide) != 0;
        _item.setDivide(_tmpDivide);
        final boolean _tmpSplit;
        _tmpSplit = _cursor.getInt(_cursorIndexOfSplit) != 0;
        _item.setSplit(_tmpSplit);
        _item.setSplitIndex(_cursor.getInt(_cursorIndexOfSplitIndex));
        final boolean _tmpLeft;
        _tmpLeft = _cursor.getInt(_cursorIndexOfLeft) != 0;
        _item.setLeft(_tmpLeft);
        final String _tmpFormatContent;
        if (_cursor.isNull(_cursorIndexOfFormatContent)) {
          _tmpFormatContent = null;
        } else {
          _tmpFormatContent = _cursor.getString(_cursorIndexOfFormatContent);
        }
        _item.setFormatContent(_tmpFormatContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same clean-up order as the other readers: the cursor is closed first, then the query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a String, int or boolean here, so
  // no converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
