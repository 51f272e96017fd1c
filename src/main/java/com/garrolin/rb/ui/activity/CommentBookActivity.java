/*
 * Screen for writing a comment on a book. It slides in from the bottom, shows a live character
 * count as the user types, and on send passes the text with the book and comment ids to
 * CommentBookPresenter. A success callback from the presenter shows a toast and closes the screen,
 * and the error callback does nothing.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.ComentBookIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.CommentBookPresenter;

@Route(path = "/home/commentbook")
public class CommentBookActivity extends BaseMvpActivity<CommentBookPresenter> implements ComentBookIView {

    @BindView(R.id.aCommentBook_Edt_Comment)
    EditText aCommentBook_Edt_Comment;

    @BindView(R.id.aCommentBook_Txt_NowSize)
    TextView aCommentBook_Txt_NowSize;


    /**
     * Text most recently handed to the presenter, assigned just before the request is made.
     */
    String commentContent;
    /**
     * Filled from an intent extra; sendTxt only sends when it equals CommentBookActivity or
     * BoolDetailActivity.
     */
    String WriteTag;
    String commentId;
    String bookIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the bottom-out exit animation replaces the default
        // closing transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void afterViews() {
        // sendTxt calls through mPresenter, so sending depends on the presenter created here.
        mPresenter = new CommentBookPresenter(this);
        mPresenter.mView = this;
        initListener();
    }

    private void initListener() {
        aCommentBook_Edt_Comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the UTF-16 length of the whole text, so typing 12 characters shows 12; no
                // maximum is enforced here.
                aCommentBook_Txt_NowSize.setText(String.valueOf(s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.aCommentBook_Img_Back)
    public void aCommentBook_Img_Back() {
        finish();
    }

    @OnClick(R.id.aCommentBook_Txt_Send)
    public void aCommentBook_Txt_Send() {
        // Only the exact empty string is rejected with a toast, so whitespace-only text counts as
        // non-empty and is sent.
        if (!aCommentBook_Edt_Comment.getText().toString().equals("")) {
            sendTxt(aCommentBook_Edt_Comment.getText().toString());
        } else {
            ToastUtil.ToastMsg(this, "评论不可以为空");
        }
    }

    /**
     * Sends nothing when comment is empty, when WriteTag is null or when WriteTag matches neither
     * known tag. In both tag branches, a null commentId passes null to the presenter and any other
     * value passes the id, and every call uses "0" as the third argument.
     */
    public void sendTxt(String comment) {
        if (!comment.equals("")) {
            if (WriteTag != null) {
                Log.e("zzzzz","22222...."+WriteTag);
                commentContent = comment;
                if (WriteTag.equals("CommentBookActivity")) {
                    if (commentId == null) {
                        mPresenter.AddOrDeleteComment(bookIds, null, "0", commentContent);
                    } else {
                        mPresenter.AddOrDeleteComment(bookIds, commentId, "0", commentContent);
                    }
                } else if (WriteTag.equals("BoolDetailActivity")) {
                    Log.e("zzzzz","11111");
                    if (commentId == null) {
                        mPresenter.AddOrDeleteComment(bookIds, null, "0", commentContent);
                    } else {
                        Log.e("zzzzz","11111");
                        mPresenter.AddOrDeleteComment(bookIds, commentId, "0", commentContent);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_book;
    }


    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean rbSuccessBan) {
        ToastUtil.ToastMsg(this, "评论成功");
        finish();
    }

    @Override
    public void AddOrDeleteCommentOnerrowReturn() {

    }
}
