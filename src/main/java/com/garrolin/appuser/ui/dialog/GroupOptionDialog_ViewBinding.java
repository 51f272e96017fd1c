/*
 * Looks up GroupOptionDialog's views in a source view and stores three text views and the content
 * layout in the dialog's fields. Clicks on those three views and on rl_content go through one
 * shared listener to the dialog's onClick. The view references are also kept here, so unbind can
 * detach the listener from exactly the views it was set on. unbind may run only once, and
 * afterwards the dialog's fields are null.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

/**
 * Binds GroupOptionDialog's views and sends the clicks on its rows and backdrop to onClick(View).
 */
public class GroupOptionDialog_ViewBinding implements Unbinder {
  private GroupOptionDialog target;

  private View updateView;

  private View manageView;

  private View deleteView;

  private View contentView;

  @UiThread
  public GroupOptionDialog_ViewBinding(GroupOptionDialog target) {
    // The dialog itself is the source, so the lookups search its own view tree.
    this(target, target);
  }

  @UiThread
  public GroupOptionDialog_ViewBinding(final GroupOptionDialog target, View source) {
    this.target = target;

    // One debouncing listener serves every row and drops a repeat click that lands before the
    // previous one has been handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredView throws if the id is missing, and its message names the field and method
    // that needed the view.
    updateView = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(updateView, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    updateView.setOnClickListener(click);
    manageView = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(manageView, R.id.tv_manage, "field 'tvManage'", TextView.class);
    manageView.setOnClickListener(click);
    deleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView.setOnClickListener(click);
    // The content layout is only stored; unlike rl_content it gets no click listener.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    contentView = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    contentView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOptionDialog target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;
    target.tvManage = null;
    target.tvDelete = null;
    target.llContent = null;

    updateView.setOnClickListener(null);
    updateView = null;
    manageView.setOnClickListener(null);
    manageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
