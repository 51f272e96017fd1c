/*
 * Issues five requests for a comment detail view: the user profile, the comment list, a comment
 * post or delete, a like toggle and a comment report. It uses a comment service and a user service
 * created in the constructor. Each method builds a service observable (the three write calls first
 * build a JSON body from a HashMap via MapToJsonUtil), passes it through BaseResponseTransformer,
 * and registers the subscription with the view under its own method name. Each reply handler runs
 * the ClearTokenUtils check and, on result 3, blanks the saved token and routes to the login
 * screen. It also hides the shared loading indicator and calls the view's Return method only for
 * code "200". The profile, like and report calls show the indicator before sending; the list and
 * comment calls only hide it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookComentDetailIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.services.CommentService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BookCommentDetailPresenter  extends BasePresenter<BookComentDetailIView> {


    private final Context mcontext;
    private final ProgressLoading progressBar;
    CommentService  commentService;
    UserService userService;
    YbTokenService TokenService;

    //构造函数
    public BookCommentDetailPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        commentService = new CommentImpl();
        userService=new userImpl();
        TokenService = new YbTokenService();
    }

    //====================================================================响应===================================================================================

    //获取用户资料
    public void RBUserInfo(){
        // The indicator goes up before the request, and both handlers below take it down first,
        // before any toast, redirect or callback.
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // 3: token is invalid, log in again
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        // Only this profile path toasts the server message, and only when the
                        // session check returns 3. A code other than "200" that does not trip the
                        // check gets neither a toast nor a view callback.
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        mView.userInfoReturn(bean);
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // A failed stream shows a fixed network-busy toast rather than the throwable's
                    // text, and the view gets no error callback, only the tag cancel.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });
    }

    //作品评论列表
    public void AppCommentList(String   bookId,String    pageNum,String    pageSize,String     sortType,String     chapterId) {
        // bookId, pageNum, pageSize, sortType and chapterId go to the service unchanged as
        // strings; no paging arithmetic happens here, so the caller picks each page.
        commentService.AppCommentList(bookId, pageNum, pageSize, sortType,chapterId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AppCommentList", disposable))
                .subscribe(bean -> {
                    // The redirect does not stop the handler. A reply that trips the session check
                    // and lacks code "200" also toasts and calls AppCommentListOnerrowReturn after
                    // the login route opens.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                       TokenService.saveStringToken("");
                       ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.AppCommentListReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.AppCommentListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AppCommentListOnerrowReturn();
                    // This cancel tag matches the one set in doOnSubscribe, so renaming either
                    // string breaks the pairing.
                    mView.cancelRequest("AppCommentList");
                });
    }

    //增删改评论(发布评论)
    public void AddOrDeleteComment(String  bookId,String  commentId,String isDelete,String commentContent) {
        // All four parameters are put into the map on every call, and the keys are what MapToJson
        // turns into the request body, so renaming a key changes what the service receives.
        Map<String, Object> AddOrDeleteComment = new HashMap<>();
        AddOrDeleteComment.put("bookId", bookId);
        AddOrDeleteComment.put("commentId", commentId);
        AddOrDeleteComment.put("isDelete", isDelete);
        AddOrDeleteComment.put("commentContent", commentContent);
        RequestBody requestBody = MapToJsonUtil.MapToJson(AddOrDeleteComment);
        commentService.AddOrDeleteComment(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteComment", disposable))
                .subscribe(bean -> {
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The indicator is hidden here only after the session check, whereas the like
                    // and report handlers hide it first; either order hides it before any view
                    // callback.
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.AddOrDeleteCommentReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.AddOrDeleteCommentOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AddOrDeleteCommentOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteComment");
                });
    }


    //增删改点赞
    public void AddOrDeleteThumb(String thumbType,String resourceId) {
        // The like toggle shows the indicator itself, and both handlers hide it before anything
        // else, so no toast or login route appears while it is still shown.
        progressBar.showLoading();
        Map<String, Object> AddOrDeleteThumb = new HashMap<>();
        AddOrDeleteThumb.put("thumbType", thumbType);
        AddOrDeleteThumb.put("resourceId", resourceId);
        RequestBody requestBody = MapToJsonUtil.MapToJson(AddOrDeleteThumb);
        commentService.AddOrDeleteThumb(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteThumb", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        mView.AddOrDeleteThumbReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.AddOrDeleteThumbOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // A stream error ends in the same Onerrow callback as a non-"200" code, but
                    // without a toast.
                    mView.AddOrDeleteThumbOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteThumb");
                });
    }

    //评论举报
    public void AddCommengReport(String commentId,String reportType) {
        // A report body carries only the comment id and a report type string; the indicator is
        // raised before the body is built.
        progressBar.showLoading();
        Map<String, Object> AddCommengReport = new HashMap<>();
        AddCommengReport.put("commentId", commentId);
        AddCommengReport.put("reportType", reportType);
        RequestBody requestBody = MapToJsonUtil.MapToJson(AddCommengReport);
        commentService.AddCommengReport(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddCommengReport", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        mView.AddCommengReportReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.AddCommengReportOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AddCommengReportOnerrowReturn();
                    // The error path cancels the "AddCommengReport" tag only after the view's
                    // Onerrow callback has run.
                    mView.cancelRequest("AddCommengReport");
                });
    }

}
