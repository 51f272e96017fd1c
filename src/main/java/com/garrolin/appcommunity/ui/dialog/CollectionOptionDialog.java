/*
 * Shows a positioned action menu for a collection, with share, report and delete. Ownership
 * decides whether delete or report is visible, and share is never hidden here. The layout file is
 * chosen by night mode rather than by recolouring views. Each action tap calls its listener
 * method, when a listener is set, and then closes the dialog. A tap on the surrounding content
 * area only closes the dialog.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;

import app.state.ThemeManager;

public class CollectionOptionDialog extends BasePositionDialog {
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    /**
     * True shows delete and hides report; false does the reverse.
     */
    private boolean owner;

    private OnOptionClickListener listener;

    /**
     * There is no offset parameter, so placement comes from the chosen layout alone.
     */
    public CollectionOptionDialog(@NonNull Context context, boolean owner, OnOptionClickListener listener) {
        super(context, null);
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    protected void initData() {
        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // The night check runs each time the base class asks for the layout id, so switching
        // themes requires a new layout load to take effect.
        return ThemeManager.getInstance().isNightMode() ?
                R.layout.community_collection_option_night
                : R.layout.community_collection_option;
    }

    @OnClick({R2.id.tv_share, R2.id.tv_report, R2.id.tv_delete,R2.id.rl_content})
    public void onClick(View view) {
        int id = view.getId();
        // Share is visible in both ownership cases.
        if (id == R.id.tv_share) {
            if (listener != null) listener.onShare();
            dismiss();
        } else if (id == R.id.tv_report) {
            if (listener != null) listener.onReport();
            dismiss();
        } else if (id == R.id.tv_delete) {
            if (listener != null) listener.onDelete();
            dismiss();
        }else if (id==R.id.rl_content){
            dismiss();
        }
    }

    /**
     * At most one method fires per tap, before the dialog closes.
     */
    public interface OnOptionClickListener {
        void onShare();

        void onReport();

        void onDelete();
    }
}
