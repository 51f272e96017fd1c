/*
 * Binds SpeakActivity's views into its fields and sends clicks on sixteen of them to its
 * onClick(View). The one-argument constructor searches the window's decor view. The two-argument
 * one fills the fields, gathers the clickable ones into clickViews and puts one debouncing
 * listener on each. unbind() detaches listeners through that array, then nulls the fields, and
 * throws if called twice.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

/**
 * ButterKnife binding for SpeakActivity: its views, and onClick on the buttons and labels it names.
 */
public class SpeakActivity_ViewBinding implements Unbinder {
    private SpeakActivity target;

    /**
     * Clickable views, kept apart from the target's fields so unbind() can remove their listeners.
     * tvChapter and tvText are left out and get no listener.
     */
    private View[] clickViews;

    @UiThread
    public SpeakActivity_ViewBinding(SpeakActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set or the first lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeakActivity_ViewBinding(final SpeakActivity target, View source) {
        this.target = target;

        target.ivAhead = Utils.findRequiredViewAsType(source, R.id.iv_ahead, "field 'ivAhead'", ImageView.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvTiming'", TextView.class);
        target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
        target.tvShelf = Utils.findRequiredViewAsType(source, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
        target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        target.tvChapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tvChapters'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);

        // Built from the fields just assigned, so it must come after every lookup; an entry still
        // null would make the loop below throw NullPointerException.
        clickViews = new View[] {target.ivHide, target.ivPoster, target.tvNovel, target.tvVoice, target.tvTiming,
                target.tvSpeed, target.tvComment, target.tvAuto, target.tvDownload, target.ivBack, target.ivAhead,
                target.ivPlay, target.ivPre, target.ivNext, target.tvChapters, target.tvShelf};
        for (View view : clickViews) {
            // Each view gets its own listener instance, and all of them call target.onClick with
            // the tapped view. Because of the debouncing, a tap on any of them blocks the others
            // until the main thread's next posted task.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeakActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listener removal goes through the array, which still holds the views while target loses
        // its fields. For that reason its order relative to the field nulling below does not
        // matter.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.ivAhead = null;
        target.tvChapter = null;
        target.ivBack = null;
        target.tvSpeed = null;
        target.ivNext = null;
        target.tvVoice = null;
        target.tvTiming = null;
        target.tvNovel = null;
        target.tvShelf = null;
        target.tvAuto = null;
        target.tvChapters = null;
        target.tvComment = null;
        target.tvDownload = null;
        target.tvText = null;
        target.ivHide = null;
        target.ivPoster = null;
        target.ivPre = null;
        target.ivPlay = null;
    }
}
