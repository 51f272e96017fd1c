/*
 * Handles push SDK callbacks, and only a notification click starts any navigation. On a click, the
 * intent URI is split on semicolons and the first segment starting with S.payload is taken. The
 * text after the ten-character prefix "S.payload=" decides the route. An empty payload opens the
 * home route. Otherwise the payload is read as JSON into a PopJump: a logged-in user follows it
 * through ConnectionJumper, and a logged-out user carries it to the home route as an extra. Every
 * step sits inside a catch, so a malformed payload is swallowed instead of crashing the service.
 */
package com.garrolin.libservice.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.common.PopJump;
import com.garrolin.libservice.service.path.RouterPath;

import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.state.UserManager;

public class PushIntentService extends GTIntentService {
    public static final String TAG = PushIntentService.class.getSimpleName();

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    // 接收cid
    @Override
    public void onReceiveClientId(Context context, String s) {
        new StringBuilder().append("PUSH_LOG onReceiveClientId ").append(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // A null or empty URI skips all handling, so the click opens nothing.
        String intentUri = msg.getIntentUri();
        if (!TextUtils.isEmpty(intentUri)) {
            List<String> params = Arrays.asList(intentUri.split(";"));
            for (int i = 0; i < params.size(); i ++) {
                // Android's intent URI form writes string extras as S.key=value. This prefix test
                // also matches any longer key that begins with payload.
                if (params.get(i).startsWith("S.payload")) {
                    try {
                        // Skips "S.payload=" (9 + 1 characters), so "S.payload={...}" yields
                        // "{...}". A bare "S.payload" of 9 characters throws here, the outer catch
                        // swallows it, and nothing opens.
                        String jump = params.get(i).substring(10);
                        if (TextUtils.isEmpty(jump)) {
                            ARouter.getInstance().build(RouterPath.homeHome).navigation(this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {

                                }
                            });
                        } else {
                            try {
                                PopJump popJump = GsonUtils.fromJson(jump, PopJump.class);
                                if (UserManager.getInstance().isLogin()) {
                                    // For a logged-in user, a null PopJump or one whose canJump is
                                    // false ends the click with no navigation at all.
                                    if (popJump != null && popJump.canJump()) {
                                        ConnectionJumper.getInstance().handleConnection(popJump.getConnType(), popJump.getJumpParam(), popJump.getConnUrl(), "通知", "通知");
                                    }
                                } else {
                                    // The logged-out path does not check canJump; it hands the
                                    // parsed object on under the "jump" key.
                                    ARouter.getInstance().build(RouterPath.homeHome).withParcelable("jump", popJump).navigation(this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {

                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A parse or login-check failure falls back to the home route.
                                // This call has its own catch, so a routing failure here is
                                // ignored too.
                                try {
                                    ARouter.getInstance().build(RouterPath.homeHome).navigation(this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {

                                        }
                                    });
                                } catch (Exception ex) {

                                }

                            }
                        }

                    } catch (Exception e) {

                    }
                    // Only the first matching segment is used, even when its handling failed.
                    break;
                }
            }
        }
    }
}
