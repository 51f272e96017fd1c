/*
 * Keeps a Context, plus a token store and loading dialog built from it, for ChapterListFrgIView.
 * It defines no request methods, so these constructor-set fields go unused here.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.ChapterListFrgIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class ChapterListFrgPresenter extends BasePresenter<ChapterListFrgIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    private final YbTokenService TokenService;

    public ChapterListFrgPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }


}
