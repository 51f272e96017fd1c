/*
 * Connects ReadConfigActivity's annotated fields and its onClick handler to the views of a layout.
 * The constructor finds each of the 22 option views by id, stores it in the matching target field,
 * keeps its own reference and installs a click listener that forwards to target.onClick. It then
 * builds the four option lists in the fixed order that the activity's index logic depends on.
 * unbind reverses all of this, nulling the target's fields and removing each listener, and may run
 * only once per instance.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

/**
 * Holds the target plus one View per clickable id, so unbind can detach listeners without looking
 * the views up again.
 */
public class ReadConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ReadConfigActivity target;

  /**
   * Each private View field is the same object written into the activity's field and is read only
   * by unbind to clear its click listener.
   */
  private View lineView1;

  private View lineView2;

  private View lineView3;

  private View lineView4;

  private View lineView5;

  private View spaceView1;

  private View spaceView2;

  private View spaceView3;

  private View spaceView4;

  private View spaceView5;

  private View noneView;

  private View coverView;

  private View simulateView;

  private View verticalView;

  private View scrollView;

  private View segHideView;

  private View segEndView;

  private View segRightView;

  private View keepView;

  private View volumeView;

  private View singleView;

  private View drawView;

  /**
   * Binds against the activity window's decor view, so every id must be found somewhere in that
   * window's hierarchy.
   */
  @UiThread
  public ReadConfigActivity_ViewBinding(ReadConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds into target using views found under source; a missing id or a view of the wrong class
   * stops binding with an exception whose message is built from the description string naming the
   * field.
   */
  @UiThread
  public ReadConfigActivity_ViewBinding(final ReadConfigActivity target, View source) {
    this.target = target;

    // One local is reused for each id in turn: find the view, cast it into the target field,
    // remember it, attach the listener.
    View view;
    // The description names both the field and the method because this id feeds both; it is used
    // only in the error text.
    view = Utils.findRequiredView(source, R.id.tv_line_1, "field 'tvLine1' and method 'onClick'");
    // The cast is checked against TextView, so the layout has to declare a TextView or a subclass
    // for this id.
    target.tvLine1 = Utils.castView(view, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    lineView1 = view;
    // DebouncingOnClickListener drops a click that arrives before its reset from the previous
    // click has run, so two quick taps can reach onClick once, and a switch tapped twice quickly
    // toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, and onClick tells the
        // options apart by getId.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_2, "field 'tvLine2' and method 'onClick'");
    target.tvLine2 = Utils.castView(view, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    lineView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_3, "field 'tvLine3' and method 'onClick'");
    target.tvLine3 = Utils.castView(view, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    lineView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_4, "field 'tvLine4' and method 'onClick'");
    target.tvLine4 = Utils.castView(view, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
    lineView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_5, "field 'tvLine5' and method 'onClick'");
    target.tvLine5 = Utils.castView(view, R.id.tv_line_5, "field 'tvLine5'", TextView.class);
    lineView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The paragraph spacing views follow the same steps; their taps reach selectSpace through
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_space_1, "field 'tvSpace1' and method 'onClick'");
    target.tvSpace1 = Utils.castView(view, R.id.tv_space_1, "field 'tvSpace1'", TextView.class);
    spaceView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_2, "field 'tvSpace2' and method 'onClick'");
    target.tvSpace2 = Utils.castView(view, R.id.tv_space_2, "field 'tvSpace2'", TextView.class);
    spaceView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_3, "field 'tvSpace3' and method 'onClick'");
    target.tvSpace3 = Utils.castView(view, R.id.tv_space_3, "field 'tvSpace3'", TextView.class);
    spaceView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_4, "field 'tvSpace4' and method 'onClick'");
    target.tvSpace4 = Utils.castView(view, R.id.tv_space_4, "field 'tvSpace4'", TextView.class);
    spaceView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_5, "field 'tvSpace5' and method 'onClick'");
    target.tvSpace5 = Utils.castView(view, R.id.tv_space_5, "field 'tvSpace5'", TextView.class);
    spaceView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The page option fields are bound in the order none, cover, simulate, vertical, scroll, but
    // this order has no effect; only the list built for viewPages sets the indexes.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    noneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulate, "field 'tvSimulate' and method 'onClick'");
    target.tvSimulate = Utils.castView(view, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
    simulateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tvVertical' and method 'onClick'");
    target.tvVertical = Utils.castView(view, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    verticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll, "field 'tvScroll' and method 'onClick'");
    target.tvScroll = Utils.castView(view, R.id.tv_scroll, "field 'tvScroll'", TextView.class);
    scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three segment views are bound here; onClick turns their taps into SegmentMode values.
    view = Utils.findRequiredView(source, R.id.tv_seg_hide, "field 'tvSegHide' and method 'onClick'");
    target.tvSegHide = Utils.castView(view, R.id.tv_seg_hide, "field 'tvSegHide'", TextView.class);
    segHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seg_end, "field 'tvSegEnd' and method 'onClick'");
    target.tvSegEnd = Utils.castView(view, R.id.tv_seg_end, "field 'tvSegEnd'", TextView.class);
    segEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seg_right, "field 'tvSegRight' and method 'onClick'");
    target.tvSegRight = Utils.castView(view, R.id.tv_seg_right, "field 'tvSegRight'", TextView.class);
    segRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four switch views are cast to ImageView, so the layout must declare ImageView or a
    // subclass for these ids.
    view = Utils.findRequiredView(source, R.id.iv_keep, "field 'ivKeep' and method 'onClick'");
    target.ivKeep = Utils.castView(view, R.id.iv_keep, "field 'ivKeep'", ImageView.class);
    keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
    target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single, "field 'ivSingle' and method 'onClick'");
    target.ivSingle = Utils.castView(view, R.id.iv_single, "field 'ivSingle'", ImageView.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_draw, "field 'ivDraw' and method 'onClick'");
    target.ivDraw = Utils.castView(view, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    drawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each list looks its views up again by id instead of reusing the fields above, so the same
    // view objects sit both in a field and in a list; list position follows argument order, with
    // tv_line_1 at index 0.
    target.viewLines = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'viewLines'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'viewLines'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'viewLines'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'viewLines'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_line_5, "field 'viewLines'", TextView.class));
    target.viewSpaces = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_space_1, "field 'viewSpaces'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_space_2, "field 'viewSpaces'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_space_3, "field 'viewSpaces'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_space_4, "field 'viewSpaces'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_space_5, "field 'viewSpaces'", TextView.class));
    // The order none, cover, scroll, simulate, vertical gives tv_scroll index 2 and tv_simulate
    // index 3, matching selectPage(2) and selectPage(3) in onClick.
    target.viewPages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'viewPages'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'viewPages'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'viewPages'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'viewPages'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'viewPages'", TextView.class));
    // Three segment views at indexes 0 hide, 1 end and 2 right, matching the selectSegment calls
    // in onClick.
    target.viewSegments = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_seg_hide, "field 'viewSegments'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_seg_end, "field 'viewSegments'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_seg_right, "field 'viewSegments'", TextView.class));
  }

  /**
   * Meant to run once; an override has to call this implementation because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadConfigActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // After these fields are nulled, the activity's select methods and onClick would throw
    // NullPointerException if they ran.
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvLine4 = null;
    target.tvLine5 = null;
    target.tvSpace1 = null;
    target.tvSpace2 = null;
    target.tvSpace3 = null;
    target.tvSpace4 = null;
    target.tvSpace5 = null;
    target.tvNone = null;
    target.tvCover = null;
    target.tvSimulate = null;
    target.tvVertical = null;
    target.tvScroll = null;
    target.tvSegHide = null;
    target.tvSegEnd = null;
    target.tvSegRight = null;
    target.ivKeep = null;
    target.ivVolume = null;
    target.ivSingle = null;
    target.ivDraw = null;
    // The lists are dropped too; the views they held are the same ones just cleared from the
    // single fields.
    target.viewLines = null;
    target.viewSpaces = null;
    target.viewPages = null;
    target.viewSegments = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener captured, and then the stored reference is dropped.
    lineView1.setOnClickListener(null);
    lineView1 = null;
    lineView2.setOnClickListener(null);
    lineView2 = null;
    lineView3.setOnClickListener(null);
    lineView3 = null;
    lineView4.setOnClickListener(null);
    lineView4 = null;
    lineView5.setOnClickListener(null);
    lineView5 = null;
    spaceView1.setOnClickListener(null);
    spaceView1 = null;
    spaceView2.setOnClickListener(null);
    spaceView2 = null;
    spaceView3.setOnClickListener(null);
    spaceView3 = null;
    spaceView4.setOnClickListener(null);
    spaceView4 = null;
    spaceView5.setOnClickListener(null);
    spaceView5 = null;
    noneView.setOnClickListener(null);
    noneView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    simulateView.setOnClickListener(null);
    simulateView = null;
    verticalView.setOnClickListener(null);
    verticalView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
    segHideView.setOnClickListener(null);
    segHideView = null;
    segEndView.setOnClickListener(null);
    segEndView = null;
    segRightView.setOnClickListener(null);
    segRightView = null;
    keepView.setOnClickListener(null);
    keepView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
    singleView.setOnClickListener(null);
    singleView = null;
    // The last switch view is released the same way; each of the 22 listeners set in the
    // constructor has a matching removal here.
    drawView.setOnClickListener(null);
    drawView = null;
  }
}
