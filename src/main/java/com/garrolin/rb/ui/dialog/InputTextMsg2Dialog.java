/*
 * A full-width dialog at the bottom of the screen for typing a comment. Non-empty text is handed
 * to the ReadCommendDialog passed in, and then the dialog closes. It also closes on back, on the
 * keyboard's send, done or enter action, and when a layout change shows the soft keyboard has gone
 * away. Every close goes through the overridden dismiss, which resets the keyboard tracking and
 * notifies the OnTextSendListener if one is set.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.ui.pop.ReadCommendDialog;

public class InputTextMsg2Dialog extends AppCompatDialog {
    private InputMethodManager imm;
    private Context mContext;
    private RelativeLayout rlDlg;
    RelativeLayout iv_confirm;
    private EditText messageTextView;
    /**
     * The 200-character limit is checked only on the keyboard's done or enter action.
     */
    private int maxNumber = 200;
    /**
     * The last gap between the screen bottom and the bottom of the visible frame; a positive value
     * means the keyboard was showing.
     */
    private int mLastDiff = 0;

    private OnTextSendListener mOnTextSendListener;
    YbTokenService ybTokenService;
    ReadCommendDialog dialog;
    public void setHint(String str){
        messageTextView.setHint(str);
    }
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    /**
     * dialog must be non-null, because the send button passes the typed text to dialog.sendTxt.
     */
    public InputTextMsg2Dialog(Context context, int theme, ReadCommendDialog dialog) {
        super(context, theme);
        this.mContext = context;
        this.dialog=dialog;
        ybTokenService = new YbTokenService();
        init();
        setLayout();
    }

    /**
     * 初始化控件
     */
    private void init() {
        setContentView(R.layout.dialog_input_text2_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        messageTextView.setMaxLines(10);
        LinearLayout rl_inputdlg_view = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        // Focus here, together with SOFT_INPUT_STATE_VISIBLE in setLayout, makes the keyboard
        // appear when the dialog shows.
        messageTextView.requestFocus();
        // 监听文本框内容变化
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // iv_confirm is assigned after this watcher is added; the watcher runs only on
                // later text changes, by which time iv_confirm is set.
                if(s.length()>0) {
                    iv_confirm.setBackground(mContext.getResources().getDrawable(R.drawable.roundeb6ea55box));
                }else{
                    iv_confirm.setBackground(mContext.getResources().getDrawable(R.drawable.roundd8d8d85view));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        iv_confirm = findViewById(R.id.dInputTextMsg_Layout_Send);
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text does nothing and the dialog stays open; the field is cleared before
                // dismiss so the next show starts empty.
                if (!messageTextView.getText().toString().equals("")) {
                    dialog.sendTxt(messageTextView.getText().toString());
                    messageTextView.setText(null);
                    dismiss();
                }
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        // Over 200 characters shows a toast and returns true, which keeps the
                        // dialog open and consumes the action.
                        if (messageTextView.getText().length() > maxNumber) {
                            Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        if (messageTextView.getText().length() > 0) {
                            // This path hides the keyboard and closes the dialog without passing
                            // the text to dialog.
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();

                        } else {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    default:
                        return false;
                }
                // Reached only after the send action, which reports the event as not handled.
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }

        });

        //getRootView().getWindowVisibleDisplayFrame(r)可以获得当前界面可视部分
        rl_inputdlg_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // For example, with a root height of 2000, a visible bottom of 1200 while the
                // keyboard is up gives diff 800; once the keyboard closes the bottom returns to
                // 2000 and diff becomes 0.
                int diff = screenHeight - r.bottom;
                //diff为正值时，说明软键盘弹出了
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = diff;
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the first event of a held back key closes the dialog; returning false
                    // passes the event on to the dialog's own key handling.
                    if (event.getRepeatCount() == 0) {
                        dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置dialog的宽度全屏
     */
    private void setLayout() {
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        this.setCancelable(true);
        // Asks for the keyboard to be shown when the dialog's window gets focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        // mLastDiff is reset so the next show does not treat its first layout as the keyboard
        // closing.
        super.dismiss();
        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
