/*
 * Drives the book detail screen. Each public method starts one network call through a service
 * object built in the constructor, passes the result through BaseResponseTransformer and reports
 * back to the attached view through a success callback or an error callback. Every subscription
 * registers its disposable with the view under a string tag, and the error path cancels that tag
 * again. Each response first goes to ClearTokenUtils.cleanToken; a result of 3 empties the stored
 * token and opens the login route, and the "200" check still runs afterwards. All calls share one
 * ProgressLoading instance, so shows and hides from overlapping requests act on the same
 * indicator.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookDetailIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.CommentImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.RankImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.CommentService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.RankService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class BookDetailPresenter extends BasePresenter<BookDetailIView> {


    /**
     * The service objects are built once in the constructor and never replaced, so every request
     * from one presenter goes through the same instances.
     */
    BookService bookService;
    RankService rankService;
    UserService userService;
    CommentService commentService;

    GiftService giftService;
    /**
     * Used only to overwrite the saved token with an empty string when cleanToken returns 3.
     */
    YbTokenService TokenService;
    private final Context mcontext;
    /**
     * One loading indicator serves the whole presenter. RBUserInfo, AddOrDeleteBookRack,
     * AccountGetVipDiscount and AddOrDeleteThumb call showLoading; the other request methods only
     * call hideLoading.
     */
    private final ProgressLoading progressBar;


    /**
     * mView is not assigned here. Every request calls mView.setRequestTag when it subscribes, so
     * the view must be set before any request method is called.
     */
    public BookDetailPresenter(Context mContext) {
        mcontext = mContext;
        progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        rankService = new RankImpl();
        userService = new userImpl();
        commentService=new CommentImpl();
        giftService=new GiftImpl();
        TokenService = new YbTokenService();
    }


    /**
     * 获取用户登录信息
     */
    public void RBUserInfo() {
        // The indicator is shown before subscribing, and both the success branch and the error
        // branch hide it again.
        progressBar.showLoading();
        // BaseResponseTransformer turns the stream into an RBUserInfoBean. Subscribing registers
        // the disposable under the tag "RBUserInfo" so that the error path can cancel it by name.
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<RBUserInfoBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(bean -> {
                        progressBar.hideLoading();
                    // cleanToken receives the code as a string. When it returns 3, the server
                    // message is toasted, the stored token is replaced with an empty string and
                    // the login route is opened. The code check below is not skipped, so a
                    // non-"200" code toasts the message a second time and also calls
                    // userInfoOnerrowReturn.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg())==3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    };
                        if (bean.getCode().equals("200")) {
                            mView.userInfoReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.userInfoOnerrowReturn();
                        }
                    },
                    e -> {
                        // Stream errors show a fixed busy message rather than a server message,
                        // report failure to the view and then cancel the "RBUserInfo" tag.
                        progressBar.hideLoading();
                        ToastUtil.ToastMsg(mcontext,"网络繁忙");
                        mView.userInfoOnerrowReturn();
                        e.printStackTrace();
                        e.getMessage();
                        mView.cancelRequest("RBUserInfo");
                    });
    }

    /**
     * 书籍详情
     */
    public void BookDetail(String bookId) {
        // This method never calls showLoading but hides the shared indicator on both paths. That
        // dismisses any spinner another method on this presenter has shown.
        bookService.BookDetail(bookId)
                .compose(new BaseResponseTransformer<BookDetailBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookDetail", disposable))
                .subscribe(bean -> {
                        // The token check runs before the indicator is hidden, which is the
                        // reverse of RBUserInfo. No toast accompanies the login redirect here; the
                        // server message is toasted only by the non-"200" branch.
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.BookDetailReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.BookDetailOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.BookDetailOnerrowReturn();
                        mView.cancelRequest("BookDetail");
                    });
    }

    /**
     * 粉丝榜
     */
    public void FansRankList(String bookId,String queryType,String pageNo,String pageSize) {
        // All four query values go to the rank service unchanged as strings; nothing here checks
        // the paging values.
        rankService.FansRankList(bookId,queryType,pageNo,pageSize)
                .compose(new BaseResponseTransformer<FansRankListsBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FansRankList", disposable))
                .subscribe(bean -> {
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.FansRankListReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.FansRankListOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.FansRankListOnerrowReturn();
                        mView.cancelRequest("FansRankList");
                    });
    }


    /**
     * 评论列表
     */
    public void AppCommentList(String bookId,String businessType,String firstResult,String pageSize,String queryType) {
        // All five arguments go to the comment service unchanged. The result reaches the view
        // through AppCommentListReturn or AppCommentListOnerrowReturn.
        commentService.AppCommentList(bookId,businessType,firstResult,pageSize,queryType)
                .compose(new BaseResponseTransformer<AppCommentListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AppCommentList", disposable))
                .subscribe(bean -> {
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.AppCommentListReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.AppCommentListOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.AppCommentListOnerrowReturn();
                        mView.cancelRequest("AppCommentList");
                    });
    }



    /**
     * 热门推荐
     */
    public void RecommendBookListByBookId(String bookId) {
        // Follows the same flow as BookDetail, using the tag "RecommendBookListByBookId" and the
        // matching pair of view callbacks.
        bookService.RecommendBookListByBookId(bookId)
                .compose(new BaseResponseTransformer<RecommendBookListByBookIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendBookListByBookId", disposable))
                .subscribe(bean -> {
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.RecommendBookListByBookIdReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.RecommendBookListByBookIdOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.RecommendBookListByBookIdOnerrowReturn();
                        mView.cancelRequest("RecommendBookListByBookId");
                    });
    }


    /**
     * 向书架中添加或删除图书
     */
    public void AddOrDeleteBookRack(JSONArray bookId, String isDelete) {
        // The indicator is shown first. In the success handler it is hidden as the very first
        // step, before the token check.
        progressBar.showLoading();
        // bookIdList holds the JSONArray as given and isDelete holds the flag string as given.
        // MapToJsonUtil turns this map into the request body, and BookHistoryPresenter sends the
        // same two keys to the same service method.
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
     * 获取折扣
     */
    public void AccountGetVipDiscount(String userId) {
        progressBar.showLoading();
        // The request tag and both view callbacks are named GetAccountByUser rather than after
        // this method. The error path cancels that same "GetAccountByUser" tag.
        bookService.AccountGetVipDiscount(userId)
                .compose(new BaseResponseTransformer<AccountGetVipDiscountBean>())//直接将数据转化为可用的实体类对象
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))//请求开始后
                .subscribe(bean -> {//请求成功后
                    progressBar.hideLoading();
                        // As in RBUserInfo, the code is converted to a string for cleanToken and
                        // the server message is toasted on a result of 3.
                        if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg())==3){
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        if(bean.getCode().equals("200")){
                            mView.GetAccountByUserReturn(bean);
                        }else {
                            // Here the error callback runs before the toast, the reverse of the
                            // order used by the other methods.
                            mView.GetAccountByUserOnerrowReturn();
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        }

                    },
                    e -> {//请求异常后
                        progressBar.hideLoading();
                        ToastUtil.ToastMsg(mcontext,"网络繁忙");
                        e.printStackTrace();
                        e.getMessage();
                        mView.GetAccountByUserOnerrowReturn();
                        mView.cancelRequest("GetAccountByUser");
                    });
    }

    /**
     * 获取礼物列表
     */
    public void FindGiftList() {
        // Takes no arguments. The gift list reaches the view through FindGiftListReturn, and any
        // failure goes through FindGiftListOnerrowReturn.
        giftService.FindGiftList()
                .compose(new BaseResponseTransformer<FindGiftListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FindGiftList", disposable))
                .subscribe(bean -> {
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.FindGiftListReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.FindGiftListOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.FindGiftListOnerrowReturn();
                        mView.cancelRequest("FindGiftList");
                    });
    }


    /**
     * 获取章节列表
     */
    public void ChapterListByBookId(String bookId,String pageNo,String pageSize,String queryChapterResourceType) {
        // Only a "200" code reaches the view. A non-"200" code only toasts the message, and a
        // stream error only hides the indicator and cancels the tag, so this method never calls a
        // failure method on the view.
        bookService.ChapterListByBookId(bookId,pageNo,pageSize,queryChapterResourceType)
                .compose(new BaseResponseTransformer<ChapterListByBookIdBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable))
                .subscribe(bean -> {
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                        progressBar.hideLoading();
                        if (bean.getCode().equals("200")) {
                            mView.ChapterListByBookIdReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.cancelRequest("ChapterListByBookId");
                    });
    }

    /**
     * 评论点赞
     */
    public void AddOrDeleteThumb(String thumbType,String resourceId) {
        // thumbType and resourceId are sent as a JSON body built the same way as in
        // AddOrDeleteBookRack, and the response is parsed as the shared RbSuccessBean type.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("thumbType", thumbType);
        map.put("resourceId", resourceId);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        commentService.AddOrDeleteThumb(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteThumb", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                        if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                            TokenService.saveStringToken("");
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        };
                    if (bean.getCode().equals("200")) {
                            mView.AddOrDeleteThumbReturn(bean);
                        } else {
                            ToastUtil.ToastMsg(mcontext,bean.getMsg());
                            mView.AddOrDeleteThumbOnerrowReturn();
                        }
                    },
                    e -> {
                        progressBar.hideLoading();
                        e.printStackTrace();
                        e.getMessage();
                        mView.AddOrDeleteThumbOnerrowReturn();
                        mView.cancelRequest("AddOrDeleteThumb");
                    });
    }


}
