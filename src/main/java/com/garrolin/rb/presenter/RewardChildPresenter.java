/*
 * Stores the context and creates a token service and loading indicator for RewardChildIView; with
 * no methods beyond the constructor, both private fields go unused.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.RewardChildIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class RewardChildPresenter extends BasePresenter<RewardChildIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    private final YbTokenService TokenService;


    public RewardChildPresenter(Context mcontext) {
        this.mcontext = mcontext;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

}
