/*
 * Connects a ShellOptionDialog to its layout. Each of the four views is looked up by id, cast into
 * the dialog's matching field, and given a debouncing click listener that forwards to the dialog's
 * onClick. The view references are kept so that unbind can detach those listeners and clear the
 * fields, and unbind may run only once per binding.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShellOptionDialog_ViewBinding implements Unbinder {
  private ShellOptionDialog target;

  private View view31ec;

  private View view31ef;

  private View view31ee;

  private View view31ed;

  public ShellOptionDialog_ViewBinding(ShellOptionDialog target) {
    // The dialog is itself the root view, so it serves as the search source for its own children.
    this(target, target);
  }

  public ShellOptionDialog_ViewBinding(final ShellOptionDialog target, View source) {
    this.target = target;

    View view;
    // This fails with an exception naming this field and method if the layout lacks the id, and
    // castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    view31ef = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view31ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layout, "field 'tvLayout' and method 'onClick'");
    target.tvLayout = Utils.castView(view, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    view31ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view31ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShellOptionDialog target = this.target;
    // A second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.tvRecord = null;
    target.tvLayout = null;
    target.rlContent = null;

    view31ef.setOnClickListener(null);
    view31ef = null;
    view31ee.setOnClickListener(null);
    view31ee = null;
    view31ed.setOnClickListener(null);
    view31ed = null;
    view31ec.setOnClickListener(null);
    view31ec = null;
  }
}
