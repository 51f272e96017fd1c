/*
 * Centered dialog with two actions, opening the collection screen or the publish screen through
 * ARouter paths, plus a close icon; each action navigates first and then dismisses.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

import app.state.ThemeManager;

public class PublishDialog extends BaseCenterDialog {

    public PublishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout is chosen from the theme's night mode at the moment it is requested, so both
        // layouts must contain tv_collection, tv_post and iv_close for the required click bindings
        // to resolve.
        return ThemeManager.getInstance().isNightMode() ? R.layout.community_dialog_add_night : R.layout.community_dialog_add_day;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_collection, R.id.tv_post, R.id.iv_close})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_collection) {
            ARouter.getInstance().build("/community/collection").navigation();
            dismiss();
        } else if (id == R.id.tv_post) {
            ARouter.getInstance().build("/community/publish").navigation();
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void initListener() {

    }
}
