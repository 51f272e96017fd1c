/*
 * Finds the delete text and its surrounding layout in the EditCollectionFooter and assigns them to
 * the footer's fields. It connects the delete text's clicks to the footer's onClick and undoes
 * both in unbind.
 */
package com.garrolin.appcommunity.component.footer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class EditCollectionFooter_ViewBinding implements Unbinder {
  private EditCollectionFooter target;

  /**
   * Kept only so that unbind can detach the click listener from the delete view later.
   */
  private View view5806;

  @UiThread
  public EditCollectionFooter_ViewBinding(EditCollectionFooter target) {
    this(target, target);
  }

  @UiThread
  public EditCollectionFooter_ViewBinding(final EditCollectionFooter target, View source) {
    this.target = target;
    View view;
    // One required lookup serves both the field and the click handler. castView then checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view5806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCollectionFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDelete = null;
    target.rlDelete = null;
    // Removing the listener drops the anonymous class's hold on the footer, so the footer is not
    // reachable through the delete view after unbinding.
    view5806.setOnClickListener(null);
    view5806 = null;
  }
}
