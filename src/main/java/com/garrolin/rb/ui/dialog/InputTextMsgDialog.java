/*
 * Shows an input line at the bottom of the screen. On send it hands the trimmed text first to the
 * owning activity's sendTxt and then to an optional listener. The views are wired in onCreate,
 * which runs when the dialog is first shown. The listener may be set before or after that, because
 * it is read only at click and dismiss time.
 */
package com.garrolin.rb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

/** A bottom input line with a send button, for replying to a comment: the text goes to its owner's sendTxt. */
public class InputTextMsgDialog extends Dialog {
    private final BookCommentDetailActivity activity;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme, BookCommentDetailActivity activity) {
        super(context, theme);
        this.activity = activity;
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        EditText input = findViewById(R.id.dInputTextMsg_Edit);
        TextView send = findViewById(R.id.dInputTextMsg_Txt_Send);
        send.setOnClickListener(v -> {
            // Input that is empty or only spaces is ignored and the dialog stays open.
            String msg = input.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // The activity is always told, even when no listener is set.
            activity.sendTxt(msg);
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // The field is emptied before dismiss, so the same dialog shown again starts blank.
            input.setText("");
            dismiss();
        });
        // Runs on every dismissal, after a send or any other close, so the listener's dismiss
        // hears of both.
        setOnDismissListener(d -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
