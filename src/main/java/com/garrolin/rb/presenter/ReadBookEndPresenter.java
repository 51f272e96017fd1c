/*
 * Loads the data behind a book-end screen (book details, recommendations for a book, VIP discount,
 * gift list) and toggles a per-resource switch, reporting each result to the attached
 * ReadBookEndIView. Every method subscribes through BaseResponseTransformer and hands the
 * subscription to the view under a string key. On a response it resets the session when
 * ClearTokenUtils returns 3, then branches on code "200" to a success or error callback. Errors
 * fire the matching error callback and cancelRequest with the same key. All methods share one
 * progressBar and one TokenService, so loader hides from overlapping requests act on the same
 * indicator.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ReadBookEndIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ReadBookEndPresenter extends BasePresenter<ReadBookEndIView> {

    private final Context mcontext;

    /**
     * Assigned to concrete implementations in the constructor; bookService serves four of the five
     * requests and giftService serves the gift list.
     */
    UserService userService;
    BookService bookService;
    GiftService giftService;
    YbTokenService TokenService;

    private final ProgressLoading progressBar;

    public ReadBookEndPresenter(Context context) {
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        bookService = new BookImpl();
        giftService = new GiftImpl();
        TokenService = new YbTokenService();
    }


    /***
     * 获取书本详情
     * @param BookId
     */
    public void BookDetail(String BookId) {
        // No showLoading here; the hideLoading calls below act on the shared progressBar, so they
        // can close a loader opened by AccountGetVipDiscount or SwitchAddOrCancelSwitchs while
        // that request is still running.
        bookService.BookDetail(BookId)
                .compose(new BaseResponseTransformer<BookDetailBean>())
                .doOnSubscribe(disposable -> ((ReadBookEndIView) mView).setRequestTag("BookDetail", disposable))
                .subscribe(response -> {
                    // Unlike AccountGetVipDiscount, the code is passed as is and no toast precedes
                    // the redirect; the loader is hidden only after the token check.
                    if (ClearTokenUtils.cleanToken(mcontext,
                            response.getCode(), response.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Only the exact string "200" counts as success; any other code shows the
                    // server message and fires BookDetailOnerrowReturn.
                    if (response.getCode().equals("200")) {
                        ((ReadBookEndIView) mView).BookDetailReturn(response);
                    } else {
                        ToastUtil.ToastMsg(mcontext, response.getMsg());
                        ((ReadBookEndIView) mView).BookDetailOnerrowReturn();
                    }

                }, throwable -> {
                    // Network failures show no toast in this method, only the view's error
                    // callback.
                    progressBar.hideLoading();

                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((ReadBookEndIView) mView).BookDetailOnerrowReturn();
                    ((ReadBookEndIView) mView).cancelRequest("BookDetail");

                });
    }

    /***
     * 根据BookId查询相关推荐书籍列表
     * @param BookId
     */
    public void RecommendBookListByBookId(String BookId) {
        // Same flow as BookDetail, keyed "RecommendBookListByBookId".
        bookService.RecommendBookListByBookId(BookId)
                .compose(new BaseResponseTransformer<RecommendBookListByBookIdBean>())
                .doOnSubscribe(disposable -> ((ReadBookEndIView) mView).setRequestTag("RecommendBookListByBookId", disposable))
                .subscribe(response -> {
                    if (ClearTokenUtils.cleanToken(mcontext,
                            response.getCode(), response.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (response.getCode().equals("200")) {
                        ((ReadBookEndIView) mView).RecommendBookListByBookIdReturn(response);
                    } else {
                        ToastUtil.ToastMsg(mcontext, response.getMsg());
                        ((ReadBookEndIView) mView).RecommendBookListByBookIdOnerrowReturn();
                    }

                }, throwable -> {
                    progressBar.hideLoading();

                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((ReadBookEndIView) mView).RecommendBookListByBookIdOnerrowReturn();
                    ((ReadBookEndIView) mView).cancelRequest("RecommendBookListByBookId");

                });
    }




    /***
     * 获取VIP折扣信息
     */
    public void AccountGetVipDiscount(String BookId) {
        progressBar.showLoading();
        // Registered under "GetAccountByUser" and answered through the view's GetAccountByUser
        // callbacks, so cancelRequest("GetAccountByUser") on the view targets this request.
        bookService.AccountGetVipDiscount(BookId)
                .compose(new BaseResponseTransformer<AccountGetVipDiscountBean>())
                .doOnSubscribe(disposable -> {
                    ((ReadBookEndIView) mView).setRequestTag("GetAccountByUser", disposable);
                }).subscribe(register -> {
            progressBar.hideLoading();
            // The token reset does not return, so the "200" branch below still runs after the
            // login route is opened.
            if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(register.getCode()), register.getMsg())==3){
                ToastUtil.ToastMsg(mcontext, register.getMsg());
                TokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
            }


            // On a non-200 code the error callback runs before the toast.
            if (register.getCode().equals("200")){
                ((ReadBookEndIView) mView).GetAccountByUserReturn(register);
            }else{
                ((ReadBookEndIView) mView).GetAccountByUserOnerrowReturn();
                ToastUtil.ToastMsg(mcontext, register.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtil.ToastMsg(mcontext, "网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            ((ReadBookEndIView) mView).GetAccountByUserOnerrowReturn();
            ((ReadBookEndIView) mView).cancelRequest("GetAccountByUser");
        });

    }

    /***
     * 获取礼物列表
     */
    public void FindGiftList() {
        // Same flow as BookDetail, but through giftService and keyed "FindGiftList".
        giftService.FindGiftList()
                .compose(new BaseResponseTransformer<FindGiftListBean>())
                .doOnSubscribe(disposable -> ((ReadBookEndIView) mView).setRequestTag("FindGiftList", disposable))
                .subscribe(response -> {
                    if (ClearTokenUtils.cleanToken(mcontext,
                            response.getCode(), response.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (response.getCode().equals("200")) {

                        ((ReadBookEndIView) mView).FindGiftListReturn(response);

                    } else {
                        ToastUtil.ToastMsg(mcontext, response.getMsg());
                        ((ReadBookEndIView) mView).FindGiftListOnerrowReturn();
                    }

                }, throwable -> {
                    progressBar.hideLoading();

                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((ReadBookEndIView) mView).FindGiftListOnerrowReturn();
                    ((ReadBookEndIView) mView).cancelRequest("FindGiftList");

                });
    }


    /**
     * Sends the three parameters as a JSON request body built by MapToJsonUtil and reports through
     * the SwitchAddOrCancelSwitchs callbacks; unlike BookDetail it shows the loader before
     * building the body.
     */
    public void SwitchAddOrCancelSwitchs(String switchType, String resourceId, String isOpen) {
        progressBar.showLoading();
        // A HashMap gives no key order, and a null switchType or resourceId is stored as null.
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("resourceId", resourceId);
        // isOpen is already a String, so String.valueOf only turns a null into the text "null";
        // e.g. isOpen = null sends "null", while "1" is sent unchanged.
        map.put("isOpen", String.valueOf(isOpen));

        RequestBody body = MapToJsonUtil.MapToJson(map);

        // The subscription is keyed "AddOrDeleteBookRack", the same key the error path cancels.
        bookService.SwitchAddOrCancelSwitchs(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> ((ReadBookEndIView) mView).setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(response -> {
                    // The loader is hidden before the token check here, the reverse of
                    // BookDetail's order.
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,
                            response.getCode(), response.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (response.getCode().equals("200")) {
                        ((ReadBookEndIView) mView).SwitchAddOrCancelSwitchsReturn(response);
                    } else {
                        ToastUtil.ToastMsg(mcontext, response.getMsg());
                        ((ReadBookEndIView) mView).SwitchAddOrCancelSwitchsOnerrowReturn();
                    }

                }, throwable -> {
                    progressBar.hideLoading();

                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((ReadBookEndIView) mView).SwitchAddOrCancelSwitchsOnerrowReturn();
                    ((ReadBookEndIView) mView).cancelRequest("AddOrDeleteBookRack");

                });
    }

}
