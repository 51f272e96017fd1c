package com.garrolin.appuser.ui.fragment;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * Share dialog callback. Both handlers are empty, so closing or confirming needs no follow-up
 * here.
 */
class ShelfChildFragment$ShelfManageListener$ShareListener
    implements BaseBottomDialog.OnCommonListener
{

    final ShelfChildFragment$ShelfManageListener this$1;

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
    }

    ShelfChildFragment$ShelfManageListener$ShareListener(ShelfChildFragment$ShelfManageListener this$1)
    {
        this.this$1 = this$1;
    }
}
