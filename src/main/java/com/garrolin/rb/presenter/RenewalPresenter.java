/*
 * Keeps the context, a loading indicator built from it and a token service for RenewalIView, but
 * defines no request methods of its own, so the private indicator is never shown or hidden.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.RenewalIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class RenewalPresenter extends BasePresenter<RenewalIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    YbTokenService TokenService;

    public RenewalPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        TokenService = new YbTokenService();
    }
}
