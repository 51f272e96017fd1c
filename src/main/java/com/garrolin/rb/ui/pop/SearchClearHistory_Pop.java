/*
 * Bottom-anchored confirmation dialog for clearing search history that forwards both choices to
 * the SearchSearchFragment given to its constructor. The remove button calls the fragment's
 * clickSearchClearHistory_Pop and the cancel button its dismissSearchClearHistory_Pop, so closing
 * the dialog after either choice is left to the fragment. onStart widens the window to full width
 * at the bottom with a transparent background.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.fragment.child.SearchSearchFragment;

public class SearchClearHistory_Pop extends DialogFragment {
    RelativeLayout pSearchClearHistory_Layout_Remove,pSearchClearHistory_Layout_Cancle;
    SearchSearchFragment fragment;
    public SearchClearHistory_Pop() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
    }
    /**
     * The fragment reference is the only route for both button actions; the no-argument form
     * leaves it null.
     */
    public SearchClearHistory_Pop(SearchSearchFragment fragment) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.fragment=fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_search_clearhistory_layout, container,false);
        if (fragment == null) {
            dismiss();
        }
        initView(view);
        initListener();
        return view;
    }
    public int inflateLayoutId(){
        return R.layout.pop_search_clearhistory_layout;
    }


    private void initListener() {
        //清除历史记录
        pSearchClearHistory_Layout_Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.clickSearchClearHistory_Pop();
            }
        });
        pSearchClearHistory_Layout_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismissSearchClearHistory_Pop();
            }
        });
    }

    /**
     * Both ids must exist in pop_search_clearhistory_layout, since initListener calls
     * setOnClickListener on the results without a null check.
     */
    private void initView(View view) {
        pSearchClearHistory_Layout_Remove=view.findViewById(R.id.pSearchClearHistory_Layout_Remove);
        pSearchClearHistory_Layout_Cancle=view.findViewById(R.id.pSearchClearHistory_Layout_Cancle);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as the report dialog: bottom gravity, MATCH_PARENT width and a
        // transparent background, applied after super.onStart so the dialog has a window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
