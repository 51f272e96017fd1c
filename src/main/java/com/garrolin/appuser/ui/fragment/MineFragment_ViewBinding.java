/*
 * Binds the views of a MineFragment layout to the fragment's fields and routes taps on 22 of them
 * to the fragment's single onClick(View). The constructor looks up each id in the given root view
 * and stores typed references on the target. For each clickable id it also keeps the raw View in a
 * field of this object, so unbind can reach it later. unbind clears the target's fields, then
 * detaches every click listener and drops the kept views. It may run once: after that target is
 * null and a second call throws.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.LevelView;
import com.garrolin.libservice.component.user.VipView;
import com.garrolin.libservice.component.user.YearView;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind, which
   * nulls it before touching anything else.
   */
  private MineFragment target;

  /**
   * Each View field below holds a clickable view so unbind can remove its listener; these are
   * separate from the target's fields, which unbind nulls first.
   */
  private View tvNameView;

  private View tvIdView;

  private View tvChargeView;

  private View rlCodeView;

  private View tvSuggestView;

  private View tvSafeView;

  private View tvSettingView;

  private View tvMillionView;

  /**
   * Same name as target.levelView but a separate field of this object; in the constructor the bare
   * name refers to this field, not the fragment's.
   */
  private View levelView;

  private View vipView;

  private View yearView;

  private View rlMsgView;

  private View ivEditView;

  private View ivModeView;

  private View tvHelpView;

  private View tvFreshView;

  private View llRecView;

  private View llMonthView;

  private View llCoinView;

  private View llCouponView;

  private View rlInviteView;

  private View rlFriendsView;

  /**
   * Must run on the main thread with source already inflated. Every id looked up here has to exist
   * in that view tree, or the lookup throws and binding stops partway, leaving earlier target
   * fields set and later ones null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Looks up the id and casts to the given class in one step; the quoted text only feeds the
    // exception message when the view is missing or of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    // One local is reused for every view that needs both a field and a listener, so each block
    // must finish with it before the next lookup reassigns it.
    View view;
    // Looked up as a plain View first because the same object is used three ways: cast into the
    // fragment's field, kept here for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener calls doClick only while its gate is open, then closes the gate
    // until the main thread next runs. The gate is shared by all such listeners, so two bound
    // views tapped in the same frame give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick with the tapped view, so the fragment must
        // tell the sources apart by view id; a new clickable view needs its id handled there too.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here to llContent are bound as fields but given no listener, so
    // unbind's listener section has no entry for them.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tvCoinUnit'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unit, "field 'tvCouponUnit'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvMonthUnit = Utils.findRequiredViewAsType(source, R.id.tv_month_unit, "field 'tvMonthUnit'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.tvRecUnit = Utils.findRequiredViewAsType(source, R.id.tv_rec_unit, "field 'tvRecUnit'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    // The field type is LinearLayout, so the layout must declare rl_code as that class or a
    // subclass, or castView throws.
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", LinearLayout.class);
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    tvSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    tvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_million, "field 'tvMillion' and method 'onClick'");
    target.tvMillion = Utils.castView(view, R.id.tv_million, "field 'tvMillion'", SuperTextView.class);
    tvMillionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener, so unbind only clears the target's field for it.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // From here to yearView, each custom user component is both a field and a click source,
    // handled like the text views above.
    view = Utils.findRequiredView(source, R.id.levelView, "field 'levelView' and method 'onClick'");
    target.levelView = Utils.castView(view, R.id.levelView, "field 'levelView'", LevelView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipView, "field 'vipView' and method 'onClick'");
    target.vipView = Utils.castView(view, R.id.vipView, "field 'vipView'", VipView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearView, "field 'yearView' and method 'onClick'");
    target.yearView = Utils.castView(view, R.id.yearView, "field 'yearView'", YearView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another run of views bound only as fields, with no listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // rvRec and bannerRec are only stored here; nothing in this class sets adapters or item clicks
    // on them.
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.bannerRec = Utils.findRequiredViewAsType(source, R.id.bannerRec, "field 'bannerRec'", Banner.class);
    target.rlFresh = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlFresh'", RelativeLayout.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", MyRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onClick'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", SuperTextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'onClick'");
    target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", SuperTextView.class);
    tvFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // lineAction is kept as a plain View, so no cast is done and any view class under line_action
    // is accepted.
    target.lineAction = Utils.findRequiredView(source, R.id.line_action, "field 'lineAction'");
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", NestedScrollView.class);
    // From here on the ids are bound for the method only. No fragment field is set, and the View
    // is kept solely in this object so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_rec, "method 'onClick'");
    llRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onClick'");
    rlFriendsView = view;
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
    // Read into a local first so this.target can be cleared at once; a second call then fails the
    // null check instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views; fragment code that reads these fields after
    // unbind sees null.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCoin = null;
    target.tvCoinUnit = null;
    target.tvCoupon = null;
    target.tvCouponUnit = null;
    target.tvMonth = null;
    target.tvMonthUnit = null;
    target.tvRec = null;
    target.tvRecUnit = null;
    target.llContent = null;
    target.tvCharge = null;
    target.rlCode = null;
    target.tvSuggest = null;
    target.tvSafe = null;
    target.tvSetting = null;
    target.tvMillion = null;
    target.mFreshView = null;
    target.levelView = null;
    target.vipView = null;
    target.yearView = null;
    target.ivBg = null;
    target.ivMessageMore = null;
    target.tvMsgNum = null;
    target.rlMessageNum = null;
    target.llAccount = null;
    target.rlMsg = null;
    target.ivEdit = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.ivFriend = null;
    target.tvFriends = null;
    target.ivCode = null;
    target.tvCode = null;
    target.llAction = null;
    target.rvRec = null;
    target.bannerRec = null;
    target.rlFresh = null;
    target.tvAvailable = null;
    target.rlBanner = null;
    target.ivMode = null;
    target.llMine = null;
    target.llOptions = null;
    target.tvHelp = null;
    target.tvFresh = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.lineAction = null;
    target.scContent = null;

    // Removing each listener cuts the path from the views back to this object and the fragment,
    // both of which the anonymous listeners hold. The order among these pairs does not matter.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
    tvSafeView.setOnClickListener(null);
    tvSafeView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvMillionView.setOnClickListener(null);
    tvMillionView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvFreshView.setOnClickListener(null);
    tvFreshView = null;
    // The method-only views are released the same way as those that also have fragment fields.
    llRecView.setOnClickListener(null);
    llRecView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlFriendsView.setOnClickListener(null);
    rlFriendsView = null;
  }
}
