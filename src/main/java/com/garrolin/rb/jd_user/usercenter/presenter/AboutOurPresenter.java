/*
 * Presenter for AboutOurIView that builds a YbTokenService and a ProgressLoading dialog from the
 * given context at construction and declares no methods beyond its constructor, so only
 * BasePresenter's own behaviour is reachable through it.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_user.usercenter.iview.AboutOurIView;

public class AboutOurPresenter extends BasePresenter<AboutOurIView> {
    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    private final Context mcontext;

    public AboutOurPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }


}
