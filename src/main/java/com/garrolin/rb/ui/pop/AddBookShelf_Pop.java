/*
 * Bottom-anchored, full-width dialog with add-to-shelf and cancel buttons whose clicks are
 * forwarded to ReadDetailActivity handlers. The views are inflated and wired in onCreateView, and
 * the window is positioned in onStart, once the dialog exists. The hosting activity comes from the
 * constructor or, if that left it null, from getActivity(). It must be a ReadDetailActivity for
 * the click casts to succeed.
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
import com.garrolin.rb.jd_core.ui.activity.BaseActivity;
import com.garrolin.rb.ui.activity.ReadDetailActivity;

//加入书架弹窗
public class AddBookShelf_Pop extends DialogFragment {
    RelativeLayout pAddBookShelf_Layout_AddBook,pAddBookShelf_Layout_Cancle;
    /**
     * Host that receives the button callbacks; it is null after the no-argument constructor until
     * onCreateView fills it.
     */
    BaseActivity activity;

    public AddBookShelf_Pop(BaseActivity activity){
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity=activity;
    }

    /**
     * Android recreates fragments through a public no-argument constructor; in that case activity
     * stays null here and is taken from getActivity() in onCreateView.
     */
    public AddBookShelf_Pop(){
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        View v = inflater.inflate(R.layout.pop_addbookshelf_layout, container, false);
        initView(v);
        initListener();
        return v;
    }

    private void initListener(){
        pAddBookShelf_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReadDetailActivity)activity).AddBookShelfPop_ClickCancle();
            }
        });
        pAddBookShelf_Layout_AddBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReadDetailActivity)activity).AddBookShelfPop_ClickAdd();
            }
        });
    }

    private void initView(View v){
        pAddBookShelf_Layout_AddBook=v.findViewById(R.id.pAddBookShelf_Layout_AddBook);
        pAddBookShelf_Layout_Cancle=v.findViewById(R.id.pAddBookShelf_Layout_Cancle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public int inflateLayoutId() {
        return R.layout.pop_addbookshelf_layout;
    }
}
