/*
 * Bottom dialog for writing a comment or a reply. The short constructor opens a plain comment. The
 * longer one also takes a parent id and a reply-to name, and when both are non-empty the input
 * hint becomes "回复@" plus that name. The send button is enabled and selected only while the text
 * is non-empty, and a send passes the text, comment id, parent id and from value to the listener,
 * then closes the dialog.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

public class InputDialog extends BaseBottomDialog {

    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Holds the tag given to either constructor and is handed back to the listener as-is.
     */
    private int commentId;
    private String parentId;
    private String replyTo;
    private String replyFrom;

    public InputDialog(@NonNull Context context, OnInputListener onInputListener, int tag, String from) {
        super(context);
        this.inputListener = onInputListener;
        this.commentId = tag;
        this.replyFrom = from;
        // Null parent and reply-to values keep initListener from setting a reply hint.
        this.parentId = null;
        this.replyTo = null;
    }

    @Override
    public void initListener() {
        // Both values must be non-empty; a parent id with an empty name, or the reverse, leaves
        // the layout's default hint.
        if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(replyTo)) {
            etComment.setHint("回复@" + replyTo);
        }
    }

    @Override
    public int getLayoutId() {
        return ReadSettings.getInstance().isNightBg() ? R.layout.read_dialog_comment_input_night : R.layout.read_dialog_comment_input;
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            // The check is on the raw text, so text made only of spaces still counts as non-empty
            // and is sent.
            if (!TextUtils.isEmpty(etComment.getEditableText().toString())) {
                if (inputListener != null) {
                    inputListener.onComment(etComment.getEditableText().toString(), commentId, parentId, replyFrom);
                }
                // Dismiss runs whenever text was present, even if the listener is null.
                dismiss();
            }
        }
    }

    public InputDialog(@NonNull Context context, OnInputListener onInputListener, int tag, String id,
                       String name, String from) {
        super(context);
        this.inputListener = onInputListener;
        this.commentId = tag;
        this.replyFrom = from;
        this.parentId = id;
        this.replyTo = name;
    }

    @Override
    public void initData() {
        // The watcher fires only after the text changes, so the send button keeps the layout's
        // enabled state until the first edit.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length over zero, such as one typed character, turns the button on; deleting
                // back to empty turns it off.
                if (etComment.getEditableText().toString().length() > 0) {
                    tvSend.setSelected(true);
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        etComment.requestFocus();
    }
}
