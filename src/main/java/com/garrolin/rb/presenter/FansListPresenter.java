/*
 * Gives a fan list screen a context, a loading dialog, a RankService and a token service; it
 * defines no request methods of its own.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.FansListIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.services.RankService;

public class FansListPresenter extends BasePresenter<FansListIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    RankService rankService ;
    YbTokenService TokenService;

    public FansListPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        rankService = new RankImpl();
        TokenService = new YbTokenService();
    }

}
