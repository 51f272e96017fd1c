/*
 * Binds the image, tag text, create text and content row of an AddTagHeader by id and connects the
 * create text's clicks to the header's onClick. unbind clears all four fields and removes that
 * click listener.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.community.TagImageView;

public class AddTagHeader_ViewBinding implements Unbinder {
  private AddTagHeader target;

  private View view5805;

  @UiThread
  public AddTagHeader_ViewBinding(AddTagHeader target) {
    this(target, target);
  }

  @UiThread
  public AddTagHeader_ViewBinding(final AddTagHeader target, View source) {
    this.target = target;
    // The view must be a TagImageView, so a layout that holds a plain ImageView here makes binding
    // fail.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TagImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    View view;
    // A single lookup gives both the tvCreate field and the click target, and the cast then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view5805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llContent is bound last, after the click wiring, but it is still required, so a missing
    // ll_content fails the whole binding.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivAdd = null;
    target.tvTag = null;
    target.tvCreate = null;
    target.llContent = null;
    // Clearing the listener lets the header be released even if the create view lives on.
    view5805.setOnClickListener(null);
    view5805 = null;
  }
}
