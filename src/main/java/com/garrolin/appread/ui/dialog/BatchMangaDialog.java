/*
 * Shows a bottom sheet for buying or downloading a book's chapters. It has a three-entry grid of
 * batch options, the account balance and a pay button whose action changes with state. The
 * constructor copies the chapters and the charge packages, sorting the packages by currency count.
 * initListener collects locked chapters from the start chapter, the uncached chapter ids and the
 * grid entries, then selects the first enabled entry. Selecting an entry, or refreshing the
 * account, runs showBatchState, which compares the entry's total to the account total and picks a
 * charge package to cover any shortfall. onClick reads that state to recharge, charge, subscribe
 * or download.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.graphics.Color;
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.appread.ui.adapter.SubscribeMangaAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util2.ToastUtils;

import app.util.ListJoiner;

public class BatchMangaDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.iv_pay)
    ImageView ivPay;
    @BindView(R2.id.tv_pay)
    TextView tvPay;
    @BindView(R2.id.ll_pay)
    LinearLayout llPay;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.view_padding)
    View viewPadding;
    @BindView(R2.id.rl_more)
    RelativeLayout rlMore;
    private List<SubscribeBatch> batches;
    private int batchLimit = 10;
    private int pageSize;
    private UserAccount account;
    private SubscribeMangaAdapter adapter;
    private boolean fromNovel;
    /**
     * Holds at most the first 20 locked chapters at or after the start chapter, for the first grid
     * entry.
     */
    private List<Chapter> batchChapters;
    /**
     * Ids of uncached paid chapters that are already subscribed; they are downloaded with isPay
     * true.
     */
    private List<String> payChapterIds;
    /**
     * Ids of uncached free chapters, downloaded with isPay false.
     */
    private List<String> freeChapterIds;
    private List<Chapter> lockedChapters;
    private List<Chapter> chapters;
    private List<ChargeItem> chargeItems;
    private Chapter startChapter;
    private String bookId;
    private SubscribeBatch selectedBatch;
    private ChargeItem selectedCharge;
    private OnSubscribeListener listener;
    /**
     * Set when the download button clears the selection; showBatchState resets it when a batch is
     * chosen again.
     */
    private boolean downloadCancelled;

    public BatchMangaDialog(@NonNull Context context, Chapter startChapter, UserAccount account, List<Chapter> chapters, String bookId, List<ChargeItem> chargeItems, boolean fromNovel, OnSubscribeListener listener) {
        super(context);
        this.listener = listener;
        this.chapters = new ArrayList<>();
        this.chargeItems = new ArrayList<>();
        this.chapters.addAll(chapters);
        this.startChapter = startChapter;
        this.account = account;
        this.bookId = bookId;
        this.chargeItems.addAll(chargeItems);
        this.fromNovel = fromNovel;
        if (!this.chargeItems.isEmpty()) {
            // Orders the packages by ascending currency count; findChargeItem relies on this order
            // to return the smallest package that fits.
            Collections.sort(this.chargeItems, new Comparator<ChargeItem>() {
                @Override
                public int compare(ChargeItem t1, ChargeItem t2) {
                    return t1.getCurrencyCount() - t2.getCurrencyCount();
                }
            });
        }
        batchChapters = new ArrayList<>();
        lockedChapters = new ArrayList<>();
        batches = new ArrayList<>();
        payChapterIds = new ArrayList<>();
        freeChapterIds = new ArrayList<>();
    }

    /**
     * Sets the pay button for a batch. If its total exceeds the account total, the button offers
     * either the recharge page (no packages) or a package covering the shortfall. Otherwise it
     * offers subscribe-and-download. Nothing changes while account is null.
     */
    private void showBatchState(SubscribeBatch batch) {
        int batchTotal = batch.getTotal();
        if (account != null) {
            if (downloadCancelled) {
                downloadCancelled = false;
                tvDownload.setSelected(false);
                if (downloadCancelled) {
                    ivPay.setVisibility(View.GONE);
                    tvPay.setText("订阅下载");
                }
            }
            if (batchTotal > account.getTotal()) {
                ivPay.setVisibility(View.GONE);
                if (chargeItems.isEmpty()) {
                    rlMore.setVisibility(View.GONE);
                    // This exact text is what onClick checks to open the recharge page.
                    tvPay.setText("去充值");
                } else {
                    rlMore.setVisibility(View.VISIBLE);
                    ivPay.setVisibility(View.VISIBLE);
                    // The argument is the shortfall: a batch total of 300 against an account total
                    // of 120 asks for a package covering more than 180.
                    selectedCharge = findChargeItem(batchTotal - account.getTotal());
                    if (selectedCharge.getCouponCount() > 0) {
                        // presentPrice is divided by 100 in integer arithmetic, so 3000 shows as
                        // 30 and 2999 as 29.
                        tvPay.setText("￥" + selectedCharge.getPresentPrice() / 100 + ":充" + selectedCharge.getCurrencyCount() + " 送" + selectedCharge.getCouponCount());
                    } else {
                        tvPay.setText("￥" + selectedCharge.getPresentPrice() / 100 + ":充" + selectedCharge.getCurrencyCount());
                    }
                }
            } else {
                // Clearing selectedCharge makes the pay click fall through to the subscribe branch
                // instead of charging.
                selectedCharge = null;
                ivPay.setVisibility(View.GONE);
                rlMore.setVisibility(View.GONE);
                tvPay.setText("订阅下载");
            }
        }
    }

    /**
     * Returns the first package, in currency-count order, whose total is strictly greater than the
     * amount, or the last package if none is. Example: totals 100, 200, 500 and an amount of 150
     * give 200; an amount of 200 also gives 500; 600 gives 500. Callers must ensure the list is
     * not empty.
     */
    private ChargeItem findChargeItem(int batchTotal) {
        for (int i = 0; i < chargeItems.size(); i++) {
            if (chargeItems.get(i).getTotal() > batchTotal) {
                return chargeItems.get(i);
            }
        }
        return chargeItems.get(chargeItems.size() - 1);
    }

    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Position 2 is not selectable: it opens the custom purchase page for this manga, passing
        // the start chapter's id when there is one, and closes the dialog.
        if (position == 2) {
            Postcard postcard = ARouter.getInstance().build("/read/read_custom")
                    .withString("novel_id", bookId)
                    .withBoolean("is_manga", true)
                    .withDouble("limit_discount", 1d);
            if (startChapter != null) {
                postcard.withInt("start_id", startChapter.getChapterId());
            }
            postcard.navigation();
            dismiss();
            return;
        }
        selectedBatch = this.adapter.getItem(position);
        // Disabled entries are ignored, so the previous selection and pay state stay as they were.
        if (selectedBatch.getEnable()) {
            this.adapter.setSelectedPosition(position);
            showBatchState(selectedBatch);
        }
    }

    @Override
    public void initListener() {
        // A null start chapter uses 0 as the lower bound, so every chapter with a sort number of 0
        // or more qualifies.
        int startId = startChapter != null ? startChapter.getSortNum() : 0;
        if (!chapters.isEmpty()) {
            for (int i = 0, j = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getSortNum() >= startId) {
                    if (chapters.get(i).isLock()) {
                        lockedChapters.add(chapters.get(i));
                        // j counts the locked chapters found so far, so j from 0 to 19 admits the
                        // first 20 into batchChapters.
                        if (j <= 19) {
                            batchChapters.add(chapters.get(i));
                        }
                        j++;
                    }
                }
                // The cache check runs for every chapter, not only those at or after the start, so
                // download-all covers the whole book.
                if (!FileCacheUtil.isChapterPagesCached(chapters.get(i), bookId)) {
                    Chapter chapter = chapters.get(i);
                    if (chapter.isPay()) {
                        //计费章记录是否订阅
                        if (chapter.isSubscribe()) {
                            payChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                        }
                    } else {
                        freeChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                    }
                }
            }
        }
        // The three grid entries are fixed at positions 0, 1 and 2; onItemClick treats position 2
        // as the custom entry.
        batches.add(new SubscribeBatch(batchChapters, 0, account == null ? 1d : Double.parseDouble(account.getDiscount()), false));
        batches.add(new SubscribeBatch(lockedChapters, 3, account != null ? Double.parseDouble(account.getDiscount()) : 1d, false));
        batches.add(new SubscribeBatch(null, 4));
        adapter.setList(batches);
        if (!lockedChapters.isEmpty()) {
            // The label shows the first locked chapter when there is one, falling back to the
            // start chapter's name or an empty name.
            tvStart.setText("起始章节：" + lockedChapters.get(0).getChapterName());
        } else {
            tvStart.setText("起始章节：" + (startChapter == null ? "" : startChapter.getChapterName()));
        }
        if (account != null) {
            tvBalance.setText("余额：" + account.getTotal() + "币");
            if (TextUtils.equals(account.getVipLevelCode(), "0")) {
                tvUser.setText("普通用户");
            } else {
                tvUser.setText(account.getVipLevelName());
            }
        }
        // Defaults for when no entry is enabled: the download button stays selected and disabled,
        // and the pay button reads "下载".
        tvPay.setText("下载");
        ivPay.setVisibility(View.GONE);
        tvDownload.setSelected(true);
        tvDownload.setEnabled(false);
        // Selects the first enabled entry and stops there, enabling the download button and
        // updating the pay button for it.
        for (int i = 0; i < batches.size(); i++) {
            if (batches.get(i).getEnable()) {
                selectedBatch = batches.get(i);
                if (selectedBatch.getEnable()) {
                    adapter.setSelectedPosition(i);
                    tvDownload.setEnabled(true);
                    tvDownload.setSelected(false);
                    showBatchState(selectedBatch);
                }
                return;
            }
        }
    }

    @Override
    public void initView() {
        viewPadding.setVisibility(View.VISIBLE);
        // Pay type "1" picks one icon and any other value the other; the same check sets the
        // isWxPay flag passed to onCharge.
        ivPay.setImageResource(TextUtils.equals(DeviceInfoManager.getInstance().getPayType(), "1") ? R.drawable.read_subscribe_wx : R.drawable.read_subscribe_ali);
        if (ThemeManager.getInstance().isNight()) {
            ivPay.setColorFilter(Color.parseColor("#F6CFD5"));
            tvPay.setTextColor(Color.parseColor("#F6CFD5"));
        } else {
            ivPay.clearColorFilter();
            tvPay.setTextColor(Color.parseColor("#ffffff"));
        }
        // The adapter is created here, and initData and initListener both call it, so this setup
        // has to run before them.
        adapter = new SubscribeMangaAdapter(getContext(), fromNovel, true);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        if (fromNovel) {
            // At night both callers use the same layout; by day novels use the white style and
            // other books the yellow style.
            return ThemeManager.getInstance().isNight() ? PageStyle.BG_NIGHT.getDialogSubscribe() : PageStyle.BG_WHITE.getDialogSubscribe();
        } else {
            return ThemeManager.getInstance().isNight() ? PageStyle.BG_NIGHT.getDialogSubscribe() : PageStyle.BG_YELLOW.getDialogSubscribe();
        }
    }

    /**
     * Replaces the account, updates the balance and level labels, and re-runs showBatchState so
     * the pay button reflects the new balance, for example switching from a charge offer to
     * subscribe after a recharge.
     */
    public void refreshAccount(UserAccount body) {
        account = body;
        if (account == null) return;
        tvBalance.setText("余额：" + account.getCurrencyBalance() + "币");
        if (TextUtils.equals(account.getVipLevelCode(), "0")) {
            tvUser.setText("普通用户");
        } else {
            tvUser.setText(account.getVipLevelName());
        }
        if (selectedBatch != null) {
            showBatchState(selectedBatch);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.rl_more, R2.id.tv_download, R2.id.ll_pay, R2.id.tv_balance, R2.id.tv_user})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.rl_more) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "批量购买")
                    .withString("viewType", "2")
                    .withString("bookId", bookId)
                    .navigation();
        } else if (i == R.id.tv_download) {
            // Only the first tap has an effect: it clears the batch and charge selection so the
            // pay button falls through to download-all. Choosing a batch again re-arms it through
            // showBatchState.
            if (!downloadCancelled) {
                downloadCancelled = true;
                tvDownload.setSelected(true);
                adapter.setSelectedPosition(-1);
                selectedBatch = null;
                selectedCharge = null;
                ivPay.setVisibility(View.GONE);
                tvPay.setText("下载");
                rlMore.setVisibility(View.GONE);
            }
        } else if (i == R.id.ll_pay) {
            // The checks run in order: the recharge label, then a chosen package, then a chosen
            // batch with locked chapters, and last download-all.
            if (TextUtils.equals(tvPay.getText().toString(), "去充值")) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买")
                        .withString("viewType", "2")
                        .withString("bookId", bookId)
                        .navigation();
            } else if (selectedCharge != null) {
                if (listener != null) {
                    listener.onCharge(selectedCharge, TextUtils.equals(DeviceInfoManager.getInstance().getPayType(), "1"));
                }
            } else if (selectedBatch != null && selectedBatch.getEnable() && listener != null && selectedBatch.getLockCount() > 0) {
                // Passes the start chapter as given, with the batch's locked count and chapter
                // ids, then closes the dialog.
                listener.onBatch(startChapter, selectedBatch.getLockCount(), selectedBatch.getChapterIds());
                dismiss();
            } else {
                // Free and paid ids go in separate calls with different isPay flags; an empty
                // group is skipped. The toast and dismiss happen only when a listener is set.
                if (listener != null) {
                    if (!freeChapterIds.isEmpty()) {
                        listener.onDownloadAll(ListJoiner.joinStrings(freeChapterIds), false);
                    }
                    if (!payChapterIds.isEmpty()) {
                        listener.onDownloadAll(ListJoiner.joinStrings(payChapterIds), true);
                    }
                    ToastUtils.show("开始下载");
                    dismiss();
                }
            }
        } else if (i == R.id.tv_balance) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (i == R.id.tv_user) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        }
    }

    @Override
    public void initData() {
        // The adapter passed in is ignored; onItemClick reads the field adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }


    /**
     * Receives the dialog's three outcomes: subscribing a batch, downloading chapters by joined id
     * string, and buying a charge package.
     */
    public interface OnSubscribeListener {
        void onBatch(Chapter chapter, int lockCount, String chapterIds);

        void onDownloadAll(String chapterIds, boolean isPay);

        void onCharge(ChargeItem charge, boolean isWxPay);
    }
}
