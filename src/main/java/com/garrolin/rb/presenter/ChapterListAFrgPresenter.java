/*
 * Builds a token store and a loading dialog from the given Context for ChapterListAFrgIView but
 * sends no requests. Its three fields are set once in the constructor and are not read anywhere in
 * this class.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.ChapterListAFrgIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;

public class ChapterListAFrgPresenter extends BasePresenter<ChapterListAFrgIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    private final YbTokenService TokenService;

    public ChapterListAFrgPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }


}
