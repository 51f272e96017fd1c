/*
 * Drives the bookshelf screen. Each public method sends one request through a service object,
 * passes the response through BaseResponseTransformer and reports the outcome to the attached
 * ShelfView through mView. On subscribe, each request registers its disposable with the view under
 * a fixed string key, and most error paths cancel by that same key, so the two strings in a method
 * must stay equal. Every success handler asks ClearTokenUtils to classify the response before
 * checking it. Only a code equal to "200" counts as success; any other code shows the server
 * message as a toast.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.ShelfView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.impl.ActionImpl;
import com.garrolin.rb.service.impl.AppImpl;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.ActionService;
import com.garrolin.rb.service.services.AppService;
import com.garrolin.rb.service.services.BookService;
import com.garrolin.rb.service.services.HomeService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class ShelfPresenter extends BasePresenter<ShelfView> {
    private final Context mcontext;
    /**
     * Token store that each success handler overwrites with an empty string when cleanToken
     * returns 3.
     */
    private final YbTokenService TokenService;
    /**
     * One loading indicator, built from the constructor's context, shared by every request in this
     * presenter.
     */
    private final ProgressLoading progressBar;
    AppService appService;
    HomeService homeService;
    UserService userService;
    BookService bookService;
    private ActionService actionService;

    /**
     * Builds every collaborator once, up front. The context is used later inside the asynchronous
     * handlers for toasts, the loader and token checks.
     */
    public ShelfPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
        appService = new AppImpl();
        homeService = new HomeImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        actionService = new ActionImpl();
    }

    /**
     * Loads one page of the user's shelf; PageIndex and PageSize go unchanged to
     * GetUserBookRackList. On code "200" the view receives only the bookRackList taken from the
     * response data, not the whole bean.
     */
    public void getBookShelf(int PageIndex, int PageSize) {
        progressBar.showLoading();
        bookService.GetUserBookRackList(PageIndex,PageSize).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    // The key set here must match the one passed to cancelRequest in the error
                    // handler below.
                    mView.setRequestTag("GetUserBookRackList", disposable);
                }).subscribe(GetUserBookRackListBean -> {
                // When the result is 3 the token is blanked and the /user/rblogin route opens. The
                // handler does not return, so the code check below still runs and the view still
                // gets a success or error callback.
                int i = ClearTokenUtils.cleanToken(mcontext, GetUserBookRackListBean.getCode(), GetUserBookRackListBean.getMsg());
                if (i == 3) {
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                // Here the loader is hidden after the token check; the other handlers hide it
                // first. Either way it is hidden on every success-path outcome.
                progressBar.hideLoading();
                if (GetUserBookRackListBean.getCode().equals("200")) {
                    mView.onShelfSucc(GetUserBookRackListBean.getData().getBookRackList());
                } else {
                    ToastUtil.ToastMsg(mcontext, GetUserBookRackListBean.getMsg());
                    mView.onShelfError();
                }
            }, throwable -> {
                // Reached when the stream itself fails, not when the server returns a non-200
                // code. It hides the loader, tells the view, and cancels the request registered
                // under the same key.
                progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                mView.onShelfError();
                mView.cancelRequest("GetUserBookRackList");
            });
    }

    /**
     * Fetches the user's reading time with no arguments; on code "200" the whole data payload goes
     * to onReadTimeSucc.
     */
    public void getReadTime() {
        bookService.ReadGetUserReaderTime().compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("ReadGetUserReaderTime", disposable);
                }).subscribe(ReadGetUserReaderTimeBean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, ReadGetUserReaderTimeBean.getCode(), ReadGetUserReaderTimeBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (ReadGetUserReaderTimeBean.getCode().equals("200")) {
                        mView.onReadTimeSucc(ReadGetUserReaderTimeBean.getData());
                    } else {
                        ToastUtil.ToastMsg(mcontext, ReadGetUserReaderTimeBean.getMsg());
                        mView.onReadTimeError();
                    }
                },
                throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onReadTimeError();
                    mView.cancelRequest("ReadGetUserReaderTime");
                });

    }

    /**
     * Builds a JSON request body from a two-entry map whose keys, bookIdList and isDelete, become
     * the field names sent to AddOrDeleteBookRack. The JSONArray and the isDelete string are put
     * into the map unchanged; no check is made for an empty list.
     */
    public void AddOrDeleteBookRack(JSONArray idList, String isDelete) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>(16);
        map.put("bookIdList", idList);
        map.put("isDelete", isDelete);

        RequestBody requestBody = MapToJsonUtil.MapToJson(map);

        bookService.AddOrDeleteBookRack(requestBody).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("AddOrDeleteBookRack", disposable);
                }).subscribe(AddOrDeleteBookRackBean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, AddOrDeleteBookRackBean.getCode(), AddOrDeleteBookRackBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (AddOrDeleteBookRackBean.getCode().equals("200")) {
                        // The same fixed toast text is shown on success whatever isDelete held,
                        // followed by onRemoveSucc.
                        ToastUtil.ToastMsg(mcontext, "移出成功");
                        mView.onRemoveSucc();
                    } else {
                        ToastUtil.ToastMsg(mcontext, AddOrDeleteBookRackBean.getMsg());
                        mView.onRemoveError();
                    }
                },
                throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onRemoveError();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });

    }

    /**
     * Forwards popType to the action service and, on code "200", hands the whole response bean to
     * the view.
     */
    public void getPopByPageType(String  popType){
        progressBar.showLoading();
        actionService.getPopByPageType(popType).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("getPopByPageType", disposable);
                }).subscribe(GetPopByPageTypeBean -> {
                    progressBar.hideLoading();
                    int i = ClearTokenUtils.cleanToken(mcontext, GetPopByPageTypeBean.getCode(), GetPopByPageTypeBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken( "");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (GetPopByPageTypeBean.getCode().equals("200")) {
                        mView.GetPopByPageTypeReturn(GetPopByPageTypeBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, GetPopByPageTypeBean.getMsg());
                        mView.GetPopByPageTypeOnerrowReturn();
                    }

                },
                throwable -> {
                    // In this method the failure path only hides the loader and cancels the tagged
                    // request; no error callback reaches the view.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("getPopByPageType");
                });
    }


}
