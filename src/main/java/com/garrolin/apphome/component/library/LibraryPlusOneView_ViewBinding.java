/*
 * Connects a LibraryPlusOneView to its ten child views by id and routes clicks on the featured
 * card to the view's onClick. The constructor fills each field, failing if a required id is absent
 * or has the wrong type, and installs the single click listener; unbind nulls the fields, detaches
 * that listener and may run only once.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryPlusOneView_ViewBinding implements Unbinder {
  private LibraryPlusOneView target;

  /**
   * Kept so unbind can remove the click listener set on the featured card.
   */
  private View llOneView;

  @UiThread
  public LibraryPlusOneView_ViewBinding(LibraryPlusOneView target) {
    // The view is its own search root for its children.
    this(target, target);
  }

  @UiThread
  public LibraryPlusOneView_ViewBinding(final LibraryPlusOneView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Found first as a plain View because the same view both fills the llOne field and receives
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryPlusOneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
    target.tvInfo = null;
    target.llOne = null;
    target.rlContent = null;
    target.llContent = null;

    // Removing the listener stops later clicks from reaching a view whose fields are already null.
    llOneView.setOnClickListener(null);
    llOneView = null;
  }
}
