package com.garrolin.appread.ui.dialog;

import app.text.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.ThemeManager;

/**
 * 整本订阅弹窗
 */
public class SubscribeAllDialog extends BaseBottomDialog {
    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R2.id.tv_subscribe_all)
    TextView tvSubscribe;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.tv_time)
    TextView tvBalance;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.tv_member)
    TextView tvMember;

    private UserAccount account;
    private boolean isMember;
    private String price;
    private Double discount;
    private boolean isFull;
    private OnSubscribeListener listener;
    private boolean fromDetail;

    /**
     * account and price may be null; initView and updatePriceInfo guard against both. discount is
     * stored but never read here.
     */
    public SubscribeAllDialog(@NonNull Context context, boolean fromDetail, boolean isMember, boolean isFull, UserAccount account, String price, Double discount, OnSubscribeListener listener) {
        super(context);
        this.isMember = isMember;
        this.account = account;
        this.price = price;
        this.isFull = isFull;
        this.discount = discount;
        this.listener = listener;
        this.fromDetail = fromDetail;
    }

    @Override
    public void initView() {
        updatePriceInfo(price, account);
        // Exactly one of the two action buttons is visible: download when the book is full,
        // subscribe otherwise.
        if (isFull) {
            tvSubscribe.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 更新余额与整本订阅价格
     */
    public void updatePriceInfo(String price, UserAccount account) {
        this.account = account;
        this.price = price;
        // The member banner is only ever shown, never hidden here, so a later call cannot remove
        // it once it is visible.
        if (isMember && !UserInfoManager.getInstance().isMember()) {
            rlMember.setVisibility(View.VISIBLE);
        }
        if (this.account != null) {
            tvUser.setText(this.account.getVipLevelName());
        }
        // With no account the balance shows a blank between the label and the unit instead of a
        // number.
        tvBalance.setText("余额：" + (this.account == null ? " " : this.account.getTotal()) + "币");
        if (TextUtils.isEmpty(price)) {
            tvSubscribe.setText("整本订阅：  书币");
        } else if (account == null) {
            tvSubscribe.setText("整本订阅：" + price + "书币");
        } else {
            // The account discount string is parsed on each use, so a non-numeric or null value
            // throws here. The discounted price is compared with the total balance to choose
            // between the "insufficient balance" label and the subscribe label.
            if (account.getTotal() < StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount()))) {
                tvSubscribe.setText("余额不足：" + StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
            } else {
                tvSubscribe.setText("整本订阅：" + StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.tv_subscribe_all, R2.id.tv_user, R2.id.tv_member, R2.id.tv_download})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_subscribe_all) {
            // An empty price only closes the dialog without subscribing, so the empty-price label
            // cannot start a purchase.
            if (null != listener && !TextUtils.isEmpty(price)) {
                listener.onSubscribe();
            }
            dismiss();
        } else if (id == R.id.tv_user) {
            ARouter.getInstance().build("/service/web").withString("url", "/member?theme=1").navigation();
        } else if (id == R.id.tv_member) {
            ARouter.getInstance().build("/service/web").withString("url", "/vip?theme=1").navigation();
        } else if (id == R.id.tv_download) {
            // listener is not null-checked on this branch, unlike the subscribe branch.
            listener.onDownload();
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // Opened from the detail screen, the layout follows only the day or night theme. Otherwise
        // it follows the reader's page style.
        if (fromDetail) {
            return ThemeManager.getInstance().isNightTheme() ? R.layout.read_scroll_subscribe_all_night : R.layout.read_scroll_subscribe_all_white;
        }
        return ReadSettings.getInstance().getPageStyle().getScrollSubscribeAll();
    }

    public interface OnSubscribeListener {
        void onSubscribe();

        void onDownload();
    }
}
