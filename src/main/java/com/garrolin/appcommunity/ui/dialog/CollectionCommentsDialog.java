/*
 * Shows a bottom dialog with a single text field for a title, optionally prefilled. A text watcher
 * keeps the Done button enabled only while the field holds at least one character. Done sends the
 * current text to the listener when it is non-empty and then closes the dialog. Cancel only closes
 * it.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.LimitEditText;

public class CollectionCommentsDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_title)
    LimitEditText etTitle;

    private OnCollectionListener collectionListener;
    /**
     * Optional starting text; null or empty leaves the field blank.
     */
    private String presetTitle;

    public CollectionCommentsDialog(@NonNull Context context, OnCollectionListener collectionListener) {
        super(context);
        this.collectionListener = collectionListener;
    }

    public CollectionCommentsDialog(@NonNull Context context, String presetTitle, OnCollectionListener collectionListener) {
        super(context);
        this.collectionListener = collectionListener;
        this.presetTitle = presetTitle;
    }

    @Override
    public void initView() {
        // Focus goes to the field first, so typing starts there.
        etTitle.requestFocus();
        // Whether Done reflects this preset depends on the watcher from initData being attached
        // before setText runs; without the watcher, the button keeps its layout state until the
        // text changes.
        if (!TextUtils.isEmpty(presetTitle)) etTitle.setText(presetTitle);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                // Selected and enabled change together. Empty text turns Done off, while any
                // single character, even a space, turns it on.
                tvDone.setSelected(title.length() >= 1);
                tvDone.setEnabled(title.length() >= 1);
            }
        });
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_done) {
            String title = etTitle.getText().toString();
            // isEmpty already rejects zero length, so whitespace-only text passes and is forwarded
            // unchanged. Empty text skips the callback, but the dialog still closes.
            if (!TextUtils.isEmpty(title) && title.length() >= 1) {
                if (collectionListener != null) collectionListener.onCollectionComment(title);
            }
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_dialog_collection_comment;
    }

    /**
     * Receives the entered title exactly as typed.
     */
    public interface OnCollectionListener {
        void onCollectionComment(String commentTitle);
    }

}
