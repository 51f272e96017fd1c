/*
 * Shows a bottom confirmation sheet for deleting an item, driven by a ReadCommendDialog rather
 * than an activity. It reuses the history-delete layout but overwrites the title text at bind
 * time. onCreateView inflates the layout, binds the rows and title, and then attaches listeners.
 * Confirm passes the stored position to sureBookHistoryDelete_Pop, and Cancel calls
 * CancleBookHistoryDelete_Pop. Neither click dismisses this fragment itself.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.R;

public class BookHistoryDelete2_Pop extends DialogFragment {

    /**
     * Callback target for both buttons; it is set only through the two-argument constructor.
     */
    ReadCommendDialog dialog;
    /**
     * Index of the item to delete, sent back unchanged on confirm.
     */
    int position;

    RelativeLayout pBookHistory_Layout_Delete;
    RelativeLayout pBookHistory_Layout_Cancle;

    TextView pBookHistory_Txt_Tittle;

    public BookHistoryDelete2_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookHistoryDelete2_Pop(ReadCommendDialog dialog, int position) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookhistory_delete_layout, container, false);
        // A null callback target causes a dismissal request.
        if (dialog == null) {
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
                // Only the position is reported; this sheet stays open unless the callback closes
                // it.
                dialog.sureBookHistoryDelete_Pop(position);

            }
        });

        pBookHistory_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is also routed to the owner instead of calling dismiss() here.
                dialog.CancleBookHistoryDelete_Pop();

            }
        });
    }

    private void initView(View view) {

        pBookHistory_Layout_Delete = (RelativeLayout) view.findViewById(R.id.pBookHistory_Layout_Delete);
        pBookHistory_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookHistory_Layout_Cancle);

        pBookHistory_Txt_Tittle = (TextView) view.findViewById(R.id.pBookHistory_Txt_Tittle);
        // The fixed prompt replaces whatever title the shared layout declares, so the same layout
        // can serve this delete case.
        pBookHistory_Txt_Tittle.setText("是否删除这条吐槽");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes wait for onStart because the dialog is created after onCreateView.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background removes the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookhistory_delete_layout;
    }

}
