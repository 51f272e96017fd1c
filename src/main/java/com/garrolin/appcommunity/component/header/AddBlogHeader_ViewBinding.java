/*
 * Binds the content EditText and the count TextView of an AddBlogHeader by id and clears both
 * fields on unbind. Binding fails at once if either view is missing or has the wrong type.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class AddBlogHeader_ViewBinding implements Unbinder {
  private AddBlogHeader target;

  @UiThread
  public AddBlogHeader_ViewBinding(AddBlogHeader target) {
    this(target, target);
  }

  @UiThread
  public AddBlogHeader_ViewBinding(AddBlogHeader target, View source) {
    this.target = target;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBlogHeader target = this.target;
    // The null target marks a binding that is already cleared, so a repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etContent = null;
    target.tvCount = null;
  }
}
