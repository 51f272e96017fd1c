/*
 * Presenter for a monthly ticket child view that keeps the given context and, when constructed,
 * creates a token service and a loading indicator bound to that context; it issues no requests
 * itself.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.MonthlyTicketChildIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class MonthlyTicketChildPresenter extends BasePresenter<MonthlyTicketChildIView> {

    private final Context mcontext;

    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public MonthlyTicketChildPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }

}
