/*
 * Reads and writes the TbBookShelf table through Room as the concrete BookShelfDao. The
 * constructor builds three entity adapters (insert, delete by id, update by id) and two shared
 * statements keyed by bookId, all bound to the one RoomDatabase passed in. Each write method runs
 * its work inside a transaction on that database, and the transaction is committed only when no
 * exception escapes. The two read methods acquire a one-off query and copy each cursor row column
 * by column into a new TbBookShelf. They close the cursor and release the query in a finally
 * block.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbBookShelf;

import java.util.ArrayList;
import java.util.List;

public final class BookShelfDao_Impl extends BookShelfDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against; each
     * transaction begun here is on this instance.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter; its SQL uses ABORT conflict handling, so an insert that breaks a table
     * constraint throws instead of replacing the existing row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTbBookShelf;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTbBookShelf;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTbBookShelf;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateHasUpdate;

    public BookShelfDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTbBookShelf = new EntityInsertionAdapter<TbBookShelf>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so the database can assign the key; any
                // nonzero id is inserted exactly as given.
                return "INSERT OR ABORT INTO `TbBookShelf`(`isClickState`,`id`,`bookId`,`title`,`coverImg`,`author`,`hasUpdate`,`addTime`,`lastReadTime`,`readChapterName`,`copyright`,`latestChapterName`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
                stmt.bindLong(1, value.isClickState() ? 1 : 0);
                stmt.bindLong(2, value.id);
                stmt.bindLong(3, value.bookId);
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                if (value.coverImg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.coverImg);
                }
                if (value.author == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.author);
                }
                stmt.bindLong(7, value.hasUpdate ? 1 : 0);
                stmt.bindLong(8, value.addTime);
                if (value.lastReadTime == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.lastReadTime);
                }
                if (value.readChapterName == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.readChapterName);
                }
                if (value.copyright == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.copyright);
                }
                if (value.latestChapterName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.latestChapterName);
                }
            }
        };
        this.__deletionAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
            @Override
            public String createQuery() {
                // Matches rows only by id, not bookId, so an entity passed to
                // delete(TbBookShelf...) must carry the id read back from the table, for example
                // from getAllList or getEntity.
                return "DELETE FROM `TbBookShelf` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column, including id itself, of the row whose id equals the
                // thirteenth placeholder, so any field left unset on the passed object overwrites
                // the stored value.
                return "UPDATE OR ABORT `TbBookShelf` SET `isClickState` = ?,`id` = ?,`bookId` = ?,`title` = ?,`coverImg` = ?,`author` = ?,`hasUpdate` = ?,`addTime` = ?,`lastReadTime` = ?,`readChapterName` = ?,`copyright` = ?,`latestChapterName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
                stmt.bindLong(1, value.isClickState() ? 1 : 0);
                stmt.bindLong(2, value.id);
                stmt.bindLong(3, value.bookId);
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                if (value.coverImg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.coverImg);
                }
                if (value.author == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.author);
                }
                stmt.bindLong(7, value.hasUpdate ? 1 : 0);
                stmt.bindLong(8, value.addTime);
                if (value.lastReadTime == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.lastReadTime);
                }
                if (value.readChapterName == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.readChapterName);
                }
                if (value.copyright == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.copyright);
                }
                if (value.latestChapterName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.latestChapterName);
                }
                // Position 13 is the WHERE id and takes the same value.id as position 2, so this
                // update never changes a row's key.
                stmt.bindLong(13, value.id);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by bookId rather than id, so every shelf row with that bookId is
                // removed, not just one.
                final String _query = "delete from TbBookShelf where bookId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHasUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets hasUpdate and addTime on every row with the given bookId; getAllList sorts
                // by addTime descending, so the addTime written here changes where those rows
                // appear in that list.
                final String _query = "update TbBookShelf set hasUpdate = ? , addTime = ? where bookId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(TbBookShelf... list) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTbBookShelf.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TbBookShelf... list) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfTbBookShelf.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TbBookShelf... list) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTbBookShelf.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int bookId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, bookId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void updateHasUpdate(int bookId, boolean hasUpdate, long addTime) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUpdate.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, hasUpdate ? 1 : 0);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, addTime);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, bookId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateHasUpdate.release(_stmt);
        }
    }

    @Override
    public List<TbBookShelf> getAllList() {
        final String _sql = "select * from TbBookShelf order by addTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once before the loop, and
            // getColumnIndexOrThrow fails at once if a column is missing from the result.
            final int _cursorIndexOfIsClickState = _cursor.getColumnIndexOrThrow("isClickState");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
            final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
            final int _cursorIndexOfHasUpdate = _cursor.getColumnIndexOrThrow("hasUpdate");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
            final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
            final int _cursorIndexOfReadChapterName = _cursor.getColumnIndexOrThrow("readChapterName");
            final int _cursorIndexOfCopyright = _cursor.getColumnIndexOrThrow("copyright");
            final int _cursorIndexOfLatestChapterName = _cursor.getColumnIndexOrThrow("latestChapterName");
            // Sized to the row count up front so the list does not have to grow while it is
            // filled.
            final List<TbBookShelf> _result = new ArrayList<TbBookShelf>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbBookShelf _item;
                _item = new TbBookShelf();
                final boolean _tmpIsClickState;
                // SQLite has no boolean type, so any stored integer other than 0 reads back as
                // true, matching the 1 or 0 the binders write.
                _tmpIsClickState = _cursor.getInt(_cursorIndexOfIsClickState) != 0;
                _item.setClickState(_tmpIsClickState);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
                // getString returns null for a SQL NULL, so a column bound as NULL comes back as a
                // null field.
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
                _item.author = _cursor.getString(_cursorIndexOfAuthor);
                final boolean _tmpHasUpdate;
                _tmpHasUpdate = _cursor.getInt(_cursorIndexOfHasUpdate) != 0;
                _item.hasUpdate = _tmpHasUpdate;
                _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                _item.lastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
                _item.readChapterName = _cursor.getString(_cursorIndexOfReadChapterName);
                _item.copyright = _cursor.getString(_cursorIndexOfCopyright);
                _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws; the
            // query object must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TbBookShelf getEntity(int bookId) {
        final String _sql = "select * from TbBookShelf where bookId = ?";
        // The 1 reserves one argument slot for the bookId bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfIsClickState = _cursor.getColumnIndexOrThrow("isClickState");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
            final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
            final int _cursorIndexOfHasUpdate = _cursor.getColumnIndexOrThrow("hasUpdate");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
            final int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
            final int _cursorIndexOfReadChapterName = _cursor.getColumnIndexOrThrow("readChapterName");
            final int _cursorIndexOfCopyright = _cursor.getColumnIndexOrThrow("copyright");
            final int _cursorIndexOfLatestChapterName = _cursor.getColumnIndexOrThrow("latestChapterName");
            final TbBookShelf _result;
            // moveToFirst returns false on an empty result, which selects the null return below.
            if (_cursor.moveToFirst()) {
                _result = new TbBookShelf();
                final boolean _tmpIsClickState;
                _tmpIsClickState = _cursor.getInt(_cursorIndexOfIsClickState) != 0;
                _result.setClickState(_tmpIsClickState);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
                _result.title = _cursor.getString(_cursorIndexOfTitle);
                _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
                _result.author = _cursor.getString(_cursorIndexOfAuthor);
                final boolean _tmpHasUpdate;
                _tmpHasUpdate = _cursor.getInt(_cursorIndexOfHasUpdate) != 0;
                _result.hasUpdate = _tmpHasUpdate;
                _result.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.lastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
                _result.readChapterName = _cursor.getString(_cursorIndexOfReadChapterName);
                _result.copyright = _cursor.getString(_cursorIndexOfCopyright);
                _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
