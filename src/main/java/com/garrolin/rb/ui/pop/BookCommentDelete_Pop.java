/*
 * Shows a bottom confirmation sheet that asks the user to confirm deleting a comment, reporting
 * back to BookCommentDetailActivity. It uses the same layout and flow as the other comment-delete
 * sheet, but confirming calls clickItemCommentDelete instead. onCreateView inflates the layout,
 * binds the rows in initView and then attaches listeners. That order matters, because the
 * listeners dereference the bound fields. Cancel simply dismisses.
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

public class BookCommentDelete_Pop  extends DialogFragment {

    BookCommentDetailActivity activity;
    String commentIds;

    RelativeLayout pBookCommentDelete_Layout_Delete;
    RelativeLayout pBookCommentDelete_Layout_Cancle;

    /**
     * Used when the framework re-creates the fragment; no host or ids are set on this path.
     */
    public BookCommentDelete_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    /**
     * commentIds is an opaque string that goes back to the activity as given.
     */
    public BookCommentDelete_Pop(BookCommentDetailActivity activity,String commentIds) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.commentIds = commentIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookcomment_delete_layout, container, false);
        // Requests a dismissal when there is no host activity to call back.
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
                // Tells the host to delete the given ids, then closes the sheet after the call
                // returns.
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

        pBookCommentDelete_Layout_Delete = (RelativeLayout) view.findViewById(R.id.pBookCommentDelete_Layout_Delete);
        pBookCommentDelete_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookCommentDelete_Layout_Cancle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window adjustments need the live dialog, which exists only from onStart onward.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity.BOTTOM anchors the sheet to the bottom edge; combined with the MATCH_PARENT
        // width it spans the screen.
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Clearing the window background lets the layout's own shape define the sheet's look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookcomment_delete_layout;
    }

}
