/*
 * Connects a ShelfManageDialog to the views in its layout and clears those links again. The
 * two-argument constructor finds each view by id and stores it in one of the dialog's sixteen
 * fields. Thirteen of those views also get a debouncing click listener that calls the dialog's
 * single onClick. Those thirteen views are also kept in this object so that unbind can remove
 * their listeners. unbind must be called exactly once, after construction: it nulls the dialog's
 * fields, detaches the listeners and throws if it is called a second time.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfManageDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog from construction until unbind; null means the bindings are already
     * cleared, and unbind uses this to refuse a second call.
     */
    private ShelfManageDialog target;

    /**
     * The thirteen view fields below keep their own reference to each clickable view, so unbind
     * can still reach it after the dialog's matching field has been set to null.
     */
    private View viewIvPoster;

    private View viewTvTitle;

    private View viewTvAuthor;

    private View viewIvDetail;

    private View viewLlTop;

    private View viewTvAuto;

    private View viewTvNew;

    private View viewTvCircle;

    private View viewTvShare;

    private View viewTvRemove;

    private View viewTvDownload;

    private View viewTvDelete;

    private View viewTvCancel;

    @UiThread
    public ShelfManageDialog_ViewBinding(ShelfManageDialog target) {
        this(target, target);
    }

    @UiThread
    public ShelfManageDialog_ViewBinding(final ShelfManageDialog target, View source) {
        this.target = target;

        View posterView;
        // The description names both the field and the onClick method, so a missing-view error
        // shows both of the places that depend on this id.
        posterView = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
        target.ivPoster = Utils.castView(posterView, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        viewIvPoster = posterView;
        // ButterKnife's debouncing listener uses one enabled flag shared by all such listeners,
        // which is re-enabled by a posted runnable. A second tap on any bound view before that
        // runnable runs is therefore dropped.
        posterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, which must tell the views apart by
                // the id of the view it is passed.
                target.onClick(v);
            }
        });
        View titleView;
        titleView = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(titleView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = titleView;
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View authorView;
        authorView = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onClick'");
        target.tvAuthor = Utils.castView(authorView, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        viewTvAuthor = authorView;
        authorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View detailView;
        detailView = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
        target.ivDetail = Utils.castView(detailView, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        viewIvDetail = detailView;
        detailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are bound as fields only, with no listener, so no view reference is
        // kept for them and unbind only nulls the dialog's fields.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivTopCancel = Utils.findRequiredViewAsType(source, R.id.iv_top_cancel, "field 'ivTopCancel'", ImageView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);

        View topView;
        topView = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
        target.llTop = Utils.castView(topView, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        viewLlTop = topView;
        topView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View autoView;
        autoView = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
        target.tvAuto = Utils.castView(autoView, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        viewTvAuto = autoView;
        autoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View newView;
        newView = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
        target.tvNew = Utils.castView(newView, R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = newView;
        newView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View circleView;
        circleView = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
        target.tvCircle = Utils.castView(circleView, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        viewTvCircle = circleView;
        circleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shareView;
        shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(shareView, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View removeView;
        removeView = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
        target.tvRemove = Utils.castView(removeView, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        viewTvRemove = removeView;
        removeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View downloadView;
        downloadView = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(downloadView, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = downloadView;
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View deleteView;
        deleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cancelView;
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before doing anything else, so a repeated
        // call hits the guard and throws instead of running the cleanup twice.
        ShelfManageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that the constructor set on the dialog, so the dialog no longer holds
        // views after it is unbound.
        target.ivPoster = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.ivDetail = null;
        target.ivTop = null;
        target.ivTopCancel = null;
        target.tvTop = null;
        target.llTop = null;
        target.tvAuto = null;
        target.tvNew = null;
        target.tvCircle = null;
        target.tvShare = null;
        target.tvRemove = null;
        target.tvDownload = null;
        target.tvDelete = null;
        target.tvCancel = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the dialog. The kept view reference is then dropped as well.
        viewIvPoster.setOnClickListener(null);
        viewIvPoster = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvAuthor.setOnClickListener(null);
        viewTvAuthor = null;
        viewIvDetail.setOnClickListener(null);
        viewIvDetail = null;
        viewLlTop.setOnClickListener(null);
        viewLlTop = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
        viewTvNew.setOnClickListener(null);
        viewTvNew = null;
        viewTvCircle.setOnClickListener(null);
        viewTvCircle = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvRemove.setOnClickListener(null);
        viewTvRemove = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
