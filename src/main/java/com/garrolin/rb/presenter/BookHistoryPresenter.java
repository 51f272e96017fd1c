/*
 * Backs the reading-history screen with three network calls: loading a page of history records,
 * adding or removing books on the shelf, and deleting a history record. Each call subscribes
 * through BaseResponseTransformer, registers its disposable with the view under a tag, runs
 * ClearTokenUtils.cleanToken and redirects to login on a result of 3, then branches on the code
 * "200". The two write calls show the shared ProgressLoading first, while the history query only
 * hides it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookHistoryIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class BookHistoryPresenter extends BasePresenter<BookHistoryIView> {


    BookService bookService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;


    /**
     * mView is not assigned here. Each subscription calls mView.setRequestTag, so the view must be
     * set before any request method is called.
     */
    public BookHistoryPresenter(Context mContext) {
        mcontext = mContext;
        progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }


    /**
     * 获取历史记录
     */
    public void GetUserReadRecordList(String page,String size) {
        // page and size are forwarded unchanged. The indicator is hidden on both paths even though
        // this method never shows it.
        bookService.GetUserReadRecordList(page,size)
                .compose(new BaseResponseTransformer<ReadHistoryBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetUserReadRecordList", disposable))
                .subscribe(bean -> {
                           if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.GetUserReadRecordListReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.GetUserReadRecordListOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.GetUserReadRecordListOnerrowReturn();
                        mView.cancelRequest("GetUserReadRecordList");
                    });
    }


    /**
     * 向书架中添加或删除图书
     */
    public void AddOrDeleteBookRack(JSONArray bookId, String isDelete) {
        // Builds a JSON body with bookIdList and isDelete, the same keys BookDetailPresenter sends
        // to this service method.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("bookIdList", bookId);
        map.put("isDelete", isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                    if (bean.getCode().equals("200")) {
                            mView.AddOrDeleteBookRackReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.AddOrDeleteBookRackOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.AddOrDeleteBookRackOnerrowReturn();
                        mView.cancelRequest("AddOrDeleteBookRack");
                    });
    }


    /**
     * 删除历史记录
     */
    public void AddOrDeleteUserReadRecord(String recordId, String bookId) {
        // The body carries recordId and bookId, and the response is parsed as the generic
        // RbSuccessBean.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("bookId", bookId);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteUserReadRecord(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                    // A non-"200" code only toasts the message, and a stream error only cancels
                    // the tag; neither path calls a failure method on the view.
                    if (bean.getCode().equals("200")) {
                            mView.AddOrDeleteUserReadRecordReturn(bean);
                        } else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.cancelRequest("AddOrDeleteBookRack");
                    });
    }


}
