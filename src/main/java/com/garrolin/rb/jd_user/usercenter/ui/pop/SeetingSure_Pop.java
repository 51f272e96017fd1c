/*
 * Base for bottom confirm sheets: subclasses pass only a layout, the ids of its sure and cancel
 * views, and the action that sure runs. The constructor stores these and sets the dialog style,
 * onCreateView wires both buttons, and onStart reshapes the window.
 */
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

/** A confirm sheet at the bottom of the settings page: sure runs its action and closes, cancel closes. */
public abstract class SeetingSure_Pop extends DialogFragment {
    private final Runnable sure;
    private final int layout, sureId, cancelId;

    SeetingSure_Pop(Runnable sure, int layout, int sureId, int cancelId) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.sure = sure;
        this.layout = layout;
        this.sureId = sureId;
        this.cancelId = cancelId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(layout, container, false);
        // A null action comes from a subclass's no-argument constructor; the sheet then closes as
        // soon as its view is built.
        if (sure == null) {
            dismiss();
        }
        mView.findViewById(sureId).setOnClickListener(v -> {
            sure.run();
            dismiss();
        });
        mView.findViewById(cancelId).setOnClickListener(v -> dismiss());
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog exists: pinned to the bottom, full
        // width, with a transparent background so only the layout shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
