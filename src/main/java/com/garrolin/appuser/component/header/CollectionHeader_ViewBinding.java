/*
 * Butter Knife binding for CollectionHeader. The constructor looks up every annotated view in
 * source and stores it on the target. It gives the four clickable views a debouncing listener that
 * forwards to onClick. Each clickable view is also kept in a field so unbind can detach its
 * listener after clearing the target's view fields.
 */
package com.garrolin.appuser.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class CollectionHeader_ViewBinding implements Unbinder {
  private CollectionHeader target;

  private View viewTvMine;

  private View viewTvCollect;

  private View viewLlNew;

  private View viewTvView;

  @UiThread
  public CollectionHeader_ViewBinding(CollectionHeader target) {
    // The header is its own lookup root, so all ids are searched beneath it.
    this(target, target);
  }

  @UiThread
  public CollectionHeader_ViewBinding(final CollectionHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, and castView
    // throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    viewTvMine = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTop has no click handler, so only the field is set.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    viewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // ll_new has no field on the header; it is looked up only to attach the click handler, and
    // viewLlNew keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onClick'");
    viewLlNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionHeader target = this.target;
    // A second unbind throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMine = null;
    target.tvCollect = null;
    target.llTop = null;
    target.tvView = null;
    target.llBottom = null;
    target.tvNew = null;
    target.tvTip = null;
    target.ivNew = null;

    // The listeners are removed after the header's fields are cleared, which works because this
    // binding keeps its own references to the clickable views.
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvView.setOnClickListener(null);
    viewTvView = null;
    viewLlNew.setOnClickListener(null);
    viewLlNew = null;
  }
}
