/*
 * Drives the user's personal page: cached user info is shown first, then MinePresenter loads user,
 * account, message, recommendation and fresh-user data and answers through the MineContact.IView
 * callbacks, which feed updateUserInfo and the badge, grid and banner views. refreshAllData reruns
 * six presenter loads when the page is shown again, resumed on home index 3, or pulled to refresh,
 * and the user, account and error callbacks end the refresh animation. Clicks on the bound views
 * route through ARouter only after an OAID is stored; otherwise they fall into the
 * phone-permission and fast-login flow. The inherited nightMode flag and ThemeManager decide the
 * colours set by applyThemeColors, and young mode hides several sections.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.ui.adapter.UserBannerAdapter;
import com.garrolin.appuser.ui.adapter.UserRecAdapter;
import com.garrolin.appuser.ui.contract.MineContact;
import com.garrolin.appuser.ui.presenter.MinePresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.dialog.YoungDialog;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.LevelView;
import com.garrolin.libservice.component.user.VipView;
import com.garrolin.libservice.component.user.YearView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.GameAuthLauncher;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.Action;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.UserResult;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import analytics.UmengEvents;
import app.state.ThemeManager;
import app.state.DeviceInfoManager;
import app.state.UserManager2;
import app.state.UserManager;
import bus.EventBus2;
import dialog.DialogHelper;
import app.codes.CodedValue;
import app.text.StringUtils;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.util2.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/fragment/mine")
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContact.IView {
    /*** 背景*/
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    /**
     * Shows the nickname when logged in or a login prompt otherwise; tapping it opens the
     * community page like the header does.
     */
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_edit)
    ImageView ivEdit;
    /**
     * Holds "ID:" plus the oid, set in updateUserInfo; the tv_id click strips that three-character
     * prefix before copying.
     */
    @BindView(R2.id.tv_id)
    TextView tvId;
    @BindView(R2.id.levelView)
    LevelView levelView;
    @BindView(R2.id.vipView)
    VipView vipView;
    @BindView(R2.id.yearView)
    YearView yearView;
    /**
     * 夜间模式
     */
    @BindView(R2.id.iv_mode)
    ImageView ivMode;

    /*** 阅读信息*/
    @BindView(R2.id.ll_mine)
    LinearLayout llMine;

    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_coin_unit)
    TextView tvCoinUnit;

    @BindView(R2.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R2.id.tv_coupon_unit)
    TextView tvCouponUnit;

    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_month_unit)
    TextView tvMonthUnit;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_rec_unit)
    TextView tvRecUnit;

    /*** 账户*/
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.iv_balance)
    ImageView ivBalance;

    /*** 热门精选*/
    @BindView(R2.id.rv_rec)
    MyRecyclerView rvRec;
    /**
     * Created in initViews; afterInit, onResume and applyNightMode dereference it, so they rely on
     * initViews having run first.
     */
    private UserRecAdapter recAdapter;

    /*** 专区*/
    @BindView(R2.id.rl_banner)
    MyRelativeLayout rlBanner;
    @BindView(R2.id.banner_rec)
    Banner bannerRec;
    private UserBannerAdapter bannerAdapter;

    /*** 我的操作*/
    @BindView(R2.id.ll_options)
    LinearLayout llOptions;
    @BindView(R2.id.tv_safe)
    SuperTextView tvSafe;
    @BindView(R2.id.tv_fresh)
    SuperTextView tvFresh;
    @BindView(R2.id.tv_help)
    SuperTextView tvHelp;
    @BindView(R2.id.tv_suggest)
    SuperTextView tvSuggest;
    @BindView(R2.id.tv_setting)
    SuperTextView tvSetting;

    /*** 活动*/
    @BindView(R2.id.ll_action)
    LinearLayout llAction;
    @BindView(R2.id.line_action)
    View lineAction;
    @BindView(R2.id.iv_invite)
    ImageView ivInvite;
    @BindView(R2.id.tv_invite)
    TextView tvInvite;
    @BindView(R2.id.iv_friend)
    ImageView ivFriend;
    @BindView(R2.id.tv_friends)
    TextView tvFriends;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;

    /*** 新人福利*/
    @BindView(R2.id.rl_fresh)
    RelativeLayout rlFresh;
    /**
     * Shown only when onFresh reports hasEdit as true.
     */
    @BindView(R2.id.tv_available)
    TextView tvAvailable;
    /**
     * Visible only when the cached action says showAction; its click also needs an action URL, a
     * login and a bound phone.
     */
    @BindView(R2.id.tv_million)
    SuperTextView tvMillion;

    @BindView(R2.id.sc_content)
    NestedScrollView scContent;
    /**
     * 消息
     */
    @BindView(R2.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * Badge container for the unread count; onMsg shows or hides it and onMsgError always hides
     * it.
     */
    @BindView(R2.id.rl_message_num)
    RelativeLayout rlMessageNum;
    @BindView(R2.id.iv_message_more)
    ImageView ivMessageMore;
    @BindView(R2.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.rl_code)
    LinearLayout rlCode;
    @BindView(5508)
    HeaderView ivHead;
    @BindView(5605)
    MyRefreshLayout mFreshView;

    // Data
    private UserResult userResult;

    /**
     * Hawk key for the refusal flag; PermissionDialogListener writes the same literal on cancel or
     * denial, and requestPhonePermission reads it with false as the default.
     */
    private static final String PERMISSION_DENIED_KEY = "permissionDenied";

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_mine;
    }

    /**
     * Sets a transparent status bar with light icons and styles the views for the current
     * nightMode before any data arrives.
     */
    @Override
    protected void initInjection() {
        super.initInjection();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .init();
        applyThemeColors(nightMode);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // A pending young-mode request (isSetYoung) is offered once: the dismiss callback clears
        // it whether or not the user accepted.
        if (ThemeManager.getInstance().isSetYoung()) {
            DialogHelper.showYoungDialog(getActivity(), false,
                new YoungDialog(getActivity(), new YoungDialog.OnYoungListener() {
                    @Override
                    public void onYoungClick() {
                        ThemeManager.getInstance().setModeYoung(true);
                        // Enabling young mode wipes the stored IMEI and OAID, so afterwards every
                        // bound click in onClick falls into requestPhonePermission until an OAID
                        // is stored again.
                        DeviceInfoManager.getInstance().setImei("");
                        DeviceInfoManager.getInstance().setOaid("");
                        ToastUtils.showToast("开启青少年模式成功");

                        // The logout runs in onArrival, after the welcome route has been reached,
                        // not before navigation starts.
                        ARouter.getInstance().build("/service/welcome")
                            .navigation(getActivity(), new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    UserManager.getInstance().logout();
                                }
                            });
                    }

                    @Override
                    public void onCancel() {
                    }
                }), new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        ThemeManager.getInstance().clearSetYoung();
                    }
                });
        }

        // Runs on every lazy load, whether or not the dialog was shown.
        getPresenter().loadServiceInfo();
    }

    /**
     * Wires the pull-to-refresh, header and grid listeners; recAdapter must already exist from
     * initViews.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        mFreshView.setOnRefreshListener(this::onPullRefresh);
        ivHead.setOnHeaderClickListener(this::onHeaderClick);
        recAdapter.setOnItemClickListener(this::onRecItemClick);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        // Fills the header and account rows from cached values before any network result; action
        // and banner are passed as null so those sections stay untouched.
        updateUserInfo(UserInfoManager.getInstance().getUserInfo(),
            UserInfoManager.getInstance().getUserAccount(), null, null);
        // The adapter receives the current nightMode now and later changes through setNight.
        recAdapter = new UserRecAdapter(getActivity(), nightMode);
        // Recommendation entries are laid out four per row.
        rvRec.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvRec.setAdapter(recAdapter);

        bannerAdapter = new UserBannerAdapter(getActivity());
        // The banner auto-advances every 4000 ms, has 8 dp rounded corners and follows the
        // activity's lifecycle.
        bannerRec.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(getActivity())
                .setIndicator(new RectangleIndicator(getActivity()))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
            .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
            .setOnBannerListener(MineFragment::onBannerClick);

        // 青少年模式下隐藏功能
        if (ThemeManager.getInstance().isModeYoung()) {
            rlMsg.setVisibility(View.GONE);
            llMine.setVisibility(View.GONE);
            rvRec.setVisibility(View.GONE);
            rlBanner.setVisibility(View.GONE);
            tvSafe.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh animation and updates only the account figures; user, action and banner
     * are null so updateUserInfo leaves them unchanged.
     */
    @Override
    public void onAccountResult(UserAccount bean) {
        mFreshView.finishRefresh();
        updateUserInfo(null, bean, null, null);
    }

    /**
     * Only stops the refresh animation; the account figures keep their previous text.
     */
    @Override
    public void onAccountError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onMsg(MsgNum num) {
        // Broadcasts the unread count with code 36 on the default EventBus and saves it in
        // ThemeManager before styling the badge.
        EventBus.getDefault().post(new CodedValue<>(36, num.getUnreadNum()));
        int totalUnreadNum = num.getUnreadNum();

        // 保存未读消息数量
        ThemeManager.getInstance().setMsgNum(totalUnreadNum);

        // The params object is changed in place; the branches below only set its rightMargin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlMessageNum.getLayoutParams();
        // 根据未读消息数量显示不同的样式
        if (totalUnreadNum == 0) {
            rlMessageNum.setVisibility(View.GONE);
        } else {
            rlMessageNum.setVisibility(View.VISIBLE);
            tvMsgNum.setVisibility(View.VISIBLE);
            ivMessageMore.setVisibility(View.GONE);
            tvMsgNum.setText(String.valueOf(totalUnreadNum));
            // Example: 5 unread shows "5" with a 14 dp right margin, 42 shows "42" with 8 dp, and
            // 150 hides the number and shows the more icon with 8 dp; a negative count also lands
            // in the last branch.
            if (totalUnreadNum > 0 && totalUnreadNum < 10) {
                marginLayoutParams.rightMargin = SizeUtils.dp2px(14);
            } else if (totalUnreadNum > 9 && totalUnreadNum < 100) {
                marginLayoutParams.rightMargin = SizeUtils.dp2px(8);
            } else {
                marginLayoutParams.rightMargin = SizeUtils.dp2px(8);
                ivMessageMore.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMsgError() {
        // On failure the badge is hidden rather than left showing an old count.
        rlMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onUserResult(UserResult result) {
        // Caches the whole result for the invite, friends, code and million clicks; until the
        // first result arrives those clicks do nothing.
        userResult = result;
        mFreshView.finishRefresh();
        // A null result only ends the refresh; a non-null one updates the header, the million row
        // and the activity block, while account figures are left alone.
        if (result != null) {
            updateUserInfo(result.getCmUser(), null, result.getAction(), result.getBanner());
            if (result.getCmUser() != null) {
                String newCmUserId = result.getCmUser().getCmUserId();
                TextUtils.equals(UserInfoManager.getInstance().getUserId(), newCmUserId);
            }
        }
    }

    @Override
    public void onUserError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        mFreshView.finishRefresh();
    }

    @Override
    public void onRec(ArrayList<UserRec> recs) {
        // An empty list keeps the items already in the grid instead of clearing it.
        if (recs.size() > 0) {
            recAdapter.setList(recs);
        }
    }

    /**
     * banner
     */
    @Override
    public void onBanner(ArrayList<UserRec> banners) {
        // A null or empty list hides the whole banner container.
        if (banners == null || banners.size() <= 0) {
            rlBanner.setVisibility(View.GONE);
        } else {
            bannerRec.setDatas(banners);
        }
    }

    @Override
    public void onFresh(boolean isShow, boolean hasEdit) {
        // isShow controls the fresh-user block and hasEdit controls the availability label inside
        // it, independently.
        rlFresh.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvAvailable.setVisibility(!hasEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the page becomes visible again it restores its transparent status bar and reloads
        // all data.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(false)
                    .init();
            refreshAllData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the home index reports 3; on any other index, resuming makes no
        // network calls.
        if (ThemeManager.getInstance().getHomeIndex() == 3) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(false)
                    .init();
            refreshAllData();
        }

        // Page-start tracking is paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MainMine");

        // Night mode may have been toggled elsewhere; comparing ThemeManager's flag with the local
        // one restyles the page only when they differ, for example true there and false here.
        if (ThemeManager.getInstance().isModeNight() != nightMode) {
            nightMode = ThemeManager.getInstance().isModeNight();
            ivMode.setSelected(nightMode);
            applyThemeColors(nightMode);
            recAdapter.setNight(nightMode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainMine");
    }

    /**
     * Handles every view bound above; the header and grid items have their own listeners set in
     * afterInit.
     */
    @OnClick({R2.id.tv_charge, R2.id.tv_suggest, R2.id.tv_fresh, R2.id.iv_mode, R2.id.yearView, R2.id.tv_safe, R2.id.tv_setting,
            R2.id.levelView, R2.id.vipView, R2.id.tv_id, R2.id.ll_month, R2.id.ll_rec, R2.id.ll_coin, R2.id.ll_coupon, R2.id.rl_msg,
            R2.id.iv_edit, R2.id.tv_name, R2.id.tv_help, R2.id.rl_code, R2.id.rl_friends, R2.id.rl_invite, R2.id.tv_million})
    public void onClick(View view) {
        int i = view.getId();
        String oaid = DeviceInfoManager.getInstance().getOaid();
        // Every bound view first needs a stored OAID; with none, the tap is turned into the
        // permission or fast-login flow and otherwise ignored.
        if (TextUtils.isEmpty(oaid)) {
            requestPhonePermission();
            return;
        }
        if (i == R.id.tv_fresh) {
            ARouter.getInstance().build("/service/web")
                .withString("url", "/activity_2022/new_user_gift")
                .navigation();
        } else if (i == R.id.tv_id) {
            String trim = tvId.getText().toString();
            // Example: "ID:12345" has length 8, so "12345" is copied; texts no longer than the
            // three-character prefix are skipped.
            if (trim.length() > 3) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("simple text", trim.substring(3));
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showToast("复制成功");
            }
        } else if (i == R.id.tv_charge) {
            ARouter.getInstance().build("/user/charge").withString("from", "我的").withString("viewType", "1").navigation();
        } else if (i == R.id.tv_suggest) {
            ARouter.getInstance().build("/user/service").navigation();
        } else if (i == R.id.tv_safe) {
            // Account security opens only for a logged-in user; otherwise the login flow starts.
            if (UserManager2.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/user/info").navigation();
            } else {
                requestPhonePermission();
            }
        } else if (i == R.id.tv_setting) {
            ARouter.getInstance().build("/user/settings").navigation();
        } else if (i == R.id.levelView) {
            ARouter.getInstance().build("/service/web").withString("url", "/experience").navigation();
        } else if (i == R.id.vipView) {
            ARouter.getInstance().build("/service/web").withString("url", "/member?theme=1").navigation();
        } else if (i == R.id.ll_rec || i == R.id.ll_month) {
            // 打开用户账户页面|"我的"页面展示的本月月票和本月推荐票
            ARouter.getInstance().build("/user/account").withBoolean("isTicket", true).navigation();
        } else if (i == R.id.ll_coin || i == R.id.ll_coupon) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (i == R.id.rl_msg) {
            ARouter.getInstance().build("/msg/home").navigation();
        } else if (i == R.id.iv_edit || i == R.id.tv_name) {
            if (UserManager2.getInstance().isLoggedIn()) {
                // Young mode blocks the community page entirely, and a logged-in user without a
                // community id also gets no navigation.
                if (ThemeManager.getInstance().isModeYoung()) {
                    return;
                }
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
                    ARouter.getInstance().build("/community/user/page").withString("user_id", UserInfoManager.getInstance().getCmUserId()).navigation();
                }
            } else {
                requestPhonePermission();
            }
        } else if (i == R.id.rl_invite) {
            // Invite, friends and code entries need a cached userResult whose action has
            // showNewAction set and a non-empty URL for that entry; otherwise the tap does
            // nothing.
            if (userResult != null && userResult.getAction() != null && userResult.getAction().showNewAction()
                    && !TextUtils.isEmpty(userResult.getAction().getInviteJumpUrl())) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", userResult.getAction().getInviteJumpUrl())
                        .navigation();
            }
        } else if (i == R.id.rl_friends) {
            if (userResult != null && userResult.getAction() != null && userResult.getAction().showNewAction()
                    && !TextUtils.isEmpty(userResult.getAction().getFirendsJumpUrl())) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", userResult.getAction().getFirendsJumpUrl())
                        .navigation();
            }
        } else if (i == R.id.rl_code) {
            if (userResult != null && userResult.getAction() != null && userResult.getAction().showNewAction()
                    && !TextUtils.isEmpty(userResult.getAction().getWriteInviteCodeJumpUrl())) {
                // The code page additionally needs a login and a bound phone; without a phone the
                // user is sent to phone binding instead.
                if (UserManager2.getInstance().isLoggedIn()) {
                    if (UserInfoManager.getInstance().hasPhone()) {
                        ARouter.getInstance().build("/service/web")
                                .withString("url", userResult.getAction().getWriteInviteCodeJumpUrl())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/service/bind_phone")
                                .navigation();
                    }
                } else {
                    requestPhonePermission();
                }

            }
        } else if (i == R.id.tv_million) {
            // Unlike the three entries above, this one does not check showNewAction, only that an
            // action URL exists.
            if (userResult != null && userResult.getAction() != null && !TextUtils.isEmpty(userResult.getAction().getActionUrl())) {
                if (UserManager2.getInstance().isLoggedIn()) {
                    if (UserInfoManager.getInstance().hasPhone()) {
                        ARouter.getInstance().build("/service/web")
                                .withString("url", userResult.getAction().getActionUrl())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/service/bind_phone")
                                .navigation();
                    }
                } else {
                    requestPhonePermission();
                }

            }
        } else if (i == R.id.tv_help) {
            ARouter.getInstance().build("/service/web").withString("url", "/help").navigation();
        } else if (i == R.id.iv_mode) {
            // The throttle drops rapid repeat taps so the flag is not flipped twice in quick
            // succession.
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            // The new value is derived from ThemeManager rather than the local flag, stored, and
            // announced with event code 72 before the views change.
            nightMode = !ThemeManager.getInstance().isModeNight();
            ThemeManager.getInstance().setModeNight(nightMode);
            EventBus2.post(new CodedValue<>(72));
            // Restyling runs 200 ms later on the view's message queue through applyNightMode.
            ivMode.postDelayed(this::applyNightMode, 200);
        } else if (i == R.id.yearView) {
            ARouter.getInstance().build("/service/web").withString("url", "/yearVip").navigation();
        }
    }

    /**
     * 权限申请
     */
    private void requestPhonePermission() {
        // The dialog appears only while no IMEI is stored and no refusal has been saved; once a
        // refusal is saved under PERMISSION_DENIED_KEY, or an IMEI exists, fast login opens
        // directly.
        if (TextUtils.isEmpty(DeviceInfoManager.getInstance().getImei()) && !(boolean) Hawk.get(PERMISSION_DENIED_KEY, false)) {
            DialogHelper.showPermissionDialog(getActivity(), "权限申请",
                    "应用将申请“电话权限”-用于获取用户唯一标识，保障用户在游客模式下的账户财产，处理违禁账号设备的安全问题",
                    new PermissionDialogListener(this));
        } else {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        }
    }

    /**
     * Reloads everything and logs the page visit; the animation ends in the user or account
     * callbacks.
     */
    private void onPullRefresh(RefreshLayout refreshlayout) {
        refreshAllData();
        UmengEvents.trackPageCountWithSecond("主页", "我的");
    }

    /**
     * Mirrors the name and edit branch of onClick but is not gated by the OAID check.
     */
    private void onHeaderClick() {
        if (UserManager2.getInstance().isLoggedIn()) {
            if (ThemeManager.getInstance().isModeYoung()) {
                return;
            }
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
                ARouter.getInstance().build("/community/user/page").withString("user_id", UserInfoManager.getInstance().getCmUserId()).navigation();
            }
        } else {
            requestPhonePermission();
        }
    }

    private void onRecItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserRec item = recAdapter.getItem(position);

        // Routes by the item's content id; ids without a case do nothing.
        switch (item.getContentId()) {
            case 4:
                ARouter.getInstance().build("/service/web").withString("url", "/sign").navigation();
                break;
            case 5:
                ARouter.getInstance().build("/msg/action").withInt("channelId", 3).navigation();
                break;
            case 6:
                ARouter.getInstance().build("/user/history").navigation();
                break;
            case 7:
                ARouter.getInstance().build("/user/edit/frame").navigation();
                break;
            case 8:
                ARouter.getInstance().build("/user/edit/card").navigation();
                break;
            case 9:
                // Ids 9 and 10 need a community user id; without one they request the user result
                // again and stop, so the user has to tap again after it arrives.
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
                    getPresenter().loadUserResult();
                    return;
                } else {
                    GameAuthLauncher.getInstance().launchGameAuth("");
                }
                break;
            case 10:
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
                    getPresenter().loadUserResult();
                    return;
                }
                // The stored id must be numeric text, because Integer.parseInt throws on anything
                // else.
                ARouter.getInstance().build("/community/user/medal")
                        .withInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getCmUserId()))
                        .navigation();
                break;
            case 11:
                ARouter.getInstance().build("/service/web").withString("url", "/notice?pageView=2022_05_07_become_author").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Static because it reads only the clicked item; data is cast to UserRec and ignored when null
     * or without a link.
     */
    private static void onBannerClick(Object data, int index) {
        UserRec rec = (UserRec) data;
        if (rec != null && !TextUtils.isEmpty(rec.getConnUrl())) {
            ARouter.getInstance().build("/service/web").withString("url", rec.getConnUrl()).navigation();
        }
    }

    /**
     * Runs after the delay set in onClick and brings the toggle icon, colours and grid in line
     * with the new nightMode.
     */
    private void applyNightMode() {
        ivMode.setSelected(nightMode);
        applyThemeColors(nightMode);
        recAdapter.setNight(nightMode);
    }

    /**
     * Each section is optional: a null argument leaves its views untouched, which lets the account
     * and user callbacks update their own parts independently.
     */
    private void updateUserInfo(User user, UserAccount account, Action action, String banner) {
        if (user != null) {
            // When not logged in, the name shows a login prompt and the edit icon is hidden, while
            // the id, badges and avatar are still filled.
            tvName.setText(UserManager2.getInstance().isLoggedIn() ? user.getNickName() : "点击登录");
            ivEdit.setVisibility(UserManager2.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
            String id = "ID:" + user.getOid();
            tvId.setText(id);
            vipView.setVip(user.getVipLevelCode());
            levelView.setLevel(user.getReaderLevelName());
            ivHead.setData(user.getImgUrl(), user.getFrame(), "" + user.getCmUserId(), false);
        }
        if (account != null) {
            tvCoin.setText(StringUtils.formatCount(account.getCurrencyBalance()));
            tvCoupon.setText(StringUtils.formatCount(account.getCouponBalance()));
            tvMonth.setText(StringUtils.formatCountStr(account.getMonthCount()));
            tvRec.setText(StringUtils.formatCountStr(account.getDayCount()));
            // Besides updating text, this stores the account id in UserManager2 as a side effect.
            UserManager2.getInstance().setAccountId(account.getAccountId());
            yearView.setYearBadge(account.isYearVip(), account.getComboType());
        }
        if (action != null) {
            // showAction drives the million row and showNewAction the invite block, independently
            // of each other.
            if (action.showAction()) {
                tvMillion.setVisibility(View.VISIBLE);
                tvMillion.setLeftString(action.getLeft());
                tvMillion.setRightString(action.getRight());
            } else {
                tvMillion.setVisibility(View.GONE);
            }
            //show-new-user-action
            if (action.showNewAction()) {
                llAction.setVisibility(View.VISIBLE);
                tvInvite.setText(action.getInviteWords());
                tvFriends.setText(action.getFirendsWords());
                tvCode.setText(action.getWriteInviteCodeWords());
            } else {
                llAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts six presenter loads; each result comes back through its own IView callback, so the
     * page updates piece by piece.
     */
    private void refreshAllData() {
        getPresenter().loadUserResult();
        getPresenter().loadUserAccount();
        getPresenter().loadMsg();
        getPresenter().loadThirdInfo();
        getPresenter().loadRec();
        getPresenter().checkFresh();
    }

    /**
     * Both branches restyle the same set of views, so toggling back and forth fully restores each
     * look; a view added to one branch needs a matching line in the other.
     */
    private void applyThemeColors(boolean night) {
        if (night) {
            ivBg.setImageResource(R.drawable.user_bg_mine_night);
            llMine.setBackgroundResource(R.drawable.bg_white_8_night);
            llOptions.setBackgroundResource(R.drawable.bg_white_8_night);
            rlFresh.setBackgroundResource(R.drawable.bg_white_8_night);
            rvRec.setBackgroundResource(R.drawable.bg_white_8_night);
            scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_white_night));
            tvFresh.setLeftIcon(R.drawable.user_mine_fresh_night);
            tvHelp.setLeftIcon(R.drawable.user_mine_help_night);
            tvSafe.setLeftIcon(R.drawable.user_mine_safe_night);
            tvSetting.setLeftIcon(R.drawable.user_mine_setting_night);
            tvSuggest.setLeftIcon(R.drawable.user_mine_service_night);
            ivBalance.setImageResource(R.drawable.user_mine_balance_night);
            tvCharge.setBackgroundResource(R.drawable.bg_style_gradient_16_night);
            ivInvite.setImageResource(R.drawable.user_mine_invite_night);
            ivFriend.setImageResource(R.drawable.user_mine_friends_night);
            ivCode.setImageResource(R.drawable.user_mine_code_night);
            tvAvailable.setBackgroundResource(R.drawable.user_style_fresh_night);
            rlMessageNum.setBackgroundResource(R.drawable.dot_message_night);

            tvMillion.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvFresh.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvHelp.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvSafe.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvSuggest.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));

            tvBalance.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvCharge.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_style_white_night));

            tvSetting.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));

            tvCoin.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvCoinUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888_night));
            tvCoupon.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvCouponUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888_night));
            tvMonth.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvMonthUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888_night));
            tvRec.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvRecUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888_night));

            tvInvite.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvFriends.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title_night));
            tvAvailable.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_style_white_night));

            lineAction.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_line_night));
            tvHelp.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line_night));
            tvSafe.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line_night));
            tvSuggest.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line_night));
        } else {
            ivBg.setImageResource(R.drawable.user_bg_mine);
            llMine.setBackgroundResource(R.drawable.bg_white_8_day);
            llOptions.setBackgroundResource(R.drawable.bg_white_8_day);
            rlFresh.setBackgroundResource(R.drawable.bg_white_8_day);
            rvRec.setBackgroundResource(R.drawable.bg_white_8_day);
            scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bg));
            tvFresh.setLeftIcon(R.drawable.user_mine_fresh);
            tvHelp.setLeftIcon(R.drawable.user_mine_help);
            tvSafe.setLeftIcon(R.drawable.user_mine_safe);
            tvSetting.setLeftIcon(R.drawable.user_mine_setting);
            tvSuggest.setLeftIcon(R.drawable.user_mine_service);
            ivBalance.setImageResource(R.drawable.user_mine_balance);
            tvCharge.setBackgroundResource(R.drawable.bg_style_gradient_16_day);
            ivInvite.setImageResource(R.drawable.user_mine_invite);
            ivFriend.setImageResource(R.drawable.user_mine_friends);
            ivCode.setImageResource(R.drawable.user_mine_code);
            tvAvailable.setBackgroundResource(R.drawable.user_style_fresh);
            rlMessageNum.setBackgroundResource(R.drawable.dot_message_day);

            tvMillion.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvFresh.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvHelp.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvSafe.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvSuggest.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvSetting.setLeftTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));

            tvBalance.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvCharge.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));

            tvCoin.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvCoinUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888));
            tvCoupon.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvCouponUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888));
            tvMonth.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvMonthUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888));
            tvRec.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvRecUnit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_888));

            tvInvite.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvFriends.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_title));
            tvAvailable.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_white));

            tvSuggest.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line));
            tvSafe.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line));
            tvHelp.setBottomDividerLineColor(ContextCompat.getColor(getActivity(), R.color.color_line));

            lineAction.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_line));
        }
    }
}
