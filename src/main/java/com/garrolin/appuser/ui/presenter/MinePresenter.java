/*
 * Drives the "mine" screen: each load method starts one model request bound to the view lifecycle
 * and sends the result to the view, to shared managers, or to both. Service contact values go to
 * DeviceInfoManager, while third-party, account and user data go to UserInfoManager, so other
 * screens read what these requests last stored. Service, recommendation, third-party and
 * fresh-check failures go to empty handlers and leave the view unchanged, while message, account
 * and user failures are reported to the view. The methods share no state here and can be called in
 * any order.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.MineModel;

import android.text.TextUtils;

import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.server.entity.UserRecList;
import com.garrolin.appuser.ui.contract.MineContact;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.entity.user.result.UserResult;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述  我的逻辑控制
 *
 * Presenter
 */
public class MinePresenter extends BasePresenter<MineContact.IView, MineContact.IModel> {

    public MinePresenter(MineContact.IView view, MineContact.IModel model) {
        super(view, model);
    }

    public MinePresenter(MineContact.IView view) {
        this(view, new MineModel());
    }

    /**
     * 获取客服微信信息
     */
    public void loadServiceInfo() {
        getModel().paramService().compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only non-empty values overwrite the stored ones, so a blank field from the
                    // server keeps whatever DeviceInfoManager already held.
                    if (!TextUtils.isEmpty(result.getCsUrl())) {
                        DeviceInfoManager.getInstance().setCsUrl(result.getCsUrl());
                    }
                    if (!TextUtils.isEmpty(result.getCsAppId())) {
                        DeviceInfoManager.getInstance().setCsAppId(result.getCsAppId());
                    }
                }, this::ignoreServiceError);
    }
    private void ignoreServiceError(Throwable error) throws Throwable {

    }

    /**
     * 获取消息
     */
    public void loadMsg() {
        getModel().getMsg().compose(bindToLifecycle()).subscribe(this::handleMsg, this::onMsgError);
    }
    private void handleMsg(MsgNum msgNum) throws Throwable {
        getView().onMsg(msgNum);
    }
    private void onMsgError(Throwable error) throws Throwable {
        getView().onMsgError();
    }

    /**
     * 获取推荐位
     */
    public void loadRec() {
        getModel().getRec().compose(bindToLifecycle())
                .subscribe(this::handleRecList, MinePresenter::ignoreRecError);
    }
    private void handleRecList(ListResult<UserRecList> result) throws Throwable {
        // When the result or its data list is null, neither onRec nor onBanner is called.
        if (result != null && result.getData() != null) {
            // The entry list starts with fixed local entries with ids 6, 7, 8 and 10; matching
            // server entries are inserted ahead of them below.
            ArrayList<UserRec> recList = new ArrayList<>();
            recList.add(new UserRec(6, "阅读记录"));
            recList.add(new UserRec(7, "头像框"));
            recList.add(new UserRec(8, "卡片设置"));
            recList.add(new UserRec(10, "勋章墙"));
            String channelId = ThemeManager.getInstance().getChannelId();
            // Channels 30, 35 and 50 get no entries 11 and 9; every other channel, including a
            // null id, gets both appended.
            if (!TextUtils.equals(channelId, "30") && !TextUtils.equals(channelId, "35") && !TextUtils.equals(channelId, "50")) {
                recList.add(new UserRec(11, "成为作者"));
                recList.add(new UserRec(9, "游戏中心"));
            }
            // Data index 0 holds the recommendation entries; of these, only those with content id
            // 5 or 4 are kept.
            if (result.getData().size() > 0 && result.getData().get(0) != null && result.getData().get(0).getList() != null && !result.getData().get(0).getList().isEmpty()) {
                List<UserRec> list = result.getData().get(0).getList();
                // Walking backwards while inserting at index 0 keeps server order: for [A(4),
                // B(1), C(5)], C goes in first, B is skipped, then A lands before C, giving A, C,
                // then the fixed entries.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getContentId() == 5) {
                        recList.add(0, list.get(i));
                    } else if (list.get(i).getContentId() == 4) {
                        recList.add(0, list.get(i));
                    }
                }
            }
            getView().onRec(recList);
            // Data index 1, when present, supplies the banner list; with only one entry an empty
            // list is passed instead.
            if (result.getData().size() > 1) {
                UserRecList promoted = result.getData().get(1);
                getView().onBanner(promoted.getList());
            } else {
                getView().onBanner(new ArrayList<>());
            }
        }
    }
    private static void ignoreRecError(Throwable error) throws Throwable {
    }

    /**
     * 查询第三方平台信息
     */
    public void loadThirdInfo() {
        getModel().getThirdInfo().compose(bindToLifecycle())
                .subscribe(MinePresenter::saveThirdInfo, MinePresenter::ignoreThirdError);
    }
    private static void saveThirdInfo(ThirdResult result) throws Throwable {
        // Only a non-null other-account value is stored; otherwise the stored third-party info is
        // left untouched.
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setThirdInfo(result.getOtherAccount());
        }
    }
    private static void ignoreThirdError(Throwable error) throws Throwable {
    }

    /**
     * 获取用户账户信息
     */
    public void loadUserAccount() {
        getModel().getUserAccount().compose(bindToLifecycle())
                .subscribe(this::handleAccount, this::onAccountError);
    }
    private void handleAccount(AccountResult accountResult) throws Throwable {
        // Missing account info skips both the stored account and the view callback.
        if (accountResult != null && accountResult.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(accountResult.getAccountInfo());
            getView().onAccountResult(accountResult.getAccountInfo());
        }
    }
    private void onAccountError(Throwable error) throws Throwable {
        getView().onAccountError();
    }

    /**
     * 用户信息
     */
    public void loadUserResult() {
        getModel().getUserResult().compose(bindToLifecycle())
                .subscribe(this::handleUserResult, this::onUserError);
    }
    private void handleUserResult(UserResult result) throws Throwable {
        // The view is told first, even with a null result; the managers are updated only from a
        // non-null result.
        getView().onUserResult(result);
        if (result != null && result.getCmUser() != null) {
            UserInfoManager.getInstance().setUserInfo(result.getCmUser());
        }
        if (result != null) {
            // Member info is stored whenever the result exists, even if getMember returns null,
            // unlike the user info above, which needs a non-null value.
            UserInfoManager.getInstance().setMemberInfo(result.getMember());
        }
    }
    private void onUserError(Throwable error) throws Throwable {
        getView().onUserError(error);
    }
    /**
     * 查询"我的"是否更新
     */
    public void checkFresh() {
        getModel().isFresh().compose(bindToLifecycle())
                .subscribe(result -> getView().onFresh(result.isFresh(), result.showDot()), MinePresenter::ignoreFreshError);
    }
    private static void ignoreFreshError(Throwable error) throws Throwable {
    }
}
