/*
 * Loads pages of a message list by type and resolves a jump to a single message, reporting each
 * outcome or failure through its own view callback. The list request is lifecycle-bound, and the
 * jump request is subscribed without bindToLifecycle.
 */
package com.garrolin.appmsg.ui.presenter;

import app.msg.model.MsgListModel;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

public class MsgListPresenter extends RxPresenter<MsgListContract.IView, MsgListContract.IModel> {

    public MsgListPresenter(MsgListContract.IView view, MsgListContract.IModel iModel) {
        super(view, iModel);
    }

    public MsgListPresenter(MsgListContract.IView view) {
        this(view, new MsgListModel());
    }

    public void loadLike(int type, int page){
        // The model takes the page before the type; the result and its data must both be non-null
        // to reach onList.
        getModel().getLike(page, type).compose(bindToLifecycle()).subscribe(listResult -> {
            if(listResult != null && listResult.getData() != null){
                getView().onList(listResult.getData());
            }
        },MsgListPresenter.this::onLikeError);
    }

    private void onLikeError(Throwable throwable){
        getView().onListError(throwable);
    }

    public void jumpToMsg(int type, String userId, String chatId, String messageId){
        getModel().msgJump(type, userId, chatId, messageId).subscribe(msgJump -> {
            if(msgJump != null){
                // Hands the caller's own arguments back with the result, so the view receives the
                // ids and type together with the jump data.
                getView().onMsgJump(msgJump, userId,chatId,type,messageId);
            }
        },MsgListPresenter.this::onJumpError);
    }

    private void onJumpError(Throwable throwable){
        getView().onMsgJumpError(throwable);
    }

}
