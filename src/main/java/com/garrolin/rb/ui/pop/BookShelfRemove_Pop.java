/*
 * Shows a bottom confirmation sheet for removing a book from the shelf, reporting to
 * BookShelfFragment. The constructor takes only the host fragment. onCreateView inflates the
 * remove layout, binds the Remove and Cancel rows, and then wires them: Remove calls bookRemove
 * and Cancel calls cancleBookShelfRemove_Pop. Neither listener dismisses the sheet itself. onStart
 * turns the window into a full-width sheet at the bottom with a transparent background.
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
import com.garrolin.rb.ui.fragment.BookShelfFragment;

public class BookShelfRemove_Pop extends DialogFragment {

    /**
     * Host fragment that receives both button callbacks; it is set only through the one-argument
     * constructor.
     */
    BookShelfFragment fragment;
    int position;

    RelativeLayout pBookShelfMove_Layout_Remove;
    RelativeLayout pBookShelfMove_Layout_Cancle;

    public BookShelfRemove_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    public BookShelfRemove_Pop(BookShelfFragment fragment) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.pop_bookshelf_remove_layout, container, false);
        // A null host leaves nothing to call back, so a dismissal is requested.
        if (fragment == null) {
            dismiss();
        }
        initView(mView);
        initListener();
        return mView;
    }

    private void initListener() {
        pBookShelfMove_Layout_Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bookRemove takes no arguments, so the fragment must already hold the book to
                // remove.
                fragment.bookRemove();

            }
        });

        pBookShelfMove_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is delegated to the fragment rather than handled by dismiss() here.
                fragment.cancleBookShelfRemove_Pop();
            }
        });
    }

    private void initView(View view) {

        pBookShelfMove_Layout_Remove = (RelativeLayout) view.findViewById(R.id.pBookShelfMove_Layout_Remove);
        pBookShelfMove_Layout_Cancle = (RelativeLayout) view.findViewById(R.id.pBookShelfMove_Layout_Cancle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog has started, so layout params are changed here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background drops the theme's dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public int inflateLayoutId(){
        return R.layout.pop_bookhistory_delete_layout;
    }

}
