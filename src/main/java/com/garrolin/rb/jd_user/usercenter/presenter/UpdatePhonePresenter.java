/*
 * Holds a context, a token service and a loading dialog built from that context for the
 * update-phone view, and declares no request methods of its own.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_user.usercenter.iview.UpdatePhoneIView;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    YbTokenService  TokenService;
    /**
     * The loading dialog is created once from the given context, at construction.
     */
    public UpdatePhonePresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);

    }


}
