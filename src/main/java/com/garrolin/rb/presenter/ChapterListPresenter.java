/*
 * Loads one page of a book's chapter list, in a caller-chosen order, and passes it to
 * ChapterListIView. The constructor builds the loading dialog, the book service and the token
 * store from the Context. The request shows loading, subscribes through BaseResponseTransformer
 * and tags the subscription "ChapterListByBookId" on the view. It then runs the token check and
 * the code "200" test on each response.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ChapterListIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

public class ChapterListPresenter extends BasePresenter<ChapterListIView> {

    private final Context mcontext;

    BookService bookService;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public ChapterListPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    /**
     * All four arguments reach the service unchanged as strings; order and orderType are not
     * checked here.
     */
    public void ChapterListByBookId(String bookId, String order, String orderType,
                                    String pageIndex){

        progressBar.showLoading();
        bookService.ChapterListByBookId(bookId, order,orderType,pageIndex).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable)).
                subscribe(chapterListByBookIdBean -> {
                    // The token check runs before loading is hidden, so a jump to the login route
                    // can start while the dialog is still showing.
                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, chapterListByBookIdBean.getCode(), chapterListByBookIdBean.getMsg());
                    if (cleanToken == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // A non-200 code only shows msg as a toast and gives the view no callback. The
                    // error path below likewise only hides loading and cancels the tag.
                    if (chapterListByBookIdBean.getCode().equals("200")) {
                        mView.ChapterListByBookIdReturn(chapterListByBookIdBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, chapterListByBookIdBean.getMsg());
                    }
                },throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }

}
