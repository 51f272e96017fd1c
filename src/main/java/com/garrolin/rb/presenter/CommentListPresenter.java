/*
 * Gives a comment list screen a context, a loading dialog, a CommentService and a token service.
 * It defines no request methods, so the view gets nothing beyond what BasePresenter provides.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.CommentListIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.services.CommentService;

public class CommentListPresenter extends BasePresenter<CommentListIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    CommentService commentService;
    YbTokenService TokenService;

    public CommentListPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        commentService = new CommentImpl();
        TokenService = new YbTokenService();
    }


}
