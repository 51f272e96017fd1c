/*
 * Finds the views of a SearchEndActivity under a source view, stores them in the activity's
 * fields, and sends clicks on noHaveDate_Layout_GoLook to the activity's method of the same name.
 * Each lookup is required, so construction must happen after the activity's content is in place; a
 * missing id or wrong view type throws. unbind reverses the binding by nulling those fields and
 * removing the click listener, and may be called only once per instance.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class SearchEndActivity_ViewBinding implements Unbinder {
  private SearchEndActivity target;

  /**
   * Kept so unbind can remove the click listener, because this view is not stored in any field of
   * the activity.
   */
  private View view7f080607;

  public SearchEndActivity_ViewBinding(SearchEndActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchEndActivity_ViewBinding(final SearchEndActivity target, View source) {
    this.target = target;

    View view;
    target.aSearchEndRefresh = Utils.findRequiredViewAsType(source, R.id.aSearchEndRefresh, "field 'aSearchEndRefresh'", SmartRefreshLayout.class);
    target.aSearchEndMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aSearchEndMaterialHeader, "field 'aSearchEndMaterialHeader'", MaterialHeader.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aSearchEndrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.aSearchEndrecomd_Recycle_RecmondTab, "field 'aSearchEndrecomd_Recycle_RecmondTab'", RecyclerView.class);
    target.aSearchEndRecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.aSearchEndRecomd_Recycle_Recomond, "field 'aSearchEndRecomd_Recycle_Recomond'", RecyclerView.class);
    target.aSearchEnd_Recycle_SerchList = Utils.findRequiredViewAsType(source, R.id.aSearchEnd_Recycle_SerchList, "field 'aSearchEnd_Recycle_SerchList'", RecyclerView.class);
    // The description string only labels the error thrown when the view is missing; it names the
    // method the click calls.
    view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_GoLook, "method 'noHaveDate_Layout_GoLook'");
    view7f080607 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread re-enables it, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHaveDate_Layout_GoLook();
      }
    });
  }

  @Override
  public void unbind() {
    SearchEndActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.aSearchEndRefresh = null;
    target.aSearchEndMaterialHeader = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.aSearchEndrecomd_Recycle_RecmondTab = null;
    target.aSearchEndRecomd_Recycle_Recomond = null;
    target.aSearchEnd_Recycle_SerchList = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view7f080607.setOnClickListener(null);
    view7f080607 = null;
  }
}
