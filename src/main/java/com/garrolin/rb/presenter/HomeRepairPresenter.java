/*
 * Drives the home bookshelf screen: loading a shelf page, adding or removing books from the shelf,
 * fetching the user's reading time and fetching the popup for a page type. Each method subscribes
 * to a service observable through BaseResponseTransformer and tags the subscription on
 * HomeRepairIView. It then checks whether ClearTokenUtils.cleanToken returns 3, which blanks the
 * token and opens the login route. Finally it sends code "200" to a success callback and other
 * codes to a toast plus an error callback. The methods differ in whether they call showLoading
 * first and in whether they hide the loader before or after the token check.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.HomeRepairIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;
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

public class HomeRepairPresenter extends BasePresenter<HomeRepairIView> {
    private final Context mcontext;
    /**
     * Used only to write an empty token when cleanToken returns 3.
     */
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;
    AppService appService;
    HomeService homeService;
    UserService userService;
    BookService bookService;
    private ActionService actionService;


    //构造方法
    public HomeRepairPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
        appService = new AppImpl();
        homeService = new HomeImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        actionService = new ActionImpl();
    }

    /**
     * 书架
     * @param pageSize pageSize
     * @param pageNum pageNum
     */
    public void getBookShelf(int pageSize, int pageNum) {
        // The loader is shown before subscribing, and both subscriber paths hide it again.
        progressBar.showLoading();
        bookService.GetUserBookRackList(pageSize,pageNum)
                .compose(new BaseResponseTransformer<UserBookRackListBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetUserBookRackList", disposable))
                .subscribe(
                        GetUserBookRackListBean -> {
                            // Here the token check runs before hideLoading; the later methods hide
                            // the loader first. In both orders the loader is hidden whichever
                            // branch is taken.
                            if (ClearTokenUtils.cleanToken(mcontext, GetUserBookRackListBean.getCode(), GetUserBookRackListBean.getMsg()) == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // A "200" response hands the whole UserBookRackListBean to
                            // onShelfSucc; anything else shows a toast and calls onShelfError.
                            if (GetUserBookRackListBean.getCode().equals("200"))
                                mView.onShelfSucc(GetUserBookRackListBean);
                            else {
                                ToastUtil.ToastMsg(mcontext, GetUserBookRackListBean.getMsg());
                                mView.onShelfError();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.onShelfError();
                            // onShelfError is called before the cancel, so the view reacts to the
                            // failure while the "GetUserBookRackList" tag is still registered.
                            mView.cancelRequest("GetUserBookRackList");
                        });
    }


    /**
     * The whole JSONArray of book ids goes into the map as one value next to isDelete, so a single
     * request carries every id in the list.
     */
    public void AddOrDeleteBookRack(JSONArray bookIdList, String isDelete) {

        progressBar.showLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bookIdList", bookIdList);
        map.put("isDelete", isDelete);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(requestBody)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(
                        removeBookShelfBean -> {
                            // The loader is hidden before the token check, so it closes even when
                            // the login route is opened.
                            progressBar.hideLoading();
                            if (ClearTokenUtils.cleanToken(mcontext, removeBookShelfBean.getCode(), removeBookShelfBean.getMsg()) == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            if (removeBookShelfBean.getCode().equals("200")) {
                                // On success a fixed removal-success message is toasted whatever
                                // isDelete was, and then AddOrDeleteBookRackReturn receives the
                                // response bean.
                                ToastUtil.ToastMsg(mcontext, "移出成功");
                                mView.AddOrDeleteBookRackReturn(removeBookShelfBean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, removeBookShelfBean.getMsg());
                                mView.AddOrDeleteBookRackOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AddOrDeleteBookRackOnerrowReturn();
                            // The error callback runs before the "AddOrDeleteBookRack" tag is
                            // cancelled.
                            mView.cancelRequest("AddOrDeleteBookRack");
                        }
                );
    }

    /**
     * Unlike the other methods, this one does not call showLoading first; the hideLoading calls in
     * its subscriber still run on every result.
     */
    public void ReadGetUserReaderTime( ) {
        bookService.ReadGetUserReaderTime()
                .compose(new BaseResponseTransformer<ReadGetUserReaderTimeBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ReadGetUserReaderTime", disposable))
                .subscribe(
                        ReadGetUserReaderTimeBean -> {
                            progressBar.hideLoading();
                            if (ClearTokenUtils.cleanToken(mcontext, ReadGetUserReaderTimeBean.getCode(), ReadGetUserReaderTimeBean.getMsg()) == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // Code "200" passes the reading-time bean to onReadTimeSucc; any other
                            // code toasts the message and calls onReadTimeError.
                            if (ReadGetUserReaderTimeBean.getCode().equals("200")) {
                                mView.onReadTimeSucc(ReadGetUserReaderTimeBean);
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
                            // On a thrown error the view gets onReadTimeError first, and then the
                            // "ReadGetUserReaderTime" request is cancelled.
                            mView.cancelRequest("ReadGetUserReaderTime");
                        }
                );
    }

    /**
     * Shows the loader, then asks ActionService for the popup configured for pageType.
     */
    public void getPopByPageType(String pageType) {
        progressBar.showLoading();
        actionService.getPopByPageType(pageType)
                .compose(new BaseResponseTransformer<GetPopByPageTypeBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("getPopByPageType", disposable))
                .subscribe(
                        GetPopByPageTypeBean -> {
                            progressBar.hideLoading();
                            if (ClearTokenUtils.cleanToken(mcontext, GetPopByPageTypeBean.getCode(), GetPopByPageTypeBean.getMsg()) == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // GetPopByPageTypeOnerrowReturn is called only in this non-200 branch.
                            if(GetPopByPageTypeBean.getCode().equals("200"))
                                mView.GetPopByPageTypeReturn(GetPopByPageTypeBean);
                            else {
                                ToastUtil.ToastMsg(mcontext, GetPopByPageTypeBean.getMsg());
                                mView.GetPopByPageTypeOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            // On a thrown error the loader is hidden and the request is cancelled,
                            // but no error callback reaches the view.
                            mView.cancelRequest("getPopByPageType");
                        }
                );
    }
}
