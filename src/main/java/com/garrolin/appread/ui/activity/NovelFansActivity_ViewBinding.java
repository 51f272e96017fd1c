/*
 * Binds the views of NovelFansActivity's layout to its fields and sends clicks on the back icon
 * and info label to its onClick; unbind clears all of them. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root. Every lookup is
 * required, so a layout lacking any of these ids fails as soon as the binding is built.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.component.user.SmallYear;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NovelFansActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind is detected.
   */
  private NovelFansActivity target;

  /**
   * Kept so unbind can detach the click listener; the info label's view is kept the same way.
   */
  private View ivBackView;

  private View tvInfoView;

  @UiThread
  public NovelFansActivity_ViewBinding(NovelFansActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelFansActivity_ViewBinding(final NovelFansActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view failure says what the
    // view was needed for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tabRank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tabRank'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'tvLoss'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewRankMine = Utils.findRequiredViewAsType(source, R.id.view_rank_mine, "field 'viewRankMine'", FansRankView.class);
    target.viewGenderMine = Utils.findRequiredViewAsType(source, R.id.viewGenderMine, "field 'viewGenderMine'", SmallGender.class);
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    target.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear, "field 'viewYear'", SmallYear.class);
    target.tvValueMine = Utils.findRequiredViewAsType(source, R.id.tv_value_mine, "field 'tvValueMine'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFansActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.ivBack = null;
    target.tabRank = null;
    target.tvInfo = null;
    target.rlBar = null;
    target.viewPager = null;
    target.tvRank = null;
    target.tvLoss = null;
    target.ivMine = null;
    target.tvName = null;
    target.viewRankMine = null;
    target.viewGenderMine = null;
    target.viewVip = null;
    target.viewLevel = null;
    target.viewYear = null;
    target.tvValueMine = null;
    target.rlBg = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}
