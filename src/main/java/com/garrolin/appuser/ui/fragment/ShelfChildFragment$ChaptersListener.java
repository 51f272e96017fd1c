package com.garrolin.appuser.ui.fragment;

import android.text.TextUtils;

import com.garrolin.libservice.helper.manager.ChapterManager;

import toast.ToastHelper;

/**
 * Clears the opening flag once opening either starts or ends, so the shelf accepts the next tap.
 */
class ShelfChildFragment$ChaptersListener
    implements ChapterManager.OnChaptersListener
{

    final ShelfChildFragment this$0;

    @Override
    public void onEnd(String errorMsg)
    {
        this$0.opening = false;
        // A toast appears only when an error message is present.
        if(!TextUtils.isEmpty(errorMsg))
            ToastHelper.show(errorMsg);
    }

    @Override
    public void onStart()
    {
        this$0.opening = false;
    }

    ShelfChildFragment$ChaptersListener(ShelfChildFragment this$0)
    {
        this.this$0 = this$0;
    }
}
