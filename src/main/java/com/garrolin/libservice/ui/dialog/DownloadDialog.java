/*
 * Progress popup whose text can be set at any time: setText stores the text and updates the view
 * only once onCreate has found it, and onCreate then applies the stored text.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.libservice.R;

/**
 * The centred progress popup shown while chapters or files download; its text follows the progress.
 */
public class DownloadDialog extends CenterPopupView {
    private String text;
    private TextView tvText;

    public DownloadDialog(@NonNull Context context) {
        this(context, null);
    }

    public DownloadDialog(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvText = findViewById(R.id.tv_text);
        setText(text);
    }

    public void setText(String text) {
        this.text = text;
        // Before onCreate the view is null and only the stored text changes; a null text leaves
        // the shown text as it was.
        if (tvText != null && text != null) {
            tvText.setText(text);
        }
    }
}
