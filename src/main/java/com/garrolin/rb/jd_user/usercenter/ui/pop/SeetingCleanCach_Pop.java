package com.garrolin.rb.jd_user.usercenter.ui.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_user.usercenter.ui.activity.SeetingActivity;

/** Asks before clearing the cache; sure clears it through the settings page. */
public class SeetingCleanCach_Pop extends DialogFragment {
    private final SeetingActivity activity;

    public SeetingCleanCach_Pop(SeetingActivity activity) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.pop_seeting_cleancach_layout, container, false);
        mView.findViewById(R.id.pSeetingCleanCach_Layout_Sure).setOnClickListener(v -> {
            activity.clearCach();
            dismiss();
        });
        mView.findViewById(R.id.pSeetingCleanCach_Layout_Cancle).setOnClickListener(v -> dismiss());
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
