/*
 * Sends a post described by a PublishBuilder through the model and reports the outcome to the
 * view. On success, the view receives only the result's isFoul flag, and a null result produces no
 * call. On failure, the view gets onPublishFailed followed by the error's own message text.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.ui.contract.PublishContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.community.model.PublishModel;

public class PublishPresenter extends RxPresenter<PublishContract.IView, PublishContract.IModel> {

    public PublishPresenter(PublishContract.IView view) {
        this(view, new PublishModel());
    }

    public PublishPresenter(PublishContract.IView view, PublishContract.IModel model) {
        super(view, model);
    }

    public void publish(PublishBuilder builder) {
        ((PublishContract.IModel)getModel()).publish(builder).compose(bindToLifecycle()).subscribe(
                this::handlePublishResult, this::handlePublishError
        );
    }

    private void handlePublishResult(PostResult result) throws Throwable {
        if (result != null) {
            getView().onPublishSucc(result.isFoul());
        }
    }

    private void handlePublishError(Throwable throwable) throws Throwable {
        getView().onPublishFailed();
        // The message is shown as is. Throwable.getMessage() can return null when the error
        // carries no message.
        getView().showMessage(throwable.getMessage());
    }

}
