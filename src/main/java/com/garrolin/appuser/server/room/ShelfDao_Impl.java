/*
 * Stores and reads Shelf rows in the `shelf` table of a Room database, implementing the ShelfDao
 * operations. The constructor builds three reusable statement holders on the shared RoomDatabase:
 * an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter keyed on bookId, and a shared DELETE
 * statement. Each write (insert, update, deleteAll) runs in its own transaction, which commits
 * only when the statement finishes without throwing. getAll runs one SELECT with no parameters and
 * maps each cursor row to a new Shelf. Both binders and the reader follow one fixed order of 37
 * columns, so the SQL strings, bind indexes and column lookups must change together.
 */
package com.garrolin.appuser.server.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state beyond the database and the three statement holders, all final and created once
 * in the constructor. Every public method works through them and returns only after its
 * transaction or cursor has been closed.
 */
public final class ShelfDao_Impl implements ShelfDao {
  /**
   * Every statement runs against this database, and its transaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Shelf into the 37-placeholder insert. It is reused for every insert call, so the SQL
   * text is built once.
   */
  private final EntityInsertionAdapter<Shelf> __insertionAdapterOfShelf;

  /**
   * Binds a Shelf into the update statement, whose 38th placeholder repeats bookId for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<Shelf> __updateAdapterOfShelf;

  /**
   * Pooled statement for deleteAll. It takes no arguments, so one compiled instance can be
   * acquired, run and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the adapters. No SQL runs here, so construction never touches the table.
   */
  public ShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills one statement per entity passed to the
    // adapter.
    this.__insertionAdapterOfShelf = new EntityInsertionAdapter<Shelf>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a Shelf whose bookId, or any other unique key, already
        // exists deletes the old row and writes this one. Insert therefore acts as an upsert and
        // does not fail on a duplicate key. The 37 column names fix positions 1 to 37 that bind
        // fills below.
        return "INSERT OR REPLACE INTO `shelf` (`bookId`,`bookName`,`imgUrl`,`wordCount`,`classifyName`,`notes`,`authorName`,`firstClassifyName`,`endState`,`bookType`,`rackId`,`cmUserId`,`latestReadTime`,`createTime`,`updateTime`,`isDelete`,`readChapterId`,`readChapterName`,`authorId`,`latestChapterId`,`latestChapterName`,`firstClassify`,`blurryImgUrl`,`latestUpdateTime`,`chapterCount`,`bookIdList`,`copyright`,`isFee`,`freeCountdownTime`,`isDiscount`,`discount`,`discountCountdownTime`,`isRec`,`cartoonType`,`rackType`,`isTop`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shelf value) {
        // bookId is bound with bindLong and no null check, so it is always stored as a number. For
        // example, bookId 42 becomes parameter 1 = 42.
        stmt.bindLong(1, value.getBookId());
        // Each string column follows this pattern: a null field is stored as SQL NULL, and getAll
        // turns that NULL back into null, so nulls round-trip unchanged.
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        // wordCount, rackId, readChapterId, authorId, chapterCount, freeCountdownTime and
        // discountCountdownTime are bound without a null check, so they are always written as
        // integers.
        stmt.bindLong(4, value.getWordCount());
        if (value.getClassifyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassifyName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthorName());
        }
        if (value.getFirstClassifyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstClassifyName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndState());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookType());
        }
        stmt.bindLong(11, value.getRackId());
        if (value.getCmUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCmUserId());
        }
        if (value.getLatestReadTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatestReadTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        if (value.getIsDelete() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIsDelete());
        }
        stmt.bindLong(17, value.getReadChapterId());
        if (value.getReadChapterName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReadChapterName());
        }
        stmt.bindLong(19, value.getAuthorId());
        if (value.getLatestChapterId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatestChapterId());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatestChapterName());
        }
        if (value.getFirstClassify() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFirstClassify());
        }
        if (value.getBlurryImgUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBlurryImgUrl());
        }
        if (value.getLatestUpdateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLatestUpdateTime());
        }
        stmt.bindLong(25, value.getChapterCount());
        if (value.getBookIdList() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBookIdList());
        }
        if (value.getCopyright() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCopyright());
        }
        if (value.getIsFee() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIsFee());
        }
        stmt.bindLong(29, value.getFreeCountdownTime());
        if (value.getIsDiscount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIsDiscount());
        }
        // discount is the only floating-point column. A null getter result becomes NULL; otherwise
        // bindDouble stores the value, for example 0.85 as REAL 0.85.
        if (value.getDiscount() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getDiscount());
        }
        stmt.bindLong(32, value.getDiscountCountdownTime());
        // SQLite has no boolean type, so isRec is stored as an integer: true as 1, false as 0.
        // getAll reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.isRec() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getCartoonType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCartoonType());
        }
        if (value.getRackType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRackType());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsTop());
        }
        // parentId at index 37 is the last placeholder. Adding a column means extending this SQL
        // string, this binder, the update binder and getAll together.
        if (value.getParentId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParentId());
        }
      }
    };
    // The update adapter uses the same field order as the insert binder and appends the key as a
    // final parameter.
    this.__updateAdapterOfShelf = new EntityDeletionOrUpdateAdapter<Shelf>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, rather than
        // replacing rows. Placeholders 1 to 37 take the new values, including bookId itself, and
        // placeholder 38 picks the row by bookId. If no row has that bookId, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `shelf` SET `bookId` = ?,`bookName` = ?,`imgUrl` = ?,`wordCount` = ?,`classifyName` = ?,`notes` = ?,`authorName` = ?,`firstClassifyName` = ?,`endState` = ?,`bookType` = ?,`rackId` = ?,`cmUserId` = ?,`latestReadTime` = ?,`createTime` = ?,`updateTime` = ?,`isDelete` = ?,`readChapterId` = ?,`readChapterName` = ?,`authorId` = ?,`latestChapterId` = ?,`latestChapterName` = ?,`firstClassify` = ?,`blurryImgUrl` = ?,`latestUpdateTime` = ?,`chapterCount` = ?,`bookIdList` = ?,`copyright` = ?,`isFee` = ?,`freeCountdownTime` = ?,`isDiscount` = ?,`discount` = ?,`discountCountdownTime` = ?,`isRec` = ?,`cartoonType` = ?,`rackType` = ?,`isTop` = ?,`parentId` = ? WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shelf value) {
        // Binding order matches the insert binder exactly, so positions 1 to 37 line up with the
        // SET list.
        stmt.bindLong(1, value.getBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        stmt.bindLong(4, value.getWordCount());
        if (value.getClassifyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassifyName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotes());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthorName());
        }
        if (value.getFirstClassifyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstClassifyName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndState());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookType());
        }
        stmt.bindLong(11, value.getRackId());
        if (value.getCmUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCmUserId());
        }
        if (value.getLatestReadTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatestReadTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        if (value.getIsDelete() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIsDelete());
        }
        stmt.bindLong(17, value.getReadChapterId());
        if (value.getReadChapterName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReadChapterName());
        }
        stmt.bindLong(19, value.getAuthorId());
        if (value.getLatestChapterId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatestChapterId());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatestChapterName());
        }
        if (value.getFirstClassify() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFirstClassify());
        }
        if (value.getBlurryImgUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBlurryImgUrl());
        }
        if (value.getLatestUpdateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLatestUpdateTime());
        }
        stmt.bindLong(25, value.getChapterCount());
        if (value.getBookIdList() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBookIdList());
        }
        if (value.getCopyright() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCopyright());
        }
        if (value.getIsFee() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIsFee());
        }
        stmt.bindLong(29, value.getFreeCountdownTime());
        if (value.getIsDiscount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIsDiscount());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getDiscount());
        }
        stmt.bindLong(32, value.getDiscountCountdownTime());
        final int _tmp;
        _tmp = value.isRec() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getCartoonType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCartoonType());
        }
        if (value.getRackType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRackType());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsTop());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParentId());
        }
        // Binds bookId a second time, for the WHERE clause. The SET list writes the same bookId,
        // so the matched row keeps its key. With bookId 42, only the row whose bookId is 42 is
        // updated.
        stmt.bindLong(38, value.getBookId());
      }
    };
    // DELETE has nothing to bind, so a plain shared statement without an entity binder is enough.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of shelf is removed.
        final String _query = "DELETE from shelf";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // Room throws here if the calling thread is inside a coroutine-based transaction, where this
    // blocking path must not run.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. It must be returned with release in the finally block so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The transaction opens after the statement is acquired. endTransaction runs before release,
    // so the statement goes back only after the commit or rollback.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      // Marks the transaction to commit. If executeUpdateDelete throws, this line is skipped and
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits or rolls back. It runs even when the delete throws, so the transaction is not left
      // open.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Shelf> getAll() {
    // Reads every column of every row with no ORDER BY, so the list follows whatever order SQLite
    // returns.
    final String _sql = "Select * from shelf";
    // Zero bind arguments, since the query has no placeholders. The query object comes from Room's
    // pool and goes back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no up-front copy of the cursor, and null passes no cancellation signal. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a table missing any of the 37 columns fails here instead of
      // producing half-filled objects.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfFirstClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstClassifyName");
      final int _cursorIndexOfEndState = CursorUtil.getColumnIndexOrThrow(_cursor, "endState");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfRackId = CursorUtil.getColumnIndexOrThrow(_cursor, "rackId");
      final int _cursorIndexOfCmUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmUserId");
      final int _cursorIndexOfLatestReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReadTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfReadChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapterId");
      final int _cursorIndexOfReadChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapterName");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final int _cursorIndexOfFirstClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "firstClassify");
      final int _cursorIndexOfBlurryImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "blurryImgUrl");
      final int _cursorIndexOfLatestUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfBookIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdList");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "isFee");
      final int _cursorIndexOfFreeCountdownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCountdownTime");
      final int _cursorIndexOfIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDiscountCountdownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCountdownTime");
      final int _cursorIndexOfIsRec = CursorUtil.getColumnIndexOrThrow(_cursor, "isRec");
      final int _cursorIndexOfCartoonType = CursorUtil.getColumnIndexOrThrow(_cursor, "cartoonType");
      final int _cursorIndexOfRackType = CursorUtil.getColumnIndexOrThrow(_cursor, "rackType");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // getCount sizes the list to the number of rows. An empty table gives an empty list, not
      // null.
      final List<Shelf> _result = new ArrayList<Shelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Shelf _item;
        final int _tmpBookId;
        // bookId is passed to the constructor; every other field is filled through a setter
        // afterwards.
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item = new Shelf(_tmpBookId);
        final String _tmpBookName;
        // String and Double columns are checked with isNull first, so SQL NULL becomes Java null.
        // Integer columns such as wordCount are read with getInt directly and have no null branch.
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpClassifyName;
        if (_cursor.isNull(_cursorIndexOfClassifyName)) {
          _tmpClassifyName = null;
        } else {
          _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
        }
        _item.setClassifyName(_tmpClassifyName);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthorName(_tmpAuthorName);
        final String _tmpFirstClassifyName;
        if (_cursor.isNull(_cursorIndexOfFirstClassifyName)) {
          _tmpFirstClassifyName = null;
        } else {
          _tmpFirstClassifyName = _cursor.getString(_cursorIndexOfFirstClassifyName);
        }
        _item.setFirstClassifyName(_tmpFirstClassifyName);
        final String _tmpEndState;
        if (_cursor.isNull(_cursorIndexOfEndState)) {
          _tmpEndState = null;
        } else {
          _tmpEndState = _cursor.getString(_cursorIndexOfEndState);
        }
        _item.setEndState(_tmpEndState);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final int _tmpRackId;
        _tmpRackId = _cursor.getInt(_cursorIndexOfRackId);
        _item.setRackId(_tmpRackId);
        final String _tmpCmUserId;
        if (_cursor.isNull(_cursorIndexOfCmUserId)) {
          _tmpCmUserId = null;
        } else {
          _tmpCmUserId = _cursor.getString(_cursorIndexOfCmUserId);
        }
        _item.setCmUserId(_tmpCmUserId);
        final String _tmpLatestReadTime;
        if (_cursor.isNull(_cursorIndexOfLatestReadTime)) {
          _tmpLatestReadTime = null;
        } else {
          _tmpLatestReadTime = _cursor.getString(_cursorIndexOfLatestReadTime);
        }
        _item.setLatestReadTime(_tmpLatestReadTime);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpIsDelete;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _cursor.getString(_cursorIndexOfIsDelete);
        }
        _item.setIsDelete(_tmpIsDelete);
        final int _tmpReadChapterId;
        _tmpReadChapterId = _cursor.getInt(_cursorIndexOfReadChapterId);
        _item.setReadChapterId(_tmpReadChapterId);
        final String _tmpReadChapterName;
        if (_cursor.isNull(_cursorIndexOfReadChapterName)) {
          _tmpReadChapterName = null;
        } else {
          _tmpReadChapterName = _cursor.getString(_cursorIndexOfReadChapterName);
        }
        _item.setReadChapterName(_tmpReadChapterName);
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        _item.setAuthorId(_tmpAuthorId);
        final String _tmpLatestChapterId;
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _tmpLatestChapterId = null;
        } else {
          _tmpLatestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        _item.setLatestChapterId(_tmpLatestChapterId);
        final String _tmpLatestChapterName;
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _tmpLatestChapterName = null;
        } else {
          _tmpLatestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _item.setLatestChapterName(_tmpLatestChapterName);
        final String _tmpFirstClassify;
        if (_cursor.isNull(_cursorIndexOfFirstClassify)) {
          _tmpFirstClassify = null;
        } else {
          _tmpFirstClassify = _cursor.getString(_cursorIndexOfFirstClassify);
        }
        _item.setFirstClassify(_tmpFirstClassify);
        final String _tmpBlurryImgUrl;
        if (_cursor.isNull(_cursorIndexOfBlurryImgUrl)) {
          _tmpBlurryImgUrl = null;
        } else {
          _tmpBlurryImgUrl = _cursor.getString(_cursorIndexOfBlurryImgUrl);
        }
        _item.setBlurryImgUrl(_tmpBlurryImgUrl);
        final String _tmpLatestUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLatestUpdateTime)) {
          _tmpLatestUpdateTime = null;
        } else {
          _tmpLatestUpdateTime = _cursor.getString(_cursorIndexOfLatestUpdateTime);
        }
        _item.setLatestUpdateTime(_tmpLatestUpdateTime);
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.setChapterCount(_tmpChapterCount);
        final String _tmpBookIdList;
        if (_cursor.isNull(_cursorIndexOfBookIdList)) {
          _tmpBookIdList = null;
        } else {
          _tmpBookIdList = _cursor.getString(_cursorIndexOfBookIdList);
        }
        _item.setBookIdList(_tmpBookIdList);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _item.setCopyright(_tmpCopyright);
        final String _tmpIsFee;
        if (_cursor.isNull(_cursorIndexOfIsFee)) {
          _tmpIsFee = null;
        } else {
          _tmpIsFee = _cursor.getString(_cursorIndexOfIsFee);
        }
        _item.setIsFee(_tmpIsFee);
        final int _tmpFreeCountdownTime;
        _tmpFreeCountdownTime = _cursor.getInt(_cursorIndexOfFreeCountdownTime);
        _item.setFreeCountdownTime(_tmpFreeCountdownTime);
        final String _tmpIsDiscount;
        if (_cursor.isNull(_cursorIndexOfIsDiscount)) {
          _tmpIsDiscount = null;
        } else {
          _tmpIsDiscount = _cursor.getString(_cursorIndexOfIsDiscount);
        }
        _item.setIsDiscount(_tmpIsDiscount);
        // The boxed Double lets a NULL discount stay null instead of becoming 0.0.
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final int _tmpDiscountCountdownTime;
        _tmpDiscountCountdownTime = _cursor.getInt(_cursorIndexOfDiscountCountdownTime);
        _item.setDiscountCountdownTime(_tmpDiscountCountdownTime);
        final boolean _tmpIsRec;
        final int _tmp;
        // Any nonzero stored value means true. For example, 1 or 5 give true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRec);
        _tmpIsRec = _tmp != 0;
        _item.setRec(_tmpIsRec);
        final String _tmpCartoonType;
        if (_cursor.isNull(_cursorIndexOfCartoonType)) {
          _tmpCartoonType = null;
        } else {
          _tmpCartoonType = _cursor.getString(_cursorIndexOfCartoonType);
        }
        _item.setCartoonType(_tmpCartoonType);
        final String _tmpRackType;
        if (_cursor.isNull(_cursorIndexOfRackType)) {
          _tmpRackType = null;
        } else {
          _tmpRackType = _cursor.getString(_cursorIndexOfRackType);
        }
        _item.setRackType(_tmpRackType);
        final String _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getString(_cursorIndexOfIsTop);
        }
        _item.setIsTop(_tmpIsTop);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        // Rows are added in cursor order, one Shelf per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insert(final Shelf shelf) {
    // Same guard as deleteAll against running this blocking call inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Because of OR REPLACE, inserting a duplicate
      // bookId replaces the row and still returns a row id. Any exception from binding or
      // executing propagates after endTransaction rolls back.
      final Long _result = __insertionAdapterOfShelf.insertAndReturnId(shelf);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Shelf shelf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update once. The count of changed rows it returns is dropped, so
      // callers cannot tell whether a row with that bookId existed.
      __updateAdapterOfShelf.handle(shelf);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran; otherwise the update is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column is bound and read with the cursor's and statement's
   * own string, integer and double calls, plus a 0/1 integer for the boolean. No type converters
   * are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
