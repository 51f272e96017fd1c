/*
 * Loads one page of book-shop data for a child screen. BookShop shows the loading indicator and
 * calls HomeService; after BaseResponseTransformer, the BookShopBean goes to BookShopReturn on
 * code "200", or the server message is toasted and BookShopOnerrowReturn is called.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookShopChildIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.HomeService;

public class BookShopChildPresenter extends BasePresenter<BookShopChildIView> {
    private final YbTokenService TokenService;

    HomeService homeService;

    private final ProgressLoading progressBar;
    private final Context mcontext;

    /**
     * mView is not set here. Subscribing calls mView.setRequestTag, so a view must be attached
     * before BookShop is called.
     */
    public BookShopChildPresenter(Context mContext) {
        this.mcontext = mContext;
        TokenService = new YbTokenService();
        homeService = new HomeImpl();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * 获取书城数据
     */
    public void BookShop(String bookId,String pageNo,String pageSize) {
        progressBar.showLoading();
        homeService.BookShop(bookId,pageNo,pageSize)
                .compose(new BaseResponseTransformer<BookShopBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookShop", disposable))
                .subscribe(bean -> {
                        progressBar.hideLoading();
                        // When cleanToken returns 3, the saved token is emptied and the login
                        // route is opened. The code check below still runs, so a non-"200" code
                        // also reports failure to the view.
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        if (bean.getCode().equals("200")) {
                            mView.BookShopReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.BookShopOnerrowReturn();
                        }
                    },
                    e -> {
                        // A stream error hides the indicator, reports failure to the view and
                        // cancels the "BookShop" tag, with no toast.
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.BookShopOnerrowReturn();
                        mView.cancelRequest("BookShop");
                    });
    }



}
