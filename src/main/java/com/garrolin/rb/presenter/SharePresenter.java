/*
 * Holds the context, a loading indicator created from it and a token service for a ShareIView; all
 * three are set in the constructor, which is the only method the class declares.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.ShareIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

/**
 * 分享页面
 */
public class SharePresenter extends BasePresenter<ShareIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * token解耦
     */
    YbTokenService TokenService;

    public SharePresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        TokenService = new YbTokenService();
    }



}
