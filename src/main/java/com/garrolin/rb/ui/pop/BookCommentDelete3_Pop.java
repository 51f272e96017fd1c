/*
 * Shows a full-width confirmation sheet at the bottom of the screen for deleting a comment in
 * BookCommentDetailActivity. The host activity and the comment id string come in through the
 * constructor. onCreateView inflates the layout, then initView binds the two rows, and only after
 * that initListener wires their clicks, because the listeners use the fields initView fills.
 * Confirming hands the ids to the activity's clickCommentDelete and closes the sheet; cancelling
 * only closes it.
 */
package com.garrolin.rb.ui.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.BookCommentDetailActivity;

public class BookCommentDelete3_Pop  extends DialogFragment {

    BookCommentDetailActivity activity;
    String commentIds;

    RelativeLayout pBookCommentDelete_Layout_Delete;
    RelativeLayout pBookCommentDelete_Layout_Cancle;

    /**
     * No-argument form, the one the fragment framework uses when it re-creates a dialog; activity
     * and commentIds stay null here.
     */
    public BookCommentDelete3_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    /**
     * The host and ids are kept only in fields, not in fragment arguments.
     */
    public BookCommentDelete3_Pop(BookCommentDetailActivity activity, String commentIds) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.commentIds = commentIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookcomment_delete_layout, container, false);
        // A null host leaves the confirm click nowhere to report to, so a dismissal is requested.
        if (activity == null) {
            dismiss();
        }
        initView(mView);
        initListener();
        return mView;
    }

    private void initListener() {

        pBookCommentDelete_Layout_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id string is passed through unchanged, and the sheet closes only after the
                // activity's callback returns.
                activity.clickCommentDelete(commentIds);
                dismiss();
            }
        });

        pBookCommentDelete_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View view) {

        pBookCommentDelete_Layout_Delete = (RelativeLayout) view.findViewById(R.id.pBookCommentDelete_Layout_Delete);
        pBookCommentDelete_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookCommentDelete_Layout_Cancle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Dialog and its Window exist by onStart, so the window is reshaped here rather than
        // in onCreateView.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background drops the theme's dialog frame, so only the inflated
        // layout shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookcomment_delete_layout;
    }

}
