/*
 * Loads fan ranking data for a book: a ranked fan list, and one user's ranking for that book. Each
 * method calls RankService, unwraps the result through BaseResponseTransformer and tags the
 * subscription with the view by method name. On code "200" it passes the bean to the matching
 * Return callback on FansListChildIView. Neither method has a view error callback. A non-200 code
 * only shows the server message as a toast, and a thrown error only hides the loader and cancels
 * the tagged request.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.FansListChildIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.services.RankService;

public class FansListChildPresenter extends BasePresenter<FansListChildIView> {
    private final Context mcontext;
    YbTokenService TokenService;
    RankService rankService;
    private final ProgressLoading progressBar;
    public FansListChildPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        rankService = new RankImpl();
        progressBar = ProgressLoading.create(context);
    }


    /**
     * All four arguments go to RankService.FansRankList unchanged and in the same order; fiter
     * stays in third place.
     */
    public void FansRankList(String bookId, String channelId, String fiter, String pageSize) {
        rankService.FansRankList(bookId, channelId, fiter,pageSize)
                .compose(new BaseResponseTransformer<FansRankListsBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FansRankList", disposable))
                .subscribe(
                        FansRankListBean -> {
                            // A cleanToken result of 3 blanks the stored token and opens the login
                            // route; processing then continues to the code check.
                            if (ClearTokenUtils.cleanToken(mcontext, FansRankListBean.getCode(),FansRankListBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if(FansRankListBean.getCode().equals("200"))
                                mView.FansRankListReturn(FansRankListBean);
                            else {
                                // Only a toast is shown here and the view is not called back, so
                                // the screen keeps whatever it showed before.
                                ToastUtil.ToastMsg(mcontext, FansRankListBean.getMsg());
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            // Cancels the request under the "FansRankList" tag registered in
                            // doOnSubscribe.
                            mView.cancelRequest("FansRankList");
                        }
                );
    }


    /**
     * Looks up the ranking for ownerId on bookId. The lambda parameter is named FansRankListBean
     * but holds a GetFansRankByUserBean.
     */
    public void GetFansRankByUser(String bookId, String ownerId) {
        rankService.GetFansRankByUser(bookId,ownerId)
                .compose(new BaseResponseTransformer<GetFansRankByUserBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetFansRankByUser", disposable))
                .subscribe(
                        FansRankListBean -> {
                            // Same token rule as FansRankList: a result of 3 blanks the token and
                            // opens login before the code check.
                            if (ClearTokenUtils.cleanToken(mcontext, FansRankListBean.getCode(),FansRankListBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if(FansRankListBean.getCode().equals("200"))
                                mView.GetFansRankByUserReturn(FansRankListBean);
                            else {
                                // A non-200 code gives only a toast; GetFansRankByUserReturn is
                                // called for code "200" alone.
                                ToastUtil.ToastMsg(mcontext, FansRankListBean.getMsg());
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            // The tag string must match the one in doOnSubscribe for the cancel to
                            // reach this subscription.
                            mView.cancelRequest("GetFansRankByUser");
                        }
                );
    }

}
