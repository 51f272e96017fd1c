/*
 * Fetches a filtered book list for a category view and reports the result to the attached
 * TagIView. Its single request method forwards eight string filters to GetBookListByParamsNew. It
 * tags the subscription as "GetBookListByParams" so the error path can cancel it by that key. When
 * cleanToken returns 3, it blanks the stored token and opens /user/rblogin, and the response-code
 * check still runs afterwards. Only code "200" counts as success.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.TagIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

public class TagPresenter  extends BasePresenter<TagIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    private BookService bookService;
    YbTokenService TokenService;

    public TagPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    //分类标签跳转
    public void GetBookListByParams(String categoryId,String fields,String finished, String wordcount, String updatecycle, String sortField, String startPage, String pagesize) {
        // All eight arguments pass through unchanged and in this order, so callers must supply
        // them in the same positional order GetBookListByParamsNew expects. None is checked here
        // for null or empty.
        bookService.GetBookListByParamsNew(categoryId,fields,finished,wordcount,updatecycle,sortField,startPage,pagesize).compose(new BaseResponseTransformer<>())
                .doOnSubscribe( disposable -> {
                    mView.setRequestTag("GetBookListByParams", disposable);
                }).subscribe(GetBookListByParamsBean -> {

                    int i = ClearTokenUtils.cleanToken(mcontext, GetBookListByParamsBean.getCode(), GetBookListByParamsBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken( "");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Hides the shared loader before reporting to the view, so both the success
                    // and the non-200 branches leave it hidden.
                    progressBar.hideLoading();
                    if (GetBookListByParamsBean.getCode().equals("200")) {
                        mView.GetBookListByParamsReturn(GetBookListByParamsBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, GetBookListByParamsBean.getMsg());
                        mView.GetBookListByParamsOnerrowReturn();
                    }

                },
                throwable -> {
                    // A stream failure reports through the same error callback as a non-200 code,
                    // so the view cannot tell the two apart.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetBookListByParamsOnerrowReturn();
                    mView.cancelRequest("GetBookListByParams");
                });

    }
}
