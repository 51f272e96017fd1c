/*
 * Fetches the recommended region list for a search keyword and the content list of one region,
 * reporting each to a SearchSearchIView. Both requests share one shape. BaseResponseTransformer
 * parses the reply, the subscription is registered with the view under a tag, a cleanToken result
 * of 3 clears the saved token and routes to login, and code "200" decides between the success
 * callback and a toast with the error callback. Thrown errors hide the loading indicator, call the
 * error callback and cancel the tagged request.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.SearchSearchIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

/**
 * 搜索相关联
 */
public class SearchSearchPresenter extends BasePresenter<SearchSearchIView> {
    //上下文
    private final Context mcontext;
    //页面菊花
    private final ProgressLoading progressBar;
    /**
     * 解耦
     */
    YbTokenService TokenService; //token
    SearchService searchService; //搜索

    //初始化
    public SearchSearchPresenter(Context context) {
        // Only the loading indicator is built from the context; the token and search services take
        // no arguments.
        this.mcontext = context;
        TokenService = new YbTokenService();
        searchService = new SearchImpl();
        progressBar = ProgressLoading.create(mcontext); //菊花
    }
    /**
     * 搜索页推荐区域列表
     */
    public void SearchPageRecommendRegionList(String keyword) {
        // Only the keyword is sent, with no paging values, unlike the region content request
        // below.
        searchService.SearchPageRecommendRegionList(keyword)
                //解析
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable -> mView.setRequestTag("SearchPageRecommendRegionList", disposable))
                //Rx请求
                .subscribe(data -> {
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) == (3)) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Hiding the indicator comes after the token check, so it is hidden on every
                    // successful emission whatever the code is.
                    progressBar.hideLoading();
                    // The code is compared as a string, so only the exact text "200" counts as
                    // success; a token-expiry reply that is not "200" still ends in the toast and
                    // error callback.
                    if (data.getCode().equals("200")) {
                        mView.SearchPageRecommendRegionListReturn(data);
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.SearchPageRecommendRegionListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.SearchPageRecommendRegionListOnerrowReturn();
                    mView.cancelRequest("SearchPageRecommendRegionList");
                });
    }
    /**
     * 搜索发现
     */
    public void RecommendContentListByRegionId(String regionId, String page, String size) {
        // regionId, page and size pass through as strings; this tag differs from the region list
        // tag, so each request is registered and cancelled under its own name.
        searchService.RecommendContentListByRegionId(regionId, page, size)
                //解析
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable))
                //Rx请求
                .subscribe(data -> {
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) == (3)) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (data.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(data);
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }
}
