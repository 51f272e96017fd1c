/*
 * Binds the search screen's views from a root view into fields of a SearchActivity and routes
 * clicks on five of them to the activity's single onClick method. The constructor looks up each
 * required view by resource id and casts it to the field's type. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind may run only once: it
 * clears all sixteen bound fields on the activity, then detaches the five click listeners and
 * drops the kept references.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.SearchOptionView;
import com.garrolin.libbase.component.TagCloud;
import com.garrolin.libbase.widget.LimitEditText;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchActivity target;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still reach them to
   * remove listeners after those fields are nulled.
   */
  private View viewIvBack;

  private View viewIvDelete;

  private View viewIvClear;

  private View viewTvSearch;

  private View viewRlGo;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is not found under
    // source, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the next frame, so a quick
    // double tap calls onClick once; all five views share one onClick, which must tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step, so a missing id or wrong view
    // type fails here rather than on first use.
    target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tagHistory, "field 'tagHistory'", TagCloud.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'viewTab'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LimitEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go, "field 'rlGo' and method 'onClick'");
    target.rlGo = Utils.castView(view, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    viewRlGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.viewOption = Utils.findRequiredViewAsType(source, R.id.viewOption, "field 'viewOption'", SearchOptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected with the layout even while the
    // activity object lives on.
    target.ivBack = null;
    target.ivDelete = null;
    target.tagHistory = null;
    target.viewTab = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.llHistory = null;
    target.etSearch = null;
    target.rvList = null;
    target.llContent = null;
    target.ivSearch = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rlGo = null;
    target.llEmpty = null;
    target.viewOption = null;

    // Removing each listener drops the anonymous listener object, which holds the activity through
    // the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewRlGo.setOnClickListener(null);
    viewRlGo = null;
  }
}
