/*
 * Connects the read-book-end activity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and wires the back button's click to the
 * activity's handler. unbind undoes all of this by clearing every field and the listener, and it
 * can run only once per binding.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadBookEndActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private ReadBookEndActivity target;

    /**
     * Holds the back-button view so that unbind can detach the click listener attached below.
     */
    private View view7f08015a;

    public ReadBookEndActivity_ViewBinding(ReadBookEndActivity target) {
        // Uses the window's decor view as the root, so each lookup searches the whole activity
        // layout. The content view must already be set when this runs, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public ReadBookEndActivity_ViewBinding(final ReadBookEndActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, quoting the field text, if the id is
        // missing or the view is not of the given class. So a layout edit that drops or retypes
        // one of these views fails at bind time instead of leaving a null field.
        target.aReadBookEnd_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_Tittle, "field 'aReadBookEnd_Txt_Tittle'", TextView.class);
        target.aReadBookEnd_Txt_Tittle2 = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_Tittle2, "field 'aReadBookEnd_Txt_Tittle2'", TextView.class);
        target.open_Layout_Open = Utils.findRequiredViewAsType(source, R.id.open_Layout_Open, "field 'open_Layout_Open'", RelativeLayout.class);
        target.open_CB_Open = Utils.findRequiredViewAsType(source, R.id.open_CB_Open, "field 'open_CB_Open'", CheckBox.class);
        target.aReadBookEnd_Layout_All = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_All, "field 'aReadBookEnd_Layout_All'", LinearLayout.class);
        target.aReadBookEnd_Txt_RewardNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_RewardNum, "field 'aReadBookEnd_Txt_RewardNum'", TextView.class);
        target.aReadBookEnd_Txt_BladeNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_BladeNum, "field 'aReadBookEnd_Txt_BladeNum'", TextView.class);
        target.aReadBookEnd_Txt_MonthlyTicketNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_MonthlyTicketNum, "field 'aReadBookEnd_Txt_MonthlyTicketNum'", TextView.class);
        target.aReadBookEnd_Txt_RecomandNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_RecomandNum, "field 'aReadBookEnd_Txt_RecomandNum'", TextView.class);
        target.aReadBookEnd_Recycle_HotRecomand = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Recycle_HotRecomand, "field 'aReadBookEnd_Recycle_HotRecomand'", RecyclerView.class);
        target.aReadBookEnd_Layout_Reward = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Reward, "field 'aReadBookEnd_Layout_Reward'", RelativeLayout.class);
        target.aReadBookEnd_Layout_Blade = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Blade, "field 'aReadBookEnd_Layout_Blade'", RelativeLayout.class);
        target.aBookDetail_Layout_MonthlyTicket = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_MonthlyTicket, "field 'aBookDetail_Layout_MonthlyTicket'", RelativeLayout.class);
        target.aReadBookEnd_Layout_Recomand = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Recomand, "field 'aReadBookEnd_Layout_Recomand'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.aReadBookEnd_Img_Back, "method 'aReadBookEnd_Img_Back'");
        view7f08015a = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aReadBookEnd_Img_Back();
            }
        });
    }

    @Override
    public void unbind() {
        ReadBookEndActivity target = this.target;
        // Fails fast on a repeated unbind instead of running on already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aReadBookEnd_Txt_Tittle = null;
        target.aReadBookEnd_Txt_Tittle2 = null;
        target.open_Layout_Open = null;
        target.open_CB_Open = null;
        target.aReadBookEnd_Layout_All = null;
        target.aReadBookEnd_Txt_RewardNum = null;
        target.aReadBookEnd_Txt_BladeNum = null;
        target.aReadBookEnd_Txt_MonthlyTicketNum = null;
        target.aReadBookEnd_Txt_RecomandNum = null;
        target.aReadBookEnd_Recycle_HotRecomand = null;
        target.aReadBookEnd_Layout_Reward = null;
        target.aReadBookEnd_Layout_Blade = null;
        target.aBookDetail_Layout_MonthlyTicket = null;
        target.aReadBookEnd_Layout_Recomand = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps the finished activity reachable.
        view7f08015a.setOnClickListener(null);
        view7f08015a = null;
    }
}
