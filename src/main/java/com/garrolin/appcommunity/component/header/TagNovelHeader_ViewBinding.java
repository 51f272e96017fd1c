/*
 * Connects a TagNovelHeader to its layout. The constructor finds the four tab views, gives each a
 * debounced click listener that calls TagNovelHeader.onClick, and then collects the same views as
 * TextViews into the header's mViews list. unbind clears that list and detaches all four
 * listeners. It can run once; a repeat call throws IllegalStateException.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class TagNovelHeader_ViewBinding implements Unbinder {
  private TagNovelHeader target;

  private View allView;

  private View boyView;

  private View girlView;

  private View mangaView;

  @UiThread
  public TagNovelHeader_ViewBinding(TagNovelHeader target) {
    // The header is itself a view, so it is the root searched for the tab ids.
    this(target, target);
  }

  @UiThread
  public TagNovelHeader_ViewBinding(final TagNovelHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_all is absent, and the quoted text appears in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    // Each tab is stored so unbind can remove its listener later.
    allView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to onClick,
    // which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boy, "method 'onClick'");
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "method 'onClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manga, "method 'onClick'");
    mangaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks the same ids up again as TextView, in the order tv_all, tv_boy, tv_girl, tv_manga,
    // which gives indices 0 to 3. listFilteringNull drops null entries, but the required lookups
    // throw rather than return null, so the list holds all four tabs.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TagNovelHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes unbind single-use.
    this.target = null;

    // Only the list is cleared on the header; the four tab references held here are detached next.
    target.mViews = null;

    allView.setOnClickListener(null);
    allView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    mangaView.setOnClickListener(null);
    mangaView = null;
  }
}
