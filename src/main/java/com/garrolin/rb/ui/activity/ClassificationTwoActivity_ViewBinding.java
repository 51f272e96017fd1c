/*
 * Wires a ClassificationTwoActivity to its layout. The two-argument constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the activity. It
 * also attaches debounced click listeners that forward taps to three activity methods. The class
 * keeps its own references to the three clickable views so that unbind can detach those listeners
 * later. unbind clears every field the constructor set and drops the target, so it works once and
 * a second call throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;

public class ClassificationTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private ClassificationTwoActivity target;

  /**
   * Kept so unbind can remove the click listener from the second classification row; the same
   * instance is also stored on the activity field.
   */
  private View aClassificationTwoLayoutClassification2View;

  /**
   * Back button view, held only so unbind can remove its listener; no activity field receives it.
   */
  private View aClassificationTwoImgBackView;

  /**
   * Search button view, held only so unbind can remove its listener; like the back view, it has no
   * activity field.
   */
  private View aClassificationTwoImgSearchView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole view tree, and the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public ClassificationTwoActivity_ViewBinding(ClassificationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order shown, and each findRequired call throws if its id is absent
   * from source, so one missing view stops binding with the earlier fields already assigned.
   */
  @UiThread
  public ClassificationTwoActivity_ViewBinding(final ClassificationTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.aClassificationTwo_Refresh = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Refresh, "field 'aClassificationTwo_Refresh'", SmartRefreshLayout.class);
    target.aClassificationTwoMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aClassificationTwoMaterialHeader, "field 'aClassificationTwoMaterialHeader'", MaterialHeader.class);
    target.aClassificationTwo_ScrllView = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_ScrllView, "field 'aClassificationTwo_ScrllView'", MyScrollView.class);
    // This row is both a field and a click target, so it is looked up once as a plain View, cast
    // to RelativeLayout for the field, and given the listener on that same instance.
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Layout_Classification2, "field 'aClassificationTwo_Layout_Classification2' and method 'aClassificationTwo_Layout_Classification2'");
    target.aClassificationTwo_Layout_Classification2 = Utils.castView(view, R.id.aClassificationTwo_Layout_Classification2, "field 'aClassificationTwo_Layout_Classification2'", RelativeLayout.class);
    aClassificationTwoLayoutClassification2View = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the current one, so a rapid double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Layout_Classification2();
      }
    });
    target.aClassificationTwo_Txt_ClassificationTittle = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Txt_ClassificationTittle, "field 'aClassificationTwo_Txt_ClassificationTittle'", TextView.class);
    target.aClassificationTwo_Txt_Txt1 = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Txt_Txt1, "field 'aClassificationTwo_Txt_Txt1'", TextView.class);
    target.aClassificationTwo_Layout_Classification1 = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Layout_Classification1, "field 'aClassificationTwo_Layout_Classification1'", LinearLayout.class);
    target.aClassificationTwo_Recycle_ClassType = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_ClassType, "field 'aClassificationTwo_Recycle_ClassType'", RecyclerView.class);
    target.aClassificationTwo_Recycle_WordNum = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_WordNum, "field 'aClassificationTwo_Recycle_WordNum'", RecyclerView.class);
    target.aClassificationTwo_Recycle_State = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_State, "field 'aClassificationTwo_Recycle_State'", RecyclerView.class);
    target.aClassificationTwo_Recycle_Pay = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Pay, "field 'aClassificationTwo_Recycle_Pay'", RecyclerView.class);
    target.aClassificationTwo_Recycle_Time = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Time, "field 'aClassificationTwo_Recycle_Time'", RecyclerView.class);
    target.aClassificationTwo_Layout_BookList = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Layout_BookList, "field 'aClassificationTwo_Layout_BookList'", RelativeLayout.class);
    target.aClassificationTwo_Recycle_Book = Utils.findRequiredViewAsType(source, R.id.aClassificationTwo_Recycle_Book, "field 'aClassificationTwo_Recycle_Book'", RecyclerView.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    // Back and search are only click targets: the views are kept in this class and never written
    // to the activity.
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Img_Back, "method 'aClassificationTwo_Img_Back'");
    aClassificationTwoImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aClassificationTwo_Img_Search, "method 'aClassificationTwo_Img_Search'");
    aClassificationTwoImgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aClassificationTwo_Img_Search();
      }
    });
  }

  /**
   * Throws IllegalStateException if called again on the same binding, because the first call
   * leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassificationTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared, while the resets below still work
    // through the local copy.
    this.target = null;

    target.aClassificationTwo_Refresh = null;
    target.aClassificationTwoMaterialHeader = null;
    target.aClassificationTwo_ScrllView = null;
    target.aClassificationTwo_Layout_Classification2 = null;
    target.aClassificationTwo_Txt_ClassificationTittle = null;
    target.aClassificationTwo_Txt_Txt1 = null;
    target.aClassificationTwo_Layout_Classification1 = null;
    target.aClassificationTwo_Recycle_ClassType = null;
    target.aClassificationTwo_Recycle_WordNum = null;
    target.aClassificationTwo_Recycle_State = null;
    target.aClassificationTwo_Recycle_Pay = null;
    target.aClassificationTwo_Recycle_Time = null;
    target.aClassificationTwo_Layout_BookList = null;
    target.aClassificationTwo_Recycle_Book = null;
    target.noHaveDate_Layout = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity through the anonymous listener classes.
    aClassificationTwoLayoutClassification2View.setOnClickListener(null);
    aClassificationTwoLayoutClassification2View = null;
    aClassificationTwoImgBackView.setOnClickListener(null);
    aClassificationTwoImgBackView = null;
    aClassificationTwoImgSearchView.setOnClickListener(null);
    aClassificationTwoImgSearchView = null;
  }
}
