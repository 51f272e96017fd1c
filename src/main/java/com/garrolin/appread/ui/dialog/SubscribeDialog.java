package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.appread.ui.adapter.SubscribeAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.ToastUtils;

import app.util.ListJoiner;

/**
 * Bottom dialog for subscribing to or downloading chapters in batches, with a charge offer when
 * the balance is short.
 */
public class SubscribeDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.iv_pay)
    ImageView ivPay;
    @BindView(R2.id.tv_pay)
    TextView tvPay;
    @BindView(R2.id.ll_pay)
    LinearLayout llPay;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_user)
    TextView tvUser;

    private SubscribeAdapter adapter;

    private int pendingIndex;
    private int pageSize = 10;
    private OnSubscribeListener listener;

    private List<Chapter> chapters;
    private Chapter chapter;
    private UserAccount account;
    private String bookId;
    private List<ChargeItem> chargeItems;
    private List<String> channels;
    private String payChannel = "2";
    private boolean fromNovel;
    private double limitDiscount;
    private List<SubscribeBatch> batches;
    private double fullDiscount;
    private SubscribeBatch selectedBatch;
    private boolean download;
    private ChargeItem selectedCharge;
    private boolean downloadSelected;
    private List<String> downloadsPay;
    private List<String> downloadsFree;
    private String listLater;

    public SubscribeDialog(@NonNull Context context, Chapter chapter, UserAccount account, List<Chapter> chapters, String bookId, List<ChargeItem> chargeItems, List<String> channels, boolean fromNovel, boolean download, double limitDiscount, double fullDiscount, List<SubscribeBatch> batches, List<String> downloadsPay, List<String> downloadsFree, String listLater, OnSubscribeListener listener) {
        super(context);
        this.listener = listener;

        // The lists are copied so that later changes to the caller's lists do not affect the
        // dialog. A null argument throws here.
        this.chapters = new ArrayList<>();
        this.chargeItems = new ArrayList<>();
        this.channels = new ArrayList<>();
        this.chapters.addAll(chapters);
        this.chapter = chapter;
        this.account = account;
        this.bookId = bookId;
        this.chargeItems.addAll(chargeItems);
        this.channels.addAll(channels);
        this.fromNovel = fromNovel;
        this.download = download;
        this.limitDiscount = limitDiscount;

        if (!this.chargeItems.isEmpty()) {
            // Sorts charge items by currency count in ascending order, which findChargeItem relies
            // on to return the smallest item that covers the shortfall.
            Collections.sort(this.chargeItems, SubscribeDialog::compareByCurrency);
        }

        this.batches = new ArrayList<>();
        this.downloadsPay = new ArrayList<>();
        this.downloadsFree = new ArrayList<>();
        this.batches.addAll(batches);
        this.downloadsPay.addAll(downloadsPay);
        this.downloadsFree.addAll(downloadsFree);
        this.listLater = listLater;
        this.fullDiscount = fullDiscount;
    }

    private void onItemClick5(BaseQuickAdapter adapter, View view, int position) {
        // Position 5 in the grid opens the custom-range screen instead of selecting a batch, so
        // the batch list must keep that slot for it.
        if (position == 5) {
            ARouter.getInstance().build("/read/read_custom").withString("novel_id", bookId)
                    .withInt("start_id", chapter == null ? -1 : chapter.getChapterId())
                    .withDouble("limit_discount", limitDiscount)
                    .navigation();
            dismiss();
        } else {
            selectedBatch = this.adapter.getItem(position);
            // Disabled batches are assigned to selectedBatch but are not highlighted or priced.
            if (selectedBatch.getEnable()) {
                this.adapter.setSelectedPosition(position);
                updatePayInfo(selectedBatch);
            }
        }
    }

    private static int compareByCurrency(ChargeItem item1, ChargeItem item2) {
        // Plain subtraction; correct only while the counts stay far enough from the int limits not
        // to overflow.
        return item1.getCurrencyCount() - item2.getCurrencyCount();
    }

    @Override
    public void initData() {
        // With no chapters the list and labels stay empty, and the pay button keeps its layout
        // default text.
        if (!chapters.isEmpty()) {
            adapter.setList(batches);
            if (!TextUtils.isEmpty(listLater)) {
                tvStart.setText("起始章节：" + listLater);
            } else {
                tvStart.setText("起始章节：" + (chapter == null ? "" : chapter.getChapterName()));
            }
            if (account != null) {
                tvBalance.setText("余额：" + account.getTotal() + "币");
                if (TextUtils.equals(account.getVipLevelCode(), "0")) {
                    tvUser.setText("普通用户");
                } else {
                    tvUser.setText(account.getVipLevelName());
                }
            }
            tvPay.setText("下载");
            ivPay.setVisibility(View.GONE);
            // The download tab starts selected and disabled. It is re-enabled only if some batch
            // is enabled, and that first enabled batch is then preselected.
            tvDownload.setSelected(true);
            tvDownload.setEnabled(false);
            // 默认选中第一个可用的批次
            for (int i = 0; i < batches.size(); i++) {
                if (batches.get(i).getEnable()) {
                    selectedBatch = batches.get(i);
                    if (selectedBatch.getEnable()) {
                        adapter.setSelectedPosition(i);
                        tvDownload.setEnabled(true);
                        tvDownload.setSelected(false);
                        updatePayInfo(selectedBatch);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick5(adapter, view, position));
    }

    /**
     * Chooses the pay button's state for a batch. If the balance covers the batch total, it offers
     * subscribe-and-download. Otherwise it offers the cheapest charge that covers the gap, or "go
     * charge" when there are no charge items.
     */
    private void updatePayInfo(SubscribeBatch item) {
        int total = item.getTotal();
        if (account != null) {
            if (downloadSelected) {
                downloadSelected = false;
                tvDownload.setSelected(false);
                // This inner check can never pass, because downloadSelected was cleared just
                // above.
                if (downloadSelected){
                    ivPay.setVisibility(View.GONE);
                    tvPay.setText("订阅下载");
                }
            }
            if (total > account.getTotal()) {
                ivPay.setVisibility(View.GONE);
                if (chargeItems.isEmpty()) {
                    rlMore.setVisibility(View.GONE);
                    tvPay.setText("去充值");
                } else {
                    rlMore.setVisibility(View.VISIBLE);
                    ivPay.setVisibility(View.VISIBLE);
                    // Example: a batch total of 500 against a balance of 120 asks for an item
                    // whose total exceeds 380.
                    selectedCharge = findChargeItem(total - account.getTotal());
                    if (selectedCharge.getCouponCount() > 0) {
                        // Present price is divided as an integer, so a price of 1999 displays as
                        // 19.
                        tvPay.setText("￥" + selectedCharge.getPresentPrice() / 100 + ":充" + selectedCharge.getCurrencyCount() + " 送" + selectedCharge.getCouponCount());
                    } else {
                        tvPay.setText("￥" + selectedCharge.getPresentPrice() / 100 + ":充" + selectedCharge.getCurrencyCount());
                    }
                }
            } else {
                selectedCharge = null;
                ivPay.setVisibility(View.GONE);
                rlMore.setVisibility(View.GONE);
                tvPay.setText("订阅下载");
            }
        }
    }

    /**
     * Returns the first item, in currency order, whose total is strictly greater than earlyTotal.
     * If none is greater it falls back to the last item. chargeItems must be non-empty.
     */
    private ChargeItem findChargeItem(int earlyTotal) {
        for (int i = 0; i < chargeItems.size(); i++) {
            if (chargeItems.get(i).getTotal() > earlyTotal) {
                return chargeItems.get(i);
            }
        }
        return chargeItems.get(chargeItems.size() - 1);
    }

    @Override
    public void initView() {
        String default_channels = DeviceInfoManager.getInstance().getDeviceId();
        // The device id wins if it is listed as a channel. Otherwise the later checks override
        // earlier ones, so "2" beats "1", which beats "8". If none matches, the default "2"
        // remains.
        if (channels.contains(default_channels)) {
            payChannel = default_channels;
        } else {
            if (channels.contains("8")) {
                payChannel = "8";
            }
            if (channels.contains("1")) {
                payChannel = "1";
            }
            if (channels.contains("2")) {
                payChannel = "2";
            }
        }
        if (TextUtils.equals(payChannel, "1")) {
            ivPay.setImageResource(R.drawable.read_subscribe_wx);
        } else if (TextUtils.equals(payChannel, "2")) {
            ivPay.setImageResource(R.drawable.read_subscribe_ali);
        } else if (TextUtils.equals(payChannel, "8")) {
            ivPay.setImageResource(R.drawable.read_subscribe_pay_h5);
        }
        // The adapter must exist before initListener and initData, which both use it.
        adapter = new SubscribeAdapter(getContext(), fromNovel, false, limitDiscount, account, fullDiscount);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);

    }

    @OnClick({R2.id.iv_close, R2.id.rl_more, R2.id.tv_download, R2.id.ll_pay, R2.id.tv_balance, R2.id.tv_user})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.rl_more) {
            ARouter.getInstance().build("/user/charge").withString("from", "批量购买").withString("viewType", "2")
                    .withString("bookId", bookId).navigation();
        } else if (id == R.id.tv_download) {
            // Choosing download clears the batch and the charge, so the ll_pay click falls through
            // to the download branch.
            if (!downloadSelected){
                downloadSelected = true;
                tvDownload.setSelected(true);
                adapter.setSelectedPosition(-1);
                selectedBatch = null;
                selectedCharge = null;
                ivPay.setVisibility(View.GONE);
                tvPay.setText("下载");
                rlMore.setVisibility(View.GONE);
            }
        } else if (id == R.id.ll_pay) {
            // This branch is chosen by comparing the displayed text, so the literal must stay
            // identical to the one set in updatePayInfo.
            if (TextUtils.equals(tvPay.getText().toString(), "去充值")) {
                ARouter.getInstance().build("/user/charge").withString("from", "批量购买").withString("viewType", "2")
                        .withString("bookId", bookId).navigation();
            } else if (selectedCharge != null) {
                // 去充值
                if (null != listener) {
                    // The chapter id is passed only when a valid batch has locked chapters;
                    // otherwise null goes to the listener.
                    listener.onCharge(selectedCharge, selectedBatch != null && selectedBatch.getEnable() && selectedBatch.getLockCount() > 0 ? String.valueOf(selectedBatch.getFirstLock().getChapterId()) : null, payChannel);
                }
            } else {
                if (selectedBatch != null && selectedBatch.getEnable() && null != listener && selectedBatch.getLockCount() > 0) {
                    // 批量订阅
                    listener.onBatch(selectedBatch.getFirstLock(), selectedBatch.getLockCount(), selectedBatch.getChapterIds(), selectedBatch.getIndex() == 4);
                    dismiss();
                } else if (null != listener) {
                    // 批量下载
                    if (!downloadsFree.isEmpty()) {
                        listener.onDownloadAll(ListJoiner.joinStrings(downloadsFree), false);
                    }
                    if (!downloadsPay.isEmpty()) {
                        listener.onDownloadAll(ListJoiner.joinStrings(downloadsPay), true);
                    }
                    if (downloadsPay.isEmpty()&&downloadsFree.isEmpty()){
                        ToastUtils.show("已下载");
                    }
                    dismiss();
                }
            }
        } else if (id == R.id.tv_balance) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (id == R.id.tv_user) {
            ARouter.getInstance().build("/service/web").withString("url", "/member?theme=1").navigation();
        }
    }

    @Override
    public int getLayoutId() {
        if (fromNovel) {
            if (ThemeManager.getInstance().isNightTheme()) {
                return PageStyle.BG_NIGHT.getDialogSubscribe();
            } else {
                return PageStyle.BG_WHITE.getDialogSubscribe();
            }
        } else {
            return ReadSettings.getInstance().getPageStyle().getDialogSubscribe();
        }
    }

    /**
     * 更新用户余额
     */
    public void setAccount(UserAccount account) {
        this.account = account;
        if (account != null) {
            // Shows getCurrencyBalance, whereas initData shows getTotal, and pricing in
            // updatePayInfo still uses getTotal.
            tvBalance.setText("余额：" + this.account.getCurrencyBalance() + "币");
            if (TextUtils.equals(this.account.getVipLevelCode(), "0")) {
                tvUser.setText("普通用户");
            } else {
                tvUser.setText(this.account.getVipLevelName());
            }
            // Refreshes the pay state with the new balance, for example after a charge returns.
            if (selectedBatch != null) {
                updatePayInfo(selectedBatch);
            }
        }
    }

    /**
     * Only the field changes; the adapter keeps the value it was given in initView.
     */
    public void setLimitDiscount(Double limitDiscount) {
        this.limitDiscount = limitDiscount;
    }

    public interface OnSubscribeListener {
        void onCharge(ChargeItem chargeItem, String id, String channels);

        void onBatch(Chapter chapter, int count, String novelId, boolean free);

        void onDownloadAll(String ids, boolean isPay);
    }
}
