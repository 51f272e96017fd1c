/*
 * Binds FansListActivity's views and click handlers from a root view. Building it looks up seven
 * fields and four clickable views by id, and unbind undoes every binding. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content must already be
 * set. Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks. Each
 * clickable view is kept in a field so unbind can remove its listener.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.ViewPageNoScroll;

public class FansListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private FansListActivity target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the three view fields
   * below.
   */
  private View view2131230984;

  private View view2131230990;

  private View view2131230987;

  private View view2131230983;

  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the root or the view has another type.
    target.aFansList_Layout_Top = Utils.findRequiredViewAsType(source, R.id.aFansList_Layout_Top, "field 'aFansList_Layout_Top'", RelativeLayout.class);
    target.aFansList_Layout_LayoutAll = Utils.findRequiredViewAsType(source, R.id.aFansList_Layout_LayoutAll, "field 'aFansList_Layout_LayoutAll'", RelativeLayout.class);
    target.aFansList_Txt_Week = Utils.findRequiredViewAsType(source, R.id.aFansList_Txt_Week, "field 'aFansList_Txt_Week'", TextView.class);
    target.aFansList_View_Week = Utils.findRequiredView(source, R.id.aFansList_View_Week, "field 'aFansList_View_Week'");
    target.aFansList_Txt_All = Utils.findRequiredViewAsType(source, R.id.aFansList_Txt_All, "field 'aFansList_Txt_All'", TextView.class);
    target.aFansList_View_All = Utils.findRequiredView(source, R.id.aFansList_View_All, "field 'aFansList_View_All'");
    target.aFansList_Page = Utils.findRequiredViewAsType(source, R.id.aFansList_Page, "field 'aFansList_Page'", ViewPageNoScroll.class);
    // The description string goes into the exception message if no view with this id exists.
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_Back, "method 'aFansList_Layout_Back'");
    view2131230984 = view;
    // The anonymous listener holds target, and unbind sets this view's listener to null so the
    // view stops referring to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Txt_Explain, "method 'aFansList_Txt_Explain'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Txt_Explain();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_Week, "method 'aFansList_Layout_Week'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_Week();
      }
    });
    view = Utils.findRequiredView(source, R.id.aFansList_Layout_All, "method 'aFansList_Layout_All'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aFansList_Layout_All();
      }
    });
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.aFansList_Layout_Top = null;
    target.aFansList_Layout_LayoutAll = null;
    target.aFansList_Txt_Week = null;
    target.aFansList_View_Week = null;
    target.aFansList_Txt_All = null;
    target.aFansList_View_All = null;
    target.aFansList_Page = null;

    // Listeners are removed before the view fields are nulled, because once the fields are cleared
    // these views can no longer be reached from here.
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
