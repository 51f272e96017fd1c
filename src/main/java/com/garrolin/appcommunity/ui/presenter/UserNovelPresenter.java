/*
 * Loads an author's works through the model. The data list goes to onNovelSucc, or the throwable
 * goes to onNovelFailed.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.UserNovelContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserNovelModel;

public class UserNovelPresenter extends RxPresenter<UserNovelContract.IView, UserNovelContract.IModel> {
    public UserNovelPresenter(UserNovelContract.IView v, UserNovelContract.IModel m) {
        super(v, m);
    }

    public UserNovelPresenter(UserNovelContract.IView v) {
        this(v, new UserNovelModel());
    }

    public void loadNovels(String authorId) {
        getModel().getAuthorWorks(authorId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleNovels,
                        this::handleNovelError);
    }

    /**
     * The result itself is read without a check, so the model's stream must emit a non-null
     * ListResult. A null data list yields no callback.
     */
    private void handleNovels(ListResult result) throws Throwable {
        if (result.getData() != null)
            getView().onNovelSucc(result.getData());
    }

    private void handleNovelError(Throwable throwable) throws Throwable {
        getView().onNovelFailed(throwable);
    }
}
