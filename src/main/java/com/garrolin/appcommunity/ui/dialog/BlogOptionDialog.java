/*
 * Shows a positioned popup that offers delete to an owner or report to anyone else, for the item
 * identified by targetId. The constructor stores the offset, flag, id and listener, and initData
 * applies them to the bound views: the top margin, which action is visible, and day or night
 * styling. onClick forwards targetId to the listener, when one is set, for whichever action was
 * tapped, and then dismisses the dialog.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libservice.server.entity.community.Comment;

import app.state.ThemeManager;

public class BlogOptionDialog extends BasePositionDialog {
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    /**
     * Used directly as the top margin in pixels, without the extra 6 dp that BlogListOptionDialog
     * adds.
     */
    private int top;
    private boolean owner;
    /**
     * Returned unchanged through onDelete or onReport.
     */
    private int targetId;
    private OnOptionClickListener listener;
    private Comment comment;

    public BlogOptionDialog(@NonNull Context context, int top, int targetId, boolean owner, OnOptionClickListener listener) {
        super(context, null);
        this.top = top;
        this.targetId = targetId;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void initData() {
        // Only the text colours use this value. The background step below queries ThemeManager
        // again, so the two agree unless the mode changes between the calls.
        boolean night = ThemeManager.getInstance().isNightMode();
        // The cast assumes the parent gives rl_item margin layout params; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        marginLayoutParams.topMargin = top;
        // The params are set again so the new margin is laid out.
        rlItem.setLayoutParams(marginLayoutParams);
        // Exactly one of delete and report stays visible.
        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }
        rlItem.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.community_option_comment_night : R.drawable.community_option_comment);
        tvReport.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
        tvDelete.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
    }

    @OnClick({R2.id.tv_report, R2.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            // A null listener reduces the tap to closing the dialog.
            if (listener != null) listener.onDelete(targetId);
            dismiss();
        } else if (id == R.id.tv_report) {
            if (listener != null) listener.onReport(targetId);
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_blog_option;
    }

    /**
     * One callback fires per tap, before dismissal, and it carries the constructor's targetId.
     */
    public interface OnOptionClickListener {
        void onDelete(int targetId);

        void onReport(int targetId);
    }
}
