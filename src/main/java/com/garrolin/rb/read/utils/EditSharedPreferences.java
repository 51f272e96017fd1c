/*
 * Keeps the current book in shared preferences as Gson JSON under a single key; toRead writes it
 * each time a book opens.
 */
package com.garrolin.rb.read.utils;

import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.utils.SharePreferencesUtil;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.google.gson.Gson;

/** The reader's saved settings: the book being read (kept when a book is opened). */
public class EditSharedPreferences {
    private static final String NOW_READ_BOOK = "nowReadBook";

    /** The book opened last, or null. */
    public static BookBaseInfo getNowReadBook() {
        String json = SharePreferencesUtil.getInstance(BaseApplication.getContext()).getString(NOW_READ_BOOK);
        // An empty stored string reads as no book; any other value is parsed back into a
        // BookBaseInfo.
        return json.isEmpty() ? null : new Gson().fromJson(json, BookBaseInfo.class);
    }

    public static void setNowReadBook(BookBaseInfo info) {
        SharePreferencesUtil.getInstance(BaseApplication.getContext()).putString(NOW_READ_BOOK, new Gson().toJson(info));
    }
}
