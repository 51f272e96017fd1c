/*
 * Sends a user suggestion, together with contact details, through the model and reports either
 * success or the error to the view.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.SuggestModel;

import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.appuser.ui.contract.SuggestContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class SuggestPresenter extends BasePresenter<SuggestContract.IView, SuggestContract.IModel> {
    public SuggestPresenter(SuggestContract.IView view, SuggestContract.IModel model) {
        super(view, model);
    }

    public SuggestPresenter(SuggestContract.IView view) {
        this(view, new SuggestModel());
    }

    /**
     * Content and contact are wrapped in a new SuggestRequest as given, with no checks here. The
     * response is ignored and only onSuggest is signaled.
     */
    public void submitSuggestion(String content, String contact) {
        getModel().suggest(new SuggestRequest(content, contact))
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onSuggest(), this::handleSuggestError);
    }

    private void handleSuggestError(Throwable e) throws Throwable {
        getView().onSuggestError(e);
    }
}
