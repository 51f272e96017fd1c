/*
 * Gives a web page screen a context, a loading dialog and a token service through BasePresenter;
 * it defines no request methods.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.JsWebIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class JsWebPresenter extends BasePresenter<JsWebIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    public JsWebPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        TokenService = new YbTokenService();
    }
}
