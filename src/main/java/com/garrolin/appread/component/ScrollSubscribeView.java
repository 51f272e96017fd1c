/*
 * Shows the subscribe prompt for a chapter in scroll reading mode: the price or balance shortfall,
 * a discount label, a membership upsell, the comment count, the clock and an optional reward-ad
 * row. The constructor only stores state. initViews fills the bound views through updateView, and
 * later calls to updateView, setAuto, setCommentNum and setResult refresh parts of the view in
 * place. Clicks on subscribe, batch and reward go to the OnBatchClickListener. The user link and
 * upgrade button route to web pages, and the auto toggle flips a per-book flag kept in Hawk.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.text.StringUtils;
import analytics.UmengEvents;
import app.util2.NumberFormatter;

public class ScrollSubscribeView extends BaseView {
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_auto)
    TextView tvAuto;
    @BindView(R2.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R2.id.tv_discount)
    TextView tvDiscount;
    @BindView(R2.id.tv_batch)
    TextView tvBatch;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.tv_member)
    TextView tvMember;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_button)
    TextView tvButton;

    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R2.id.rl_reward)
    RelativeLayout rlReward;
    /**
     * Mirrors tvAuto's selected state; starts from the per-book Hawk key, default true.
     */
    private boolean autoSubscribe;
    private boolean member;
    /**
     * Book-level discount factor; only values strictly between 0 and 1 count as a limited-time
     * discount. It is unboxed in updateView, so it must not be null by then.
     */
    private Double discount = 1.0;
    private Chapter chapter;
    private UserAccount account;
    private OnBatchClickListener listener;

    private AdConfig adConfig;
    private AdShowResult adResult;
    /**
     * Comment count that updateView writes into tvInfo; comes from the constructor's segment
     * argument.
     */
    private int commentNum = 0;
    /**
     * Only stores state; no view is touched here.
     */
    public ScrollSubscribeView(@NonNull Context context, Chapter chapter, UserAccount account, boolean autoSubscribe, boolean member, int segment, Double discount, AdShowResult result, AdConfig adConfig, OnBatchClickListener listener) {
        super(context, null, 0);
        this.chapter = chapter;
        this.account = account;
        // the auto-subscribe state is stored per book and defaults to on
        if (chapter == null) {
            autoSubscribe = true;
        } else {
            autoSubscribe = Hawk.get(chapter.getBookId()+"_auto", true);
        }
        this.autoSubscribe = autoSubscribe;
        this.member = member;
        this.discount = discount;
        this.listener = listener;
        this.commentNum = segment;
        this.adResult = result;
        this.adConfig = adConfig;
    }

    @Override
    protected int getLayoutId() {
        // The layout depends on the current reading background style, so each theme can supply its
        // own. Every such layout must contain all the ids bound in
        // ScrollSubscribeView_ViewBinding, or binding throws.
        return ReadSettings.getInstance().getBgStyle().getScrollSubscribe();
    }

    @Override
    protected void initViews() {
        // updateView returns early if tvInfo or tvSubscribe is not bound.
        updateView(chapter, account);
        // The reward row shows only when an ad result exists and its shouldShow() is true; the
        // show event is tracked only when adConfig is also set.
        boolean shown = adResult != null && adResult.shouldShow();
        rlReward.setVisibility(shown ? VISIBLE : GONE);
        if (shown && adConfig != null) {
            UmengEvents.trackLastFreeAdShow(adConfig.getIsRule(), adResult.getLevelName());
        }
    }

    /**
     * Stores chapter and account first, so they are kept even when views are unbound or either
     * argument is null; in those cases nothing is redrawn. Otherwise every label is rebuilt from
     * the current fields.
     */
    public void updateView(Chapter chapter, UserAccount account) {
        this.chapter = chapter;
        this.account = account;
        if (chapter == null || account == null || tvInfo == null || tvSubscribe == null)
            return;
        tvInfo.setText("次元说："+commentNum+"条");
        // Compares the balance with the price after the account discount, as computed by
        // StringUtils.discountPrice. When the balance is lower, the button shows the shortfall
        // with that price and the discount label is left as it was.
        if (account.getTotal() < StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble())) {
            tvSubscribe.setText("余额不足：" + StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble()) + "书币");
        } else {
            // The four branches below choose only the discount label; the subscribe text is the
            // same account-discounted price in all of them.
            if (discount > 0 && discount < 1) {
                if (account.hasDiscount()) {
                    tvDiscount.setVisibility(VISIBLE);
                    // Combined label: the account discount times 10 times the book discount, e.g.
                    // account "0.9" and discount 0.8 give 0.9 * 10 * 0.8 = 7.2 before
                    // NumberFormatter formats it. account.getDiscount() must parse as a double.
                    tvDiscount.setText("限时" + NumberFormatter.format(Double.parseDouble(account.getDiscount()) * 10 * discount) + "折");
                    tvSubscribe.setText("订阅本章：" + StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble()) + "书币");
                } else {
                    tvDiscount.setVisibility(VISIBLE);
                    // Book discount alone, e.g. 0.8 gives 0.8 * 10 = 8.
                    tvDiscount.setText("限时" + NumberFormatter.format(discount * 10) + "折");
                    tvSubscribe.setText("订阅本章：" + StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble()) + "书币");
                }
            } else {
                if (account.hasDiscount()) {
                    tvDiscount.setVisibility(VISIBLE);
                    // Account discount alone, e.g. 0.85 gives 8.5.
                    tvDiscount.setText("VIP " + NumberFormatter.format(10 * account.getDiscountDouble()) + "折");
                    tvSubscribe.setText("订阅本章：" + StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble()) + "书币");
                } else {
                    // No discount of either kind, so the label is hidden.
                    tvDiscount.setVisibility(GONE);
                    tvSubscribe.setText("订阅本章：" + StringUtils.discountPrice(chapter.getPrice(), account.getDiscountDouble()) + "书币");
                }
            }
        }
        tvAuto.setSelected(autoSubscribe);
        tvUser.setText(account.getVipLevelName());
        // The member flag picks the upsell. When it is true, the reading-card offer shows unless
        // UserInfoManager reports the user is already a member. When it is false, the yearly VIP
        // offer shows unless the user already has it. Holding the offered plan hides the row.
        // Titles and prices are fixed strings.
        if (member) {
            if (!UserInfoManager.getInstance().isMember()) {
                rlMember.setVisibility(VISIBLE);
                tvMember.setText("【畅读书库】书籍免费读");
                tvTitle.setText("畅读卡");
                tvButton.setText("开通畅读");
                tvPrice.setText("0.3元");
            } else {
                rlMember.setVisibility(GONE);
            }
        } else {
            if (!UserInfoManager.getInstance().isYearVip()) {
                rlMember.setVisibility(VISIBLE);
                tvMember.setText("【全站书籍】免费读");
                tvTitle.setText("包年VIP");
                tvButton.setText("开通包年");
                tvPrice.setText("0.2元");
            } else {
                rlMember.setVisibility(GONE);
            }
        }
        // The clock text is a snapshot taken on each update; nothing here refreshes it over time.
        tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"));
        // Same reward-row rule as setResult; the analytics event fires on every update that shows
        // the row.
        boolean shown = adResult != null && adResult.shouldShow();
        if (rlReward != null)
            rlReward.setVisibility(shown ? VISIBLE : GONE);
        if (shown && adConfig != null) {
            UmengEvents.trackLastFreeAdShow(adConfig.getIsRule(), adResult.getLevelName());
        }
    }


    @OnClick({R2.id.rl_subscribe, R2.id.tv_batch, R2.id.tv_user, R2.id.tv_auto, R2.id.tv_button, R2.id.rl_reward})
    public void onClick(View v) {
        // onSingle receives tvAuto's selected state, which the toggle and setAuto keep equal to
        // autoSubscribe.
        if (v.getId() == R.id.rl_subscribe) {
            if (listener != null) {
                listener.onSingle(chapter, tvAuto.isSelected());
            }
        } else if (v.getId() == R.id.tv_batch) {
            if (listener != null) {
                listener.onBatch(chapter);
            }
        } else if (v.getId() == R.id.tv_user) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1").navigation();
        } else if (v.getId() == R.id.tv_auto) {
            // Turning the toggle off writes false under the same per-book key the constructor
            // reads, so later views for this book start with it off.
            autoSubscribe = !autoSubscribe;
            tvAuto.setSelected(autoSubscribe);
            if (!autoSubscribe && chapter != null) {
                Hawk.put(chapter.getBookId()+"_auto", false);
            }
        } else if (v.getId() == R.id.tv_button) {
            // Leads to the offer currently displayed; if the user already holds that plan, the
            // click does nothing.
            if (member) {
                if (!UserInfoManager.getInstance().isMember()) {
                    ARouter.getInstance().build("/service/web")
                            .withString("url", "/vip?theme=1").navigation();
                }
            } else {
                if (!UserInfoManager.getInstance().isYearVip()) {
                    ARouter.getInstance().build("/service/web")
                            .withString("url", "/yearVip").navigation();
                }
            }
        } else if (v.getId() == R.id.rl_reward) {
            if (listener != null) {
                listener.onReward();
            }
        }
    }

    /**
     * Sets the flag even before views are bound, and updateView later applies it to tvAuto.
     * Nothing is written to Hawk.
     */
    public void setAuto(boolean auto) {
        autoSubscribe = auto;
        if (tvAuto != null)
            tvAuto.setSelected(autoSubscribe);
    }

    /**
     * Only the label changes; the commentNum field keeps its value, and the next updateView
     * rebuilds the label from that field.
     */
    public void setCommentNum(int commentNum) {
        if (tvInfo != null)
            tvInfo.setText("次元说："+commentNum+"条");
    }

    /**
     * Only stores the values, which show after the next updateView; detail must be non-null.
     */
    public void setDetail(NovelDetail detail) {
        this.member = detail.isMember();
        this.discount = detail.getDiscount();
    }

    /**
     * Replaces the ad result and applies the reward-row rule at once; a null result hides the row.
     */
    public void setResult(AdShowResult mResult) {
        this.adResult = mResult;
        boolean shown = mResult != null && mResult.shouldShow();
        if (rlReward != null) {
            rlReward.setVisibility(shown ? VISIBLE : GONE);
        }
        if (shown && adConfig != null) {
            UmengEvents.trackLastFreeAdShow(adConfig.getIsRule(), mResult.getLevelName());
        }
    }

    /**
     * Callbacks for actions this view doesn't handle itself; each is skipped when no listener was
     * given.
     */
    public interface OnBatchClickListener {
        void onBatch(Chapter chapter);

        void onSingle(Chapter chapter, boolean isAuto);

        void onReward();
    }

    /**
     * A null config is ignored, so the previous one stays in use for tracking.
     */
    public void setConfig(AdConfig adConfig) {
        if (adConfig != null) {
            this.adConfig = adConfig;
        }
    }
}
