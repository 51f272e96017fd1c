package com.garrolin.appuser.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import analytics.UmengEvents;

import butterknife.BindView;
import butterknife.OnClick;

import bus.EventBus2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fm.openinstall.OpenInstall;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.UpGrade;
import com.garrolin.appuser.ui.adapter.ChargeAdapter;
import com.garrolin.appuser.ui.adapter.deco.ChargeDecoration;
import com.garrolin.appuser.ui.contract.ChargeContract;
import com.garrolin.appuser.ui.presenter.ChargePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.DeviceInfoManager;

import app.codes.CodedValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.JvmField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.text.StringUtils;

import app.util2.ToastUtils;

/**
 * @Description 充值页
 */
@Route(path = "/user/charge")
public class ChargeActivity extends BasePresenterActivity<ChargePresenter> implements ChargeContract.IView {
    /**
     * Tags the message the Alipay worker thread posts to payHandler; handleMessage ignores any
     * other what value.
     */
    private static final int PAY_RESULT_MSG = 1;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R2.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_special)
    TextView tvSpecial;
    @BindView(R2.id.tv_special_detail)
    TextView tvSpecialDetail;
    @BindView(R2.id.rl_special)
    LinearLayout rlSpecial;
    @BindView(R2.id.tv_action)
    TextView tvAction;
    @BindView(R2.id.tvWxFree)
    TextView tvWxFree;
    @BindView(R2.id.tvAliFree)
    TextView tvAliFree;
    @BindView(R2.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R2.id.llPay)
    LinearLayout llPay;
    @Autowired(name = "from")
    @JvmField
    String from;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "chapterId")
    @JvmField
    String chapterId;
    @Autowired(name = "viewType")
    @JvmField
    String viewType;
    private ChargeAdapter adapter;
    private DecimalFormat decimalFormat;
    private ChargeItem chargeItem;
    /**
     * Holds the channel codes last reported by the presenter, replaced wholesale on each
     * onPayChannel call, so it never accumulates duplicates across calls.
     */
    private ArrayList<String> payChannels = new ArrayList<>();// 1 微信 2支付宝 8 其他
    /**
     * Set only on a successful WeChat or Alipay result; onDestroy reads it to decide whether to
     * broadcast the recharge to the rest of the app.
     */
    private boolean chargeSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_charge;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Registers for WeChat pay responses delivered as BaseResp; must be paired with the
        // unregister in onDestroy or the activity stays reachable from the bus.
        EventBus.f().v(this);
        UmengEvents.trackPageCountWithSecond("充值", from);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Requests start here rather than in initData, so results may arrive before the refresh
        // and item click listeners are attached.
        getPresenter().loadChargeList();
        getPresenter().loadUpGradeInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::refreshAll);
        adapter.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    protected void initViews() {
        adapter = new ChargeAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new ChargeDecoration());
        rvList.setNestedScrollingEnabled(false);
        // Pattern ",##0" groups thousands and drops decimals, e.g. a balance of 12345 shows as
        // "12,345".
        decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(",##0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // An errCode of 0 means success; every other code, including a user cancel, is reported as
        // a failure.
        if (resp.errCode == 0) {
            ToastUtils.show("支付成功！");
            getPresenter().loadAccount();
            getPresenter().loadUpGradeInfo();
            // The selected item can be null when the list is empty or failed to load, so analytics
            // are skipped rather than crashing.
            if (adapter.getSelectedItem() != null) {
                UmengEvents.trackChargeClick(adapter.getSelectedItem().getPrice(), false, true);
                OpenInstall.reportEffectPoint("recharge", 1);
                OpenInstall.reportEffectPoint("amount", adapter.getSelectedItem().getPresentPrice());
            }
            chargeSuccess = true;
        } else {
            ToastUtils.show("支付失败，请重试!");
            if (adapter.getSelectedItem() != null) {
                UmengEvents.trackChargeClick(adapter.getSelectedItem().getPrice(), false, false);
            }
        }
    }

    /**
     * 列表选择
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Called with the adapter's own argument shadowing the field, hence the explicit
        // this.adapter.
        this.adapter.setSelectedIndex(position);
        chargeItem = this.adapter.getItem(position);
        refreshPriceView();
    }

    private void refreshPriceView() {
        // Null until the first list arrives or an item is tapped; price views keep their previous
        // text until then.
        if (chargeItem == null) {
            return;
        }
        // 微信优惠
        int wxReduce = chargeItem.getWxReduce();
        // INVISIBLE rather than GONE keeps the row height stable when only one channel has a
        // discount.
        tvWxFree.setVisibility(wxReduce > 0 ? View.VISIBLE : View.INVISIBLE);
        tvWxFree.setText("限时优惠" + StringUtils.centsToYuan(wxReduce) + "元");
        // 支付宝优惠
        int aliReduce = chargeItem.getAliPayReduce();
        tvAliFree.setVisibility(aliReduce > 0 ? View.VISIBLE : View.INVISIBLE);
        tvAliFree.setText("限时优惠" + StringUtils.centsToYuan(aliReduce) + "元");
        // 开通VIP相关
        if (chargeItem.isYear()) {
            // Price is in cents; any selection other than WeChat, including the "other" channel,
            // subtracts the Alipay reduction, e.g. 9800 - 500 = 9300 shows as 93 yuan if
            // centsToYuan divides by 100.
            int price = rlWx.isSelected() ? chargeItem.getDiscountPrice() - chargeItem.getWxReduce()
                    : chargeItem.getDiscountPrice() - chargeItem.getAliPayReduce();
            tvCharge.setText("立即支付¥" + StringUtils.centsToYuan(price) + "开通");
            // Order matters: the combined member-and-VIP case must be checked before either single
            // case.
            if (chargeItem.isMember() && chargeItem.isVip()) {
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText(Html.fromHtml(String.format(getString(nightMode ? R.string.user_charge_member_vip_night : R.string.user_charge_member_vip),
                        chargeItem.getMemberDays(), "-" + StringUtils.centsToYuan(chargeItem.getMemberReduce()),
                        chargeItem.getVipLevelName(), chargeItem.getVipInt(), "-" + StringUtils.centsToYuan(chargeItem.getVipReduce()))));
            } else if (chargeItem.isMember()) {
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText(Html.fromHtml(String.format(getString(nightMode ? R.string.user_charge_member_night : R.string.user_charge_member),
                        chargeItem.getMemberDays(), "-" + StringUtils.centsToYuan(chargeItem.getMemberReduce()))));
            } else if (chargeItem.isVip()) {
                tvVip.setVisibility(View.VISIBLE);
                tvVip.setText(Html.fromHtml(String.format(getString(nightMode ? R.string.user_charge_vip_night : R.string.user_charge_vip),
                        chargeItem.getVipLevelName(),
                        chargeItem.getVipInt(), "-" + StringUtils.centsToYuan(chargeItem.getVipReduce()))));
            } else {
                tvVip.setVisibility(View.GONE);
            }
        } else {
            tvCharge.setText("立即充值");
            tvVip.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.rl_wx, R2.id.rl_ali, R2.id.rl_more, R2.id.tv_charge, R2.id.tv_special_detail})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_wx) {
            // Codes 1, 2 and 8 are the channel codes used by onPayChannel and selectChannel.
            selectChannel("1");
        } else if (id == R.id.rl_ali) {
            selectChannel("2");
        } else if (id == R.id.rl_more) {
            selectChannel("8");
        } else if (id == R.id.tv_charge) {
            // Without a selected item there is no gear id to order, so the tap does nothing.
            if (chargeItem == null) return;
            // Order codes differ from selection codes: Alipay 4001, WeChat 3001, other 8001; with
            // nothing selected it falls back to the Alipay code.
            String channel;
            if (rlAli.isSelected()) {
                channel = "4001";
            } else if (rlWx.isSelected()) {
                channel = "3001";
            } else if (rlMore.isSelected()) {
                channel = "8001";
            } else {
                channel = "4001";
            }
            getPresenter().createOrder4(chargeItem.getGearId(), viewType, bookId, chapterId, channel);
        } else if (id == R.id.tv_special_detail) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        }
    }

    @Override
    public void onAccountResult(UserAccount account) {
        tvBalance.setText("书币 " + decimalFormat.format(account.getCurrencyBalance()));
        tvCoin.setText("代币 " + decimalFormat.format(account.getCouponBalance()));
    }

    @Override
    public void onAccountError() {
    }

    @Override
    public void onCreate(Payment payment, boolean weixin) {
        // The weixin flag is ignored when the payment is a URL; that branch opens it in whatever
        // app handles the link.
        if (payment.isUrl()) {
            //跳转到支付链接
            // 将订单信息 翻译成android能读懂的 URI
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(payment.getOrderInfo());
            intent.setData(uri);
            startActivity(intent);
        } else if (weixin) {
            // Any missing key makes getString throw, and the order is dropped silently with no
            // toast.
            try {
                JSONObject json = new JSONObject(payment.getOrderInfo());
                PayReq request = new PayReq();
                request.appId = json.getString("appid");
                request.partnerId = json.getString("partnerid");
                request.prepayId = json.getString("prepayid");
                request.packageValue = json.getString("package");
                request.nonceStr = json.getString("noncestr");
                request.timeStamp = json.getString("timestamp");
                request.sign = json.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(request);
            } catch (Exception e) {
                return;
            }
        } else {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread and
            // posts its result back through payHandler.
            Runnable payRunnable = () -> {//调起支付宝
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ChargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = PAY_RESULT_MSG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            };
            // 在子线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onCreateError(Throwable error) {
        // A not-logged-in error is recognised only by this exact message text.
        if (TextUtils.equals("用户未登录", error.getMessage())) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        } else {
            ToastUtils.showError(error.getMessage());
        }
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, the main thread here, so
     * handleMessage may touch views.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_MSG) {
                //支付宝支付回调
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only the status "9000" is treated as success; every other status is reported as
                // a failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功！");
                    getPresenter().loadAccount();
                    getPresenter().loadUpGradeInfo();
                    chargeSuccess = true;
                    if (adapter.getSelectedItem() != null) {
                        UmengEvents.trackChargeClick(adapter.getSelectedItem().getPrice(), true, true);
                        OpenInstall.reportEffectPoint("recharge", 1);
                        OpenInstall.reportEffectPoint("amount", adapter.getSelectedItem().getPresentPrice());
                    }
                } else {
                    ToastUtils.show("支付失败，请重试!");
                    if (adapter.getSelectedItem() != null) {
                        UmengEvents.trackChargeClick(adapter.getSelectedItem().getPrice(), true, false);
                    }
                }
            }
        }
    };

    @Override
    public void onList(ArrayList<ChargeItem> itemList) {
        // Called both for the first load and for pull to refresh, so the spinner stops in either
        // case.
        mFreshView.stopRefreshing();
        adapter.setList(itemList);
        // A non-empty list always resets the selection to the first item, dropping any earlier
        // tap.
        if (!itemList.isEmpty()) {
            chargeItem = itemList.get(0);
            adapter.setSelectedIndex(0);
            refreshPriceView();
        }
    }

    @Override
    public void onListError(Throwable error) {
        mFreshView.stopRefreshing();
    }

    @Override
    public void onNextGrade(UpGrade upGrade) {
        if (!TextUtils.isEmpty(upGrade.getVipLevel())) {
            rlSpecial.setVisibility(View.VISIBLE);
            if (upGrade.inAction()
                    && !TextUtils.isEmpty(upGrade.getStartTime())
                    && !TextUtils.isEmpty(upGrade.getEndTime())) {
                tvAction.setVisibility(View.VISIBLE);
                // The rise value is parsed as an integer and divided by 100 with integer division,
                // so cents are truncated, e.g. "1999" shows as 19. A non-numeric value throws.
                tvAction.setText(Html.fromHtml(String.format(getString(nightMode ? R.string.user_charge_action_night : R.string.user_charge_action), upGrade.getStartTime() + "~" + upGrade.getEndTime(), Integer.parseInt(upGrade.getActionRiseValue()) / 100)));
            }
            // Level "4" is treated as the top level and shows no further upgrade prompt.
            if (TextUtils.equals(upGrade.getVipLevel(), "4")) {
                String text = "您当前已享" + upGrade.getVipLevelName() + "特权";
                tvSpecial.setText(text);
            } else if (!TextUtils.isEmpty(upGrade.getNextVipLevelName())) {
                // The amount is in cents with integer division, e.g. a rise value of "5000" gives
                // "再充50元".
                String text = "再充" + Integer.parseInt(upGrade.getRiseValue()) / 100
                        + "元可享受" + upGrade.getNextVipLevelName() + "特权";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan priceStyle1 = new ForegroundColorSpan(ContextCompat.getColor(this, nightMode ? R.color.text_style_night : R.color.text_style));
                ForegroundColorSpan priceStyle2 = new ForegroundColorSpan(ContextCompat.getColor(this, nightMode ? R.color.text_style_night : R.color.text_style));
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(priceStyle1, 2, upGrade.getRiseValue().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Covers the next level name plus the trailing "特权", both of which are two
                // characters from the end.
                spannableString.setSpan(priceStyle2, text.length() - 2 - upGrade.getNextVipLevelName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(styleSpan, text.length() - 2 - upGrade.getNextVipLevelName().length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSpecial.setHighlightColor(ContextCompat.getColor(this, R.color.color_trans));
                tvSpecial.setText(spannableString);
            }
        }
    }

    @Override
    public void onPayChannel(ArrayList<String> strings) {
        payChannels.clear();
        payChannels.addAll(strings);
        String defaultChannel = DeviceInfoManager.getInstance().getPayChannel();

        // 只有一种或没有开通的渠道时不显示支付方式
        if (payChannels.size() <= 1) {
            llPay.setVisibility(View.GONE);
            if (payChannels.contains("1")) {
                selectChannel("1");
            }
            if (payChannels.contains("2")) {
                selectChannel("2");
            }
            if (payChannels.contains("8")) {
                selectChannel("8");
            }
            return;
        } else if (payChannels.size() == 3) {
            rlMore.setVisibility(View.GONE);
            rlWx.setVisibility(View.VISIBLE);
            rlAli.setVisibility(View.VISIBLE);
            selectChannel(TextUtils.equals(defaultChannel, "8") ? "2" : defaultChannel);
            return;
        }

        if (payChannels.size() == 2) {
            rlWx.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);
            rlAli.setVisibility(View.GONE);
            if (payChannels.contains("1")) {
                rlWx.setVisibility(View.VISIBLE);
            }
            if (payChannels.contains("2")) {
                rlAli.setVisibility(View.VISIBLE);
            }
            if (payChannels.contains("8")) {
                rlMore.setVisibility(View.VISIBLE);
            }
            // If the device default is not offered, the later calls win, so the preference order
            // is Alipay, then WeChat, then other.
            if (payChannels.contains(defaultChannel)) {
                selectChannel(defaultChannel);
            } else {
                if (payChannels.contains("8")) {
                    selectChannel("8");
                }
                if (payChannels.contains("1")) {
                    selectChannel("1");
                }
                if (payChannels.contains("2")) {
                    selectChannel("2");
                }
            }
        }
    }

    /**
     * 选择支付渠道
     *
     * @param channelCode channelCode
     */
    private void selectChannel(String channelCode) {
        // 渠道code
        // 1、微信 2、支付宝 8、其他

        if (TextUtils.equals("1", channelCode)) {
            rlWx.setSelected(true);
            rlAli.setSelected(false);
            rlMore.setSelected(false);
            if (chargeItem != null && chargeItem.isYear()) {
                tvCharge.setText("立即支付¥" + StringUtils.centsToYuan(chargeItem.getDiscountPrice() - chargeItem.getWxReduce()) + "开通");
            }
        } else if (TextUtils.equals("2", channelCode)) {
            rlWx.setSelected(false);
            rlAli.setSelected(true);
            rlMore.setSelected(false);
            if (chargeItem != null && chargeItem.isYear()) {
                tvCharge.setText("立即支付¥" + StringUtils.centsToYuan(chargeItem.getDiscountPrice() - chargeItem.getAliPayReduce()) + "开通");
            }
        } else {
            rlWx.setSelected(false);
            rlAli.setSelected(false);
            rlMore.setSelected(true);
            tvCharge.setText("立即支付");
        }
    }

    /**
     * 刷新全部
     *
     * @param refreshLayout r
     */
    private void refreshAll(RefreshLayout refreshLayout) {
        getPresenter().loadChargeList();
        getPresenter().loadUpGradeInfo();
        getPresenter().loadAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Recharge");
        getPresenter().loadAccount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Recharge");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.f().A(this);
        // Posted after the bus unregister, so that listeners elsewhere refresh only when a payment
        // actually succeeded during this visit.
        if (chargeSuccess) {
            EventBus2.post(new CodedValue<>(73));
        }
    }
}
