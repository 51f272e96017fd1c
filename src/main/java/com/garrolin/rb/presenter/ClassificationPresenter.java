/*
 * Loads rank configuration, a book-classify list and ranking pages from HomeService for
 * ClassificationIView. The three request methods share one flow. Each subscribes through
 * BaseResponseTransformer and records its Disposable on the view under the method's name. Each
 * response then passes the token check, hides the loading dialog, and goes to Return when the code
 * is "200" or to OnerrowReturn otherwise. Thrown errors hide loading, call OnerrowReturn and
 * cancel the same tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ClassificationIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationPresenter extends BasePresenter<ClassificationIView> {

    /**
     * Context shared by the loading dialog, the toasts and the token check.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * Service built once in the constructor; all requests in this class go through it.
     */
    private HomeService homeService;
    /**
     * Token store cleared to an empty string when the token check yields 3.
     */
    private final YbTokenService TokenService;

    /**
     * The constructor argument shares the field's name, which is why the field is written with
     * this. here.
     */
    public ClassificationPresenter(Context mcontext) {
        this.mcontext = mcontext;
        homeService = new HomeImpl();
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * Takes no arguments. Its tag "ConfigRankConfigList" links doOnSubscribe to the cancel on
     * error.
     */
    public void ConfigRankConfigList(){
        homeService.ConfigRankConfigList().
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("ConfigRankConfigList", disposable)).
                subscribe(configRankConfigListBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, configRankConfigListBean.getCode(), configRankConfigListBean.getMsg());
                    // A result of 3 blanks the token and opens the login route, yet the code test
                    // below still runs. A non-200 response therefore also toasts msg and calls the
                    // Onerrow callback.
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
     * The three filter and paging strings go straight to the service; no check or default is
     * applied here.
     */
    public void BookClassifyGetBookClassifyListByParams(String indexId, String sortType, String pageIndex){
        homeService.BookClassifyGetBookClassifyListByParams(indexId,sortType,pageIndex).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("BookClassifyGetBookClassifyListByParams", disposable)).
                subscribe(bookClassifyGetBookClassifyListByParamsBean -> {
                    // cleanToken receives the response code and msg; only its result 3 triggers a
                    // token reset here.
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, bookClassifyGetBookClassifyListByParamsBean.getCode(), bookClassifyGetBookClassifyListByParamsBean.getMsg());
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // A code of "200" sends the bean to
                    // BookClassifyGetBookClassifyListByParamsReturn. Any other value, such as
                    // "403", toasts msg and calls
                    // BookClassifyGetBookClassifyListByParamsOnerrowReturn.
                    if (bookClassifyGetBookClassifyListByParamsBean.getCode().equals("200")) {
                        mView.BookClassifyGetBookClassifyListByParamsReturn(bookClassifyGetBookClassifyListByParamsBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bookClassifyGetBookClassifyListByParamsBean.getMsg());
                        mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    }
                },throwable -> {
                    // On a thrown error the view gets the same Onerrow callback as for a non-200
                    // code, and then the tagged request is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                    mView.cancelRequest("BookClassifyGetBookClassifyListByParams");
                });
    }

    /**
     * The four arguments are forwarded in order as rankCode, rankType, rankHotTag and pageNum.
     */
    public void GetRankList(String rankCode,String rankType,String rankHotTag,String pageNum){
        homeService.GetRankList(rankCode,rankType,rankHotTag,pageNum).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("GetRankList", disposable)).
                subscribe(getRankListBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, getRankListBean.getCode(), getRankListBean.getMsg());
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Loading is hidden after the token check, so a login navigation can begin
                    // before the dialog closes.
                    progressBar.hideLoading();
                    // For example, code "200" calls GetRankListReturn with the bean, while code
                    // "500" shows msg and calls GetRankListOnerrowReturn.
                    if (getRankListBean.getCode().equals("200")) {
                        mView.GetRankListReturn(getRankListBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, getRankListBean.getMsg());
                        mView.GetRankListOnerrowReturn();
                    }
                },throwable -> {
                    // The error path notifies the view before cancelling the "GetRankList" tag.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetRankListOnerrowReturn();
                    mView.cancelRequest("GetRankList");
                });
    }
}
