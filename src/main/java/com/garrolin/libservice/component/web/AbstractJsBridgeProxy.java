/*
 * Holds the web view and its activity for H5 bridge calls, and does the work the bridge subclasses
 * share: closing the page and sharing a link. A share request arrives as a JSON string and is
 * throttled. It is then parsed into a url, title, image, text and platform code and handed to
 * shareToPlatform, which builds a UMWeb card and sends it through a ShareAction. The two-argument
 * constructor ties the instance to the activity's lifecycle.
 */
package com.garrolin.libservice.component.web;

import androidx.lifecycle.LifecycleObserver;

import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libservice.helper.manager.ClickThrottle;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ToastUtils;

/**
 * H5 和 APP JS交互类抽象
 */
public class AbstractJsBridgeProxy implements LifecycleObserver {
    private static final String TAG = "RX_JS";

    protected AgentWeb agentWeb;
    protected BaseActivity activity;

    /**
     * Leaves agentWeb and activity null; popView and the share path both use activity, so it must
     * be assigned before they are called.
     */
    public AbstractJsBridgeProxy() {
    }
    /**
     * Registers this object as an observer of the activity's lifecycle, so activity must be
     * non-null here.
     */
    AbstractJsBridgeProxy(AgentWeb agentWeb, BaseActivity activity) {
        this.activity = activity;
        this.agentWeb = agentWeb;
        activity.getLifecycle().addObserver(this);
    }

    /**
     * 关闭当前页面
     * @param message
     */
    public void popView(String message) {
        activity.finish();
    }

    /**
     * 分享的第三方
     *
     * @param shareUrl
     * @param shareTittle
     * @param shareImgUrl
     * @param shareConetxt
     */
    private void shareToPlatform(String shareUrl, String shareTittle, String shareImgUrl, String shareConetxt, String sharePlatform) {
        // Maps the page's platform code to a share target, so for example "3" gives WEIXIN_CIRCLE;
        // any other string leaves share_media null, and that null is what setPlatform receives.
        SHARE_MEDIA share_media = null;
        switch (sharePlatform) {
            case "1":
                share_media = SHARE_MEDIA.QQ;
                break;
            case "2":
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case "3":
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "4":
                share_media = SHARE_MEDIA.QZONE;
                break;
        }
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareTittle);
        // The thumbnail is built from the image URL string, with the activity as its context.
        umWeb.setThumb(new UMImage(activity, shareImgUrl));
        umWeb.setDescription(shareConetxt);
        new ShareAction(activity).withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share gives the user feedback; start, error and cancel
                        // do nothing.
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();

    }

    /**
     * 调起分享
     *
     * @param message
     */
    public void handleShareRequest(String message) {
        // Returns without sharing when ClickThrottle refuses the call for an argument of 500.
        if (!ClickThrottle.getInstance().isClickAllowedAfter(500)) {
            return;
        }
        try {
            // getString throws JSONException on any missing key, so all five keys are required; a
            // malformed message or an absent key shows the failure toast and nothing is shared.
            JSONObject jObject = new JSONObject(message);
            String shareUrl = jObject.getString("shareUrl");
            String shareTittle = jObject.getString("shareTittle");
            String shareImgUrl = jObject.getString("shareImgUrl");
            String shareConetxt = jObject.getString("shareConetxt");
            String sharePlatform = jObject.getString("sharePlatform"); //1:qq 2:微信 3朋友圈 4QQ空间
            shareToPlatform(shareUrl, shareTittle, shareImgUrl, shareConetxt, sharePlatform);
        } catch (JSONException e) {
            ToastUtils.show("分享失败");
            e.printStackTrace();
        }
    }
}
