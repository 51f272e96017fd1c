/*
 * Feeds ClassificationNewIView with three kinds of data from HomeService: the rank configuration,
 * a filtered and sorted book-classify list, and one page of a ranking. Each method subscribes
 * through BaseResponseTransformer and registers its Disposable on the view, using the method's own
 * name as the tag. On a response it runs the token check, hides the shared loading dialog, and
 * picks the view's Return or OnerrowReturn callback by code "200". A thrown error hides loading,
 * calls the same OnerrowReturn and cancels the tag, so each response or error ends in one view
 * callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ClassificationNewIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationNewPresenter extends BasePresenter<ClassificationNewIView> {

    /**
     * Context for the loading dialog, the toasts and the token check.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * Created once in the constructor and used by all three requests.
     */
    private HomeService homeService;
    /**
     * Token store that is blanked whenever the token check reports 3.
     */
    private final YbTokenService TokenService;

    /**
     * The parameter has the same name as the field, so the assignment needs the this. prefix to
     * reach the field.
     */
    public ClassificationNewPresenter(Context mcontext) {
        this.mcontext = mcontext;
        homeService = new HomeImpl();
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * The tag "ConfigRankConfigList" is set in doOnSubscribe and cancelled on error, so both
     * strings must stay the same for the two to pair up.
     */
    public void ConfigRankConfigList(){
        homeService.ConfigRankConfigList().
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("ConfigRankConfigList", disposable)).
                subscribe(configRankConfigListBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, configRankConfigListBean.getCode(), configRankConfigListBean.getMsg());
                    // On result 3 the stored token is blanked and the login route opens. The rest
                    // of the handler still runs, so a non-200 code also toasts msg and calls
                    // ConfigRankConfigListOnerrowReturn.
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (configRankConfigListBean.getCode().equals("200")) {
                        mView.ConfigRankConfigListReturn(configRankConfigListBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, configRankConfigListBean.getMsg());
                        mView.ConfigRankConfigListOnerrowReturn();
                    }
                },throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.ConfigRankConfigListOnerrowReturn();
                    mView.cancelRequest("ConfigRankConfigList");
                });
    }

    /**
     * indexId, sortType and pageIndex are forwarded to the service as given; no paging state is
     * kept in this presenter.
     */
    public void BookClassifyGetBookClassifyListByParams(String indexId, String sortType, String pageIndex){
        homeService.BookClassifyGetBookClassifyListByParams(indexId,sortType,pageIndex).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("BookClassifyGetBookClassifyListByParams", disposable)).
                subscribe(bookClassifyGetBookClassifyListByParamsBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, bookClassifyGetBookClassifyListByParamsBean.getCode(), bookClassifyGetBookClassifyListByParamsBean.getMsg());
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // For example, code "200" passes the bean to
                    // BookClassifyGetBookClassifyListByParamsReturn, while code "500" toasts msg
                    // and calls the Onerrow callback.
                    if (bookClassifyGetBookClassifyListByParamsBean.getCode().equals("200")) {
                        mView.BookClassifyGetBookClassifyListByParamsReturn(bookClassifyGetBookClassifyListByParamsBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bookClassifyGetBookClassifyListByParamsBean.getMsg());
                        mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    }
                },throwable -> {
                    // The error path calls the same Onerrow callback as a non-200 response, so the
                    // view handles both kinds of failure in one place.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    mView.cancelRequest("BookClassifyGetBookClassifyListByParams");
                });
    }

    /**
     * Logs each argument at error level under tag "GetRankList" before the request. The labels
     * countType, classifyId and pageNo are printed for rankType, rankHotTag and pageNum.
     */
    public void GetRankList(String rankCode,String rankType,String rankHotTag,String pageNum){
        Log.e("GetRankList","rankCode:"+rankCode);
        Log.e("GetRankList","countType:"+rankType);
        Log.e("GetRankList","classifyId:"+rankHotTag);
        Log.e("GetRankList","pageNo:"+pageNum);
        homeService.GetRankList(rankCode,rankType,rankHotTag,pageNum).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("GetRankList", disposable)).
                subscribe(getRankListBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, getRankListBean.getCode(), getRankListBean.getMsg());
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Only the exact code "200" reaches GetRankListReturn; any other code toasts
                    // msg and calls GetRankListOnerrowReturn.
                    if (getRankListBean.getCode().equals("200")) {
                        mView.GetRankListReturn(getRankListBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, getRankListBean.getMsg());
                        mView.GetRankListOnerrowReturn();
                    }
                },throwable -> {
                    // A thrown error hides loading, notifies the view, and then cancels the
                    // "GetRankList" tag registered above.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetRankListOnerrowReturn();
                    mView.cancelRequest("GetRankList");
                });
    }
}
