/*
 * Searches tags page by page and creates new ones, passing results and failures to the view. Each
 * request is composed with bindToLifecycle() before subscribing. The search text and the isMore
 * flag are left unchanged and come back with the results.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.BlogTagContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.community.model.BlogTagModel;

public class BlogTagPresenter extends RxPresenter<BlogTagContract.IView, BlogTagContract.IModel> {
    public BlogTagPresenter(BlogTagContract.IView view) {
        this(view, new BlogTagModel());
    }

    public BlogTagPresenter(BlogTagContract.IView view, BlogTagContract.IModel model) {
        super(view, model);
    }


    public void loadTags(int pageNum, final String content, boolean isMore) {
        getModel().getTags(pageNum, content)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<ListResult<TagItem>>() {
                @Override
                public void accept(ListResult<TagItem> result) throws Throwable {
                    // A null result or a null data list sends nothing, so the view gets no
                    // callback for that page.
                    if (result != null && result.getData() != null) {
                        getView().onResult(result.getData(), content, isMore);
                    }
                }
            }, error -> handleTagError(error));
    }
    private void handleTagError(Throwable error) throws Throwable {
        // A failed search both signals onError and shows the error's message.
        getView().onError();
        getView().showMessage(error.getMessage());
    }

    public void createTag(final String content, String code) {
        getModel().createTag(content, code)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    // Success returns the submitted tag text rather than anything from the server
                    // result.
                    getView().onCreateSucc(content);
                }
            }, error -> handleCreateTagError(error));
    }
    private void handleCreateTagError(Throwable error) throws Throwable {
        getView().onCreateError(error);
    }
}
