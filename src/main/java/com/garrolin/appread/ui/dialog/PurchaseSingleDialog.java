/*
 * Bottom dialog for buying the current locked chapter alone. It shows the chapter's price, the
 * user's coin and coupon balances, the VIP discount and an auto-buy-next toggle. initView computes
 * the discounted price and labels the confirm button. The confirm click recomputes the price and
 * either opens the recharge page or passes the chapter and the toggle state to the listener and
 * closes. The batch link hands off to the listener's onBatchPurchase instead.
 */
package com.garrolin.appread.ui.dialog;

import app.text.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 单章购买弹框
 *
 */
public class PurchaseSingleDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_auto_next)
    TextView tvAutoNext;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_replace)
    TextView tvReplace;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_original)
    TextView tvPriceOriginal;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_batch)
    TextView tvBatch;

    private UserAccount account;
    private Chapter chapter;
    private String bookId;
    private OnPurchaseListener listener;
    /**
     * Whether auto-buy of the next chapter is already on; setAuto can set it before the views
     * exist.
     */
    private boolean autoNext;

    public PurchaseSingleDialog(@NonNull Context context, Chapter chapter, UserAccount account, boolean autoNext, String bookId, OnPurchaseListener listener) {
        super(context);
        this.chapter = chapter;
        this.account = account;
        this.autoNext = autoNext;
        this.bookId = bookId;
        this.listener = listener;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText(chapter.getChapterName());
        tvAutoNext.setSelected(autoNext);
        tvBalance.setText(account.getCurrencyBalance() + "书币");
        tvReplace.setText(account.getCouponBalance() + "代币");
        int price;
        // A VIP level code of "0" is treated as no VIP: the price uses a discount of 1 and the
        // original-price line is hidden.
        if (TextUtils.equals(account.getVipLevelCode(), "0")) {
            price = StringUtils.discountPrice(chapter.getPrice(), 1);
            tvVip.setText("成为VIP用户, 可享更多优惠");
            tvPriceOriginal.setVisibility(View.GONE);
            tvPrice.setText(price + "书币");
        } else {
            double v = Double.parseDouble(account.getDiscount());
            // Converts the fraction to tenths for display: 0.8 * 100 / 10 gives 8.0.
            v = v * 100 / 10;
            price = StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount()));
            tvVip.setText("你已是" + account.getVipLevelName() + "，享" + v + "折优惠");
            tvPrice.setText("折后：" + price + "书币");
        }
        // The balance counts as enough when its sum equals the price, because only a strictly
        // greater price shows the recharge label.
        if (price > (account.getCurrencyBalance() + account.getCouponBalance())) {
            tvConfirm.setText("余额不足，点击充值");
        } else {
            tvConfirm.setText("确定");
        }
        // Both branches leave the toggle selected, so it starts on whatever autoNext is; when
        // autoNext is already on, the toggle is also hidden.
        if (autoNext) {
            tvAutoNext.setSelected(true);
            tvAutoNext.setVisibility(View.GONE);
        } else {
            tvAutoNext.setSelected(true);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_auto_next, R2.id.tv_vip, R2.id.tv_confirm, R2.id.tv_batch})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_auto_next) {
            tvAutoNext.setSelected(!tvAutoNext.isSelected());
        } else if (id == R.id.tv_vip) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        } else if (id == R.id.tv_confirm) {
            // The price is recomputed from the account's discount at tap time rather than taken
            // from the label set in initView.
            double chapterPrice = Double.parseDouble(chapter.getPrice());
            if (account != null) {
                chapterPrice = StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount()));
            }
            if (chapterPrice > (account.getCurrencyBalance() + account.getCouponBalance())) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "单章购买弹框")
                        .withString("viewType", "2")
                        .withString("bookId", bookId)
                        .navigation();
            } else {
                if (listener != null) {
                    // The toggle state is read at tap time, so the listener sees any change the
                    // user made by tapping it.
                    listener.onPurchase(chapter, tvAutoNext.isSelected());
                }
                dismiss();
            }
        } else if (id == R.id.tv_batch) {
            if (listener != null) {
                listener.onBatchPurchase();
            }
            dismiss();
        }
    }

    /**
     * Callable before the views are bound: the flag is stored for initView, and the toggle is
     * updated only when it exists.
     */
    public void setAuto(boolean auto) {
        autoNext = auto;
        if (tvAutoNext != null){
            tvAutoNext.setSelected(auto);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase_single;
    }

    public interface OnPurchaseListener {
        void onPurchase(Chapter chapter, boolean auto);

        void onBatchPurchase();
    }
}
