/*
 * Screen that only sets its layout and attaches a presenter that points back at it; afterViews
 * adds nothing else.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.usercenter.iview.AutomaticBuyIView;
import com.garrolin.rb.jd_user.usercenter.presenter.AutomaticBuyPresenter;
import com.garrolin.rb.jd_user.usercenter.ui.pop.AutomaticbuClose_Pop;

/*
 * 自动购买
 * */
public class AutomaticBuyActivity extends BaseMvpActivity<AutomaticBuyPresenter> implements AutomaticBuyIView {
    AutomaticbuClose_Pop automaticbuClose_pop;         //关闭自动购买;

    @Override
    public int getLayoutId() {
        return R.layout.activity_automatic_buy;
    }

    @Override
    public void afterViews() {
        // The presenter gets this activity both in its constructor and through mView.
        mPresenter = new AutomaticBuyPresenter(this);
        mPresenter.mView = this;
    }

}
