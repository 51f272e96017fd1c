/*
 * Shows the signed-in user's account. Each onResume asks the presenter to load the account, and
 * the presenter answers through onAccountResult or onAccountError. A result fills in the balances
 * with a grouping format, shows the user's oid, passes the account id to UserManager2 and shows or
 * hides the yearly VIP expiry line. Clicks open other pages by ARouter path, copy the oid to the
 * clipboard, or open the coupon page once an account has loaded. onAccountResult depends on
 * decimalFormat, which is created in initViews.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.appuser.ui.presenter.AccountPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.UserManager2;

import java.text.DecimalFormat;

import app.util2.ToastUtils;

///////////////////////////////////////////////////////////////////////////
// 账户信息
///////////////////////////////////////////////////////////////////////////
@Route(path = "/user/account_fragment")
public class AccountFragment extends BasePresenterFragment<AccountPresenter>
    implements AccountContract.IView {
  @BindView(R2.id.tv_balance)
  TextView tvBalance;
  @BindView(R2.id.tv_coin)
  TextView tvCoin;
  @BindView(R2.id.tv_charge)
  TextView tvCharge;
  @BindView(R2.id.tv_vip)
  TextView tvVip;
  @BindView(R2.id.tv_order)
  SuperTextView tvOrder;
  @BindView(R2.id.tv_consume)
  SuperTextView tvConsume;
  @BindView(R2.id.tv_user)
  SuperTextView tvUser;

  /**
   * Last account received. It stays null until the first result arrives, and the coupon click
   * checks for that.
   */
  private UserAccount userAccount;
  private DecimalFormat decimalFormat;

  @Override
  protected int getLayoutResId() {
    return R.layout.user_fragment_account;
  }

  @Override
  protected void initViews() {
    decimalFormat = new DecimalFormat();
    // Groups digits in threes and drops the fraction: 1234567 shows as "1,234,567" and 0 as "0".
    // Fractional values are rounded half-even by default, and the separator follows the default
    // locale.
    decimalFormat.applyPattern(",##0");
  }

  @Override
    public void onAccountResult(UserAccount accountInfo) {
      // Stored first so that a later coin click can read the account id.
      userAccount = accountInfo;
      tvBalance.setText(decimalFormat.format(accountInfo.getCurrencyBalance()));
      tvCoin.setText(decimalFormat.format(accountInfo.getCouponBalance()));
      // If no user info is present, tvUser keeps whatever text it had before.
      if (UserInfoManager.getInstance().getUserInfo() != null) {
        tvUser.setRightString(UserInfoManager.getInstance().getUserInfo().getOid());
      }
      UserManager2.getInstance().setAccountId(accountInfo.getAccountId());
      // The expiry line needs both the yearly VIP flag and a non-empty date. Otherwise it is
      // hidden so that a line from an earlier result does not stay on screen.
      if (accountInfo.isYearVip() && !TextUtils.isEmpty(accountInfo.getExpireDate())) {
        tvVip.setText("包年会员截止期限：" + accountInfo.getExpireDate());
        tvVip.setVisibility(View.VISIBLE);
      } else {
        tvVip.setVisibility(View.GONE);
      }
  }

  @Override
  public void onAccountError(Throwable throwable) {
    ToastUtils.show(throwable.getMessage());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume refreshes the figures whenever the fragment returns to the
    // foreground, for example after coming back from the charge page it opens.
    getPresenter().loadAccount();
  }

  /**
   * The annotation lists R2 ids, while the branches below compare the clicked view's id with R.id
   * values.
   */
  @OnClick({R2.id.tv_charge, R2.id.tv_order, R2.id.tv_consume, R2.id.tv_user, R2.id.tv_coin})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_charge) {
      // The charge page receives a "from" label and viewType "3" as string extras.
      ARouter.getInstance().build("/user/charge")
          .withString("from", "账户")
          .withString("viewType", "3")
          .navigation();
    } else if (id == R.id.tv_order) {
      ARouter.getInstance().build("/user/order")
          .navigation();
    } else if (id == R.id.tv_consume) {
      ARouter.getInstance().build("/user/consume")
          .navigation();
    } else if (id == R.id.tv_user) {
      // Copies only when user info exists and its oid is non-empty; otherwise the click does
      // nothing and no toast appears.
      if (UserInfoManager.getInstance().getUserInfo() != null
          && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getOid())) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUserInfo().getOid()));
        ToastUtils.show("复制成功");
      }
    } else if (id == R.id.tv_coin) {
      // A coin click made before any account has loaded is ignored, because the coupon page needs
      // the account id.
      if (userAccount == null) {
        return;
      }
      ARouter.getInstance().build("/user/coupon")
          .withInt("accountId", userAccount.getAccountId())
          .navigation();
    }
  }
}
