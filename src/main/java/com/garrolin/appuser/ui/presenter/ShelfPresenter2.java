/*
 * Supports the shelf screen with background loads: a popup ad, the signed-in user's info, linked
 * third-party account info, and reading time. User info and third-party info are written to
 * UserInfoManager instead of being sent to the view, and the third-party load is chained after a
 * successful user load. Every error handler here is empty, so failures leave the screen unchanged.
 * The ad and reading-time requests are subscribed without bindToLifecycle, unlike the other two.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ShelfModel;

import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.ui.contract.ShelfContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.entity.user.result.UserResult;

import io.reactivex.rxjava3.functions.Consumer;

public class ShelfPresenter2 extends BasePresenter<ShelfContract.IView, ShelfContract.IModel> {

    public ShelfPresenter2(ShelfContract.IView view) {
        this(view, new ShelfModel());
    }

    public ShelfPresenter2(ShelfContract.IView view, ShelfContract.IModel model) {
        super(view, model);
    }

    /**
     * Only the first popup entry is shown; an empty or missing list produces no callback.
     */
    public void loadAd() {
        getModel().getAd()
                .subscribe(this::handleAd, ShelfPresenter2::ignoreAdError);
    }

    public void loadUserResult() {
        getModel().getUserResult()
                .compose(bindToLifecycle())
                .subscribe(this::handleUserResult, ShelfPresenter2::ignoreUserError);
    }

    public void loadThirdInfo() {
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(ShelfPresenter2::handleThirdResult, ShelfPresenter2::ignoreThirdError);
    }

    public void loadReadTime() {
        getModel().getReadTime()
                .subscribe(new Consumer<ReadTime>() {
                    @Override
                    public void accept(ReadTime readTime) throws Exception {
                        if (readTime != null)
                            getView().onReadTime(readTime);
                    }
                }, ShelfPresenter2::ignoreReadTimeError);
    }

    /**
     * get(0) is reached only after the null and isEmpty checks, so an empty list cannot throw
     * here. The element is cast to PopAd before it reaches onAd.
     */
    private void handleAd(PopAdResult result) throws Throwable {
        if (result != null && result.getPopList() != null && !result.getPopList().isEmpty())
            getView().onAd((PopAd) result.getPopList().get(0));
    }

    private static void ignoreAdError(Throwable throwable) throws Throwable {
    }

    /**
     * Static because it touches only the UserInfoManager singleton, not the view. A missing
     * other-account value leaves the stored third-party info as it was.
     */
    private static void handleThirdResult(ThirdResult result) throws Throwable {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setThirdInfo(result.getOtherAccount());
        }
    }

    /**
     * Third-party info is requested only after the user has been stored, so that load follows a
     * valid user result and never a failed or empty one.
     */
    private void handleUserResult(UserResult result) throws Throwable {
        if (result != null && result.getCmUser() != null) {
            UserInfoManager.getInstance().setUserInfo(result.getCmUser());
            loadThirdInfo();
        }
    }

    private static void ignoreUserError(Throwable throwable) throws Throwable {
    }

    private static void ignoreThirdError(Throwable throwable) throws Throwable {
    }

    private static void ignoreReadTimeError(Throwable throwable) throws Throwable {
    }
}
