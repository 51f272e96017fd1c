/*
 * Shows a whole-book subscription prompt: a VIP level label, the account balance in coins, and a
 * subscribe button whose text carries the discounted price or a notice that the balance is too
 * low. The constructor stores the account, price, chapter and listener. initViews renders them
 * through refreshPrice, which can be called again with a new price and account. Clicks on the
 * button pass the stored chapter to the listener, and the level and member labels open web pages
 * through ARouter.
 */
package com.garrolin.appread.component;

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
import app.text.StringUtils;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

public class AllSubscribeView extends BaseView {

    @BindView(R2.id.tv_member)
    TextView tvMember;
    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R2.id.tv_subscribe_all)
    TextView tvSubscribe;
    @BindView(R2.id.tv_time)
    TextView tvBalance;
    @BindView(R2.id.tv_user)
    TextView tvUser;

    private boolean isMember;
    private UserAccount account;
    private String price;
    private Double discount;
    private Chapter chapter;

    /**
     * May be null; subscribe clicks are then ignored.
     */
    private OnSubscribeListener listener;

    public AllSubscribeView(@NonNull Context context, boolean isMember, UserAccount account, String price, Double discount, Chapter chapter, OnSubscribeListener listener) {
        super(context);
        this.isMember = isMember;
        this.account = account;
        this.price = price;
        this.discount = discount;
        this.listener = listener;
        this.chapter = chapter;
    }

    public void refreshPrice(String price, UserAccount account) {
        this.account = account;
        this.price = price;
        // The member row is only ever made visible here, never hidden again by a later refresh.
        if (isMember && !UserInfoManager.getInstance().isMember())
            rlMember.setVisibility(View.VISIBLE);
        // A null account leaves the VIP level text blank.
        tvUser.setText(this.account == null ? " " : this.account.getVipLevelName());
        tvBalance.setText("余额：" + (this.account == null ? " " : this.account.getTotal()) + "币");
        // An empty or null price shows the label with no amount; with no account the raw price is
        // shown undiscounted.
        if (TextUtils.isEmpty(price)) {
            tvSubscribe.setText("整本订阅：" + "  书币");
        } else {
            if (this.account == null)
                tvSubscribe.setText("整本订阅：" + price + "书币");
            else {
                // The account's discount string goes through Double.parseDouble, which throws
                // NumberFormatException if it is not numeric; e.g. a total of 50 against a
                // discounted price of 80 gives the insufficient-balance label.
                if (account.getTotal() < StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount())))
                    tvSubscribe.setText("余额不足：" + StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
                else
                    tvSubscribe.setText("整本订阅：" + StringUtils.discountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
            }
        }
    }

    @Override
    protected void initViews() {
        refreshPrice(price, account);
    }

    @Override
    protected int getLayoutId() {
        return ReadSettings.getInstance().getBgStyle().getScrollSubscribeAll();
    }


    @OnClick({R2.id.tv_subscribe_all, R2.id.tv_user, R2.id.tv_member})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_subscribe_all) {
            // Needs both a listener and a non-empty price; the chapter sent is the one given at
            // construction.
            if (listener != null && !TextUtils.isEmpty(price))
                listener.onSubscribe(chapter);
        } else if (id == R.id.tv_user) {
            // Both labels use the same web route with different paths: member page for the level
            // label, VIP page for the member label.
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        } else if (id == R.id.tv_member) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/vip?theme=1")
                    .navigation();
        }
    }

    public interface OnSubscribeListener {
        void onSubscribe(Chapter chapter);
    }
}
