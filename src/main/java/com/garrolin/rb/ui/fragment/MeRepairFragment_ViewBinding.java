/*
 * Connects a MeRepairFragment to its inflated layout using ButterKnife: the constructor looks up
 * each required view under a root view, stores it in the fragment's fields and hooks click
 * handlers that call fragment methods. The nine clickable views are also kept in this object so
 * that unbind can detach their listeners later. Construction and unbind form a pair; the object
 * keeps its target only until unbind runs once.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class MeRepairFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. A null value marks the bindings as cleared, which is how unbind
   * detects being called a second time.
   */
  private MeRepairFragment target;

  /**
   * Each of these nine View fields holds a view that received a click listener. The field lets
   * unbind remove that listener, including on views the fragment keeps no field for.
   */
  private View imgHeadView;
  private View editUserInfoView;
  private View nickNameView;
  private View vipView;
  private View bannerView;
  private View levelView;
  private View copyIdView;
  private View moneyView;
  private View rechargeView;

  /**
   * Every lookup under source is required, so a missing id stops construction with an exception.
   * Its message includes the quoted description string, such as "field 'fMe_Img_Bg'". The typed
   * lookups also fail if the view is not of the given class.
   */
  public MeRepairFragment_ViewBinding(final MeRepairFragment target, View source) {
    this.target = target;

    target.fMeRepairRefresh =
        Utils.findRequiredViewAsType(source, R.id.fMeRepairRefresh, "field 'fMeRepairRefresh'",
            SmartRefreshLayout.class);
    target.fMeRepairMaterialHeader =
        Utils.findRequiredViewAsType(source, R.id.fMeRepairMaterialHeader,
            "field 'fMeRepairMaterialHeader'", MaterialHeader.class);
    target.fMe_Img_Bg = Utils.findRequiredViewAsType(source, R.id.fMe_Img_Bg, "field 'fMe_Img_Bg'",
        ImageView.class);
    // One local is reused for each clickable view: it is found once, cast into the fragment field
    // if one exists, saved here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fMe_Img_Head, "field 'fMe_Img_Head' and method 'fMe_Img_Head'");
    target.fMe_Img_Head = Utils.castView(view, R.id.fMe_Img_Head, "field 'fMe_Img_Head'", ImageView.class);
    imgHeadView = view;
    // Each DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
    // is still being handled, so quick double taps run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Img_Head();
      }
    });
    view = Utils.findRequiredView(source, R.id.fMe_Layout_EditUserInfo, "field 'fMe_Layout_EditUserInfo' and method 'fMe_Layout_EditUserInfo'");
    target.fMe_Layout_EditUserInfo = Utils.castView(view, R.id.fMe_Layout_EditUserInfo, "field 'fMe_Layout_EditUserInfo'", RelativeLayout.class);
    editUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Layout_EditUserInfo();
      }
    });
    // Tapping the nickname runs the same handler as the avatar, fMe_Img_Head, as the method named
    // in the description string shows.
    view = Utils.findRequiredView(source, R.id.fMe_Txt_NickName, "field 'fMe_Txt_NickName' and method 'fMe_Img_Head'");
    target.fMe_Txt_NickName = Utils.castView(view, R.id.fMe_Txt_NickName, "field 'fMe_Txt_NickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Img_Head();
      }
    });
    target.fMe_Txt_Id = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_Id, "field 'fMe_Txt_Id'", TextView.class);
    target.fMe_Txt_Level = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_Level, "field 'fMe_Txt_Level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fMe_Layout_Vip, "field 'fMe_Layout_Vip' and method 'fMe_Layout_Vip'");
    target.fMe_Layout_Vip = Utils.castView(view, R.id.fMe_Layout_Vip, "field 'fMe_Layout_Vip'", RelativeLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Layout_Vip();
      }
    });
    target.fMe_Txt_Vip = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_Vip, "field 'fMe_Txt_Vip'", TextView.class);
    target.fMe_Img_Vip = Utils.findRequiredViewAsType(source, R.id.fMe_Img_Vip, "field 'fMe_Img_Vip'", ImageView.class);
    target.fMe_Txt_BookMoney = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_BookMoney, "field 'fMe_Txt_BookMoney'", TextView.class);
    target.fMe_Txt_ReplaceMoney = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_ReplaceMoney, "field 'fMe_Txt_ReplaceMoney'", TextView.class);
    target.fMe_Txt_MonthlyTicket = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_MonthlyTicket, "field 'fMe_Txt_MonthlyTicket'", TextView.class);
    target.fMe_Txt_RecommendTicket = Utils.findRequiredViewAsType(source, R.id.fMe_Txt_RecommendTicket, "field 'fMe_Txt_RecommendTicket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fMe_layout_Banner, "field 'fMe_layout_Banner' and method 'fMe_layout_Banner'");
    target.fMe_layout_Banner = Utils.castView(view, R.id.fMe_layout_Banner, "field 'fMe_layout_Banner'", RelativeLayout.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_layout_Banner();
      }
    });
    target.fMe_Img_Banner = Utils.findRequiredViewAsType(source, R.id.fMe_Img_Banner, "field 'fMe_Img_Banner'", ImageView.class);
    target.fMeRepair_Recycler_List1 = Utils.findRequiredViewAsType(source, R.id.fMeRepair_Recycler_List1, "field 'fMeRepair_Recycler_List1'", RecyclerView.class);
    target.fMeRepair_Recycler_List2 = Utils.findRequiredViewAsType(source, R.id.fMeRepair_Recycler_List2, "field 'fMeRepair_Recycler_List2'", RecyclerView.class);
    // The level, copy-id, money and recharge views only get click handlers and are never written
    // into the fragment. The descriptions name just the method, and the saved reference here is
    // the only one kept for them.
    view = Utils.findRequiredView(source, R.id.fMe_Layout_Level, "method 'fMe_Layout_Level'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Layout_Level();
      }
    });
    view = Utils.findRequiredView(source, R.id.fMe_Img_CopyId, "method 'fMe_Img_CopyId'");
    copyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMe_Img_CopyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.fMeRepair_Layout_Money, "method 'fMeRepair_Layout_Money'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMeRepair_Layout_Money();
      }
    });
    view = Utils.findRequiredView(source, R.id.fMeRepair_Layout_Recharge, "method 'fMeRepair_Layout_Recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fMeRepair_Layout_Recharge();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so the
    // clearing below still has the fragment while this object already counts as unbound.
    MeRepairFragment target = this.target;
    // A second call to unbind throws instead of failing silently, so it must be called exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.fMeRepairRefresh = null;
    target.fMeRepairMaterialHeader = null;
    target.fMe_Img_Bg = null;
    target.fMe_Img_Head = null;
    target.fMe_Layout_EditUserInfo = null;
    target.fMe_Txt_NickName = null;
    target.fMe_Txt_Id = null;
    target.fMe_Txt_Level = null;
    target.fMe_Layout_Vip = null;
    target.fMe_Txt_Vip = null;
    target.fMe_Img_Vip = null;
    target.fMe_Txt_BookMoney = null;
    target.fMe_Txt_ReplaceMoney = null;
    target.fMe_Txt_MonthlyTicket = null;
    target.fMe_Txt_RecommendTicket = null;
    target.fMe_layout_Banner = null;
    target.fMe_Img_Banner = null;
    target.fMeRepair_Recycler_List1 = null;
    target.fMeRepair_Recycler_List2 = null;

    // The listeners are anonymous classes that capture the fragment. Removing them from each saved
    // view, then dropping the view reference, breaks the link between the views and the fragment.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    copyIdView.setOnClickListener(null);
    copyIdView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
