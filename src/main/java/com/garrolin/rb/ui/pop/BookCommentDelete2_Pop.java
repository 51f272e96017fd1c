/*
 * Shows a bottom confirmation dialog for deleting comments. Delete hands commentIds to the
 * activity's clickItemCommentDelete and closes; cancel only closes.
 */
package com.garrolin.rb.ui.pop;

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
import com.garrolin.rb.ui.activity.BookCommentActivity;

/**
 * 删除评论弹窗
 */
public class BookCommentDelete2_Pop extends DialogFragment {
    String commentIds;
    BookCommentActivity activity;
    RelativeLayout pBookCommentDelete_Layout_Delete,pBookCommentDelete_Layout_Cancle;
    /**
     * Used when the framework recreates the fragment; activity and commentIds stay null.
     */
    public BookCommentDelete2_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookCommentDelete2_Pop(BookCommentActivity activity, String commentIds) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.commentIds = commentIds;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.pop_bookcomment_delete_layout, container, false);
        // Without an activity the dialog is dismissed, yet the views are still bound and returned.
        if (activity == null) {
            dismiss();
        }
        initView(view);
        initListener();
        return view;
    }

    private void initListener() {
        pBookCommentDelete_Layout_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deletion itself is left to the activity; the dialog closes right after
                // handing over the ids.
                activity.clickItemCommentDelete(commentIds);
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
        pBookCommentDelete_Layout_Delete = (RelativeLayout)view.findViewById(R.id.pBookCommentDelete_Layout_Delete);
        pBookCommentDelete_Layout_Cancle = (RelativeLayout)view.findViewById(R.id.pBookCommentDelete_Layout_Cancle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom at full width over a transparent window background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * Returns the layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_bookcomment_delete_layout;
    }
}
