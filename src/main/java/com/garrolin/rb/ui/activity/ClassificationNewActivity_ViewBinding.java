/*
 * Connects a ClassificationNewActivity to its layout. The constructor finds nine views under a
 * root view and assigns them to the activity's fields, then sends clicks on the back layout and
 * the count-type layout to the matching activity methods. unbind can run once: it clears those
 * fields and both click listeners, so the views no longer reach the activity through them.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ClassificationNewActivity_ViewBinding implements Unbinder {
    private ClassificationNewActivity target;

    /**
     * Hold the back layout and the count-type layout so unbind can detach their click listeners.
     */
    private View view7f0800b7;
    private View view7f0800b8;

    @UiThread
    public ClassificationNewActivity_ViewBinding(ClassificationNewActivity target){
        // Searches the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassificationNewActivity_ViewBinding(final ClassificationNewActivity target, View source){
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the view is missing or is
        // not of the requested type, so all nine must exist in the layout.
        target.aClassificationNew_Img_Bg = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Img_Bg, "field 'aClassificationNew_Img_Bg'", ImageView.class);
        target.aClassificationNew_Recycle_LeftTab = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Recycle_LeftTab, "field 'aClassificationNew_Recycle_LeftTab'", RecyclerView.class);
        target.aClassificationNew_Recycle_ClassificatyTab = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Recycle_ClassificatyTab, "field 'aClassificationNew_Recycle_ClassificatyTab'", RecyclerView.class);
        target.aClassificationNewScroll = Utils.findRequiredViewAsType(source, R.id.aClassificationNewScroll, "field 'aClassificationNewScroll'", NestedScrollView.class);
        target.aClassificationNew_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_SmartRefresh, "field 'aClassificationNew_SmartRefresh'", SmartRefreshLayout.class);
        target.aClassificationNewMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aClassificationNewMaterialHeader, "field 'aClassificationNewMaterialHeader'", MaterialHeader.class);
        target.aClassificationNew_Recycle_RightTab = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Recycle_RightTab, "field 'aClassificationNew_Recycle_RightTab'", RecyclerView.class);
        target.aClassificationNew_Txt_CountType = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Txt_CountType, "field 'aClassificationNew_Txt_CountType'", TextView.class);
        target.aClassificationNew_Txt_shortTxt = Utils.findRequiredViewAsType(source, R.id.aClassificationNew_Txt_shortTxt, "field 'aClassificationNew_Txt_shortTxt'", TextView.class);

        // These two views are needed only for their clicks, so they are kept here and not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.aClassificationNew_Layout_Back, "method 'aClassificationNew_Layout_Back'");
        this.view7f0800b7 = view;
        // The debouncing listener ignores a further click until the main thread has re-enabled it
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0){
                target.aClassificationNew_Layout_Back();
            }
        });

        view = Utils.findRequiredView(source, R.id.aClassificationNew_Layout_CountType, "method 'aClassificationNew_Layout_CountType'");
        this.view7f0800b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0){
                target.aClassificationNew_Layout_CountType();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        ClassificationNewActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the rest makes a repeated unbind hit the check above.
        this.target = null;

        target.aClassificationNew_Img_Bg = null;
        target.aClassificationNew_Recycle_LeftTab = null;
        target.aClassificationNew_Recycle_ClassificatyTab = null;
        target.aClassificationNewScroll = null;
        target.aClassificationNew_SmartRefresh = null;
        target.aClassificationNewMaterialHeader = null;
        target.aClassificationNew_Recycle_RightTab = null;
        target.aClassificationNew_Txt_CountType = null;
        target.aClassificationNew_Txt_shortTxt = null;

        // Removing the listeners releases the anonymous listeners, which capture the activity.
        this.view7f0800b7.setOnClickListener(null);
        this.view7f0800b7 = null;
        this.view7f0800b8.setOnClickListener(null);
        this.view7f0800b8 = null;
    }
}
