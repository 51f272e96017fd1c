/*
 * Loads a user's medal list from the model. The data list goes to onMedals, or on failure the
 * throwable goes to onMedalError.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.MedalModel;

public class MedalPresenter extends RxPresenter<MedalContract.IView, MedalContract.IModel> {
    public MedalPresenter(MedalContract.IView v, MedalContract.IModel m) {
        super(v, m);
    }

    public MedalPresenter(MedalContract.IView v) {
        this(v, new MedalModel());
    }

    public void loadMedals(String cmUserId) {
        getModel().getMedalInfo(cmUserId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleMedals,
                        this::handleMedalError);
    }

    /**
     * Takes a raw ListResult. A null result or a null data list is skipped without any view
     * callback.
     */
    private void handleMedals(ListResult medalResult) throws Throwable {
        if (medalResult != null && medalResult.getData() != null)
            getView().onMedals(medalResult.getData());
    }

    private void handleMedalError(Throwable throwable) throws Throwable {
        getView().onMedalError(throwable);
    }
}
