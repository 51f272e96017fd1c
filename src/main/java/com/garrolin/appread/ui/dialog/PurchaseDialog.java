/*
 * Bottom dialog for buying several locked chapters at once, starting from a given chapter.
 * initListener collects the locked chapters at or after the start chapter's sort number and sizes
 * the seek bar. The seek bar listener from initView turns its progress into a chapter count.
 * setPrice then sums discounted prices for that many chapters and updates the total, the count and
 * the confirm label. The confirm click reads that label back to decide between opening the
 * recharge page and reporting the start chapter and count to the listener.
 */
package com.garrolin.appread.ui.dialog;

import app.text.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量购买章节弹框
 *
 */
public class PurchaseDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.pb_purchase)
    SeekBar pbPurchase;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_replace)
    TextView tvReplace;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Number of chapters the confirm click will buy; it starts at 10 and is replaced by every
     * setPrice call.
     */
    private int purchaseCount = 10;
    private int totalPrice;
    private Chapter startChapter;
    private List<Chapter> chapters;
    private List<Chapter> lockedChapters;
    private UserAccount account;
    private String bookId;
    private OnBatchPurchaseListener listener;

    public PurchaseDialog(@NonNull Context context, Chapter startChapter, UserAccount account, List<Chapter> chapters, String bookId, OnBatchPurchaseListener listener) {
        super(context);
        this.listener = listener;
        // The caller's chapters are copied into a new list, so later changes to the caller's list
        // do not alter what is scanned here.
        this.chapters = new ArrayList<>();
        this.chapters.addAll(chapters);
        this.lockedChapters = new ArrayList<>();
        this.startChapter = startChapter;
        this.account = account;
        this.bookId = bookId;
    }

    @Override
    public void initListener() {
        if (startChapter != null && !chapters.isEmpty()) {
            for (int i = 0; i < chapters.size(); i++) {
                // Keeps chapters that are locked and whose sort number is not below the start
                // chapter's, in the given list order; the first one kept becomes the actual start.
                if (chapters.get(i).getSortNum() >= startChapter.getSortNum() && chapters.get(i).isLock()) {
                    lockedChapters.add(chapters.get(i));
                }
            }
        }
        if (lockedChapters.size() > 0) {
            startChapter = lockedChapters.get(0);
            // Above 10 locked chapters the bar counts only the chapters beyond a floor of 10: with
            // 25 locked, max is 15, progress 0 means 10 chapters and progress 15 means all 25. At
            // 10 or fewer the bar counts chapters directly and starts full, for example 6 locked
            // gives max 6 at progress 6.
            if (lockedChapters.size() > 10) {
                pbPurchase.setMax(lockedChapters.size() - 10);
                pbPurchase.setProgress(0);
            } else {
                pbPurchase.setMax(lockedChapters.size());
                pbPurchase.setProgress(lockedChapters.size());
            }
            // The initial price covers 10 chapters, or all of them if fewer are locked.
            setPrice(Math.min(lockedChapters.size(), 10));
        } else {
            pbPurchase.setMax(0);
            tvTotal.setText(0 + "书币");
            tvConfirm.setText("确定");
            tvCount.setText("后" + 0 + '章');
        }
        tvStart.setText("起始章节：" + startChapter.getChapterName());
    }

    @Override
    public void initView() {
        tvBalance.setText(account.getCurrencyBalance() + "书币");
        tvReplace.setText(account.getCouponBalance() + "代币");
        pbPurchase.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the mapping set up in initListener: the floor of 10 is added back when
                // the bar was shifted, otherwise progress is the count itself.
                if (lockedChapters.size() > 10) {
                    setPrice(progress + 10);
                } else {
                    setPrice(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (TextUtils.equals(account.getVipLevelCode(), "0")) {
            tvVip.setText("成为VIP用户, 可享更多优惠");
        } else {
            // The discount is a fraction such as "0.8", shown in tenths: 0.8 * 100 / 10 gives 8.0,
            // displayed as 8.0折.
            double v = Double.parseDouble(account.getDiscount());
            double v1 = v * 100 / 10;
            tvVip.setText("你已是" + account.getVipLevelName() + "，享" + v1 + "折优惠");
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_vip, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_vip) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        } else if (id == R.id.tv_confirm) {
            // The label set by setPrice doubles as state: any text other than "确定" means the
            // balance fell short, so the tap opens the recharge page instead of buying.
            if (!TextUtils.equals(tvConfirm.getText(), "确定")) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "2")
                        .withString("bookId", bookId)
                        .navigation();
            } else if (listener != null) {
                // A count of 0 reports nothing, yet the dialog still closes below.
                if (purchaseCount != 0) {
                    listener.onBatch(startChapter, purchaseCount);
                }
            }
            dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase;
    }

    private void setPrice(int count) {
        totalPrice = 0;
        purchaseCount = count;
        double discount = Double.parseDouble(account.getDiscount());
        // The i < size check lets count exceed the locked list without failing; only chapters that
        // exist add to the total.
        for (int i = 0; i < count; i++) {
            if (i < lockedChapters.size()) {
                totalPrice += StringUtils.discountPrice(lockedChapters.get(i).getPrice(), discount);
            }
        }
        // The "折后：" prefix appears only when the discount is anything other than exactly 1.
        tvTotal.setText((discount == 1 ? "" : "折后：") + totalPrice + "书币");

        // Coin and coupon balances together must be strictly greater than the total; a sum equal
        // to the total shows the recharge label.
        if ((account.getCurrencyBalance() + account.getCouponBalance()) > totalPrice) {
            tvConfirm.setText("确定");
        } else {
            tvConfirm.setText("余额不足，点击充值");
        }
        tvCount.setText("后" + count + '章');
    }

    public interface OnBatchPurchaseListener {
        void onBatch(Chapter chapter, int count);
    }
}
