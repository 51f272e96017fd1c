/*
 * Base for dialog fragments that inflate a subclass layout with no title bar and size the window
 * to 79 percent of the screen width. The style is chosen in the constructor, the view is inflated
 * in onCreateView and the width is applied in onStart, once the dialog window exists.
 */
package com.garrolin.rb.jd_core.ui.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.jd_core.R;

public abstract class BaseFragmentDailog extends DialogFragment {
    public BaseFragmentDailog() {
        // The no-argument constructor uses R.style.Dialog2; the other takes a caller style.
        setStyle(STYLE_NORMAL, R.style.Dialog2);
    }

    public BaseFragmentDailog(int style){
        setStyle(STYLE_NORMAL, style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before content is added to the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(inflateLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is truncated to an int, so on a 1080 pixel wide screen 1080 * 0.79 = 853.2
            // gives 853; height wraps the content.
            window.setLayout((int) (dm.widthPixels * 0.79), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract int inflateLayoutId();
}
