/*
 * Holds the context, a loading indicator built from it, a search service and a token service for a
 * SearchIView; all four are created in the constructor, and the class declares no other methods.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.garrolin.rb.iview.SearchIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

/**
 * 搜索页面
 */
public class SearchPresenter extends BasePresenter<SearchIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * 搜索解耦
     */
    SearchService searchService;
    /**
     * token解耦
     */
    YbTokenService TokenService;

    /**
     * The context field is set first because the loading indicator is created from it.
     */
    public SearchPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }


}
