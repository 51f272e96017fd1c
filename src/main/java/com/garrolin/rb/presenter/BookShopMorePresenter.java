/*
 * Requests one page of recommended content for a region and hands it to the attached
 * BookShopMoreIView. The constructor builds the loading dialog, the search service and the token
 * store from the given Context. The request method subscribes to the service through
 * BaseResponseTransformer and registers the subscription on the view under a tag, so the view can
 * cancel it. Each response then goes through the token check, then to a success or error callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookShopMoreIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.SearchImpl;
import com.garrolin.rb.service.services.SearchService;

public class BookShopMorePresenter extends BasePresenter<BookShopMoreIView> {

    /**
     * Context shared by the loading dialog, the toasts and the token check; it is fixed for the
     * presenter's lifetime.
     */
    private final Context mcontext;

    SearchService searchService;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public BookShopMorePresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * pageNo and pageSize are forwarded to the service as strings, with no range check here. The
     * tag "RecommendContentListByRegionId" set in doOnSubscribe is the one the error path cancels,
     * so the two strings must stay equal.
     */
    public void RecommendContentListByRegionId(String regionId,String pageNo,String pageSize){
        searchService.RecommendContentListByRegionId(regionId,pageNo,pageSize).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable)).
                subscribe(recommendContentListByRegionIdBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, recommendContentListByRegionIdBean.getCode(), recommendContentListByRegionIdBean.getMsg());
                    // When cleanToken yields 3, the stored token is blanked and the login route
                    // opens, but the handler keeps going. A non-200 code then also shows its msg
                    // and calls the error callback.
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Only the exact string "200" counts as success. For example, code "500" shows
                    // msg in a toast and calls RecommendContentListByRegionIdOnerrowReturn.
                    if (recommendContentListByRegionIdBean.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(recommendContentListByRegionIdBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, recommendContentListByRegionIdBean.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }
                },throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }
}
