/*
 * Loads one page of message-bag entries of a given type and hands the list to the view. The
 * request is lifecycle-bound, and failures go to onListError rather than a toast.
 */
package com.garrolin.appmsg.ui.presenter;

import app.msg.model.MsgBagModel;
import com.garrolin.appmsg.ui.contract.MsgBagContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

public class MsgBagPresenter extends RxPresenter<MsgBagContract.IView, MsgBagContract.IModel> {

    public MsgBagPresenter(MsgBagContract.IView view, MsgBagContract.IModel iModel) {
        super(view, iModel);
    }

    public MsgBagPresenter(MsgBagContract.IView view) {
        this(view, new MsgBagModel());
    }

    public void loadMsgBag(int msgType, int page){
        // The model takes the page first and the type second, the reverse of this method's
        // parameter order.
        getModel().getMsgBag(page, msgType).compose(bindToLifecycle()).subscribe(listResult -> {
            if (listResult != null&& listResult.getData() != null) {
                getView().onList(listResult.getData());
            }
        },MsgBagPresenter.this::onMsgBagError);
    }

    private void onMsgBagError(Throwable throwable){
        getView().onListError(throwable);
    }
}
