/*
 * Binds the content and title EditTexts of an AddCollectionHeader and routes clicks on the rl_add
 * view into the header's onClick. unbind clears the fields and removes that click listener.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class AddCollectionHeader_ViewBinding implements Unbinder {
  private AddCollectionHeader target;

  /**
   * Holds the add view only so unbind can take its click listener off again.
   */
  private View view5598;

  @UiThread
  public AddCollectionHeader_ViewBinding(AddCollectionHeader target) {
    this(target, target);
  }

  @UiThread
  public AddCollectionHeader_ViewBinding(final AddCollectionHeader target, View source) {
    this.target = target;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    View view;
    // rl_add is looked up only for its click handler and is not stored in any field of the header.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    view5598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etContent = null;
    target.etTitle = null;
    // Detaching the listener ends the view's reference to the header through the anonymous class.
    view5598.setOnClickListener(null);
    view5598 = null;
  }
}
