/*
 * Presenter for AutomaticBuyIView that only prepares a YbTokenService and a ProgressLoading dialog
 * from the given context; it adds no request methods, so callers get nothing beyond
 * BasePresenter's behaviour.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_user.usercenter.iview.AutomaticBuyIView;

public class AutomaticBuyPresenter extends BasePresenter<AutomaticBuyIView> {
    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    private final Context mcontext;

    public AutomaticBuyPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }


}
