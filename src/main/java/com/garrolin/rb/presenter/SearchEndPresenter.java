/*
 * Sends a keyword book search and a region recommendation request and reports each outcome to a
 * SearchEndIView. Each reply passes through BaseResponseTransformer and is split three ways: a
 * cleanToken result of 3 clears the stored token and opens the login route, code "200" goes to the
 * view's success callback, and any other code shows the server message plus the error callback.
 * The loading indicator and both services are built once in the constructor and shared by both
 * methods.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.SearchEndIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

/**
 * 搜索页面
 */
public class SearchEndPresenter extends BasePresenter<SearchEndIView> {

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
     * Builds the loading indicator from the given context and both services once, so both request
     * methods share them.
     */
    public SearchEndPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 搜索作品
     */
    public void SearchBookList(String keyword,String page,String size) {
        // Page and size go to the service as strings; the tag given to setRequestTag is the same
        // string later passed to cancelRequest, so changing one means changing the other.
        searchService.SearchBookList(keyword,page,size)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable ->mView.setRequestTag("SearchBookList", disposable))
                //Rx请求
                .subscribe(data -> {
                    // This branch does not return: after the token is cleared and the login route
                    // opened, the same reply still reaches the code check, so a reply that is not
                    // "200" also shows its message and the error callback.
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) ==  3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (data.getCode().equals("200")) {
                        mView.SearchBookListReturn(data);
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.SearchBookListOnerrowReturn();
                    }
                }, throwable -> {
                    // Thrown errors never reach the code check; the view gets only the error
                    // callback and its tagged subscription is cancelled.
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
        // Follows the book search step for step but uses its own tag string for both registering
        // and cancelling.
        searchService.RecommendContentListByRegionId(regionId,page,size)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable ->mView.setRequestTag("RecommendContentListByRegionId", disposable))
                //Rx请求
                .subscribe(data -> {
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
