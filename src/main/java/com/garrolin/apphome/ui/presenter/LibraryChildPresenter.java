/*
 * Loads one channel's recommendation regions for the view: loadChannel requests them by channel
 * id, then passes the region list to onLibraryResult on success or the throwable to onLibraryError
 * on failure.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.home.LibraryResult;

import app.home.data.LibraryChildModel;

public class LibraryChildPresenter extends RxPresenter<LibraryChildContract.IView, LibraryChildContract.IModel> {

    public LibraryChildPresenter(LibraryChildContract.IView view) {
        this(view, new LibraryChildModel());
    }

    public LibraryChildPresenter(LibraryChildContract.IView view, LibraryChildContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadChannel(int channelId) {
        getModel().getChannelResult(channelId)
                .compose(bindToLifecycle())
                .subscribe(this::handleLibraryResult, this::handleLibraryError);
    }

    private void handleLibraryResult(LibraryResult result) throws Throwable {
        // A null result or null region list ends silently, so in that case the view gets neither a
        // result nor an error callback.
        if (result != null && result.getRecommendRegionList() != null) {
            getView().onLibraryResult(result.getRecommendRegionList());
        }
    }

    private void handleLibraryError(Throwable throwable) throws Throwable {
        getView().onLibraryError(throwable);
    }
}
