/*
 * Ties the reader to local storage and the server. Opening a book first writes its history row and
 * the current-book preference, then hands the book to ChapterManager, which opens either one
 * chapter or the reader at the saved spot. The shelf helper writes a shelf row and sets the
 * history's shelf flag. The three account calls go through NetManager's API on the io scheduler
 * and call their listener back on the main thread, logging any error through UtilityException
 * before the fail callback.
 */
package com.garrolin.rb.read.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.database.tb.TbReadHistory;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.service.readhttp.NetManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reader's business calls: open a book (in the app's reader, through ChapterManager), keep
 * the local shelf and history, and the account calls the buy dialogs make (VIP discount, buy, auto-buy switch).
 */
public class UtilityBusiness {
    /**
     * The tag passed to NetManager.getInstance by every request here.
     */
    private static final String TAG = "UtilityBusiness";

    /** Opens the book in the reader, from where the user left it. */
    public static void toRead(Activity activity, BookBaseInfo bookBaseInfo, IDownloadContentNewListener listener,
                              boolean isRack, String sourcePage) {
        // Passes chapter 0, so the book opens through openReader at the saved spot.
        toRead(activity, bookBaseInfo, 0L, isRack, sourcePage);
    }

    /** Opens the book in the reader at a chapter (0: where the user left it). */
    public static void toRead(Activity activity, BookBaseInfo bookBaseInfo, long chapterId, boolean isRack, String sourcePage) {
        // Storage runs before opening; if it throws, the error is logged and the book still opens.
        try {
            saveReadHistory(bookBaseInfo, chapterId, isRack);
            EditSharedPreferences.setNowReadBook(bookBaseInfo);
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
        // the reader needs the chapter to open: ChapterManager fetches the list and opens it, as the modular app does
        ChapterManager.OnChaptersListener listener = new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {
            }

            // A null or empty message shows no toast.
            @Override
            public void onEnd(String message) {
                if (!TextUtils.isEmpty(message)) ToastUtil.ToastMsg(activity, message);
            }
        };
        String bookId = String.valueOf(bookBaseInfo.bookId);
        // A non-zero chapterId opens that chapter, e.g. 5012 gives openChapter(bookId, "5012", 0,
        // listener); 0 opens the reader through openReader with the book's title.
        if (chapterId != 0) {
            ChapterManager.getInstance().openChapter(bookId, String.valueOf(chapterId), 0, listener);
        } else {
            ChapterManager.getInstance().openReader(false, bookId, bookBaseInfo.title, false, isRack, listener);
        }
    }

    /**
     * There is one history row per bookId, so the row is read first and a second open updates it
     * instead of inserting another.
     */
    private static void saveReadHistory(BookBaseInfo info, long chapterId, boolean isRack) {
        TbReadHistory history = AppDatabase.getInstance().ReadHistoryDao().getEntity(info.bookId);
        boolean isNew = history == null;
        if (isNew) {
            history = new TbReadHistory();
            history.bookId = info.bookId;
        }
        history.title = info.title;
        history.author = info.author;
        history.coverImg = info.coverImg;
        history.copyright = info.copyright;
        // Chapter 0 keeps the stored chapterId, so a plain open keeps the chapter saved earlier.
        if (chapterId != 0) {
            history.chapterId = chapterId;
        }
        // This is overwritten with isRack on every open; setting lastReadTime to now puts this
        // book first in getAllList.
        history.addBookShelf = isRack;
        history.lastReadTime = System.currentTimeMillis();
        // @Update only changes an existing row, so a new row has to go through insert.
        if (isNew) {
            AppDatabase.getInstance().ReadHistoryDao().insert(history);
        } else {
            AppDatabase.getInstance().ReadHistoryDao().update(history);
        }
    }

    /** Puts the book on the local shelf (once). */
    public static void addBookShelf(BookBaseInfo info) {
        try {
            // If the book is already on the shelf nothing changes, so a repeat call keeps the
            // first addTime.
            if (AppDatabase.getInstance().BookShelfDao().getEntity(info.bookId) != null) {
                return;
            }
            TbBookShelf shelf = new TbBookShelf();
            shelf.bookId = info.bookId;
            shelf.title = info.title;
            shelf.author = info.author;
            shelf.coverImg = info.coverImg;
            shelf.copyright = info.copyright;
            shelf.readChapterName = info.readChapterName;
            shelf.addTime = System.currentTimeMillis();
            AppDatabase.getInstance().BookShelfDao().insert(shelf);
            // After the insert, the history row's shelf flag turns true; if there is no history
            // row, this changes nothing.
            AppDatabase.getInstance().ReadHistoryDao().resetAddBookShelfStat(info.bookId, true);
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    /** The user's VIP level and discount with the account balances. */
    public static void AccountGetVipDiscount(AccountGetVipDiscountListener listener) {
        // On error, the exception is logged first, then the listener's fail callback runs on the
        // main thread.
        NetManager.getInstance(TAG).Apiservice().AccountGetVipDiscount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onAccountGetVipDiscountSuccess, e -> {
                    UtilityException.catchException(e);
                    listener.onAccountGetVipDiscountFail();
                });
    }

    /** Buys chapters of a book: the answer's code says whether it went through ("102": balance too low). */
    public static void buyChapter(String viewType, String consumeType, int bookId, long productId, int buyCount,
                                  IBuyOneChapterListener listener) {
        // The map becomes the JSON body; e.g. bookId 12, productId 5012 and buyCount 1 are sent
        // under keys of the same names, beside viewType and consumeType as given.
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", viewType);
        map.put("consumeType", consumeType);
        map.put("bookId", bookId);
        map.put("productId", productId);
        map.put("buyCount", buyCount);
        NetManager.getInstance(TAG).Apiservice().OrderConsume(MapToJsonUtil.MapToJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onBuyOneChapterSuccess, e -> {
                    UtilityException.catchException(e);
                    listener.onBuyOneChapterFail();
                });
    }

    /** Turns a switch (type "1": auto-buy of a book) on ("1") or off ("0"). */
    public static void SwitchAddOrCancelSwitch(String switchType, String resourceId, String isOpen,
                                               ISwitchAddOrCancelSwitchListener listener) {
        // Uses the same JSON body pattern: switchType, resourceId and isOpen are sent as the
        // strings given.
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("resourceId", resourceId);
        map.put("isOpen", isOpen);
        NetManager.getInstance(TAG).Apiservice().SwitchAddOrCancelSwitch(MapToJsonUtil.MapToJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSwitchAddOrCancelSwitchrSuccess, e -> {
                    // The failure path matches buyChapter: log the error, then call the listener's
                    // fail callback.
                    UtilityException.catchException(e);
                    listener.onSwitchAddOrCancelSwitchrFail();
                });
    }
}
