/*
 * Shows a bottom confirmation sheet for deleting reading history, reporting to
 * ReadHistoryActivity. The constructor stores only the host; there is no position or id, so the
 * activity must know what to delete. onCreateView inflates the layout, binds the Delete and Cancel
 * rows, and then attaches listeners. Both buttons call back into the activity without dismissing
 * this fragment.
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
import com.garrolin.rb.ui.activity.ReadHistoryActivity;

public class BookHistoryDelete_Pop extends DialogFragment {

    /**
     * Set only by the one-argument constructor; the no-argument path used on re-creation leaves it
     * null.
     */
    ReadHistoryActivity activity;

    RelativeLayout pBookHistory_Layout_Delete;
    RelativeLayout pBookHistory_Layout_Cancle;

    public BookHistoryDelete_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookHistoryDelete_Pop(ReadHistoryActivity activity) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookhistory_delete_layout, container, false);
        // When there is no host, a dismissal is requested.
        if (activity == null) {
            dismiss();
        }
        initView(mView);
        initListener();
        return mView;
    }

    private void initListener() {
        pBookHistory_Layout_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No arguments are passed; any selection state lives in the activity.
                activity.sureBookHistoryDelete_Pop();

            }
        });

        pBookHistory_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is routed to the host as well, so closing the sheet depends on the host's
                // handling.
                activity.cancleBookHistoryDelete_Pop();
            }
        });
    }

    private void initView(View view) {

        pBookHistory_Layout_Delete = (RelativeLayout) view.findViewById(R.id.pBookHistory_Layout_Delete);
        pBookHistory_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookHistory_Layout_Cancle);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available from onStart onward.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity.BOTTOM keeps the sheet against the bottom edge.
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background shows only the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookhistory_delete_layout;
    }

}
