/*
 * Loads a channel's book classification list and a filtered page of books, and passes each result
 * to the ClassificationTwoIView. Both methods call a service observable, unwrap it through
 * BaseResponseTransformer, register the subscription with the view under a string tag in
 * doOnSubscribe, and then branch on the response code. Code "200" goes to the view's matching
 * Return callback. Any other code shows the server message as a toast and calls the OnerrowReturn
 * callback. A thrown error also calls OnerrowReturn and cancels the request under the same tag.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ClassificationTwoIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.HomeService;

public class ClassificationTwoPresenter extends BasePresenter<ClassificationTwoIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    private BookService bookService;
    private HomeService homeService;
    /**
     * Written only when ClearTokenUtils.cleanToken returns 3, to overwrite the stored token with
     * an empty string.
     */
    YbTokenService TokenService;
    public ClassificationTwoPresenter(Context context) {
        this.mcontext = context;
        // One loading dialog per presenter, built from the same context that is used for toasts
        // and token cleanup.
        progressBar = ProgressLoading.create(context);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
        homeService = new HomeImpl();
    }

    /**
     * Requests the classification list for one channel and page; pageNo and pageSize are forwarded
     * unchanged as strings, in that order.
     */
    public void BookClassifyGetBookClassifyListByParams(String pageNo,  String pageSize, String channelId) {
        homeService.BookClassifyGetBookClassifyListByParams(pageNo,  pageSize, channelId)
                .compose(new BaseResponseTransformer<BookClassifyGetBookClassifyListByParamsBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookClassifyGetBookClassifyListByParams", disposable))
                .subscribe(
                        BookClassifyGetBookClassifyListByParamsBean -> {
                            // When cleanToken returns 3, the stored token is blanked and the login
                            // route is opened. Execution still falls through to hideLoading and
                            // the code check, so the view also gets a callback for this response.
                            if (ClearTokenUtils.cleanToken(mcontext, BookClassifyGetBookClassifyListByParamsBean.getCode(),BookClassifyGetBookClassifyListByParamsBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // Only the exact string "200" counts as success; a code such as "201"
                            // or "0" takes the error branch.
                            if(BookClassifyGetBookClassifyListByParamsBean.getCode().equals("200"))
                                mView.BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean);
                            else {
                                // The error branch toasts the server message and then calls the
                                // same OnerrowReturn callback that network failures use, so the
                                // view handles both kinds of failure in one place.
                                ToastUtil.ToastMsg(mcontext, BookClassifyGetBookClassifyListByParamsBean.getMsg());
                                mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                            // The tag must match the one given in doOnSubscribe, or the view
                            // cannot find the subscription to cancel.
                            mView.cancelRequest("BookClassifyGetBookClassifyListByParams");
                        }
                );
    }


    /**
     * Requests one page of books filtered by channel, classification, author, end and order
     * settings. All eight arguments go to BookService.GetBookListByParams in the same order. Here
     * pageSize comes before pageNum, while the classification call takes the page number first.
     */
    public void GetBookListByParams(String pageSize,String pageNum,String channelId, String classifyId,
                                              String authorFilter,String endFilter,String orderId,String orderWay) {
        bookService.GetBookListByParams(pageSize, pageNum,channelId,classifyId, authorFilter,endFilter,orderId, orderWay)
                .compose(new BaseResponseTransformer<BookListByParamsBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetBookListByParams", disposable))
                .subscribe(
                        GetBookListByParamsBean -> {
                            // Same token rule as the classification call: a result of 3 blanks the
                            // token and opens login, and the code check below still runs.
                            if (ClearTokenUtils.cleanToken(mcontext, GetBookListByParamsBean.getCode(),GetBookListByParamsBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // Success is again only the string "200"; the whole
                            // BookListByParamsBean goes to the view unchanged.
                            if(GetBookListByParamsBean.getCode().equals("200"))
                                mView.GetBookListByParamsReturn(GetBookListByParamsBean);
                            else {
                                ToastUtil.ToastMsg(mcontext, GetBookListByParamsBean.getMsg());
                                mView.GetBookListByParamsOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.GetBookListByParamsOnerrowReturn();
                            // Cancels using the "GetBookListByParams" tag registered at subscribe
                            // time.
                            mView.cancelRequest("GetBookListByParams");
                        }
                );
    }

}
