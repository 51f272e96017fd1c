/*
 * Shows a small positioned popup that offers either a delete or a report action for one item,
 * identified by targetId. The constructor only stores the offset, ownership flag, id and listener.
 * initData later reads those fields and the bound views to set the popup's top margin, choose
 * which action is visible and apply day or night colours. A tap on either action reaches onClick,
 * which passes targetId to the listener when one is set and then always dismisses the dialog.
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

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libservice.server.entity.community.Comment;

import app.state.ThemeManager;

public class BlogListOptionDialog extends BasePositionDialog {
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    /**
     * Vertical offset in pixels; initData adds 6 dp to it. For example, top 300 on a screen with
     * density 3 gives a top margin of 300 + 18 = 318.
     */
    private int top;
    /**
     * True shows only delete and false shows only report, so the two actions are never visible
     * together.
     */
    private boolean owner;
    /**
     * Handed unchanged to whichever listener callback the tap selects.
     */
    private int targetId;
    private OnOptionClickListener listener;
    private Comment comment;

    public BlogListOptionDialog(@NonNull Context context, int top, int targetId, boolean owner, OnOptionClickListener listener) {
        super(context, null);
        this.top = top;
        this.targetId = targetId;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void initData() {
        // The cast requires rl_item's parent to give it margin-carrying layout params; any other
        // kind throws ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        marginLayoutParams.topMargin = top + SizeUtils.dp2px(6);
        // Setting the params again makes the view lay out anew, so the changed margin takes
        // effect.
        rlItem.setLayoutParams(marginLayoutParams);
        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }
        // Night mode is read once per initData, so a theme change while the popup is open does not
        // restyle it.
        boolean night = ThemeManager.getInstance().isNightMode();
        rlItem.setBackgroundResource(night ? R.drawable.community_option_comment_night : R.drawable.community_option_comment);
        tvReport.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
        tvDelete.setTextColor(ContextCompat.getColor(getContext(), night ? R.color.text_title_night : R.color.text_title));
    }

    @OnClick({R2.id.tv_report, R2.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            // With a null listener the tap only closes the dialog.
            if (listener != null) listener.onDelete(targetId);
            dismiss();
        } else if (id == R.id.tv_report) {
            if (listener != null) listener.onReport(targetId);
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_blog_list_option;
    }

    /**
     * Exactly one method fires per tap, with the id given at construction, and it runs before the
     * dialog is dismissed.
     */
    public interface OnOptionClickListener {
        void onDelete(int targetId);

        void onReport(int targetId);
    }
}
