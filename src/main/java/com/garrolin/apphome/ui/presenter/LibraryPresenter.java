/*
 * Loads the channel tabs and a freshness flag for the library screen. Channel results and channel
 * failures both reach the view, while a failed freshness check ends in an empty handler and
 * produces no callback.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.home.ChannelResult;

import app.home.data.LibraryModel;

public class LibraryPresenter extends RxPresenter<LibraryContract.IView, LibraryContract.IModel> {

    public LibraryPresenter(LibraryContract.IView view) {
        this(view, new LibraryModel());
    }

    public LibraryPresenter(LibraryContract.IView view, LibraryContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadChannels() {
        // The model is always asked for the channel list with the fixed argument "2".
        getModel().getChannel("2")
                .compose(bindToLifecycle())
                .subscribe(this::handleChannels, this::handleChannelsError);
    }

    private void handleChannels(ChannelResult result) throws Throwable {
        // An empty list is treated like a missing one: neither onChannelList nor onChannelsFailed
        // is called, so the view hears nothing.
        if (result != null && result.getChannelList() != null && !result.getChannelList().isEmpty()) {
            getView().onChannelList(result.getPage(), result.getChannelList());
        }
    }

    private void handleChannelsError(Throwable throwable) throws Throwable {
        getView().onChannelsFailed(throwable);
    }

    public void loadFresh() {
        getModel().isFresh()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        // Both flags are read from the same result object and delivered in a
                        // single call.
                        getView().onFresh(result.isFresh(), result.showDot());
                    }
                }, LibraryPresenter::handleFreshError);
    }

    private static void handleFreshError(Throwable throwable) throws Throwable {
    }
}
