/*
 * Connects the search result fragment to its inflated layout. The constructor looks up eight views
 * by id and stores each one in the matching fragment field. It also makes the no-data layout's
 * go-look button call noHaveDate_Layout_GoLook. Each required lookup throws at once if the id is
 * missing or the view has the wrong type, so a layout mismatch fails during binding and not later.
 * The button is kept in a field so that unbind can remove its listener. unbind clears every bound
 * field and the listener, and it may be called only once per binding.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class SearchSearchEndFragment_ViewBinding implements Unbinder {
  private SearchSearchEndFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this button.
   */
  private View noHaveDateLayoutGoLookView;

  public SearchSearchEndFragment_ViewBinding(final SearchSearchEndFragment target, View source) {
    this.target = target;

    View view;
    target.aSearchRefresh = Utils.findRequiredViewAsType(source, R.id.aSearchRefresh, "field 'aSearchRefresh'", SmartRefreshLayout.class);
    target.aSearchMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aSearchMaterialHeader, "field 'aSearchMaterialHeader'", MaterialHeader.class);
    target.aSearch_Scroll = Utils.findRequiredViewAsType(source, R.id.aSearch_Scroll, "field 'aSearch_Scroll'", ScrollView.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.fSearchEndrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.fSearchEndrecomd_Recycle_RecmondTab, "field 'fSearchEndrecomd_Recycle_RecmondTab'", RecyclerView.class);
    target.fSearchEndRecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.fSearchEndRecomd_Recycle_Recomond, "field 'fSearchEndRecomd_Recycle_Recomond'", RecyclerView.class);
    target.aSearch_Recycle_SerchList = Utils.findRequiredViewAsType(source, R.id.aSearch_Recycle_SerchList, "field 'aSearch_Recycle_SerchList'", RecyclerView.class);
    // An untyped lookup is enough here, because the button only needs to accept a click listener.
    view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_GoLook, "method 'noHaveDate_Layout_GoLook'");
    noHaveDateLayoutGoLookView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap opens the classification screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHaveDate_Layout_GoLook();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSearchEndFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSearchRefresh = null;
    target.aSearchMaterialHeader = null;
    target.aSearch_Scroll = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.fSearchEndrecomd_Recycle_RecmondTab = null;
    target.fSearchEndRecomd_Recycle_Recomond = null;
    target.aSearch_Recycle_SerchList = null;

    // Removing the listener means the button no longer holds a reference that leads back to the
    // fragment.
    noHaveDateLayoutGoLookView.setOnClickListener(null);
    noHaveDateLayoutGoLookView = null;
  }
}
