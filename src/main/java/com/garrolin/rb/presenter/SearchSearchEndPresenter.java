/*
 * Issues two search calls for a SearchSearchEndIView: books matching a keyword with paging, and
 * the content list of a recommendation region. Every reply is unwrapped by BaseResponseTransformer
 * and checked by cleanToken, where a result of 3 empties the saved token and navigates to the
 * login route. It is then tested for code "200" to choose between the success callback and a toast
 * with the error callback. The context, loading indicator and services are fixed at construction
 * and shared by both calls.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.SearchSearchEndIView;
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
public class SearchSearchEndPresenter extends BasePresenter<SearchSearchEndIView> {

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
     * The loading indicator is built from the context passed here, and both services are created
     * without arguments.
     */
    public SearchSearchEndPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 搜索作品
     */
    public void SearchBookList(String keyword,String page,String size) {
        // The tag "SearchBookList" is registered as soon as the subscription starts and reused in
        // cancelRequest on failure, so the two strings must stay identical.
        searchService.SearchBookList(keyword,page,size)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable ->mView.setRequestTag("SearchBookList", disposable))
                //Rx请求
                .subscribe(data -> {
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) ==  3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The indicator is hidden after the token check and before the code check, so
                    // it is hidden for every reply whatever its code.
                    progressBar.hideLoading();
                    if (data.getCode().equals("200")) {
                        mView.SearchBookListReturn(data);
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.SearchBookListOnerrowReturn();
                    }
                }, throwable -> {
                    // Thrown errors bypass the code check; the view receives the error callback
                    // and the request under this tag is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.SearchBookListOnerrowReturn();
                    mView.cancelRequest("SearchBookList");
                });
    }
    /**
     * 搜索发现
     */
    public void RecommendContentListByRegionId(String regionId,String page,String size) {
        searchService.RecommendContentListByRegionId(regionId,page,size)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable ->mView.setRequestTag("RecommendContentListByRegionId", disposable))
                //Rx请求
                .subscribe(data -> {
                    // Execution continues past this block, so an expired-token reply whose code is
                    // not "200" shows its message and the error callback after the login screen is
                    // opened.
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) ==  3) {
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
