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
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.request.NovelRequest;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说的批量购买弹框
 */
public class BatchDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_replace)
    TextView tvReplace;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.pb_purchase)
    SeekBar pbPurchase;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private Chapter startChapter;
    private List<Chapter> chapters;
    private List<Chapter> lockedChapters;
    private String bookId;
    private UserAccount account;
    private OnBatchPurchaseListener listener;
    private Disposable discountDisposable;
    /**
     * Chapter count passed to onBatch; setPrice overwrites it on each price update.
     */
    private int batchCount = 10;
    private int totalCost;

    public BatchDialog(@NonNull Context context, Chapter chapter, List<Chapter> chapters, String bookId, OnBatchPurchaseListener listener) {
        super(context);
        this.listener = listener;
        this.chapters = new ArrayList<>();
        this.chapters.addAll(chapters);
        this.lockedChapters = new ArrayList<>();
        this.startChapter = chapter;
        this.bookId = bookId;
    }

    private void getDiscount() {
        discountDisposable = RxUtilsKtx.Companion.create(
                new NovelRequest(bookId),
                ServerManager.get().getRetrofit().g(ServiceApi.class)::getDiscount
        )
                .compose(RxSchedulers.ioMain())
                .subscribe(this::onDiscountResult, BatchDialog::ignoreError);
    }

    /**
     * Errors from the discount request are dropped; the dialog keeps its layout defaults.
     */
    private static void ignoreError(Throwable t) throws Throwable {
    }

    private void onDiscountResult(DiscountResult entity) throws Throwable {
        if (entity == null || entity.getAccountInfo() == null) return;
        account = entity.getAccountInfo();
        showAccount(account);
        refreshChapters();
    }

    /**
     * Collects locked chapters with sortNum at or after the start chapter, in list order, then
     * sizes the slider and price. It only adds, so a second call would append duplicates.
     */
    private void refreshChapters() {
        //计算出从startId开始，欠费章节有多少
        if (startChapter != null && !chapters.isEmpty()) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getSortNum() >= startChapter.getSortNum()) {
                    if (chapters.get(i).isLock()) {
                        lockedChapters.add(chapters.get(i));
                    }
                }
            }
        }
        if (lockedChapters.size() > 0) {
            // The purchase starts at the first locked chapter at or after the requested one, not
            // at the requested chapter itself.
            startChapter = lockedChapters.get(0);
            // Above ten locked chapters the slider counts extra chapters beyond a floor of ten, so
            // progress 0 means ten; e.g. 25 locked gives max 15 and 15 + 10 = 25 at the end.
            if (lockedChapters.size() > 10) {
                pbPurchase.setMax(lockedChapters.size() - 10);
                pbPurchase.setProgress(0);
            } else {
                pbPurchase.setMax(lockedChapters.size());
                pbPurchase.setProgress(lockedChapters.size());
            }
            // setProgress may not fire the listener when progress is already at that value, so the
            // price is set here directly; min keeps it to at most ten.
            setPrice(Math.min(lockedChapters.size(), 10));
        } else {
            pbPurchase.setMax(0);
            tvTotal.setText(0 + "书币");
            tvConfirm.setText("确定");
            tvCount.setText("后" + 0 + '章');
        }
        // startChapter must be non-null here; when no chapter is locked it keeps the value passed
        // to the constructor.
        tvStart.setText("起始章节：" + startChapter.getChapterName());
    }

    private void setPrice(int count) {
        if (account == null) return;
        totalCost = 0;
        this.batchCount = count;
        // The account discount is a numeric string factor; 1.0 means no discount. A non-numeric
        // value throws here.
        double discount = Double.parseDouble(account.getDiscount());
        for (int i = 0; i < count; i++) {
            // Guards count larger than the locked list, so the sum covers at most
            // lockedChapters.size() chapters.
            if (i < lockedChapters.size()) {
                totalCost += StringUtils.discountPrice(lockedChapters.get(i).getPrice(), discount);
            }
        }
        tvTotal.setText((discount == 1.0d ? "" : "折后：") + totalCost + "书币");
        // Both balances together must strictly exceed the cost; an equal balance counts as not
        // enough.
        if (account.getCurrencyBalance() + account.getCouponBalance() > totalCost) {
            tvConfirm.setText("确定");
        } else {
            tvConfirm.setText("余额不足，点击充值");
        }
        tvCount.setText("后" + count + '章');
    }

    public void showAccount(UserAccount entity) {
        if (entity == null) return;
        tvBalance.setText(entity.getCurrencyBalance() + "书币");
        tvReplace.setText(entity.getCouponBalance() + "代币");
        if (TextUtils.equals(entity.getVipLevelCode(), "0")) {
            tvVip.setText("成为VIP用户, 可享更多优惠");
        } else {
            // A factor of 0.85 gives 8.5, the usual way of writing a discount in tenths.
            double discount = (Double.parseDouble(entity.getDiscount()) * 100) / 10;
            // Reads the name from the field account, not from entity; onDiscountResult sets both
            // to the same object before calling this.
            tvVip.setText("你已是" + account.getVipLevelName() + "，享" + discount + "折优惠");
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
            // The button label decides the action: buy when it reads "确定", otherwise open the
            // recharge page.
            if (TextUtils.equals(tvConfirm.getText(), "确定")) {
                // A count of 0 (slider at 0 with ten or fewer locked chapters) buys nothing but
                // still closes the dialog.
                if (listener != null && batchCount != 0) {
                    listener.onBatch(startChapter, batchCount);
                }
            } else {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "4")
                        .withString("bookId", bookId).navigation();
            }
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops the discount request so its result cannot update views after the dialog is gone.
        if (discountDisposable != null) {
            discountDisposable.dispose();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getDiscount();
    }

    @Override
    public void initView() {
        pbPurchase.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase;
    }

    public interface OnBatchPurchaseListener {
        void onBatch(Chapter chapter, int count);
    }
}
