/*
 * Connects a TicketFragment to the views inside a given root view. The constructor looks up each
 * required view by id and casts it into the matching fragment field. For the four clickable rows
 * it also installs a debouncing listener that forwards to TicketFragment.onClick. Those four views
 * are kept in this object's own fields so that unbind can clear both the fragment's fields and the
 * listeners. unbind may be called at most once.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class TicketFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private TicketFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  private View viewMonthTip;

  private View viewRecTip;

  private View viewVote;

  private View viewUser;

  @UiThread
  public TicketFragment_ViewBinding(final TicketFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view has a different
    // type.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance feeds both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_month_tip, "field 'tvMonthTip' and method 'onClick'");
    target.tvMonthTip = Utils.castView(view, R.id.tv_month_tip, "field 'tvMonthTip'", TextView.class);
    viewMonthTip = view;
    // The debouncing listener drops clicks that come in straight after one it has handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rec_tip, "field 'tvRecTip' and method 'onClick'");
    target.tvRecTip = Utils.castView(view, R.id.tv_rec_tip, "field 'tvRecTip'", TextView.class);
    viewRecTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tvVote' and method 'onClick'");
    target.tvVote = Utils.castView(view, R.id.tv_vote, "field 'tvVote'", SuperTextView.class);
    viewVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
    viewUser = view;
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
    TicketFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvMonthTip = null;
    target.tvMore = null;
    target.tvProgress = null;
    target.pbProgress = null;
    target.tvRec = null;
    target.tvRecTip = null;
    target.tvVote = null;
    target.tvUser = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    viewMonthTip.setOnClickListener(null);
    viewMonthTip = null;
    viewRecTip.setOnClickListener(null);
    viewRecTip = null;
    viewVote.setOnClickListener(null);
    viewVote = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
