/*
 * Maps Chapter objects to rows of the SQLite table `chapter` and back, on top of the Room database
 * handed in at construction. The constructor builds one insertion adapter, one update adapter and
 * two reusable delete statements. Each write method then runs inside its own transaction on that
 * shared database, and each read method runs a SELECT and copies every cursor row into a new
 * Chapter. Writes bind the entity's getters by placeholder position while reads find columns by
 * name, so SQL column lists and bind indexes must change together. The list insert runs only when
 * its Completable is subscribed; every other method runs at once on the calling thread.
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

import com.garrolin.libservice.server.entity.read.Chapter;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChapterDao against one RoomDatabase. All state lives in final fields set once in the
 * constructor, so calls share only these prepared adapters and statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl implements ChapterDao {
  // Database that every adapter and statement below is bound to; each method begins and ends its
  // transactions on it.
  private final RoomDatabase __db;

  // Writes rows with INSERT OR REPLACE. A new row that clashes with an existing row on a primary
  // or unique key removes the old row and takes its place instead of failing.
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  // Rewrites all 26 columns of the row whose chapterId matches the entity's own. It is built once
  // and reused for every update call.
  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  // Reused between calls through acquire and release, so the DELETE text is prepared once rather
  // than on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Same reuse as the statement above, for the delete filtered by bookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the adapters and statement holders. No SQL runs here; each statement is prepared
  // when a method first acquires it.
  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // The 26 column names appear in the same order as the placeholders bound below. For
        // example, placeholder 1 is chapterId, 24 is isVolume and 26 is isVolumeLast. Adding a
        // column means extending both this list and the bind method.
        return "INSERT OR REPLACE INTO `chapter` (`chapterId`,`bookId`,`bookName`,`endState`,`publishTime`,`roastCount`,`isFrame`,`latestChapterName`,`thirdBookId`,`thirdChapterId`,`content`,`chapterName`,`sortNum`,`wordCount`,`price`,`contentUpdateTime`,`version`,`isFee`,`isBuy`,`volumeId`,`title`,`volumeSortNum`,`copyright`,`isVolume`,`failType`,`isVolumeLast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Numeric fields go straight to bindLong. Only String fields need a null check, so a null
        // value is stored as SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.getChapterId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndState());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishTime());
        }
        stmt.bindLong(6, value.getRoastCount());
        if (value.getIsFrame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsFrame());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatestChapterName());
        }
        stmt.bindLong(9, value.getThirdBookId());
        stmt.bindLong(10, value.getThirdChapterId());
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChapterName());
        }
        stmt.bindLong(13, value.getSortNum());
        stmt.bindLong(14, value.getWordCount());
        if (value.getPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrice());
        }
        if (value.getContentUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContentUpdateTime());
        }
        stmt.bindLong(17, value.getVersion());
        if (value.getIsFee() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFee());
        }
        if (value.getIsBuy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsBuy());
        }
        stmt.bindLong(20, value.getVolumeId());
        if (value.getTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTitle());
        }
        stmt.bindLong(22, value.getVolumeSortNum());
        if (value.getCopyright() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCopyright());
        }
        final int _tmp;
        // Booleans are stored as integers, with true written as 1 and false as 0. The read path
        // maps any nonzero value back to true.
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        if (value.getFailType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFailType());
        }
        final int _tmp_1;
        _tmp_1 = value.isVolumeLast() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
      }
    };
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation cancels this statement and raises an error.
        // If no row has the given chapterId, the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `chapter` SET `chapterId` = ?,`bookId` = ?,`bookName` = ?,`endState` = ?,`publishTime` = ?,`roastCount` = ?,`isFrame` = ?,`latestChapterName` = ?,`thirdBookId` = ?,`thirdChapterId` = ?,`content` = ?,`chapterName` = ?,`sortNum` = ?,`wordCount` = ?,`price` = ?,`contentUpdateTime` = ?,`version` = ?,`isFee` = ?,`isBuy` = ?,`volumeId` = ?,`title` = ?,`volumeSortNum` = ?,`copyright` = ?,`isVolume` = ?,`failType` = ?,`isVolumeLast` = ? WHERE `chapterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Placeholders 1 to 26 follow exactly the same field order as the insertion adapter. Both
        // SQL strings list the columns in the same order, so both bind methods must change
        // together.
        stmt.bindLong(1, value.getChapterId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndState());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishTime());
        }
        stmt.bindLong(6, value.getRoastCount());
        if (value.getIsFrame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsFrame());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatestChapterName());
        }
        stmt.bindLong(9, value.getThirdBookId());
        stmt.bindLong(10, value.getThirdChapterId());
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChapterName());
        }
        stmt.bindLong(13, value.getSortNum());
        stmt.bindLong(14, value.getWordCount());
        if (value.getPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrice());
        }
        if (value.getContentUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContentUpdateTime());
        }
        stmt.bindLong(17, value.getVersion());
        if (value.getIsFee() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFee());
        }
        if (value.getIsBuy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsBuy());
        }
        stmt.bindLong(20, value.getVolumeId());
        if (value.getTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTitle());
        }
        stmt.bindLong(22, value.getVolumeSortNum());
        if (value.getCopyright() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCopyright());
        }
        final int _tmp;
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        if (value.getFailType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFailType());
        }
        final int _tmp_1;
        _tmp_1 = value.isVolumeLast() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // Placeholder 27 feeds the WHERE clause with the same chapterId that placeholder 1 writes
        // into SET. The matched row therefore keeps its own key value.
        stmt.bindLong(27, value.getChapterId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no filter, so it removes every row of the table. The number of removed rows is what
        // deleteAll returns.
        final String _query = "DELETE from chapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on bookId, not on chapterId, so one call removes every chapter stored for that
        // book.
        final String _query = "DELETE from chapter WHERE bookId = (?)";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction that commits only if insertAndReturnId returns
  // normally. If it throws, endTransaction in the finally block rolls back. The result is the
  // SQLite row id of the inserted or replacing row, boxed into a Long.
  @Override
  public Long insert(final Chapter chapter) {
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChapter.insertAndReturnId(chapter);
      // The commit happens only because success is marked before endTransaction. Without this line
      // the end of the transaction would roll back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Builds the work lazily: nothing is written until the Completable is subscribed, and the work
  // runs on whatever scheduler the subscriber uses. The whole list goes into one transaction.
  // Either every chapter is written, or, if one throws, none are and the error is delivered to the
  // subscriber.
  @Override
  public Completable inserts(final List<Chapter> chapter) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is opened on whichever thread runs the subscription, not on the thread
        // that called inserts.
        __db.beginTransaction();
        try {
          // Each element goes through the same INSERT OR REPLACE statement, in list order. Two
          // elements with the same key leave the later one stored. An empty list opens and commits
          // an empty transaction and completes normally.
          __insertionAdapterOfChapter.insert(chapter);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Completable ignores the callable's value; returning null only ends the Void call.
        return null;
      }
    });
  }

  // Runs one UPDATE OR ABORT in its own transaction. The count of matched rows is not passed back
  // to the caller.
  @Override
  public void update(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the update adapter and executes the statement once.
      __updateAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, which is 0 on an empty table. The statement is acquired
  // before the transaction begins and released after it ends.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquiring outside the try means a failed acquire never reaches the finally block, which has
    // nothing to release in that case.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the prepared statement for reuse even when
      // execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Binds bookId as the single argument. A null bookId binds SQL NULL, and `bookId = NULL` matches
  // no row in SQL, so that call deletes nothing and returns 0.
  @Override
  public int deleteById(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Placeholders are 1-based, so the only argument sits at index 1.
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    // The argument is bound before the transaction opens. Only the execution itself runs inside
    // the transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Reads every row of the table into a new list. The query has no ORDER BY, so row order is not
  // guaranteed, and an empty table yields an empty list.
  @Override
  public List<Chapter> getAll() {
    final String _sql = "Select * from chapter";
    // Takes a pooled query object sized for zero bound arguments. It goes back to the pool in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the final null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order returned
      // by SELECT * does not matter. A missing column throws here rather than partway through the
      // rows.
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfEndState = CursorUtil.getColumnIndexOrThrow(_cursor, "endState");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfRoastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roastCount");
      final int _cursorIndexOfIsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrame");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final int _cursorIndexOfThirdBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdBookId");
      final int _cursorIndexOfThirdChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdChapterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfContentUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUpdateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "isFee");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVolumeSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSortNum");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfFailType = CursorUtil.getColumnIndexOrThrow(_cursor, "failType");
      final int _cursorIndexOfIsVolumeLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolumeLast");
      // Presizes the list to the cursor's row count so it does not have to grow as rows are added.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last. The body
      // therefore runs once per row, and not at all for an empty cursor.
      while(_cursor.moveToNext()) {
        final int _tmpVolumeId;
        // volumeId, title and isVolume are read first because Chapter's constructor takes them.
        // Every other column is then applied through a setter on the built object.
        _tmpVolumeId = _cursor.getInt(_cursorIndexOfVolumeId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsVolume;
        final int _tmp;
        // The stored integer becomes a boolean by comparing it with 0. For example, a stored 1
        // gives true and a stored 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsVolume);
        _tmpIsVolume = _tmp != 0;
        final Chapter _item = new Chapter(_tmpVolumeId,_tmpTitle,_tmpIsVolume);
        final int _tmpChapterId;
        // Integer columns are read with getInt and passed straight to their setters, with no
        // isNull check, unlike the String columns.
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpBookId;
        // Each String column is checked with isNull first, so a SQL NULL becomes a Java null on
        // the entity.
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpEndState;
        if (_cursor.isNull(_cursorIndexOfEndState)) {
          _tmpEndState = null;
        } else {
          _tmpEndState = _cursor.getString(_cursorIndexOfEndState);
        }
        _item.setEndState(_tmpEndState);
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        _item.setPublishTime(_tmpPublishTime);
        final int _tmpRoastCount;
        _tmpRoastCount = _cursor.getInt(_cursorIndexOfRoastCount);
        _item.setRoastCount(_tmpRoastCount);
        final String _tmpIsFrame;
        if (_cursor.isNull(_cursorIndexOfIsFrame)) {
          _tmpIsFrame = null;
        } else {
          _tmpIsFrame = _cursor.getString(_cursorIndexOfIsFrame);
        }
        _item.setIsFrame(_tmpIsFrame);
        final String _tmpLatestChapterName;
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _tmpLatestChapterName = null;
        } else {
          _tmpLatestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _item.setLatestChapterName(_tmpLatestChapterName);
        final int _tmpThirdBookId;
        _tmpThirdBookId = _cursor.getInt(_cursorIndexOfThirdBookId);
        _item.setThirdBookId(_tmpThirdBookId);
        final int _tmpThirdChapterId;
        _tmpThirdChapterId = _cursor.getInt(_cursorIndexOfThirdChapterId);
        _item.setThirdChapterId(_tmpThirdChapterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapterName(_tmpChapterName);
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        _item.setSortNum(_tmpSortNum);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpContentUpdateTime;
        if (_cursor.isNull(_cursorIndexOfContentUpdateTime)) {
          _tmpContentUpdateTime = null;
        } else {
          _tmpContentUpdateTime = _cursor.getString(_cursorIndexOfContentUpdateTime);
        }
        _item.setContentUpdateTime(_tmpContentUpdateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpIsFee;
        if (_cursor.isNull(_cursorIndexOfIsFee)) {
          _tmpIsFee = null;
        } else {
          _tmpIsFee = _cursor.getString(_cursorIndexOfIsFee);
        }
        _item.setIsFee(_tmpIsFee);
        final String _tmpIsBuy;
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _tmpIsBuy = null;
        } else {
          _tmpIsBuy = _cursor.getString(_cursorIndexOfIsBuy);
        }
        _item.setIsBuy(_tmpIsBuy);
        final int _tmpVolumeSortNum;
        _tmpVolumeSortNum = _cursor.getInt(_cursorIndexOfVolumeSortNum);
        _item.setVolumeSortNum(_tmpVolumeSortNum);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _item.setCopyright(_tmpCopyright);
        final String _tmpFailType;
        if (_cursor.isNull(_cursorIndexOfFailType)) {
          _tmpFailType = null;
        } else {
          _tmpFailType = _cursor.getString(_cursorIndexOfFailType);
        }
        _item.setFailType(_tmpFailType);
        final boolean _tmpIsVolumeLast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVolumeLast);
        // isVolumeLast is converted the same way as isVolume. Its value is applied through
        // setVolumeLast, while the write path reads it through isVolumeLast.
        _tmpIsVolumeLast = _tmp_1 != 0;
        _item.setVolumeLast(_tmpIsVolumeLast);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the pooled query whether the loop
      // completes or throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every chapter whose bookId equals the argument, in no guaranteed order. An unknown
  // bookId yields an empty list. So does a null argument, because it binds SQL NULL, which matches
  // no row.
  @Override
  public List<Chapter> queryByNovel(final String bookId) {
    final String _sql = "SELECT * FROM chapter WHERE bookId = (?)";
    // Pooled query sized for one argument, matching the single placeholder. The argument is bound
    // before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfEndState = CursorUtil.getColumnIndexOrThrow(_cursor, "endState");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfRoastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roastCount");
      final int _cursorIndexOfIsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrame");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final int _cursorIndexOfThirdBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdBookId");
      final int _cursorIndexOfThirdChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdChapterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfContentUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUpdateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "isFee");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVolumeSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSortNum");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfFailType = CursorUtil.getColumnIndexOrThrow(_cursor, "failType");
      final int _cursorIndexOfIsVolumeLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolumeLast");
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      // The row mapping is identical to getAll's loop, so a change to Chapter's columns has to be
      // made in both loops.
      while(_cursor.moveToNext()) {
        final int _tmpVolumeId;
        _tmpVolumeId = _cursor.getInt(_cursorIndexOfVolumeId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsVolume;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVolume);
        _tmpIsVolume = _tmp != 0;
        final Chapter _item = new Chapter(_tmpVolumeId,_tmpTitle,_tmpIsVolume);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpEndState;
        if (_cursor.isNull(_cursorIndexOfEndState)) {
          _tmpEndState = null;
        } else {
          _tmpEndState = _cursor.getString(_cursorIndexOfEndState);
        }
        _item.setEndState(_tmpEndState);
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        _item.setPublishTime(_tmpPublishTime);
        final int _tmpRoastCount;
        _tmpRoastCount = _cursor.getInt(_cursorIndexOfRoastCount);
        _item.setRoastCount(_tmpRoastCount);
        final String _tmpIsFrame;
        if (_cursor.isNull(_cursorIndexOfIsFrame)) {
          _tmpIsFrame = null;
        } else {
          _tmpIsFrame = _cursor.getString(_cursorIndexOfIsFrame);
        }
        _item.setIsFrame(_tmpIsFrame);
        final String _tmpLatestChapterName;
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _tmpLatestChapterName = null;
        } else {
          _tmpLatestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _item.setLatestChapterName(_tmpLatestChapterName);
        final int _tmpThirdBookId;
        _tmpThirdBookId = _cursor.getInt(_cursorIndexOfThirdBookId);
        _item.setThirdBookId(_tmpThirdBookId);
        final int _tmpThirdChapterId;
        _tmpThirdChapterId = _cursor.getInt(_cursorIndexOfThirdChapterId);
        _item.setThirdChapterId(_tmpThirdChapterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapterName(_tmpChapterName);
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        _item.setSortNum(_tmpSortNum);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpContentUpdateTime;
        if (_cursor.isNull(_cursorIndexOfContentUpdateTime)) {
          _tmpContentUpdateTime = null;
        } else {
          _tmpContentUpdateTime = _cursor.getString(_cursorIndexOfContentUpdateTime);
        }
        _item.setContentUpdateTime(_tmpContentUpdateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpIsFee;
        if (_cursor.isNull(_cursorIndexOfIsFee)) {
          _tmpIsFee = null;
        } else {
          _tmpIsFee = _cursor.getString(_cursorIndexOfIsFee);
        }
        _item.setIsFee(_tmpIsFee);
        final String _tmpIsBuy;
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _tmpIsBuy = null;
        } else {
          _tmpIsBuy = _cursor.getString(_cursorIndexOfIsBuy);
        }
        _item.setIsBuy(_tmpIsBuy);
        final int _tmpVolumeSortNum;
        _tmpVolumeSortNum = _cursor.getInt(_cursorIndexOfVolumeSortNum);
        _item.setVolumeSortNum(_tmpVolumeSortNum);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _item.setCopyright(_tmpCopyright);
        final String _tmpFailType;
        if (_cursor.isNull(_cursorIndexOfFailType)) {
          _tmpFailType = null;
        } else {
          _tmpFailType = _cursor.getString(_cursorIndexOfFailType);
        }
        _item.setFailType(_tmpFailType);
        final boolean _tmpIsVolumeLast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVolumeLast);
        _tmpIsVolumeLast = _tmp_1 != 0;
        _item.setVolumeLast(_tmpIsVolumeLast);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed here. Every field maps to a String, an integer or a
  // 0/1 boolean column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
