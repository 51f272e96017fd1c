/*
 * Shows a recharge screen with a three-column grid of price tiers, a payment-method toggle, the
 * user's balances and VIP progress, and starts payment for the chosen tier. afterViews builds the
 * presenter, the list and the adapter, then requests the tiers; onResume requests balance and VIP
 * data every time the screen resumes. The presenter answers through the RechageIView callbacks,
 * which fill shared fields such as listAll, clickGearId, OriginalPrices and orderNum. Pressing pay
 * creates an order. Its callback starts the payment path chosen by payTag, and a success result
 * reports analytics and asks the presenter for the order status.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fm.openinstall.OpenInstall;
import com.kongzue.dialog.v2.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RechageItemAdapter;
import com.garrolin.rb.asyntask.AlipayCommond;
import com.garrolin.rb.asyntask.HttpAsyncTask;
import com.garrolin.rb.iview.RechageIView;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.presenter.RechagePresenter;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;
import com.garrolin.rb.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：充值页面 </p>
 */
@Route(path = "/home/recharge")
public class RechageActivity extends BaseMvpActivity<RechagePresenter> implements RechageIView,
        OnItemChildClickListener {

    /**
     * Event code matched in receiveEvent to run the post-payment reporting and the order status
     * query.
     */
    public static final int LIVE_CLOSE = 10066329;

    @BindView(R.id.aRechage_Img_CheckQQ)
    ImageView aRechage_Img_CheckQQ;
    @BindView(R.id.aRechage_Txt_Wecat)
    TextView aRechage_Txt_Wecat;
    @BindView(R.id.aRechage_Txt_Alipay)
    TextView aRechage_Txt_Alipay;
    @BindView(R.id.aRechage_Txt_NowBookMoney)
    TextView aRechage_Txt_NowBookMoney;
    @BindView(R.id.aRechage_Txt_NowTokenMoney)
    TextView aRechage_Txt_NowTokenMoney;

    @BindView(R.id.aRechage_Recycle_Rechage)
    RecyclerView aRechage_Recycle_Rechage;

    @BindView(R.id.aRechage_Layout_Action)
    LinearLayout aRechage_Layout_Action;
    @BindView(R.id.aRechage_Layout_ActionNote1)
    LinearLayout aRechage_Layout_ActionNote1;
    @BindView(R.id.aRechage_Layout_ActionNote2)
    LinearLayout aRechage_Layout_ActionNote2;
    @BindView(R.id.aRechage_Layout_ActionNote3)
    LinearLayout aRechage_Layout_ActionNote3;
    @BindView(R.id.aRechage_Layout_Alipay)
    RelativeLayout aRechage_Layout_Alipay;
    @BindView(R.id.aRechage_Layout_Wecat)
    RelativeLayout aRechage_Layout_Wecat;

    @BindView(R.id.aRechage_Txt_ActionNote1)
    TextView aRechage_Txt_ActionNote1;
    @BindView(R.id.aRechage_Txt_ActionNote2)
    TextView aRechage_Txt_ActionNote2;
    @BindView(R.id.aRechage_Txt_ActionNote4)
    TextView aRechage_Txt_ActionNote4;
    @BindView(R.id.aRechage_Txt_ActionNote6)
    TextView aRechage_Txt_ActionNote6;
    @BindView(R.id.aRechage_Txt_ActionNote8)
    TextView aRechage_Txt_ActionNote8;


    /**
     * Filled from the launching intent's bookId extra by the injector; passed unchanged when
     * creating an order, so it may be null.
     */
    String bookId;
    /**
     * First argument of the order request; when it is null, aRechage_Layout_PayGo sends "3"
     * instead.
     */
    String viewType;

    RechageItemAdapter adapter;
    /**
     * Background drawables of the two payment rows, recoloured in place by ReflshPayView to mark
     * which one is selected.
     */
    GradientDrawable gd_Wecat;
    GradientDrawable gd_Alipay;

    /**
     * Tier list shared with the adapter by reference, so code mutates it and then calls
     * notifyDataSetChanged rather than replacing it.
     */
    List<RechargeItemBean.DataBean.GearInfoListBean> listAll;

    /**
     * Gear id of the selected tier, set by the default pick in GetGearListByUser or by a tap; null
     * until one of those runs.
     */
    String clickGearId;
    DecimalFormat df; //千位分隔格式化

    /**
     * Last account response, read by initView for the two balances.
     */
    GetAccountByUserBean getAccountByUserBean;
    RbOrderRechargeBean rbOrderRechargeBeans;
    VipUserInfoBean vipUserInfoBean;
    String OrderInfo;
    /**
     * Order number from the latest order response, used for analytics and for the status query
     * after payment.
     */
    String orderNum;
    /**
     * Selected payment method: 1 takes the openAlipay path and 2 the WeChat PayReq path;
     * LorderRecharge starts no payment for any other value.
     */
    int payTag;
    /**
     * Channel code sent with the order; the click handlers keep it paired with payTag.
     */
    String payChannel;
    /**
     * Price of the selected tier in whole units: the server price divided by 100 with integer
     * division, e.g. "1999" gives 19.
     */
    int OriginalPrices;
    String note;
    /**
     * Index into listAll of the last tapped tier, read when building the success note; it stays 0
     * until the user taps a tier.
     */
    int clickPosition;
    @Override
    public int getLayoutId() {
        return R.layout.activity_rechage;
    }


    /**
     * Registers for EventBus so that receiveEvent gets events such as LIVE_CLOSE.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void afterViews() {
        mPresenter = new RechagePresenter(this);
        mPresenter.mView = this;
        // Order matters here: initData creates listAll and the drawables before initAdapter hands
        // listAll to the adapter, and the tier request comes last so its callback finds the
        // adapter ready.
        initData();
        initAdapter();

        mPresenter.GetGearListByUser();
    }

    private void initData() {
        df = new DecimalFormat();
        // Grouping pattern with no decimals, e.g. 1234567.0 becomes "1,234,567" and 1234.6 is
        // rounded to "1,235".
        df.applyPattern(",##0");
        // Each payment row's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        gd_Wecat = (GradientDrawable) aRechage_Layout_Wecat.getBackground();
        gd_Alipay = (GradientDrawable) aRechage_Layout_Alipay.getBackground();

        listAll = new ArrayList<>();

        // Uses the same values as aRechage_Layout_Wecat, so that row starts highlighted.
        payTag = 2;
        payChannel = "3001";
        ReflshPayView(payTag);
    }

    public void initView() {
        // Called only from GetAccountByUserReturn after the bean is stored; the balances arrive as
        // strings and are parsed as doubles, so a non-numeric value throws NumberFormatException.
        aRechage_Txt_NowBookMoney.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCurrencyBalance())));
        aRechage_Txt_NowTokenMoney.setText(df.format(Double.parseDouble(getAccountByUserBean.getData().getAccountInfo().getCouponBalance())));
    }

    /**
     * 初始化充值档位Adapter
     */
    private void initAdapter() {
        // Three tiers per row, with vertical scrolling of the grid turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() { //禁止滑动
                return false;
            }
        };

        // The adapter keeps this listAll reference, which is why later updates clear and refill
        // the same list.
        adapter = new RechageItemAdapter(R.layout.item_rechage_money_layout, listAll, this);
        adapter.setOnItemChildClickListener(this);
        aRechage_Recycle_Rechage.setLayoutManager(layoutManager);
        aRechage_Recycle_Rechage.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tier cell's id is handled; taps on any other child view are ignored.
        switch (view.getId()) {
            case R.id.iRechargeMoney_Layout_Alls:
                // Stores the tapped index, gear id and price before redrawing, because the pay
                // button and the success note read these fields.
                clickPosition = position;
                clickGearId = listAll.get(position).getGearId();
                OriginalPrices = Integer.valueOf(listAll.get(position).getOriginalPrice()) / 100;
                // Marks only the tapped tier as selected, then redraws the whole list.
                for (int i = 0; i < listAll.size(); i++) {
                    if (i == position) {
                        listAll.get(i).setClickState(true);
                    } else {
                        listAll.get(i).setClickState(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // Reports the tap to Umeng analytics, with the tier's whole-unit price as the
                // content.
                Map<String, Object> map = new HashMap<>();
                map.put("name", "充值页");
                map.put("title", "充值页");
                map.put("content", String.valueOf(OriginalPrices));
                MobclickAgent.onEventObject(this, "TopupGearButton", map);
                break;
        }
    }


    @OnClick(R.id.aRechage_Img_Back)
    public void aRechage_Img_Back() {
        finish();
    }

    @OnClick(R.id.aRechage_Layout_Alipay)
    public void aRechage_Layout_Alipay() {
        // Selects payTag 1 with its channel code and highlights this row.
        payTag = 1;
        payChannel = "4001";
        ReflshPayView(payTag);
    }

    @OnClick(R.id.aRechage_Layout_Wecat)
    public void aRechage_Layout_Wecat() {
        payTag = 2;
        payChannel = "3001";
        ReflshPayView(payTag);
    }

    @OnClick(R.id.aRechage_Layout_QQ)
    public void aRechage_Layout_QQ() {
        payTag = 3;
        ReflshPayView(payTag);
    }

    /**
     * For PayTag 1 or 2, gives the chosen row the accent fill, a 0.5dp accent stroke and accent
     * text, and resets the other row to white with a grey stroke; any other value changes nothing.
     */
    public void ReflshPayView(int PayTag) {
        switch (PayTag) {
            case 1:
                gd_Alipay.setColor(getResources().getColor(R.color.color_FFFAF5));
                gd_Alipay.setStroke(ViewUtils.dip2px(this, 0.5f), getResources().getColor(R.color.color_FF2E5A));
                aRechage_Txt_Alipay.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                gd_Wecat.setColor(getResources().getColor(R.color.color_white));
                gd_Wecat.setStroke(ViewUtils.dip2px(this, 0.5f), getResources().getColor(R.color.color_D6D6D6));
                aRechage_Txt_Wecat.setTextColor(getResources().getColor(R.color.color_111111));
                break;
            case 2:
                gd_Wecat.setColor(getResources().getColor(R.color.color_FFFAF5));
                gd_Wecat.setStroke(ViewUtils.dip2px(this, 0.5f), getResources().getColor(R.color.color_FF2E5A));
                aRechage_Txt_Wecat.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                gd_Alipay.setColor(getResources().getColor(R.color.color_white));
                gd_Alipay.setStroke(ViewUtils.dip2px(this, 0.5f), getResources().getColor(R.color.color_D6D6D6));
                aRechage_Txt_Alipay.setTextColor(getResources().getColor(R.color.color_111111));
                break;
        }
    }

    /**
     * 充值成功弹窗
     */
    public void initRechargeSuccessDialog() {
        // Shows the success dialog, whose confirm button only dismisses it.
        CustomDialog.show(this, R.layout.dialog_recharge_success, new CustomDialog.BindView() {

            @Override
            public void onBind(final CustomDialog dialog, View v) {
                RelativeLayout dRechargeSuccess_Layout_Sure = (RelativeLayout) v.findViewById(R.id.dRechargeSuccess_Layout_Sure);
                TextView dRechargeSuccess_Txt_Money = (TextView) v.findViewById(R.id.dRechargeSuccess_Txt_Money);
                dRechargeSuccess_Layout_Sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });

            }

        });
    }


    @OnClick(R.id.aRechage_Layout_PayGo)
    public void aRechage_Layout_PayGo() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "充值页");
        map.put("title", "充值页");
        map.put("content", "支付");
        MobclickAgent.onEventObject(this, "PayButton", map);

        // Creates the order; the presenter replies through LorderRecharge, which starts payment
        // according to payTag.
        if (viewType!=null){
            mPresenter.LorderRecharge(viewType, clickGearId, bookId, null, payChannel);
        }else {
            mPresenter.LorderRecharge("3", clickGearId, bookId, null, payChannel);
        }

    }


    /*
       支付宝支付
        */
    public void openAlipay(String orderInfo) {
        AlipayCommond alipayCommond = new AlipayCommond(this);
        // Runs the order info string through HttpAsyncTask, with an AlipayCommond bound to this
        // activity.
        new HttpAsyncTask(orderInfo, alipayCommond, this).execute();
    }

    /*
    支付宝接口回调
    */
    public void alipayResult(String resultStatus) {
        String reportTag = "recharge";
        // Only status "9000" takes the success path; any other value, including null, shows the
        // failure toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            // Reports the whole-unit price as the amount, then a count of 1 for the recharge
            // point.
            OpenInstall.reportEffectPoint("amount", OriginalPrices);// api、支付金额（参数1）、充值点，如：api(amount,1)
            OpenInstall.reportEffectPoint(reportTag, 1L);
            // Builds the item note from the tapped tier, e.g. currency 600 with coupon 60 gives
            // "充值600书币送60代币", while coupon "0" gives "充值600书币".
            if (!listAll.get(clickPosition).getCouponCount().equals("0")) {
                note = "充值" + listAll.get(clickPosition).getCurrencyCount() + "书币送" + listAll.get(clickPosition).getCouponCount() + "代币";
            } else {
                note = "充值" + listAll.get(clickPosition).getCurrencyCount() + "书币";
            }

            Map map = new HashMap();
            map.put("userid", "userid-safei");
            map.put("orderid", orderNum);
            map.put("item", note);
            map.put("amount", OriginalPrices);
            MobclickAgent.onEvent(this, "__finish_payment", map);


            // Success is confirmed by querying the order status, whose callbacks show the success
            // or failure toast.
            mPresenter.OrderGetOrderStatus(orderNum);
        } else {
            ToastUtil.ToastMsg(this, "支付失败");
        }
    }


    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUserBean) {
        this.getAccountByUserBean = getAccountByUserBean;
        initView();
    }

    @Override
    public void GetGearListByUser(RechargeItemBean rechargeMoneyBeans) {
        // Refills the shared list in place so the adapter keeps seeing the same object.
        listAll.clear();
        listAll.addAll(rechargeMoneyBeans.getData().getGearInfoList());

        // Pre-selects the first tier and records its id and price, so paying without a tap uses
        // tier 0; an empty list leaves the previous selection fields untouched.
        for (int i = 0; i < listAll.size(); i++) {
            if (i == 0) {
                listAll.get(i).setClickState(true);
                clickGearId = listAll.get(i).getGearId();
                OriginalPrices = Integer.valueOf(listAll.get(i).getOriginalPrice()) / 100;
            } else {
                listAll.get(i).setClickState(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void GetGearListByUserOnerrowReturn() {

    }

    @Override
    public void LorderRecharge(RbOrderRechargeBean rbOrderRechargeBeans) {
        this.rbOrderRechargeBeans = rbOrderRechargeBeans;
        // orderNum is saved before branching, because both success paths read it later.
        orderNum = rbOrderRechargeBeans.getData().getRechargeVo().getOrderNo();
        if (payTag == 1) {
            // For payTag 1 the order info string is passed on as is; for payTag 2, payWecat parses
            // the same field as JSON.
            OrderInfo = rbOrderRechargeBeans.getData().getRechargeVo().getOrderInfo();
            openAlipay(OrderInfo);
        } else if (payTag == 2) {
            payWecat();
        }
    }

    @Override
    public void OrderGetOrderStatusReturn(RechargeAlipayBean rechargeAlipayBean) {
        // Reached when the status query succeeds, and only shows a toast.
        ToastUtil.ToastMsg(this, "支付成功");
    }

    @Override
    public void OrderGetOrderStatusOnerrowReturn() {
        ToastUtil.ToastMsg(this, "支付失败");
    }

    @Override
    public void VipUserInfoReturn(VipUserInfoBean vipUserInfoBean) {
        this.vipUserInfoBean = vipUserInfoBean;
        initVipActionView();
    }

    private void initVipActionView() {
        // The nested checks stop at the first null on the path to vipLevel and leave the section
        // as it was.
        if (vipUserInfoBean != null) {
            if (vipUserInfoBean.getData() != null) {
                if (vipUserInfoBean.getData().getVipUser() != null) {
                    if (vipUserInfoBean.getData().getVipUser().getVipLevel() != null) {
                        aRechage_Layout_Action.setVisibility(View.VISIBLE);
                        // When the user qualifies for the promotion, shows the note row; if both
                        // start and end times are null the method returns here, so the level rows
                        // below are not updated.
                        if (vipUserInfoBean.getData().getVipUser().getIsAction().equals("1")) {//享受活动
                            aRechage_Layout_ActionNote1.setVisibility(View.VISIBLE);
                            if (vipUserInfoBean.getData().getVipUser().getStartTime() == null && vipUserInfoBean.getData().getVipUser().getEndTime() == null) {
                                return;
                            }
                            aRechage_Txt_ActionNote4.setText(vipUserInfoBean.getData().getVipUser().getStartTime() + "~" + vipUserInfoBean.getData().getVipUser().getEndTime());
                            aRechage_Txt_ActionNote6.setText(vipUserInfoBean.getData().getVipUser().getActionRiseValue());
                        } else {
                            aRechage_Layout_ActionNote1.setVisibility(View.GONE);
                        }
                        // Level "4" shows the current level name; any other level shows how much
                        // more to recharge and the next level name, each only when it is non-null.
                        if (vipUserInfoBean.getData().getVipUser().getVipLevel().equals("4")) {
                            aRechage_Layout_ActionNote3.setVisibility(View.VISIBLE);
                            aRechage_Layout_ActionNote2.setVisibility(View.VISIBLE);
                            aRechage_Txt_ActionNote1.setText("您当前已享");
                            aRechage_Txt_ActionNote2.setText(vipUserInfoBean.getData().getVipUser().getVipLevelName());
                            aRechage_Txt_ActionNote8.setText("特权");
                        } else {
                            aRechage_Layout_ActionNote3.setVisibility(View.VISIBLE);
                            aRechage_Layout_ActionNote2.setVisibility(View.VISIBLE);
                            if (vipUserInfoBean.getData().getVipUser().getRiseValue() != null) {
                                aRechage_Txt_ActionNote1.setText("再充" + vipUserInfoBean.getData().getVipUser().getRiseValue() + "书币即可享受");
                            }
                            if (vipUserInfoBean.getData().getVipUser().getNextVipLevelName() != null) {
                                aRechage_Txt_ActionNote2.setText(vipUserInfoBean.getData().getVipUser().getNextVipLevelName());
                                aRechage_Txt_ActionNote8.setText("特权");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void VipUserInfoOnerrowReturn() {
        // On failure the whole VIP section is hidden.
        aRechage_Layout_Action.setVisibility(View.GONE);
    }

    @OnClick(R.id.aRechage_Layout_ActionNote2)
    public void aRechage_Layout_ActionNote2() {
        // Opens the web page route, with extras that tell it which page to load.
        ARouter.getInstance()
                .build("/home/jsweb")
                .withString("webTag", "Me")
                .withString("isShowTab", "1")
                .withString("htmlurl", "member")
                .navigation();
    }


    /**
     * 微信支付
     */
    public void payWecat() {
        try {
            // The order info for this method is a JSON object whose fields fill the PayReq; a
            // missing key throws JSONException, which is caught and printed, so no request is
            // sent.
            JSONObject json = new JSONObject(rbOrderRechargeBeans.getData().getRechargeVo().getOrderInfo());

            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");

            // Sends the request through the shared api instance on BaseApplication; the outcome
            // arrives outside this method.
            BaseApplication.api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            // Runs the same reporting and status query as the success branch of alipayResult,
            // triggered by the LIVE_CLOSE event code.
            case LIVE_CLOSE:
                String reportTag = "recharge";
                OpenInstall.reportEffectPoint("amount", OriginalPrices);// api、支付金额（参数1）、充值点，如：api(amount,1)
                OpenInstall.reportEffectPoint(reportTag, 1L);
                if (!listAll.get(clickPosition).getCouponCount().equals("0")) {
                    note = "充值" + listAll.get(clickPosition).getCurrencyCount() + "书币送" + listAll.get(clickPosition).getCouponCount() + "代币";
                } else {
                    note = "充值" + listAll.get(clickPosition).getCurrencyCount() + "书币";
                }

                Map map = new HashMap();
                map.put("userid", "userid-safei");
                map.put("orderid", orderNum);
                map.put("item", note);
                map.put("amount", OriginalPrices);
                MobclickAgent.onEvent(RechageActivity.this, "__finish_payment", map);


                mPresenter.OrderGetOrderStatus(orderNum);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances and VIP data reload on every resume, which needs mPresenter to have been set by
        // afterViews.
        mPresenter.GetAccountByUser();
        mPresenter.GetVipUserInfo();
        // Page timing pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart("topupcenterpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("topupcenterpage");
    }

}
