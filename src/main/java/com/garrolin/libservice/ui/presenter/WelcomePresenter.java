/*
 * Feeds the welcome screen with startup data: activation, channels, library preloads, a Bili link
 * and a pop-up ad. Each method sends one model request and forwards the result to a view callback,
 * and activate also stores the returned user id in UserInfoManager. loadLibrary turns its result
 * into JSON with GsonUtils, so the view gets a string tagged with the page it asked for. Channel
 * and library errors are dropped, while activation, Bili and ad failures each reach a view
 * callback.
 */
package com.garrolin.libservice.ui.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import model.WelcomeModel;

public class WelcomePresenter extends RxPresenter<WelcomeContract.IView, WelcomeContract.IModel> {

    public WelcomePresenter(WelcomeContract.IView view) {
        this(view, new WelcomeModel());
    }

    public WelcomePresenter(WelcomeContract.IView view, WelcomeContract.IModel model) {
        super(view, model);
    }

    public void activate() {
        getModel().loginActive().compose(bindToLifecycle())
                .subscribe(this::handleActive, this::onActiveError);
    }

    private void handleActive(LoginActive loginActive) throws Throwable {
        // The numeric user id is converted with String.valueOf and cached before the view is
        // notified, so onActiveSucc can rely on it being stored.
        UserInfoManager.getInstance().setUserId(String.valueOf(loginActive.getCmUserId()));
        getView().onActiveSucc(loginActive);

    }

    private void onActiveError(Throwable throwable) throws Throwable {
        // The message is shown first, and then the view is separately told that activation failed.
        getView().showMessage(throwable.getMessage());
        getView().onActiveError();
    }

    public void loadChannel() {
        // "2" is forwarded to the model as given.
        getModel().getChannel("2")
                .compose(bindToLifecycle())
                .subscribe(this::onChannelLoaded, WelcomePresenter::onChannelError);
    }

    private static void onChannelError(Throwable throwable) throws Throwable {
      // 静默错误
    }

    private void onChannelLoaded(ChannelResult channelResult) throws Throwable {
        // A null result or an empty or missing list gives no callback. Otherwise the page, the
        // list and the whole result are passed together.
        if (channelResult != null && channelResult.getChannelList() != null && !channelResult.getChannelList().isEmpty()) {
            getView().onChannelList(channelResult.getPage(), channelResult.getChannelList(),channelResult);
        }
    }

    public void loadLibrary(int channel, String page) {
        getModel().getChannelResult(channel)
                .compose(bindToLifecycle())
                .subscribe(libraryResult -> {
                    // page is not sent to the model. The lambda captures it and returns it with
                    // the JSON so the view can match the data to the page it requested.
                    onLibraryLoaded(page, libraryResult);
                }, WelcomePresenter::onLibraryError);
    }

    private static void onLibraryError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    private void onLibraryLoaded(String page, LibraryResult libraryResult) throws Throwable {
        // The library data reaches the view as JSON text rather than as an object.
        String json = GsonUtils.toJson(libraryResult);
        getView().onPreloadData(json, page);
    }

    public void loadBili() {
        getModel().biliLink()
                .compose(bindToLifecycle())
                .subscribe(biliResult -> {
                    // A response without an app book and a failed request both end in onBiliError,
                    // so the view handles them the same way.
                    if (biliResult != null && biliResult.getAppBook() != null) {
                        getView().onBiliSucc(biliResult.getAppBook());
                    } else {
                        getView().onBiliError();
                    }
                }, this::onBiliError);
    }

    private void onBiliError(Throwable throwable) throws Throwable {
        getView().onBiliError();
    }

    public void loadAd() {
        getModel().getAd()
                .compose(bindToLifecycle())
                .subscribe(this::onAdLoaded, this::onAdError);
    }

    private void onAdError(Throwable throwable) throws Throwable {
        getView().onPopError();
    }

    private void onAdLoaded(PopAdResult popAdResult) throws Throwable {
        if (popAdResult != null && popAdResult.getPopList() != null && !popAdResult.getPopList().isEmpty()) {
            // Only the first pop entry is used, and an empty or missing list ends in onPopError
            // like a failed request.
            getView().onPop(popAdResult.getPopList().get(0));
        } else {
            getView().onPopError();
        }
    }

}
