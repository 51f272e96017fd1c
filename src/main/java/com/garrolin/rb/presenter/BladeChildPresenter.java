/*
 * Builds a context reference, a token service and a loading indicator for its view in the
 * constructor; the class declares no request methods, so it carries only this setup.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.BladeChildIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class BladeChildPresenter  extends BasePresenter<BladeChildIView> {

    private final ProgressLoading progressBar;
    private final Context mcontext;
    private final YbTokenService TokenService;

    //构造函数
    public BladeChildPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }


}
