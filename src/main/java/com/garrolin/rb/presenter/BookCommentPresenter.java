/*
 * Runs the comment screen's network calls: the current user's profile, a page of comments for a
 * book, posting or deleting a comment, toggling a like and reporting a comment. Each method wraps
 * a service observable in BaseResponseTransformer and registers its subscription with the view
 * under its own method name. On each reply it runs the ClearTokenUtils check (result 3 blanks the
 * saved token and opens the login route) before choosing the view callback. Code "200" calls the
 * matching Return method. Other codes toast the server message and call the Onerrow method, except
 * the profile call, which has no failure callback. A stream error hides the loading indicator,
 * calls the Onerrow method where one exists, and cancels the tagged request.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookComentIView;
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

public class BookCommentPresenter extends BasePresenter<BookComentIView> {


    private final Context mcontext;
    private final ProgressLoading progressBar;
    CommentService  commentService;
    UserService userService;
    YbTokenService TokenService;

    //构造函数
    public BookCommentPresenter(Context context) {
        // The context is reused for every toast and session check, and the single indicator built
        // from it is shared by all five requests, so when calls overlap, the first reply hides the
        // indicator for every call still running.
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        commentService = new CommentImpl();
        userService=new userImpl();
        TokenService = new YbTokenService();
    }

    //====================================================================响应===================================================================================

    //获取用户资料
    public void RBUserInfo() {
        // The profile call is one of three methods that raise the indicator, and its handlers drop
        // it before the session check or any toast.
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // 3: token is invalid, log in again
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // A non-"200" reply falls through silently here unless the session check
                    // fired, so the view gets userInfoReturn or nothing at all.
                    if(bean.getCode().equals("200")){
                        mView.userInfoReturn(bean);
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // A stream failure shows a fixed network-busy toast and gives the view nothing
                    // beyond cancelling the "RBUserInfo" tag.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });
    }

    //增删改评论(发布评论)
    public void AddOrDeleteComment(String  bookId,String  commentId,String isDelete,String commentContent) {
        // All four parameters go in on every call, and the map keys are what MapToJson turns into
        // the body, so renaming a key changes what the service receives.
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
                    // This check runs before hideLoading here. The redirect does not return, so
                    // the "200" check below still picks a view callback afterwards.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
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
                    // This tag matches the one registered in doOnSubscribe above.
                    mView.cancelRequest("AddOrDeleteComment");
                });
    }

    //评论举报
    public void AddCommengReport(String commentId,String reportType) {
        // The indicator is raised before the body is built, and the reply handler hides it first,
        // ahead of the session check.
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
                    // A stream error and a non-"200" code both end in
                    // AddCommengReportOnerrowReturn; only the code path also toasts the server
                    // message.
                    mView.AddCommengReportOnerrowReturn();
                    mView.cancelRequest("AddCommengReport");
                });
    }

    //作品评论列表
    public void AppCommentList(String   bookId,String    pageNum,String    pageSize,String     sortType,String     chapterId) {
        // Page number, page size, sort type and chapter id pass through untouched as strings; this
        // call does not raise the indicator, though both handlers hide it.
        commentService.AppCommentList(bookId, pageNum, pageSize, sortType,chapterId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AppCommentList", disposable))
                .subscribe(bean -> {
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
                    mView.cancelRequest("AppCommentList");
                });
    }

    //增删改点赞
    public void AddOrDeleteThumb(String thumbType,String resourceId) {
        // The body carries just thumbType and resourceId, and the indicator is raised before it is
        // built.
        progressBar.showLoading();
        Map<String, Object> AddOrDeleteThumb = new HashMap<>();
        AddOrDeleteThumb.put("thumbType", thumbType);
        AddOrDeleteThumb.put("resourceId", resourceId);
        RequestBody requestBody = MapToJsonUtil.MapToJson(AddOrDeleteThumb);
        commentService.AddOrDeleteThumb(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteThumb", disposable))
                .subscribe(bean -> {
                    // The indicator is hidden before the session check, so it is already down when
                    // the login route opens.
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
                    mView.AddOrDeleteThumbOnerrowReturn();
                    // The cancel comes after the view's Onerrow callback and uses the tag
                    // registered at subscribe time.
                    mView.cancelRequest("AddOrDeleteThumb");
                });
    }

}
