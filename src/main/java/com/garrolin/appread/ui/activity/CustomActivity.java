/*
 * Chapter purchase screen for one book: it lists chapters under collapsible volume headers, lets
 * the user select chapters or whole volumes, and prices the selection against the account balance
 * and discount. Startup asks the presenter for charge tiers, then the account; the account
 * callback requests the directory, and the directory callback builds the list. Every selection
 * change goes through refreshSelectedPrice, which sets selectedChargeItem and payChannel, shows
 * either a recharge bar or a subscribe/download button, and returns the total. Browser, WeChat and
 * Alipay payments each end by reloading the account with a price refresh.
 */
package com.garrolin.appread.ui.activity;

import app.text.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.ui.adapter.CustomAdapter;
import com.garrolin.appread.ui.contract.CustomContract;
import com.garrolin.appread.ui.presenter.CustomPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import dialog.DialogHelper;

import app.util2.NumberFormatter;
import app.util2.ToastUtils;

import bus.EventBus2;

import app.util.ListJoiner;

import app.codes.CodedValue;

/**
 * 自定义购买
 */
@Route(path = "/read/read_custom")
public class CustomActivity extends BasePresenterActivity<CustomPresenter> implements CustomContract.IView {
    /**
     * Filled from Intent extras by the generated injector; the adapter receives novelId, startId
     * and isManga when it is built in initViews.
     */
    @Autowired(name = "novel_id")
    String novelId;
    @Autowired(name = "start_id")
    int startId;
    @Autowired(name = "is_manga")
    boolean isManga;
    @Autowired(name = "limit_discount")
    double limitDiscount;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rl_charge)
    LinearLayout rlCharge;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.barView)
    BarView barView;

    private CustomAdapter adapter;

    private List<Chapter> chapters;
    /**
     * Synthetic header rows built by buildChapterList, one per run of consecutive chapters that
     * share a volume id; volumeChapters maps each header to its chapters.
     */
    private List<Chapter> volumes;
    private Map<Chapter, List<Chapter>> volumeChapters;
    private List<ChargeItem> chargeItems;
    private List<String> channels; // 充值渠道
    /**
     * Tier suggested when the selection costs more than the balance; null when no top-up is
     * needed, and the recharge click does nothing then.
     */
    private ChargeItem selectedChargeItem;
    /**
     * Channel code used for the recharge icon and the order's gift type; recalculated on every
     * price refresh.
     */
    private String payChannel = "2"; // 充值渠道

    private UserAccount account; // 账户信息
    private boolean allSelected; // 全选
    /**
     * Set once a purchase succeeds and posted with event code 80 when the screen is destroyed.
     */
    private boolean subscribed; // 订阅成功
    private DownloadDialog downloadDialog;

    /**
     * Returns the first tier whose total is strictly greater than the shortfall, or the last tier
     * if none is. With totals 600, 1000, 3000: a shortfall of 800 gives 1000, and 5000 gives 3000.
     * The caller checks that the list is not empty first.
     */
    private ChargeItem findChargeItem(int discount) {
        for (int i = 0; i < chargeItems.size(); i++) {
            if (chargeItems.get(i).getTotal() > discount)
                return chargeItems.get(i);
        }
        return chargeItems.get(chargeItems.size() - 1);
    }

    /**
     * A header tap toggles the volume's expanded flag, then inserts its chapters after the header
     * if the first one is not shown, or removes them if it is. A chapter tap toggles its selection
     * and reprices.
     */
    private void onChapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter chapter = this.adapter.getItem(position);
        if (chapter != null) {
            if (chapter.isVolume()) {
                this.adapter.toggleVolumeExpanded(chapter.getVolumeId());
                // Headers are the map keys, so the lookup uses the same header object the list
                // holds.
                List<Chapter> items = volumeChapters.get(this.adapter.getItem(position));
                if (items != null && !items.isEmpty()) {
                    if (!this.adapter.getData().contains(items.get(0))) {
                        this.adapter.addData(position + 1, items);
                    } else {
                        this.adapter.removeItems(position + 1, items);
                    }
                }
            } else {
                // The chapter's pay flag goes to the adapter with its id, so it can track free and
                // paid selections separately.
                this.adapter.toggleChapterSelection(String.valueOf(this.adapter.getItem(position).getChapterId()), this.adapter.getItem(position).isPay());
                tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), refreshSelectedPrice(this.adapter.getSelectedChapterIds(), account) + "币")));
            }
        }
    }

    /**
     * The select icon on a header row toggles every chapter of that volume at once, then reprices.
     */
    private void onChapterChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            this.adapter.toggleVolumeSelection(this.adapter.getItem(position).getVolumeId());
            tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), refreshSelectedPrice(this.adapter.getSelectedChapterIds(), account) + "币")));
        }
    }

    public static final int MSG_PAY_RESULT = 1;
    private boolean waitingForPayReturn = false;
    /**
     * Handler built on the thread that creates the activity; it receives the Alipay result from
     * the worker thread in payWithAlipay.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; it reloads the account with
                    // isRefreshPrice true, which reprices the selection against the new balance.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功！");
                        getPresenter().loadDiscount(novelId, true, false);
                    } else {
                        ToastUtils.show("支付失败，请重试!");
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread and sends its result
     * map back through payHandler.
     */
    private void payWithAlipay(final Payment payment) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 构造章节列表
     */
    private void buildChapterList(List<Chapter> mChapters) {
        // Clears the previous volumes, map and adapter state before rebuilding, so a refresh
        // replaces the list rather than appending to it.
        if (mChapters == null || mChapters.isEmpty())
            return;
        volumes.clear();
        volumeChapters.clear();
        adapter.resetState();
        adapter.clearItems();
        List<Chapter> tempChapters = new ArrayList<>();
        Chapter chapter0 = mChapters.get(0);
        // Each header is a new Chapter carrying its first chapter's volume id and title, flagged
        // as a volume.
        Chapter volume = new Chapter(chapter0.getVolumeId(), chapter0.getTitle(), true);
        volumes.add(volume);
        for (int i = 0; i < mChapters.size(); i++) {
            Chapter chapter = mChapters.get(i);
            // Groups are by consecutive runs: volume ids 1, 1, 2, 1 give three headers, because a
            // volume id that reappears later starts a new group.
            if (chapter.getVolumeId() == volume.getVolumeId()) {
                tempChapters.add(mChapters.get(i));
            } else {
                volumeChapters.put(volume, tempChapters);
                volume = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                volumes.add(volume);
                tempChapters = new ArrayList<>();
                tempChapters.add(chapter);
            }
            // The last group is never closed by a change of volume id, so it is stored when the
            // final chapter is reached.
            if (i == mChapters.size() - 1) {
                volumeChapters.put(volume, tempChapters);
            }
        }
        // Each header is added and marked expanded, then its chapters follow it, so the list
        // starts fully expanded.
        for (int i = 0; i < volumes.size(); i++) {
            adapter.addData(volumes.get(i));
            adapter.toggleVolumeExpanded(volumes.get(i).getVolumeId());
            List<Chapter> cs = volumeChapters.get(volumes.get(i));
            if (cs != null && !cs.isEmpty()) {
                if (!adapter.getData().contains(cs.get(0))) {
                    // Marks the last chapter of each volume, which the adapter can use to style
                    // the end of a group.
                    cs.get(cs.size() - 1).setVolumeLast(true);
                    adapter.addData(cs);
                }
            }
        }
        // Taken once the list is fully built, so the adapter's chapter snapshot holds every
        // chapter even after volumes collapse.
        adapter.snapshotChapters();
        // Scrolls to the row whose id equals startId; the loop doesn't stop at the first match, so
        // the last matching row wins.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i) != null && adapter.getItem(i).getChapterId() == startId) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            }
        }
    }

    /**
     * Adds up the discounted price of selected chapters that are locked and not headers; the sum
     * is in the same unit as the balance. If the sum exceeds the balance it shows the shortfall
     * and a suggested tier; otherwise it shows the subscribe button, labelled download when
     * nothing costs anything. It then chooses the payment channel.
     */
    private int refreshSelectedPrice(List<String> cs, UserAccount account) {
        int cents = 0;
        selectedChargeItem = null;
        tvSub.setText("订阅下载");
        // Without an account, a selection or any rows the count shows zero and the total stays 0.
        if (cs != null && account != null && cs.size() > 0 && adapter.getData().size() > 0) {
            barView.setTitle("已选 " + cs.size() + " 章");
            List<Chapter> chapters = adapter.getChapters();
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                // Prices come from the adapter's full chapter list rather than the visible rows,
                // so chapters in collapsed volumes still count.
                if (!chapter.isVolume() && chapter.isLock() && cs.contains(String.valueOf(chapter.getChapterId()))) {
                    cents += StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount()));
                }
            }
        } else {
            barView.setTitle("已选 0 章");
        }
        if (account != null && cents > account.getTotal()) {
            llBottom.setVisibility(View.VISIBLE);
            // Example: selection costs 350 and balance is 200, so the shortfall is 150, and the
            // tier chosen is the first one whose total exceeds 150.
            int chargeTotal = cents - account.getTotal();
            tvCharge.setText("还需支付：" + "￥" + StringUtils.centsToYuan(chargeTotal));
            if (!chargeItems.isEmpty()) {
                // Overwrites the shortfall text with the chosen tier's price and amount, adding
                // the bonus when the tier has one.
                selectedChargeItem = findChargeItem(chargeTotal);
                if (selectedChargeItem.getCouponCount() > 0) {
                    tvCharge.setText("￥" + selectedChargeItem.getPresentPrice() / 100 + ":充" + selectedChargeItem.getCurrencyCount() + " 送" + selectedChargeItem.getCouponCount());
                } else {
                    tvCharge.setText("￥" + selectedChargeItem.getPresentPrice() / 100 + ":充" + selectedChargeItem.getCurrencyCount());
                }
            }
            tvSub.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            // With a balance large enough, the button shows only when something is selected.
            tvSub.setVisibility(cs.isEmpty() ? View.GONE : View.VISIBLE);
            // A zero cost switches the label to download, and the tv_sub click reads that label to
            // choose download over buy.
            if (cents == 0) {
                tvSub.setText("下载");
            }
        }
        //优先用默认的，如果没有，先取支付宝，再取微信，在单独取H5
        String lastChannel = DeviceInfoManager.getInstance().getLastPayChannel();
        // The last channel saved on the device is used if the server still offers it.
        if (channels.contains(lastChannel)) {
            payChannel = lastChannel;
        } else {
            // Later checks overwrite earlier ones, so "2" wins over "1", which wins over "8"; with
            // none offered payChannel keeps its previous value.
            if (channels.contains("8"))
                payChannel = "8";
            if (channels.contains("1"))
                payChannel = "1";
            if (channels.contains("2"))
                payChannel = "2";
        }

        //动态设置充值方式图标
        if (TextUtils.equals(payChannel, "1")) {//微信支付
            ivCharge.setImageResource(R.drawable.read_subscribe_wx);
        } else if (TextUtils.equals(payChannel, "2")) {//支付宝支付
            ivCharge.setImageResource(R.drawable.read_subscribe_ali);
        } else if (TextUtils.equals(payChannel, "8")) {//H5支付
            ivCharge.setImageResource(R.drawable.read_subscribe_pay_h5);
        }

        return cents;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), "0币")));
        // Charge tiers and channels are requested first; the account-discount call below leads,
        // through onDiscount, to the directory load.
        getPresenter().loadChargeList();
        account = UserInfoManager.getInstance().getUserAccount();
        // isRefreshPrice false makes onDiscount load the directory instead of repricing.
        getPresenter().loadDiscount(novelId, false, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefreshRequested);
        adapter.setOnItemClickListener(this::onChapterItemClick);
        adapter.setOnItemChildClickListener(this::onChapterChildClick);
    }

    @Override
    protected void initViews() {
        // Creates every collection the callbacks and price logic use, plus the adapter, before any
        // presenter result can arrive.
        volumeChapters = new HashMap<>();
        chapters = new ArrayList<>();
        volumes = new ArrayList<>();
        chargeItems = new ArrayList<>();
        channels = new ArrayList<>();
        adapter = new CustomAdapter(this, novelId, startId, isManga);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration stops item change animations when selection rows are updated.
            rvList.getItemAnimator().setChangeDuration(0L);
        }
        adapter.addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void onEventMessage(CodedValue value) {
        super.onEventMessage(value);
        // Event code 73 triggers an account reload with a price refresh.
        if (value.getCode() == 73) {
            getPresenter().loadDiscount(novelId, true, false);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Replaces tiers and channels; null or empty input leaves each list empty, and
     * refreshSelectedPrice then shows no tier.
     */
    @Override
    public void onChargeList(ArrayList<ChargeItem> items, List<String> channels) {
        chargeItems.clear();
        this.channels.clear();
        if (items != null && !items.isEmpty()) {
            chargeItems.addAll(items);
        }
        if (channels != null && !channels.isEmpty()) {
            this.channels.addAll(channels);
        }
    }

    @Override
    public void onChargeListError(Throwable error) {

    }

    @Override
    public void onCreate(Payment payment, boolean isWx) {
        // A URL order opens in the browser; otherwise the order info is either WeChat payment JSON
        // or an Alipay order string.
        if (payment.isUrl()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(payment.getOrderInfo()));
            startActivity(intent);
            // Checked in onResume, so coming back from the browser reloads the balance once.
            waitingForPayReturn = true;//到浏览器中支付，返回本页面时刷新支付信息
        } else {
            if (isWx) {
                try {
                    // Copies the order JSON fields into a WeChat PayReq; a missing field or bad
                    // JSON throws, the exception is ignored and no request is sent.
                    JSONObject json = new JSONObject(payment.getOrderInfo());
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
                } catch (Exception ignored) {
                }
            } else {
                payWithAlipay(payment);
            }
        }
    }

    @Override
    public void onCreateError(Throwable error) {

    }

    /**
     * 微信支付回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        // WeChat results arrive on the main thread through the event bus; errCode 0 counts as
        // success and reloads the account with a price refresh.
        if (event.errCode == 0) {
            ToastUtils.show("支付成功！");
            getPresenter().loadDiscount(novelId, true, false);
        } else {
            ToastUtils.show("支付失败，请重试!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so later resumes don't reload again.
        if (waitingForPayReturn) {
            waitingForPayReturn = false;
            getPresenter().loadDiscount(novelId, true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the subscribed flag with event code 80 when the screen closes.
        EventBus2.post(new CodedValue<>(80, subscribed));
    }

    @Override
    public void onDirectory(ArrayList<Chapter> chapters) {
        mFreshView.stopRefreshing();
        // The field keeps adding chapters, while the list is rebuilt only from the chapters passed
        // in.
        this.chapters.addAll(chapters);
        buildChapterList(chapters);
    }

    @Override
    public void onDirectoryError(Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onDiscount(UserAccount account, boolean isRefreshPrice, boolean isSubSuc) {
        // A null account keeps the previous one, but the balance text still shows 0.
        if (account != null)
            this.account = account;
        tvBalance.setText("余额：" + (account == null ? 0 : account.getTotal()) + "币");
        adapter.setUserAccount(this.account);
        // After a purchase (isSubSuc true) neither branch runs, because onSubscribeSucc has
        // already reset prices and requested the directory.
        if (!isSubSuc) {
            if (isRefreshPrice)
                refreshSelectedPrice(adapter.getSelectedChapterIds(), this.account);
            else
                getPresenter().loadDirectory(novelId, "", "");
        }
        // Example: limitDiscount 0.8 and account discount "0.9" give 7.2, shown as a limited-time
        // 7.2 rate; with limitDiscount exactly 1 the VIP label is shown. The label shows only when
        // the product is strictly between 0 and 10, and never for manga.
        double discountFloat = limitDiscount * Double.parseDouble(this.account.getDiscount()) * 10;
        if (discountFloat > 0 && discountFloat < 10 && !isManga) {
            tvDiscount.setVisibility(View.VISIBLE);
            if (limitDiscount != 1) {
                tvDiscount.setText("限时" + NumberFormatter.format(discountFloat) + "折");
            } else {
                tvDiscount.setText("VIP " + NumberFormatter.format(discountFloat) + " 折");
            }
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDiscountError(Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onDownload(String payIdsStr, String freeIdsStr) {
        // Free and paid ids arrive as two strings; each non-empty one becomes its own download
        // request with false as the fourth flag.
        if (!TextUtils.isEmpty(freeIdsStr))
            getPresenter().downloadChapter(freeIdsStr, novelId, false, false, isManga);
        if (!TextUtils.isEmpty(payIdsStr))
            getPresenter().downloadChapter(payIdsStr, novelId, true, false, isManga);
    }

    @Override
    public void onDownloadSucc(boolean isAll) {
        // Closes the progress dialog opened by the download click, if it is still showing.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        // When isAll is true, selection and the select-all toggle are reset and the price
        // recalculated; otherwise the list is only redrawn.
        if (isAll) {
            allSelected = false;
            tvAll.setText("全选");
            adapter.selectAll(false);
            tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), refreshSelectedPrice(adapter.getSelectedChapterIds(), account) + "币")));
        } else
            adapter.notifyDataSetChanged();

    }

    @Override
    public void onSubscribeSucc() {
        subscribed = true;
        // The free and paid id lists are read before selectAll(false) clears the selection, then
        // passed to loadDirectory.
        String freeIds = ListJoiner.joinStrings(adapter.getFreeChapterIds());
        String payIds = ListJoiner.joinStrings(adapter.getPaidChapterIds());
        ToastUtils.show("订阅成功");
        allSelected = false;
        tvAll.setText("全选");
        adapter.selectAll(false);
        tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), refreshSelectedPrice(adapter.getSelectedChapterIds(), account) + "币")));
        // isSubSuc true makes onDiscount skip its own directory load, so only the call below
        // reloads the list.
        getPresenter().loadDiscount(novelId, false, true);
        getPresenter().loadDirectory(novelId, payIds, freeIds);
    }

    @OnClick({R.id.tv_sub, R.id.tv_all, R.id.tv_balance, R.id.rl_charge, R.id.rl_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_balance) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (id == R.id.rl_charge) {// 充值
            // Recharge does nothing unless refreshSelectedPrice chose a tier, and it is blocked in
            // youth mode.
            if (selectedChargeItem != null) {
                if (ThemeManager.getInstance().isYouthMode()) {
                    ToastUtils.show("青少年模式下无法操作");
                    return;
                }
                // The first paid chapter id goes with the order, or null when there are none.
                String expId = adapter != null && adapter.getPaidChapterIds() != null && adapter.getPaidChapterIds().size() > 0 ? adapter.getPaidChapterIds().get(0) : null;
                String memberCardGiftType;
                // The gift type follows payChannel; an unknown channel uses the same value as
                // channel "2".
                if (TextUtils.equals(payChannel, "2")) {
                    memberCardGiftType = "4001";
                } else if (TextUtils.equals(payChannel, "1")) {
                    memberCardGiftType = "3001";
                } else if (TextUtils.equals(payChannel, "8")) {
                    memberCardGiftType = "8001";
                } else {
                    memberCardGiftType = "4001";
                }
                getPresenter().createOrder3(selectedChargeItem.getGearId(), "2", novelId, expId, memberCardGiftType);
            }
        } else if (id == R.id.rl_more) {
            ARouter.getInstance().build("/user/charge").withString("from", "自定义购买").withString("viewType", "2").withString("bookId", novelId).navigation();
        } else if (id == R.id.tv_all) {
            allSelected = !allSelected;
            tvAll.setText(allSelected ? "取消全选" : "全选");
            adapter.selectAll(allSelected);
            tvTotal.setText(Html.fromHtml(String.format(getString(ReadSettings.getInstance().isModeNight() ? R.string.read_custom_total_night : R.string.read_custom_total), refreshSelectedPrice(adapter.getSelectedChapterIds(), account) + "币")));
        } else if (id == R.id.tv_sub) {
            List<String> selectIds = adapter.getSelectedChapterIds();
            if (!selectIds.isEmpty()) {
                // The label set by refreshSelectedPrice decides the action: download for free
                // selections, otherwise buy the selected ids through buyCustom.
                if (TextUtils.equals(tvSub.getText().toString(), "下载")) {
                    List<String> freeIds = adapter.getFreeChapterIds();
                    List<String> payIds = adapter.getPaidChapterIds();
                    // The progress dialog opens only when there is something to download, and
                    // onDownloadSucc closes it.
                    if (!freeIds.isEmpty() || !payIds.isEmpty()) {
                        DialogHelper.show(this, true, false, true, downloadDialog = new DownloadDialog(this, "章节下载中"));
                    }
                    if (!freeIds.isEmpty())
                        getPresenter().downloadChapter(ListJoiner.joinStrings(freeIds), novelId, false, true, isManga);
                    if (!payIds.isEmpty())
                        getPresenter().downloadChapter(ListJoiner.joinStrings(payIds), novelId, true, true, isManga);
                } else {
                    // Every selected id is sent to buyCustom, not just the locked ones.
                    String chapterIds = ListJoiner.joinStrings(selectIds);
                    getPresenter().buyCustom(novelId, chapterIds);
                }
            }
        }
    }

    private void onRefreshRequested(RefreshLayout layout) {
        // Pull-to-refresh reloads the directory with empty id strings, and onDirectory then
        // rebuilds the list.
        getPresenter().loadDirectory(novelId, "", "");
    }

    @Override
    protected void initCommon() {
        super.initCommon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activty_custom;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
