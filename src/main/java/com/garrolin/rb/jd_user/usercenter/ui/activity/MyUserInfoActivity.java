/*
 * Shows the signed-in user's account page: book money and coupon balances, the user ID, and
 * entries for recharge, recharge history, coupons and purchase history. afterViews creates the
 * presenter and fires two requests. The presenter answers through GetAccountByUserReturn, which
 * stores the account bean and fills in the balances, and through userInfoReturn, which fills in
 * the user ID; both failure callbacks do nothing. onResume and onPause send page start and end
 * events to the Umeng analytics agent.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.MyUserInfoIView;
import com.garrolin.rb.jd_user.usercenter.presenter.MyUserInfoPresenter;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/myuserinfo")
public class MyUserInfoActivity extends BaseMvpActivity<MyUserInfoPresenter> implements MyUserInfoIView {

    @BindView(R2.id.aMyUserInfo_Txt_BookMoney)
    TextView aMyUserInfo_Txt_BookMoney;
    @BindView(R2.id.aMyUserInfo_Txt_BookCoupon)
    TextView aMyUserInfo_Txt_BookCoupon;
    @BindView(R2.id.aMyUserInfo_Txt_UserId)
    TextView aMyUserInfo_Txt_UserId;

    GetAccountByUserBean getAccountByUserBean;//账户信息
    DecimalFormat df;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_user_info;
    }

    @Override
    public void afterViews() {
        mPresenter = new MyUserInfoPresenter(this);
        mPresenter.mView = this;
        // initData must run before the requests so that df exists when the account reply reaches
        // initView.
        initData();
        mPresenter.GetAccountByUser();
        mPresenter.RBUserInfo();
    }
    private void initData() {
        df = new DecimalFormat();
        // Pattern ',##0' groups thousands and drops decimals: a balance of "12345.6" parses to
        // 12345.6 and is shown as 12,346, using half-even rounding and the default locale's
        // grouping separator.
        df.applyPattern(",##0");
    }
    //初始化参数
    private void initView() {
        // Both balances arrive as strings and must parse as numbers; parseDouble throws on null or
        // non-numeric text.
        aMyUserInfo_Txt_BookMoney.setText(df.format(Double.parseDouble((getAccountByUserBean.getData().getAccountInfo().getCurrencyBalance()))));
        aMyUserInfo_Txt_BookCoupon.setText(df.format(Double.parseDouble((getAccountByUserBean.getData().getAccountInfo().getCouponBalance()))));
        // The long-press copy is installed only once account data arrives, and it copies whatever
        // the ID view shows at that moment, which is the user ID only after userInfoReturn has
        // run.
        aMyUserInfo_Txt_UserId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("userID", aMyUserInfo_Txt_UserId.getText().toString());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.ToastMsg(MyUserInfoActivity.this, "复制成功");
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @OnClick(R2.id.aMyUserInfo_Img_Back)
    public void aMyUserInfo_Img_Back() {
        finish();
    }
    @OnClick(R2.id.aMyUserInfo_Layout_Recharge)
    public void aMyUserInfo_Layout_Recharge() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "账户页");
        map.put("title", "账户页");
        map.put("content", "充值");
        // The analytics event is logged before navigating, carrying the page name, title and
        // button content in one map.
        MobclickAgent.onEventObject(this, "TopupButton", map);
        // Passes a null bookId and viewType "3" as string extras on the recharge route.
        ARouter.getInstance().build("/home/recharge").withString("bookId", null).withString("viewType","3").navigation();
    }
    @OnClick(R2.id.aMyUserInfo_Layout_RechargeHistory)
    public void aMyUserInfo_Layout_RechargeHistory() {
        ARouter.getInstance().build("/user/rechargehistory").navigation();
    }
    @OnClick(R2.id.aMyUserInfo_Layout_BookCoupon)
    public void aMyUserInfo_Layout_BookCoupon() {
        ARouter.getInstance().build("/user/bookcouponlist").navigation();
    }
    @OnClick(R2.id.aMyUserInfo_Layout_BuyHistory)
    public void aMyUserInfo_Layout_BuyHistory() {
        ARouter.getInstance().build("/user/consumptionhistory").navigation();
    }
    /**
     * On failure nothing is shown, and the balance views keep whatever text they already had.
     */
    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUserBean) {
        this.getAccountByUserBean=getAccountByUserBean;
        initView();
    }

    @Override
    public void userInfoReturn(RBUserInfoBean bean) {
        aMyUserInfo_Txt_UserId.setText(bean.getData().getCmUser().getOid());
    }

    @Override
    public void userInfoOnerrowReturn() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name must be used in onPause so that each start is closed by a matching
        // end.
        MobclickAgent.onPageStart("personalcenterpage"); //统计页面("personalcenterpage"为页面名称)
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("personalcenterpage");
    }
}
