/*
 * Loads the message channels through a lifecycle-bound request and gives the view an ordered list
 * built from them; failures go to onError.
 */
package com.garrolin.appmsg.ui.presenter;

import app.msg.model.MsgModel;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgPresenter extends RxPresenter<MsgContract.IView, MsgContract.IModel> {

    public MsgPresenter(MsgContract.IView view, MsgContract.IModel iModel) {
        super(view, iModel);
    }

    public MsgPresenter(MsgContract.IView view) {
        this(view, new MsgModel());
    }


    // the first two entries stay in front; the other channels follow, newest first
    private ArrayList<MsgChannel> buildChannelList(List<MsgChannel> data) {
        ArrayList<MsgChannel> channelList = new ArrayList<>();
        if (!data.isEmpty()) {
            // With a single entry nothing is placed in front, and that entry is kept only when its
            // id is neither 1 nor 2.
            if (data.size() >= 2) {
                channelList.add(data.get(0));
                channelList.add(data.get(1));
            }
            // Sorts the received list in place after the first two entries were copied by
            // position, while the loop below skips channels by id 1 and 2. For example, A(id 1,
            // time 5), B(id 2, time 9), C(id 7, time 3), D(id 4, time 8) yields A, B, D, C.
            Collections.sort(data, MsgPresenter::compareByLastTime);
            for (int i = 0; i < data.size(); i++) {
                if ( data.get(i).getChannelId() != 1 && data.get(i).getChannelId() != 2) {
                    channelList.add(data.get(i));
                }
            }
        }
        return channelList;
    }

    private void onChannelResult(ListResult<MsgChannel> result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onChannel(buildChannelList(result.getData()));
        }
    }

    private static int compareByLastTime(MsgChannel channelInfo, MsgChannel channelInfo1) {
        // Second minus first puts larger times first: 50 against 80 gives 30, so the 80 channel
        // sorts ahead.
        return channelInfo1.getLastTimeInt() - channelInfo.getLastTimeInt();
    }

    public void loadChannels() {
        getModel().msgChannel(1).compose(bindToLifecycle()).subscribe(result ->{ onChannelResult(result);}, MsgPresenter.this::onChannelError);
    }

    private void onChannelError(Throwable throwable){
        getView().onError(throwable);
    }

}
