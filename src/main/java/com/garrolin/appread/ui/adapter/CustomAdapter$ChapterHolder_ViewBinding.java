/*
 * Looks up the five views of a chapter row by resource id and stores them into the ChapterHolder's
 * fields, and unbind clears those fields again. The constructor runs on the UI thread with the
 * row's inflated view, and findRequiredViewAsType throws if a view is missing or has the wrong
 * class. unbind works once: a second call finds target already null and throws.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class CustomAdapter$ChapterHolder_ViewBinding implements Unbinder {
    private CustomAdapter.ChapterHolder target;

    @UiThread
    public CustomAdapter$ChapterHolder_ViewBinding(CustomAdapter.ChapterHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
        // viewLine is kept as a plain View, so no class check applies to it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivChapterSelect = Utils.findRequiredViewAsType(source, R.id.iv_chapter_select, "field 'ivChapterSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomAdapter.ChapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
        target.rlChapter = null;
        target.viewLine = null;
        target.ivChapterSelect = null;
    }
}
