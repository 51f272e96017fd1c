/*
 * Loads the community channel list and the linked third-party account info. Channel results are
 * copied into a new list, given one extra local entry, and handed to the view. Channel failures go
 * to onChannelFailed. The third-party account is written to the shared UserInfoManager singleton
 * rather than sent to the view, and any error from that request is dropped.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.ListResult;

import java.util.ArrayList;
import java.util.List;

import app.community.model.CommunityModel;

public class CommunityPresenter extends RxPresenter<CommunityContract.IView, CommunityContract.IModel> {

    public CommunityPresenter(CommunityContract.IView view) {
        this(view, new CommunityModel());
    }

    public CommunityPresenter(CommunityContract.IView view, CommunityContract.IModel model) {
        super(view, model);
    }

    public void loadChannels() {
        ((CommunityContract.IModel)getModel()).getChannel().compose(bindToLifecycle()).subscribe(
                this::handleChannelList, this::handleChannelError
        );
    }

    private void handleChannelList(ListResult result) throws Throwable {
        // Nothing reaches the view when the result, its data or the list is empty. In that case
        // the view gets neither a channel list nor a failure callback.
        if (result != null && result.getData() != null && !result.isEmpty()) {
            ArrayList<CommunityChannel> list = new ArrayList<>();
            list.addAll(result.getData());
            // A local "书单" channel is inserted at index 3. With fewer than three server
            // channels it is appended at the end instead. For example, five channels become
            // six, with "书单" in fourth place.
            list.add(Math.min(3, list.size()), new CommunityChannel("书单"));
            getView().onChannelResult(list);
        }
    }

    private void handleChannelError(Throwable throwable) throws Throwable {
        getView().onChannelFailed(throwable);
    }

    public void loadThirdInfo() {
        ((CommunityContract.IModel)getModel()).getThirdInfo().compose(bindToLifecycle()).subscribe(
                CommunityPresenter::handleThirdInfo, CommunityPresenter::ignoreError
        );
    }

    /**
     * This handler is static because it never touches the view. When no other account is present,
     * it leaves the stored third-party info unchanged.
     */
    private static void handleThirdInfo(ThirdResult result) throws Throwable {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setThirdInfo(result.getOtherAccount());
        }
    }

    /**
     * Errors from the third-party request are discarded, so a failure there leaves the UI
     * untouched.
     */
    private static void ignoreError(Throwable e) throws Throwable {};

}
