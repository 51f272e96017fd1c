/*
 * Loads the user's vote records page by page and passes them to the VoteContract view. Missing
 * data is replaced with an empty list, so the view always gets a list on success.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.VoteModel;

import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.appuser.ui.contract.VoteContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class VotePresenter extends BasePresenter<VoteContract.IView, VoteContract.IModel> {

    public VotePresenter(VoteContract.IView iView) {
        this(iView, new VoteModel());
    }

    public VotePresenter(VoteContract.IView iView, VoteContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * A null result or null data list produces onList with a new empty ArrayList, so the view
     * handles a missing page the same way as a page with no records.
     */
    public void loadVoteRecords(int page) {
        getModel().voteRecords(page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<VoteRecord>>() {
                    @Override
                    public void accept(ListResult<VoteRecord> listResult) throws Throwable {
                        if (listResult != null && listResult.getData() != null)
                            getView().onList(listResult.getData());
                        else
                            getView().onList(new ArrayList<>());
                    }
                }, this::handleVoteError);
    }

    /**
     * A failure goes to onError with the throwable; onList is not called in that case.
     */
    private void handleVoteError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }
}
