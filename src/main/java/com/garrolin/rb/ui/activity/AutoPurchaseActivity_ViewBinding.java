/*
 * Connects AutoPurchaseActivity's annotated fields and back-button click to the views of its
 * layout, and later releases them. The constructor looks up each view by id and assigns it to the
 * activity. unbind reverses this and can succeed only once per binding.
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

public class AutoPurchaseActivity_ViewBinding implements Unbinder {
  private AutoPurchaseActivity target;

  private View aAutoPurchaseImgBack;

  /**
   * This uses the window's decor view as the search root, so the activity's content view must
   * already be set.
   */
  public AutoPurchaseActivity_ViewBinding(AutoPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoPurchaseActivity_ViewBinding(final AutoPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.aAutoPurchaseRefresh = Utils.findRequiredViewAsType(source, R.id.aAutoPurchaseRefresh, "field 'aAutoPurchaseRefresh'", SmartRefreshLayout.class);
    target.aAutoPurchaseMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aAutoPurchaseMaterialHeader, "field 'aAutoPurchaseMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aAutoPurchase_recycleView = Utils.findRequiredViewAsType(source, R.id.aAutoPurchase_recycleView, "field 'aAutoPurchase_recycleView'", RecyclerView.class);
    // The back view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.aAutoPurchase_Img_Back, "method 'aAutoPurchase_Img_Back'");
    aAutoPurchaseImgBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap calls aAutoPurchase_Img_Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.aAutoPurchase_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    AutoPurchaseActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aAutoPurchaseRefresh = null;
    target.aAutoPurchaseMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aAutoPurchase_recycleView = null;

    // Removing the listener drops its reference to the activity.
    aAutoPurchaseImgBack.setOnClickListener(null);
    aAutoPurchaseImgBack = null;
  }
}
