/*
 * Asks the model for app update info on request and hands its update part to the view's onUpdate.
 * Null results and errors are dropped without telling the view.
 */
package com.garrolin.appuser.ui.presenter;

import com.garrolin.appuser.ui.contract.AboutContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import app.user.model.AboutModel;

public class AboutPresenter extends BasePresenter<AboutContract.IView, AboutContract.IModel> {

    public AboutPresenter(AboutContract.IView mView) {
        // The default wiring uses AboutModel; the two-argument form lets a different model be
        // supplied.
        this(mView, new AboutModel());
    }

    public AboutPresenter(AboutContract.IView mView, AboutContract.IModel mModel) {
        super(mView, mModel);
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        getModel().getUpdate()
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        getView().onUpdate(result.getAppUpdate());
                    }
                }, e -> {
                });
    }
}
