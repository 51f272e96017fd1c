// Stand-in for Umeng share: no share SDK here; share() reports an error (the platform's app is absent) to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media is ignored here, whereas Umeng's ShareAction sends it to the platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            // Success is reported here although nothing has been sent.
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException("no app for " + platform));
        }
    }
}
