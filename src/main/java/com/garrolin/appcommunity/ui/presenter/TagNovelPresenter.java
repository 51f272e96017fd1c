/*
 * Loads one page of novels for a tagId and bookType and hands the list to onNovelResult. A failed
 * load passes the Throwable itself to onError.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.TagNovelContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.TagNovelModel;

public class TagNovelPresenter extends RxPresenter<TagNovelContract.IView, TagNovelContract.IModel> {

    public TagNovelPresenter(TagNovelContract.IView iView, TagNovelContract.IModel iModel) {
        super(iView, iModel);
    }

    public TagNovelPresenter(TagNovelContract.IView iView) {
        this(iView, new TagNovelModel());
    }

    public void loadTagNovel(String tagId, int page, String bookType) {
        getModel().getTagNovel(tagId, page, bookType)
                .compose(bindToLifecycle())
                .subscribe(this::handleNovelResult, this::onNovelError);
    }

    /**
     * Only a null result is skipped. getData() is forwarded even when it is null, so the view can
     * receive a null list.
     */
    private void handleNovelResult(ListResult result) throws Throwable {
        if (result != null) getView().onNovelResult(result.getData());
    }

    private void onNovelError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }
}
