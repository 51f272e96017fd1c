/*
 * Wires a SearchFilterDialog to its layout. The two-argument constructor looks up each required
 * view by ID under a source view and stores it in the dialog's package-visible fields. It routes
 * clicks from fourteen views to the dialog's single onClick(View), which must tell them apart by
 * view ID. References to those clickable views are kept here so unbind() can detach their
 * listeners. Binding must finish before the dialog touches its fields, and unbind() may run only
 * once afterward; a second call throws.
 */
package com.garrolin.apphome.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SearchFilterDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private SearchFilterDialog target;

  /**
   * Held only so unbind() can remove its click listener; the same holds for every View field
   * below.
   */
  private View stateEndView;

  private View stateIngView;

  private View freeView;

  private View boyView;

  private View girlView;

  private View vipView;

  private View resetView;

  private View confirmView;

  /**
   * The five word views have no individual dialog fields. Besides these click references, they
   * reach the dialog only through the tvWords list.
   */
  private View word1View;

  private View word2View;

  private View word3View;

  private View word4View;

  private View word5View;

  /**
   * The close view is bound for clicks only and has no matching dialog field.
   */
  private View closeView;

  /**
   * Uses the dialog itself as the root searched for child views.
   */
  @UiThread
  public SearchFilterDialog_ViewBinding(SearchFilterDialog target) {
    this(target, target);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing, so the dialog's fields can still be reset
    // after this.target becomes null.
    SearchFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvList = null;
    target.rvGirl = null;
    target.tvStateEnd = null;
    target.tvStateIng = null;
    target.tvFree = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvVip = null;
    target.tvReset = null;
    target.tvType = null;
    target.tvConfirm = null;
    target.llWord = null;
    target.llGirl = null;
    target.tvWords = null;

    // Detaching drops the anonymous listeners' reference to the dialog, so a view that outlives
    // the dialog no longer calls into it. These fields are non-null here because the constructor
    // sets every one of them and throws before returning if any view is missing.
    stateEndView.setOnClickListener(null);
    stateEndView = null;
    stateIngView.setOnClickListener(null);
    stateIngView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    word1View.setOnClickListener(null);
    word1View = null;
    word2View.setOnClickListener(null);
    word2View = null;
    word3View.setOnClickListener(null);
    word3View = null;
    word4View.setOnClickListener(null);
    word4View = null;
    word5View.setOnClickListener(null);
    word5View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }

  @UiThread
  public SearchFilterDialog_ViewBinding(final SearchFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the ID is absent under source, and
    // the quoted text names the field or method in that message. Lookups run in order, so a
    // missing view leaves earlier fields set and later ones unset.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvGirl = Utils.findRequiredViewAsType(source, R.id.rv_girl, "field 'rvGirl'", MyRecyclerView.class);
    // The view is found once as a plain View and then cast, so the same instance fills the typed
    // field and carries the click listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_state_end, "field 'tvStateEnd' and method 'onClick'");
    target.tvStateEnd = Utils.castView(view, R.id.tv_state_end, "field 'tvStateEnd'", TextView.class);
    stateEndView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding. Every listener
    // here forwards to the same target.onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_ing, "field 'tvStateIng' and method 'onClick'");
    target.tvStateIng = Utils.castView(view, R.id.tv_state_ing, "field 'tvStateIng'", TextView.class);
    stateIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onClick'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", TextView.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'ivBoy' and method 'onClick'");
    target.ivBoy = Utils.castView(view, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'ivGirl' and method 'onClick'");
    target.ivGirl = Utils.castView(view, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvType is only a field and gets no click listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    // The word views get listeners here, but their typed references are gathered into tvWords at
    // the end, so each of the five IDs is looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_word_1, "method 'onClick'");
    word1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_2, "method 'onClick'");
    word2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_3, "method 'onClick'");
    word3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_4, "method 'onClick'");
    word4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_5, "method 'onClick'");
    word5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the array, from tv_word_1 at index 0 to tv_word_5 at index 4. Every
    // lookup throws on absence, so no null reaches listFilteringNull and the list holds five
    // views.
    target.tvWords = Utils.listFilteringNull(new TextView[] {Utils.findRequiredViewAsType(source, R.id.tv_word_1, "field 'tvWords'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_word_2, "field 'tvWords'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_word_3, "field 'tvWords'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_word_4, "field 'tvWords'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_word_5, "field 'tvWords'", TextView.class)});
  }
}
