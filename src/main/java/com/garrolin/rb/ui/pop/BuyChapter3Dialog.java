package com.garrolin.rb.ui.pop;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The buy-one-chapter dialog opened from the shelf tab: BuyChapter4Dialog for the shelf's book. */
public class BuyChapter3Dialog extends BuyChapter4Dialog {

    public BuyChapter3Dialog() {
    }

    public BuyChapter3Dialog(Fragment fragment, Context context, String code, int bookId, Long chapterId, String chapterName, String price) {
        super(context, code, bookId, chapterId, chapterName, price);
    }
}
