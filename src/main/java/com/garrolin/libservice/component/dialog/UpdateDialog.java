/*
 * Centered dialog that shows an update note with cancel and confirm buttons and can switch in
 * place to a download progress bar. Button taps come in through UpdateDialog_ViewBinding and are
 * forwarded to the OnCommonListener held in the inherited commonListener field. Cancel also closes
 * the dialog, while confirm leaves it open. Callers then push progress values through
 * updateProgress, which hides the note panel and shows the download panel on its first call.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.server.entity.common.UpdateInfo;

import app.state.ThemeManager;

/**
 * @Description 更新
 */
public class UpdateDialog extends BaseCenterDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.pb_update)
    ProgressBar pbUpdate;
    @BindView(R2.id.ll_download)
    LinearLayout llDownload;

    private UpdateInfo updateInfo;

    public UpdateDialog(@NonNull Context context, UpdateInfo updateInfo, OnCommonListener onCommonListener) {
        super(context);
        this.updateInfo = updateInfo;
        this.commonListener = onCommonListener;
    }

    /**
     * The visibility checks mean only the first call swaps the panels; later calls, for example 10
     * then 55, only move the bar. The views must already be bound.
     */
    public void updateProgress(int progress) {
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
        }
        if (llDownload.getVisibility() == View.GONE) {
            llDownload.setVisibility(View.VISIBLE);
        }
        pbUpdate.setProgress(progress);
    }

    @Override
    public int getLayoutId() {
        // The night layout is chosen when the theme manager reports night mode; both layouts need
        // the same ids or the binding throws.
        return ThemeManager.getInstance().isNightMode() ? R.layout.dialog_update_night : R.layout.dialog_update;
    }

    @Override
    public void initView() {
        tvContent.setText(updateInfo.getNote());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R2.id.tv_left, R2.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            if (commonListener != null){
                commonListener.onCancel();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            // No dismiss here, so the dialog stays visible for progress updates after confirm.
            if (commonListener != null){
                commonListener.onConfirm();
            }
        }
    }
}
