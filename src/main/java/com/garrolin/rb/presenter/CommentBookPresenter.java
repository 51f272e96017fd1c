/*
 * Sends a request that adds or deletes a book comment and reports the outcome to the
 * ComentBookIView. The four arguments are put into a map, turned into a JSON RequestBody by
 * MapToJsonUtil, and posted through CommentService. The response is handled as in the other
 * presenters: code "200" goes to AddOrDeleteCommentReturn, and any other code toasts the server
 * message and calls AddOrDeleteCommentOnerrowReturn. A thrown error also calls the error callback
 * and cancels the request tagged "AddOrDeleteComment".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ComentBookIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.services.CommentService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentBookPresenter extends BasePresenter<ComentBookIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    CommentService commentService;

    public CommentBookPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        commentService = new CommentImpl();
        TokenService = new YbTokenService();
    }

    /**
     * Each argument goes into the map under a key of the same name, so changing a key here changes
     * the JSON field the server receives. A null argument is still put into the map.
     */
    public void AddOrDeleteComment(String bookId, String commentId, String isDelete, String commentContent) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bookId", bookId);
        map.put("commentId", commentId);
        map.put("isDelete", isDelete);
        map.put("commentContent", commentContent);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        commentService.AddOrDeleteComment(requestBody)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteComment", disposable))
                .subscribe(
                        addOrDeleteBookRackBean -> {
                            // A cleanToken result of 3 blanks the stored token and opens the login
                            // route, and the code check below still runs.
                            if (ClearTokenUtils.cleanToken(mcontext, addOrDeleteBookRackBean.getCode(),addOrDeleteBookRackBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // Only the string "200" is success; the RbSuccessBean itself is handed
                            // to the view.
                            if(addOrDeleteBookRackBean.getCode().equals("200"))
                                mView.AddOrDeleteCommentReturn(addOrDeleteBookRackBean);
                            else {
                                ToastUtil.ToastMsg(mcontext, addOrDeleteBookRackBean.getMsg());
                                mView.AddOrDeleteCommentOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AddOrDeleteCommentOnerrowReturn();
                            // Uses the same "AddOrDeleteComment" tag that doOnSubscribe
                            // registered, so the view can find and cancel this subscription.
                            mView.cancelRequest("AddOrDeleteComment");
                        }
                );
    }
}
