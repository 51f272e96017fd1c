/*
 * Drives the bonus screen. Each public method starts one lifecycle-bound model request and routes
 * its result to a matching view callback, and every failure shows the throwable's message through
 * toastMsg. Chat messages are turned into danmaku items with rising start times before they reach
 * the view, and a successful chat send does nothing further.
 */
package com.garrolin.appmsg.ui.presenter;

import app.msg.model.BonusModel;
import com.kuaishou.akdanmaku.data.DanmakuItemData;
import com.garrolin.appmsg.ui.contract.BonusContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.home.MessageBody;

import java.util.ArrayList;
import java.util.Random;

public class BonusPresenter extends RxPresenter<BonusContract.IView, BonusContract.IModel> {

    public BonusPresenter(BonusContract.IView view, BonusContract.IModel iModel) {
        super(view, iModel);
    }

    public BonusPresenter(BonusContract.IView view) {
        this(view, new BonusModel());
    }

    /**
     * Builds one danmaku item per message, using the list index as its id and the chat text as its
     * content; the remaining constructor arguments are the same for every item.
     */
    private ArrayList<DanmakuItemData> convertToDanmaku(ArrayList<MessageBody> danmakuData) {
        ArrayList<DanmakuItemData> danmakuList = new ArrayList<>();
        long currentTimePosition = 100L;
        for (int i = 0; i < danmakuData.size(); i++) {
            MessageBody item = danmakuData.get(i);
            DanmakuItemData danmaku = new DanmakuItemData(
                    i, currentTimePosition, item.getChatContent(), 1,
                    16, android.graphics.Color.WHITE,
                    0, 1, 9, 0L, 0);
            // Spaces the next item 100 to 500 later, since nextInt(5) yields 0 to 4; starting at
            // 100, a draw of 2 puts the next item at 400.
            currentTimePosition = currentTimePosition + (new Random().nextInt(5) + 1) * 100;
            danmakuList.add(danmaku);
        }
        return danmakuList;
    }

    public void sendChat(String msg, String id){
        getModel().addChat(id, msg).compose(bindToLifecycle()).subscribe(nullResult -> {

        },this::onSendChatError);
    }

    public void loadRank(String id){
        getModel().getRank(id).compose(bindToLifecycle()).subscribe(listResult -> {
            if(listResult != null){
                getView().onRankList(listResult.getData());
            }
        },BonusPresenter.this::onRankError);
    }

    public void loadBagDetail(String id){
        getModel().bagDetail(id).compose(bindToLifecycle()).subscribe(bagDetail -> {
            if(bagDetail != null){
                getView().onBagDetail(bagDetail);
            }
        }, BonusPresenter.this::onBagDetailError);
    }

    public void loadChat(String id){
        getModel().getChat(id).compose(bindToLifecycle()).subscribe(listResult -> {
            // Both the result and its data are checked because convertToDanmaku walks the list
            // without a null check.
            if(listResult!=null && listResult.getData() != null){
                getView().onChatList(convertToDanmaku(listResult.getData()));
            }
        },BonusPresenter.this::onChatError);
    }

    public void clickBag(String id){
        getModel().clickBag(id).compose(bindToLifecycle()).subscribe(clickResult -> {
            // Unlike the other loaders, the click result is passed on without a null check.
            getView().onClickResult(clickResult);
        },BonusPresenter.this::onClickBagError);
    }

    private void onSendChatError(Throwable throwable){
        getView().toastMsg(throwable.getMessage());
    }

    private void onRankError(Throwable throwable){
        getView().toastMsg(throwable.getMessage());
    }

    private void onBagDetailError(Throwable throwable){
        getView().toastMsg(throwable.getMessage());
    }

    private void onChatError(Throwable throwable){
        getView().toastMsg(throwable.getMessage());
    }

    private void onClickBagError(Throwable throwable){
        getView().toastMsg(throwable.getMessage());
    }

}
