/*
 * Fetches one filtered page of books from BookService and passes it to ClassificationTwoNewIView.
 * The constructor prepares the loading dialog, the book service and the token store from the
 * Context. The request subscribes through BaseResponseTransformer and tags its Disposable
 * "GetBookListByParams" on the view. Each response is token-checked and then routed to the success
 * or error callback by code "200".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ClassificationTwoNewIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

public class ClassificationTwoNewPresenter extends BasePresenter<ClassificationTwoNewIView> {

    /**
     * Context used for the loading dialog, the toasts and the token check.
     */
    private final Context mcontext;

    private BookService bookService;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public ClassificationTwoNewPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    /**
     * All eight filter and paging values are passed to the service in this order as strings, with
     * no validation here.
     */
    public void GetBookListByParams(String bookClassId, String bookBuiness, String bookLabel,
                                    String bookStatus, String bookType, String pageIndex, String pageSize,
                                    String searchContent) {
        bookService.GetBookListByParams(bookClassId,bookBuiness,bookLabel,bookStatus,bookType,pageIndex,pageSize,searchContent).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("GetBookListByParams", disposable)).
                subscribe(bookListByParamsBean -> {
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, bookListByParamsBean.getCode(), bookListByParamsBean.getMsg());
                    // A result of 3 blanks the stored token and opens the login route. The handler
                    // still continues to the code test below.
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // For code "200" the bean goes to GetBookListByParamsReturn; for any other
                    // code, for example "500", msg is toasted and GetBookListByParamsOnerrowReturn
                    // is called.
                    if (bookListByParamsBean.getCode().equals("200")) {
                        mView.GetBookListByParamsReturn(bookListByParamsBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bookListByParamsBean.getMsg());
                        mView.GetBookListByParamsOnerrowReturn();
                    }
                },throwable -> {
                    // A thrown error hides loading, calls the same error callback as a non-200
                    // code, and cancels the "GetBookListByParams" tag.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetBookListByParamsOnerrowReturn();
                    mView.cancelRequest("GetBookListByParams");
                });
    }

}
