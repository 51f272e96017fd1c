/*
 * Bottom sheet for picking one of eight report reasons: the options list holds tv_1 to tv_8 in
 * order, so list index i stands for reason i + 1. select marks only that option, initView starts
 * at 1, and report closes the sheet before handing the current reason to the listener. All clicks
 * arrive through the one bound onClick.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import java.util.List;

/**
 * 举报对话框: eight reasons, the first picked at the start; report hands the picked reason's code
 * (1 to 8, in the order tv_1 to tv_8) to the listener.
 */
public class ReportDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_1)
    TextView tv1;
    @BindView(R2.id.tv_2)
    TextView tv2;
    @BindView(R2.id.tv_3)
    TextView tv3;
    @BindView(R2.id.tv_4)
    TextView tv4;
    @BindView(R2.id.tv_5)
    TextView tv5;
    @BindView(R2.id.tv_6)
    TextView tv6;
    @BindView(R2.id.tv_7)
    TextView tv7;
    @BindView(R2.id.tv_8)
    TextView tv8;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_report)
    TextView tvReport;
    /**
     * The order here fixes the reason codes; reordering the ids changes what each option reports.
     */
    @BindViews({R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.tv_4, R2.id.tv_5, R2.id.tv_6, R2.id.tv_7, R2.id.tv_8})
    List<TextView> mOptions;

    private final OnReportListener listener;
    /**
     * Starts at 1, so reporting without a tap sends the first reason.
     */
    private int reason = 1;

    public ReportDialog(@NonNull Context context, OnReportListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void initView() {
        select(1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    private void select(int code) {
        reason = code;
        for (int i = 0; i < mOptions.size(); i++) {
            // Only index code - 1 is selected; for example, select(3) marks tv_3 and clears the
            // other seven.
            mOptions.get(i).setSelected(i == code - 1);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.tv_4, R2.id.tv_5, R2.id.tv_6, R2.id.tv_7,
            R2.id.tv_8, R2.id.tv_report})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_report) {
            dismiss();
            if (listener != null) listener.onConfirm(reason);
        } else {
            // Any other bound click is an option, so its list index plus one is its code; tapping
            // tv_5 gives index 4 and reason 5.
            select(mOptions.indexOf(v) + 1);
        }
    }

    public interface OnReportListener {
        void onConfirm(int type);
    }
}
