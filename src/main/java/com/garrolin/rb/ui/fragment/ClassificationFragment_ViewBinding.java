/*
 * Connects ClassificationFragment's view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns the view to the matching field. It
 * then attaches a debounced click listener to the count-type layout that calls the fragment's
 * handler. unbind may run only once: it nulls every bound field, removes that listener, and throws
 * if the bindings were already cleared.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ClassificationFragment_ViewBinding implements Unbinder {

    /**
     * Set only between construction and unbind; null marks the bindings as cleared.
     */
    private ClassificationFragment target;
    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View countTypeView;

    public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type. A layout change therefore fails at bind time instead of leaving a null
        // field to fail later.
        target.fClassification_Img_Bg = Utils.findRequiredViewAsType(source, R.id.fClassification_Img_Bg, "field 'fClassification_Img_Bg'", ImageView.class);
        target.fClassificationScroll = Utils.findRequiredViewAsType(source, R.id.fClassificationScroll, "field 'fClassificationScroll'", NestedScrollView.class);
        target.fClassification_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.fClassification_SmartRefresh, "field 'fClassification_SmartRefresh'", SmartRefreshLayout.class);
        target.fClassificationMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fClassificationMaterialHeader, "field 'fClassificationMaterialHeader'", MaterialHeader.class);
        target.fClassification_Recycle_LeftTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_LeftTab, "field 'fClassification_Recycle_LeftTab'", RecyclerView.class);
        target.fClassification_Layout_Classification = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Classification, "field 'fClassification_Layout_Classification'", RelativeLayout.class);
        target.fClassification_Recycle_RightTab1 = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab1, "field 'fClassification_Recycle_RightTab1'", RecyclerView.class);
        target.fClassification_Layout_Book = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Book, "field 'fClassification_Layout_Book'", LinearLayout.class);
        target.fClassification_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_NoHave, "field 'fClassification_Layout_NoHave'", RelativeLayout.class);
        target.fClassification_Recycle_RightTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab, "field 'fClassification_Recycle_RightTab'", RecyclerView.class);
        target.fClassification_Layout_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_RightClassificationTab, "field 'fClassification_Layout_RightClassificationTab'", LinearLayout.class);
        target.fClassification_Recycle_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightClassificationTab, "field 'fClassification_Recycle_RightClassificationTab'", RecyclerView.class);
        target.fClassification_Txt_CountType = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_CountType, "field 'fClassification_Txt_CountType'", TextView.class);
        target.fClassification_Txt_shortTxt = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_shortTxt, "field 'fClassification_Txt_shortTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fClassification_Layout_CountType, "method 'fClassification_Layout_CountType'");
        countTypeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fClassification_Layout_CountType();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the views are.
        ClassificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fClassification_Img_Bg = null;
        target.fClassificationScroll = null;
        target.fClassification_SmartRefresh = null;
        target.fClassificationMaterialHeader = null;
        target.fClassification_Recycle_LeftTab = null;
        target.fClassification_Layout_Classification = null;
        target.fClassification_Recycle_RightTab1 = null;
        target.fClassification_Layout_Book = null;
        target.fClassification_Layout_NoHave = null;
        target.fClassification_Recycle_RightTab = null;
        target.fClassification_Layout_RightClassificationTab = null;
        target.fClassification_Recycle_RightClassificationTab = null;
        target.fClassification_Txt_CountType = null;
        target.fClassification_Txt_shortTxt = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // captured.
        countTypeView.setOnClickListener(null);
        countTypeView = null;
    }
}
