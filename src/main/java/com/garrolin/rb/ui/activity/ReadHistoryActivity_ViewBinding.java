/*
 * Binds the reading-history activity: the constructor resolves five required views into the
 * activity's fields and attaches debounced click listeners that call its back handler and its
 * empty-state button handler. The two clickable views are kept in fields so that unbind can detach
 * the listeners after nulling the bound fields. A second unbind throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ReadHistoryActivity_ViewBinding implements Unbinder {
    private ReadHistoryActivity target;

    /**
     * The back button and the empty-state button, kept only so that unbind can remove their
     * listeners.
     */
    private View view7f08017c;
    private View view7f080606;

    public ReadHistoryActivity_ViewBinding(ReadHistoryActivity target) {
        // Searches the whole window via its decor view, so the activity must have set its content
        // view before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ReadHistoryActivity_ViewBinding(final ReadHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // class. A layout change to any of these views therefore fails here.
        target.aReadHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.aReadHistoryRefresh, "field 'aReadHistoryRefresh'", SmartRefreshLayout.class);
        target.aReadHistoryMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aReadHistoryMaterialHeader, "field 'aReadHistoryMaterialHeader'", MaterialHeader.class);
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
        target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
        target.aReadHistory_Recycler = Utils.findRequiredViewAsType(source, R.id.aReadHistory_Recycler, "field 'aReadHistory_Recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.aReadHistory_Img_Back, "method 'aReadHistory_Img_Back'");
        view7f08017c = view;
        // The debounced listener drops clicks that come before the main thread has finished with
        // the first one, so finish() is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aReadHistory_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_Go, "method 'noHaveDate_Layout_Go'");
        view7f080606 = view;
        // A tap here calls noHaveDate_Layout_Go, which finishes the activity and posts a bus
        // event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHaveDate_Layout_Go();
            }
        });
    }

    @Override
    public void unbind() {
        ReadHistoryActivity target = this.target;
        // Clearing the target makes the binding single-use: a second call throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aReadHistoryRefresh = null;
        target.aReadHistoryMaterialHeader = null;
        target.noHaveDate_Layout = null;
        target.consulant_bottonNo = null;
        target.aReadHistory_Recycler = null;

        // Removing both listeners releases the anonymous classes' references to the activity, so
        // the views stop keeping it reachable.
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
        view7f080606.setOnClickListener(null);
        view7f080606 = null;
    }
}
