/*
 * Runs the reading screen's network requests and routes each response back to ReadDetailIView.
 * Each public method builds its input (a JSON body from a map, or plain arguments), calls a book,
 * gift or read-book service through BaseResponseTransformer, and registers the subscription on the
 * view under a tag string. Before the code check, a ClearTokenUtils.cleanToken result of 3 stores
 * an empty token and opens the "/user/rblogin" route. A "200" code goes to the method's Return
 * callback; any other code is shown as a toast. On error, each method hides the loading indicator
 * and calls cancelRequest with the tag it registered.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.iview.ReadDetailIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.GiftImpl;
import com.garrolin.rb.service.impl.ReadBookImpl;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.GiftService;
import com.garrolin.rb.service.services.ReadBookService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * mView, inherited from BasePresenter, is dereferenced when each request is subscribed and in
 * every callback, so a view must be attached before any request method is called.
 */
public class ReadDetailPresenter extends BasePresenter<ReadDetailIView> {
    private final Context mcontext;
    /**
     * One indicator, created from the constructor's context, serves every request method, so show
     * and hide calls from different requests act on this same object.
     */
    private final ProgressLoading progressBar;
    ReadBookService readBookService;
    GiftService giftService;
    UserService userService;
    BookService bookService;
    /**
     * Used only to store an empty string as the token when cleanToken returns 3.
     */
    YbTokenService TokenService;

    /**
     * Each presenter builds its own service implementations and token service; the context is kept
     * for toasts, the indicator and the token checks.
     */
    public ReadDetailPresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        readBookService = new ReadBookImpl();
        giftService = new GiftImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }
    /**
     * Shows the indicator and sends the book and starting chapter as a JSON body; a "200" response
     * goes to ReadStartReturn, other codes are only toasted.
     */
    public void ReadStart(String bookId, String bookName, String startChapter, String startChapterName) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookName", bookName);
        map.put("startChapter", startChapter);
        map.put("startChapterName", startChapterName);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        readBookService.ReadStart(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ReadStart",disposable))
                .subscribe(bean ->{
                    progressBar.hideLoading();
                    // The handler does not return after opening the login route, so the response
                    // still reaches the code check below.
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Success is an exact string match on "200"; any other code, for example
                    // "500", skips the view callback and shows the server message.
                    if (bean.getCode().equals("200")) {
                        mView.ReadStartReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ReadStart");
                });
    }
    /**
     * Fetches the VIP discount for typeName but registers the "GetAccountByUser" tag and reports
     * through GetAccountByUserReturn and GetAccountByUserOnerrowReturn.
     */
    public void AccountGetVipDiscount(String typeName) {
        progressBar.showLoading();
        bookService.AccountGetVipDiscount(typeName)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser",disposable))
                .subscribe(bean ->{
                    progressBar.hideLoading();
                    // If cleanToken returns 3 and the code is not "200", the same message is
                    // toasted twice, once here and once in the else branch.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg())==3) {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });
    }
    /**
     * Does not show the indicator, yet both handlers hide the shared one.
     */
    public void FindGiftList() {
        giftService.FindGiftList()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FindGiftList",disposable))
                .subscribe(bean ->{
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.FindGiftListReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        // The view gets FindGiftListOnerrowReturn on both a non-"200" code and an
                        // error.
                        mView.FindGiftListOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.FindGiftListOnerrowReturn();
                    mView.cancelRequest("FindGiftList");
                });
    }
    /**
     * Passes the four arguments to the service unchanged and reports a "200" result to
     * ChapterListByBookIdReturn; like FindGiftList, it hides but does not show the indicator.
     */
    public void ChapterListByBookId(final String p_cuid, String p_type, String p_cateCode, String p_count) {
        bookService.ChapterListByBookId(p_cuid, p_type, p_cateCode, p_count)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId",disposable))
                .subscribe(bean ->{
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (bean.getCode().equals("200")) {
                                mView.ChapterListByBookIdReturn(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                            }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }
    /**
     * Only a "200" response reaches the view; there is no failure callback, so on any other
     * outcome the view gets no result.
     */
    public void SwitchIsOpenSwitch(String switchType) {
        bookService.SwitchIsOpenSwitch(switchType)
                        .compose(new BaseResponseTransformer<>())
                        .doOnSubscribe(disposable -> mView.setRequestTag("SwitchIsOpenSwitch",disposable))
                        .subscribe(bean ->{
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (bean.getCode().equals("200")) {
                                mView.SwitchIsOpenSwitchReturn(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                            }
                        }, e -> {
                            progressBar.hideLoading();
                            e.printStackTrace();
                            e.getMessage();
                            mView.cancelRequest("SwitchIsOpenSwitch");
                        });
    }
    /**
     * Same service call as ChapterListByBookId, but it shows the indicator and reports to
     * ChapterListByBookId2Return; both methods register the tag "ChapterListByBookId".
     */
    public void ChapterListByBookId2(final String p_cuid, String p_type, String p_cateCode, String p_count) {
        progressBar.showLoading();
        bookService.ChapterListByBookId(p_cuid, p_type, p_cateCode, p_count)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId",disposable))
                .subscribe(bean ->{
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (bean.getCode().equals("200")) {
                                mView.ChapterListByBookId2Return(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                            }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }
    /**
     * Sends the book id array and the isDelete flag as a JSON body; on "200" it toasts a fixed
     * success message, logs an analytics event and calls AddOrDeleteBookRack1Return.
     */
    public void AddOrDeleteBookRack(JSONArray jsonArray, final String isDelete) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("bookIdList", jsonArray);
        map.put("isDelete", isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack",disposable))
                .subscribe(bean ->{
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        ToastUtil.ToastMsg(mcontext, "添加成功");
                        Map<String, Object> map1 = new HashMap<String, Object>();
                        map1.put("name","阅读器页");
                        // getString(0) reads the first book id, so the array must hold at least
                        // one element; org.json throws JSONException on an empty array.
                        map1.put("title",String.valueOf(jsonArray.getString(0)));
                        map1.put("content","加入书架");
                        // Reports the Umeng custom event "AddBookCaseButton" with the page name,
                        // first book id and action label as attributes.
                        MobclickAgent.onEventObject(mcontext, "AddBookCaseButton", map1);
                        mView.AddOrDeleteBookRack1Return(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }
    /**
     * Same request and tag as AddOrDeleteBookRack, without the analytics event; it reports to
     * AddOrDeleteBookRackReturn, and a non-"200" code also reaches
     * AddOrDeleteBookRackOnerrowReturn, while an error only cancels the request.
     */
    public void AddOrDeleteBookRack2(JSONArray jsonArray, final String isDelete) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("bookIdList", jsonArray);
        map.put("isDelete", isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack",disposable))
                .subscribe(bean ->{
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        ToastUtil.ToastMsg(mcontext, "添加成功");
                        mView.AddOrDeleteBookRackReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.AddOrDeleteBookRackOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }
}
