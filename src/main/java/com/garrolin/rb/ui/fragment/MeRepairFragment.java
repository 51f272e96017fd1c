/*
 * Builds the user "me" page: profile header, balance counters, VIP badge, an optional promo banner
 * and two tappable lists of function rows. afterViews wires the presenter, the pull-to-refresh
 * listener and VIP colours, then fills the row lists and binds them to their adapters. onResume
 * and pull-to-refresh ask the presenter for user info and account data. userInfoReturn and
 * GetAccountByUserReturn store the returned beans and redraw through initView and initData. The
 * lists are cleared and refilled in place because each adapter holds the same list object. Row
 * taps are dispatched by bean id to router paths.
 */
package com.garrolin.rb.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.MeRepairRecycle2Adapter;
import com.garrolin.rb.adapter.MeRepairRecycleAdapter;
import com.garrolin.rb.iview.MeRepairIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.jd_core.utils.DialogUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.jd_widget.dialog.BaseDialog;
import com.garrolin.rb.presenter.MeRepairPresenter;
import com.garrolin.rb.service.bean.MeReqairFunctionBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter-backed fragment that also handles pull-to-refresh and child clicks from both function
 * adapters; views are bound by the ButterKnife annotations below.
 */
public class MeRepairFragment extends BaseMvpFragment<MeRepairPresenter> implements MeRepairIView, OnRefreshListener, OnItemChildClickListener {
    @BindView(R.id.fMeRepairMaterialHeader)
    MaterialHeader fMeRepairMaterialHeader;
    @BindView(R.id.fMeRepairRefresh)
    SmartRefreshLayout fMeRepairRefresh;
    @BindView(R.id.fMe_Img_Bg)
    ImageView fMe_Img_Bg;
    @BindView(R.id.fMeRepair_Recycler_List1)
    RecyclerView fMeRepair_Recycler_List1;
    @BindView(R.id.fMeRepair_Recycler_List2)
    RecyclerView fMeRepair_Recycler_List2;
    @BindView(R.id.fMe_Img_Head)
    ImageView fMe_Img_Head;
    @BindView(R.id.fMe_Txt_NickName)
    TextView fMe_Txt_NickName;
    @BindView(R.id.fMe_Txt_BookMoney)
    TextView fMe_Txt_BookMoney;
    @BindView(R.id.fMe_Txt_MonthlyTicket)
    TextView fMe_Txt_MonthlyTicket;
    @BindView(R.id.fMe_Txt_RecommendTicket)
    TextView fMe_Txt_RecommendTicket;
    @BindView(R.id.fMe_Layout_Vip)
    RelativeLayout fMe_Layout_Vip;
    @BindView(R.id.fMe_Txt_Vip)
    TextView fMe_Txt_Vip;
    @BindView(R.id.fMe_Txt_Level)
    TextView fMe_Txt_Level;
    @BindView(R.id.fMe_Txt_Id)
    TextView fMe_Txt_Id;
    @BindView(R.id.fMe_Txt_ReplaceMoney)
    TextView fMe_Txt_ReplaceMoney;
    @BindView(R.id.fMe_Layout_EditUserInfo)
    RelativeLayout fMe_Layout_EditUserInfo;
    /**
     * Row beans are created once and reused on every initData rebuild, so values set on them
     * later, such as the sign-in state, survive a rebuild. Their ids 0 to 5 are what
     * onItemChildClick switches on.
     */
    MeReqairFunctionBean readSignIn;
    MeReqairFunctionBean readHistroy;
    MeReqairFunctionBean accountSecurity;
    MeReqairFunctionBean feedback;
    MeReqairFunctionBean seeting;
    MeReqairFunctionBean invitationCode;
    /**
     * Reread from YbTokenService on each initData; an empty string is treated as logged out, which
     * hides account security and the edit-profile entry.
     */
    String token;
    /**
     * Parsed from the account bean's string fields in initView, only to compare against the 10000
     * threshold and to scale large values.
     */
    double CurrencyBalance, CouponBalance, MonthCount, DayCount; //账户信息
    /**
     * First list, rebuilt in this order: invitation code (only when the action flag is "1"),
     * sign-in, reading history.
     */
    List<MeReqairFunctionBean> listFunction1;
    /**
     * Second list, rebuilt in this order: feedback, account security (only when logged in), system
     * settings.
     */
    List<MeReqairFunctionBean> listFunction2;
    MeRepairRecycleAdapter meRepairRecycleAdapter1;
    MeRepairRecycle2Adapter meRepairRecycleAdapter2;
    Bitmap mBitmap;
    boolean isHaveAccount = false;
    /**
     * Stays null until the first userInfoReturn, so the background image is loaded only once per
     * fragment instance.
     */
    String bgUrl;//背景图
    YbTokenService ybTokenService;
    GetAccountByUserBean getAccountByUserBeans;
    RBUserInfoBean rbUserInfoBean;
    /**
     * Background shape of the VIP layout, recoloured in initView to match the VIP level code.
     */
    GradientDrawable gd;
    @BindView(R.id.fMe_Img_Vip)
    ImageView fMe_Img_Vip;

    /**
     * Tints for VIP level codes "0" to "4", filled in by initColorVip before any initView call
     * reads them.
     */
    int colorVipLevel0;
    int colorVipLevel1;
    int colorVipLevel2;
    int colorVipLevel3;
    int colorVipLevel4;

    @BindView(R.id.fMe_layout_Banner)
    RelativeLayout fMe_layout_Banner;//Banner
    @BindView(R.id.fMe_Img_Banner)
    ImageView fMe_Img_Banner;//Banner图

    public static MeRepairFragment getInstance() {
        return new MeRepairFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merepair_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    MainRbActivity activity;

    /**
     * Order matters: the lists must exist before initData fills them, and initColorVip must run
     * before any initView uses gd. initData runs before initAdapter, so its notify calls are
     * skipped on this first pass because the adapters are still null.
     */
    @Override
    protected void afterViews() {
        activity = (MainRbActivity) getActivity();
        mPresenter = new MeRepairPresenter(getActivity());
        mPresenter.mView = this;
        // Sets the spinner colour of the pull-to-refresh header.
        int color = Color.parseColor("#EB6EA5");
        fMeRepairMaterialHeader.setColorSchemeColors(color);
        // Pulling the list down calls onRefresh, which starts both presenter requests.
        fMeRepairRefresh.setOnRefreshListener(this);
        ybTokenService = new YbTokenService();
        listFunction1 = new ArrayList<>();
        listFunction2 = new ArrayList<>();
        initColorVip();
        initData();
        initAdapter();
    }

    /**
     * Requires the VIP layout's background to be a GradientDrawable, because the cast would throw
     * ClassCastException on any other drawable type.
     */
    private void initColorVip() {
        if (fMe_Layout_Vip != null) {
            gd = (GradientDrawable) fMe_Layout_Vip.getBackground();
        }

        colorVipLevel0 = Color.parseColor("#FFFFFF");
        colorVipLevel1 = Color.parseColor("#FEEBEB");
        colorVipLevel2 = Color.parseColor("#FFF3E6");
        colorVipLevel3 = Color.parseColor("#E6EFFF");
        colorVipLevel4 = Color.parseColor("#F1E6FF");
    }


    /**
     * Music switch state from the "appSeeting" preferences. It defaults to true and is handed to
     * the settings screen when its row is tapped.
     */
    boolean welcome_music;

    /**
     * Rebuilds both row lists from the cached beans, the current token and the latest user info,
     * then notifies the adapters. It is called at startup, on resume and after each network
     * callback, so it must stay idempotent.
     */
    private void initData() {
        token = ybTokenService.getStringToken();
        try {
            // If reading the preferences fails, for example when the fragment has no context, the
            // switch falls back to on.
            welcome_music = getContext().getSharedPreferences("appSeeting", Context.MODE_PRIVATE).getBoolean("welcome_music", true);
        } catch (Exception e) {
            welcome_music = true;
        }
        // The lists are cleared in place rather than replaced, because the adapters keep
        // references to these exact list objects.
        listFunction1.clear();
        listFunction2.clear();
        // The first call creates the invitation row with a fixed default title. It is added only
        // if user info already carries an action flag of "1", which is usually not the case at
        // startup.
        if (invitationCode == null) {
            invitationCode = new MeReqairFunctionBean();
            invitationCode.setId(0);
            invitationCode.setPicName("");
            invitationCode.setType(0);
            invitationCode.setTittle("输入邀请码");
            if (rbUserInfoBean != null && rbUserInfoBean.getData() != null && rbUserInfoBean.getData().getAction() != null) {
                if (rbUserInfoBean.getData().getAction().getIsAction().equals("1")) {
                    listFunction1.add(invitationCode);
                }
            }
        } else {
            //有邀请码功能
            if (rbUserInfoBean != null && rbUserInfoBean.getData() != null
                    && rbUserInfoBean.getData().getAction() != null
                    && rbUserInfoBean.getData().getAction().getIsAction() != null
                    && rbUserInfoBean.getData().getAction().getIsAction().equals("1")) {
                // Later calls refresh the row from the server action: Left becomes the title and
                // Right the cached number. The row is added only while the flag is "1"; for
                // example, with the flag the first list is [invite, sign-in, history], and without
                // it the list is [sign-in, history].
                invitationCode.setId(0);
                invitationCode.setPicName("");
                invitationCode.setType(0);
                invitationCode.setCachNum(rbUserInfoBean.getData().getAction().getRight());
                invitationCode.setTittle(rbUserInfoBean.getData().getAction().getLeft());
                listFunction1.add(invitationCode);
            }
        }

        // Reusing the existing sign-in bean keeps the isSign value that userInfoReturn copied onto
        // it.
        if (readSignIn == null) {
            readSignIn = new MeReqairFunctionBean();
            readSignIn.setId(1);
            readSignIn.setPicName("");
            readSignIn.setType(0);
            readSignIn.setTittle("签到任务");
            readSignIn.setIsSign("");
            listFunction1.add(readSignIn);
        } else {
            listFunction1.add(readSignIn);
        }


        if (readHistroy == null) {
            readHistroy = new MeReqairFunctionBean();
            readHistroy.setId(2);
            readHistroy.setPicName("");
            readHistroy.setType(0);
            readHistroy.setTittle("阅读记录");
            listFunction1.add(readHistroy);
        } else {
            listFunction1.add(readHistroy);
        }

        if (feedback == null) {
            feedback = new MeReqairFunctionBean();
            feedback.setId(3);
            feedback.setPicName("");
            feedback.setType(0);
            feedback.setTittle("意见反馈");
            listFunction2.add(feedback);
        } else {
            listFunction2.add(feedback);
        }
        // Account security is listed only while a token is present; logged out, the second list is
        // [feedback, settings].
        if (accountSecurity == null) {
            accountSecurity = new MeReqairFunctionBean();
            accountSecurity.setId(4);
            accountSecurity.setPicName("");
            accountSecurity.setType(0);
            accountSecurity.setTittle("账号安全");
            if (!token.equals("")) {
                listFunction2.add(accountSecurity);
            }
        } else {
            if (!token.equals("")) {
                listFunction2.add(accountSecurity);
            }
        }
        if (seeting == null) {
            seeting = new MeReqairFunctionBean();
            seeting.setId(5);
            seeting.setPicName("");
            seeting.setType(0);
            seeting.setTittle("系统设置");
            listFunction2.add(seeting);
        } else {
            listFunction2.add(seeting);
        }
        // The edit-profile entry follows the same logged-in rule as account security.
        if (!token.equals("")) {
            fMe_Layout_EditUserInfo.setVisibility(View.VISIBLE);
        } else {
            fMe_Layout_EditUserInfo.setVisibility(View.GONE);
        }
        // The adapters are null during the first call from afterViews and are skipped then.
        if (meRepairRecycleAdapter1 != null) {
            meRepairRecycleAdapter1.notifyDataSetChanged();
        }
        if (meRepairRecycleAdapter2 != null) {
            meRepairRecycleAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Fills the four counters from the account bean and the level, VIP name, icon and tint from
     * the user-info bean. Each part runs only when its bean has arrived.
     */
    private void initView() {
        if (getAccountByUserBeans != null) {
            CurrencyBalance = Double.valueOf(getAccountByUserBeans.getData().getAccountInfo().getCurrencyBalance());
            CouponBalance = Double.valueOf(getAccountByUserBeans.getData().getAccountInfo().getCouponBalance());
            MonthCount = Double.valueOf(getAccountByUserBeans.getData().getAccountInfo().getMonthCount());
            DayCount = Double.valueOf(getAccountByUserBeans.getData().getAccountInfo().getDayCount());
            // Values of 10000 or more are shown in units of ten thousand, truncated to one
            // decimal: 123456 becomes 12.3456, ROUND_DOWN gives 12.3, and the text is "12.3w".
            // Smaller values show the server string unchanged.
            if (CurrencyBalance >= 10000) {
                BigDecimal bd2 = BigDecimal.valueOf(Double.valueOf(CurrencyBalance).doubleValue() / 10000);// 将double类型转类BigDecimal类型
                fMe_Txt_BookMoney.setText((bd2.setScale(1, BigDecimal.ROUND_DOWN)).doubleValue() + "w");// 保留一位小数，舍去多余位
            } else {
                fMe_Txt_BookMoney.setText(getAccountByUserBeans.getData().getAccountInfo().getCurrencyBalance());
            }

            if (CouponBalance >= 10000) {
                BigDecimal bd2 = BigDecimal.valueOf(Double.valueOf(CouponBalance).doubleValue() / 10000);// 将double类型转类BigDecimal类型
                fMe_Txt_ReplaceMoney.setText((bd2.setScale(1, BigDecimal.ROUND_DOWN)).doubleValue() + "w");// 保留一位小数，舍去多余位
            } else {
                Log.e("CouponBalance", CouponBalance + "....");
                fMe_Txt_ReplaceMoney.setText(getAccountByUserBeans.getData().getAccountInfo().getCouponBalance());
            }
            if (MonthCount >= 10000) {
                BigDecimal bd3 = BigDecimal.valueOf(Double.valueOf(MonthCount).doubleValue() / 10000);// 将double类型转类BigDecimal类型
                fMe_Txt_MonthlyTicket.setText((bd3.setScale(1, BigDecimal.ROUND_DOWN)).doubleValue() + "w");// 保留一位小数，舍去多余位
            } else {
                fMe_Txt_MonthlyTicket.setText(getAccountByUserBeans.getData().getAccountInfo().getMonthCount());
            }
            // This counter's threshold test parses the server string as an integer instead of
            // using the parsed DayCount double, although the scaled text still comes from
            // DayCount.
            if (Integer.valueOf(getAccountByUserBeans.getData().getAccountInfo().getDayCount()).intValue() >= 10000) {
                BigDecimal bd4 = BigDecimal.valueOf(Double.valueOf(DayCount).doubleValue() / 10000);// 将double类型转类BigDecimal类型
                fMe_Txt_RecommendTicket.setText((bd4.setScale(1, BigDecimal.ROUND_DOWN)).doubleValue() + "w");// 保留一位小数，舍去多余位
            } else {
                fMe_Txt_RecommendTicket.setText(getAccountByUserBeans.getData().getAccountInfo().getDayCount());
            }
        }
        // The switch sets the VIP icon and tint by level code. Codes other than "0" to "4" leave
        // the previous icon and colour in place.
        if (rbUserInfoBean != null) {
            fMe_Txt_Level.setText(rbUserInfoBean.getData().getCmUser().getReaderLevelName());
            fMe_Txt_Vip.setText(rbUserInfoBean.getData().getCmUser().getVipLevelName());
            switch (rbUserInfoBean.getData().getCmUser().getVipLevelCode()) {
                case "0": {
                    fMe_Img_Vip.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.viplevel0));

                    gd.setColor(colorVipLevel0);
                    break;
                }
                case "1": {
                    fMe_Img_Vip.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.viplevel1));

                    gd.setColor(colorVipLevel1);

                    break;
                }
                case "2": {
                    fMe_Img_Vip.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.viplevel2));
                    gd.setColor(colorVipLevel2);
                    break;
                }
                case "3": {
                    fMe_Img_Vip.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.viplevel3));
                    gd.setColor(colorVipLevel3);
                    break;
                }
                case "4": {
                    fMe_Img_Vip.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.viplevel4));
                    gd.setColor(colorVipLevel4);
                    break;
                }
            }
        }
    }

    /**
     * Both adapters wrap the shared list objects, so initData's in-place rebuild plus
     * notifyDataSetChanged is enough to refresh them. Child clicks from both adapters come back to
     * onItemChildClick.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        fMeRepair_Recycler_List1.setLayoutManager(linearLayoutManager);
        fMeRepair_Recycler_List2.setLayoutManager(linearLayoutManager1);
        meRepairRecycleAdapter1 = new MeRepairRecycleAdapter(listFunction1);
        meRepairRecycleAdapter2 = new MeRepairRecycle2Adapter(listFunction2);
        meRepairRecycleAdapter1.setOnItemChildClickListener(this);
        meRepairRecycleAdapter2.setOnItemChildClickListener(this);
        fMeRepair_Recycler_List1.setAdapter(meRepairRecycleAdapter1);
        fMeRepair_Recycler_List2.setAdapter(meRepairRecycleAdapter2);
    }

    /**
     * Both requests are started together. Each success or error callback calls finishRefresh, so
     * the first response to arrive ends the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.GetAccountByUser();
        mPresenter.RBUserInfo();
    }

    /**
     * Opens the web container at the "experience" page, with the tab shown.
     */
    @OnClick(R.id.fMe_Layout_Level)
    public void fMe_Layout_Level() {
        ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", "experience").navigation();
    }

    /**
     * Opens the web container at the "member" page.
     */
    @OnClick(R.id.fMe_Layout_Vip)
    public void fMe_Layout_Vip() {
        ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", "member").navigation();
    }

    /**
     * Copies the ID text currently shown, which userInfoReturn sets from the user's oid. Before
     * user info arrives, it copies whatever the layout shows.
     */
    @OnClick(R.id.fMe_Img_CopyId)
    public void fMe_Img_CopyId() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("simple text", fMe_Txt_Id.getText().toString()));
        ToastUtil.ToastMsg(getContext(), "复制成功");
    }

    @OnClick(R.id.fMe_Layout_EditUserInfo)
    public void fMe_Layout_EditUserInfo() {
        ARouter.getInstance().build("/user/edituserinfo").navigation();
    }

    @OnClick(R.id.fMeRepair_Layout_Money)
    public void fMeRepair_Layout_Money() {
        ARouter.getInstance().build("/user/myuserinfo").navigation();
    }

    /**
     * The token is reread at tap time. Only logged-out users are sent to the login screen; for
     * logged-in users the tap does nothing.
     */
    @OnClick({R.id.fMe_Img_Head, R.id.fMe_Txt_NickName})
    public void fMe_Img_Head() {
        token = ybTokenService.getStringToken();
        if (token.equals("")) {
            ARouter.getInstance().build("/user/rblogin").navigation();
        }
    }

    /**
     * Records an analytics event carrying three attributes, then opens recharge with a null book
     * id and viewType "1".
     */
    @OnClick(R.id.fMeRepair_Layout_Recharge)
    public void fMeRepair_Layout_Recharge() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("name", "我的页");
        maps.put("title", "我的页");
        maps.put("content", "充值");
        MobclickAgent.onEventObject(getContext(), "TopupButton", maps);
        ARouter.getInstance().build("/home/recharge").withString("bookId", null).withString("viewType", "1").navigation();
    }

    /**
     * Navigates only when the server action supplies a non-empty banner jump target; otherwise the
     * tap is ignored.
     */
    @OnClick(R.id.fMe_layout_Banner)
    public void fMe_layout_Banner() {
        if (rbUserInfoBean != null && rbUserInfoBean.getData() != null && rbUserInfoBean.getData().getAction() != null && rbUserInfoBean.getData().getAction().getBannerJump() != null && !rbUserInfoBean.getData().getAction().getBannerJump().equals("")) {
            ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", rbUserInfoBean.getData().getAction().getBannerJump()).navigation();
        }
    }

    /**
     * The clicked view id tells which row layout fired, and therefore which list the position
     * belongs to. Rows are dispatched by bean id rather than position, because a missing
     * invitation row shifts positions: without it, position 0 is sign-in (id 1).
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iMeRepairFunction1_Layout_All) {//有顺序的功能
            switch (listFunction1.get(position).getId()) {
                case 0://邀请码功能
                    // The invitation row needs the server action URL; if it is absent, the tap
                    // does nothing.
                    if (rbUserInfoBean != null && rbUserInfoBean.getData() != null && rbUserInfoBean.getData().getAction() != null && rbUserInfoBean.getData().getAction().getActionUrl() != null) {
                        ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", rbUserInfoBean.getData().getAction().getActionUrl()).navigation();
                    }
                    break;
                case 1:
                    ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1").withString("htmlurl", "sign").navigation();
                    break;
                // This is the last case in the switch, so there is nothing after it to fall into.
                case 2:
                    ARouter.getInstance().build("/home/readhistroy").navigation();

            }
        } else if (view.getId() == R.id.iMeRepairFunction1_1_Layout_All) {//其他功能
            switch (listFunction2.get(position).getId()) {
                case 3:
                    ARouter.getInstance().build("/user/feedback").navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/user/userotheraccount").navigation();
                    break;
                case 5: {
                    // Any exception thrown while routing to settings is swallowed, so the tap then
                    // has no effect.
                    try {
                        //系统设置
                        ARouter.getInstance().build("/user/seeting").withBoolean("isOpenReadMusic", welcome_music).navigation();
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        } else if (view.getId() == R.id.iMeRepairFunction3_Layout_All) {
            loginout();
        }
    }

    /**
     * An event with this code carries a Boolean that is written to the music preference with a
     * synchronous commit. The next initData reads the stored value back.
     */
    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() == 7829367) {//保存音乐开关状态
            Log.e("MeEvent", "...." + event.getData().toString());
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
            if ((Boolean) event.getData()) {
                sharedPreferences.edit().putBoolean("welcome_music", true).commit();
            } else {
                sharedPreferences.edit().putBoolean("welcome_music", false).commit();
            }
        }
    }

    /**
     * Shows a confirmation dialog; cancel does nothing. Confirming clears the token to an empty
     * string, opens the login screen and finishes the host activity, so the page is rebuilt from
     * scratch after the next login.
     */
    public void loginout() {
        DialogUtils.noTitleDialog(getContext(), "确定退出登录？", new BaseDialog.ICancelListener() {
            @Override
            public void cancelTodo() {
            }
        }, new BaseDialog.SureInterfance() {
            @Override
            public void sureTodo() {
                ybTokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
                getActivity().finish();
            }
        });
    }

    @Override
    public void userInfoReturn(RBUserInfoBean beans) {
        // The bean is stored first, because initView, initData and the click handlers all read it
        // from the field.
        rbUserInfoBean = beans;
        if (bgUrl == null) {
            bgUrl = rbUserInfoBean.getData().getBanner();
            Glide.with(getContext()).load(bgUrl).into(fMe_Img_Bg);
        }
        fMeRepairRefresh.finishRefresh();
        Glide.with(this).load(rbUserInfoBean.getData().getCmUser().getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei))
                .into(fMe_Img_Head);
        // The nickname is replaced by a login prompt whenever no token is stored, whatever the
        // server returned.
        if (ybTokenService.getStringToken().equals("")) {
            fMe_Txt_NickName.setText("点击登录");
        } else {
            fMe_Txt_NickName.setText(rbUserInfoBean.getData().getCmUser().getNickName());
        }


        // The sign-in state is copied onto the sign-in row. Because readSignIn is a cached bean,
        // the value survives the initData rebuild below.
        for (int i = 0; i < listFunction1.size(); i++) {
            if (listFunction1.get(i).getId() == 1) {
                listFunction1.get(i).setIsSign(beans.getData().getCmUser().getIsReceive());
            }
        }
        meRepairRecycleAdapter1.notifyDataSetChanged();
        meRepairRecycleAdapter2.notifyDataSetChanged();
        fMe_Txt_Id.setText(rbUserInfoBean.getData().getCmUser().getOid());

        // The banner is shown only when the action has a non-empty banner image; otherwise the
        // whole banner layout is hidden.
        if (rbUserInfoBean != null && rbUserInfoBean.getData() != null && rbUserInfoBean.getData().getAction() != null && rbUserInfoBean.getData().getAction().getBanner() != null && !rbUserInfoBean.getData().getAction().getBanner().equals("")) {
            fMe_layout_Banner.setVisibility(View.VISIBLE);
            Glide.with(this).load(rbUserInfoBean.getData().getAction().getBanner())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei))
                    .into(fMe_Img_Banner);
        } else {
            fMe_layout_Banner.setVisibility(View.GONE);
        }
        // initData runs after the bean is stored, so the invitation row is re-evaluated against
        // the newly received action flag.
        initView();
        initData();
    }

    /**
     * On failure only the refresh animation stops; views keep the data from the last successful
     * response.
     */
    @Override
    public void userInfoOnerrowReturn() {
        fMeRepairRefresh.finishRefresh();
    }

    /**
     * The bean is stored before redrawing so that initView can format the counters from it.
     */
    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean beans) {
        getAccountByUserBeans = beans;
        fMeRepairRefresh.finishRefresh();
        initData();
        initView();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {
        fMeRepairRefresh.finishRefresh();
    }


    /**
     * Rebuilding on resume picks up token changes made on other screens, such as a login or a
     * logout. Both requests then refresh the data, and the analytics page timer is started.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        mPresenter.RBUserInfo();
        mPresenter.GetAccountByUser();
        MobclickAgent.onPageStart("personalcenterpage");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timer opened in onResume under the same page name.
        MobclickAgent.onPageEnd("personalcenterpage");
    }

    private UMVerifyHelper mPhoneNumberAuthHelper;
}
