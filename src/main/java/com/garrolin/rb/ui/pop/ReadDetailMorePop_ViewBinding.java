/*
 * Connects the five clickable rows of the more-popup layout to the popup's handler methods, and
 * disconnects them again. The constructor looks up each row by id in the inflated source view,
 * keeps a reference to it, and sets a listener that calls the matching handler on the target.
 * unbind checks that it has not already run, drops the target and removes each listener.
 */
package com.garrolin.rb.ui.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadDetailMorePop_ViewBinding implements Unbinder {
  /**
   * The popup whose handlers are called. unbind sets it to null, and that null then serves as the
   * already-unbound marker.
   */
  private ReadDetailMorePop target;

  private View view2131232041;

  private View view2131232039;

  private View view2131232043;

  private View view2131232042;

  private View view2131232040;

  public ReadDetailMorePop_ViewBinding(final ReadDetailMorePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.iReadDetailMore_Layout_DeleteBookMark, "method 'iReadDetailMore_Layout_DeleteBookMark'");
    view2131232041 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReadDetailMore_Layout_DeleteBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.iReadDetailMore_Layout_BookDetail, "method 'iReadDetailMore_Layout_BookDetail'");
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReadDetailMore_Layout_BookDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iReadDetailMore_Layout_RefreshChapter, "method 'iReadDetailMore_Layout_RefreshChapter'");
    view2131232043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReadDetailMore_Layout_RefreshChapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iReadDetailMore_Layout_OpenParagraphEvaluate, "method 'iReadDetailMore_Layout_OpenParagraphEvaluate'");
    view2131232042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReadDetailMore_Layout_OpenParagraphEvaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iReadDetailMore_Layout_CloseBuy, "method 'iReadDetailMore_Layout_CloseBuy'");
    view2131232040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReadDetailMore_Layout_CloseBuy();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, so the popup must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from keeping the popup reachable through the
    // listeners' captured target.
    view2131232041.setOnClickListener(null);
    view2131232041 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131232043.setOnClickListener(null);
    view2131232043 = null;
    view2131232042.setOnClickListener(null);
    view2131232042 = null;
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
  }
}
