/*
 * Requests a page of tag recommendations and passes the data, together with the requested size, to
 * the view; failures go to onTagsError.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.TagContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.TagModel;

public class TagPresenter extends RxPresenter<TagContract.IView, TagContract.IModel> {

    public TagPresenter(TagContract.IView view) {
        this(view, new TagModel());
    }

    public TagPresenter(TagContract.IView view, TagContract.IModel iModel) {
        super(view, iModel);
    }

    /**
     * 加载标签推荐结果
     */
    public void loadTags(int page, int size) {
        getModel().getTags(page, size)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        // The requested size is passed, not the received count: loadTags(1, 20)
                        // reports 20 even if fewer items arrive.
                        getView().onTags(result.getData(), size);
                    }
                }, this::handleTagsError);
    }

    private void handleTagsError(Throwable throwable) throws Throwable {
        getView().onTagsError(throwable);
    }
}
