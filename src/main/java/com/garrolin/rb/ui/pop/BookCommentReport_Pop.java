/*
 * Shows a bottom confirmation sheet for reporting a book comment from BookCommentActivity. The
 * constructor stores the host and the list position of the comment. onCreateView inflates the
 * report layout and binds the Report and Cancel rows before attaching their click listeners.
 * Confirming passes the position to clickBookCommentReportPopSure and closes the sheet; Cancel
 * only closes it. onStart then pins the window to the bottom edge at full width with a transparent
 * background.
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
import com.garrolin.rb.ui.activity.BookCommentActivity;

public class BookCommentReport_Pop extends DialogFragment {

    BookCommentActivity activity;
    String activityTag;

    /**
     * Index of the comment in the host's list. It is stored at construction and sent back
     * unchanged on confirm, so it must still match the host's list when the user taps.
     */
    int position;

    RelativeLayout pBookCommentReport_Layout_Report;
    RelativeLayout pBookCommentReport_Layout_Cancle;

    /**
     * Framework re-creation path; activity stays null and position stays 0.
     */
    public BookCommentReport_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookCommentReport_Pop(BookCommentActivity activity, String activityTag, int position) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
        this.activityTag = activityTag;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookcomment_report_layout, container, false);
        // A missing host means no callback target, so a dismissal is requested.
        if (activity == null) {
            dismiss();
        }
        initView(mView);
        initListener();
        return mView;
    }

    private void initListener() {

        pBookCommentReport_Layout_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host acts on the stored position first, and the sheet is dismissed
                // afterwards.
                activity.clickBookCommentReportPopSure(position);
                dismiss();
            }
        });

        pBookCommentReport_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View view) {

        pBookCommentReport_Layout_Report = (RelativeLayout) view.findViewById(R.id.pBookCommentReport_Layout_Report);
        pBookCommentReport_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookCommentReport_Layout_Cancle);

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is available from onStart, which is why window sizing happens here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background hides the theme's dialog frame around the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookcomment_report_layout;
    }

}
