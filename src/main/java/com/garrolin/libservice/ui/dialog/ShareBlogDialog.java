/*
 * Bottom sheet that shares a community post to WeChat, WeChat Moments, QQ or QZone through the
 * Umeng share SDK. A tap goes to onClick, which checks that the matching app is installed, calls
 * shareBlog with the post author's nickname and avatar, notifies the listener, then dismisses.
 * shareBlog builds a share link whose query values are encrypted with the server key and
 * URL-encoded. It wraps the link in a UMWeb card titled with the nickname and described by a
 * shortened post body, then starts the share from the stored Activity.
 */
package com.garrolin.libservice.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;

import app.state.DeviceInfoManager;

import crypto.CipherUtil;

import java.net.URLEncoder;
import java.util.regex.Pattern;

import app.util2.ToastUtils;

public class ShareBlogDialog extends BaseBottomDialog {

    /**
     * May be null; in that case the link falls back to the plain share URL and no description is
     * set.
     */
    private Blog blog;

    /**
     * Overwritten on each shareBlog call and only read within that call.
     */
    private String shareUrl;

    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.tv_circle)
    TextView tvCircle;
    @BindView(R2.id.tv_zone)
    TextView tvZone;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    /**
     * ShareAction is started from this Activity, which is kept apart from the dialog's own
     * context.
     */
    private Activity activity;

    public ShareBlogDialog(@NonNull Context context, Blog blog, Activity activity, OnCommonListener commonListener) {
        super(context);
        this.blog = blog;
        this.activity = activity;
        this.commonListener = commonListener;
    }


    /**
     * 去空格以及前30个字
     */
    public static String trimContent(String trimContent) {
        // Strips all whitespace, then keeps at most 30 characters plus "..."; null gives "". For
        // example, a 40-character body with no spaces becomes its first 30 characters plus "...",
        // 33 in all, while a 30-character body is returned unchanged.
        String content = "";
        if (trimContent != null) {
            // \s* also matches empty strings, and those are replaced with nothing, so only real
            // whitespace is removed.
            content = Pattern.compile("\\s*|\t|\r|\n").matcher(trimContent).replaceAll("");
            if (content.length() > 30) {
                content = content.substring(0, 30) + "...";
            }
        }
        return content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blog_share;
    }


    public void shareBlog(SHARE_MEDIA mShareType, String nickName, String userImgUrl) {

        if (blog != null) {
            // 链接参数经服务端密钥加密后拼接
            try {
                // The postId and os parameters are always written, but deviceNo and shareUserId
                // are added only when non-empty. Each value is encrypted with ServerConfig's key
                // before it is URL-encoded.
                shareUrl = ServerConfig.get().getUrlShare()
                        + "/entrance/posts?postId="
                        + (TextUtils.isEmpty(String.valueOf(blog.getPostId())) ? "" : URLEncoder.encode(CipherUtil.encrypt(String.valueOf(blog.getPostId()), ServerConfig.get().getKey())))
                        + (TextUtils.isEmpty(DeviceInfoManager.getInstance().getDeviceNo()) ? "" : "&deviceNo=" + URLEncoder.encode(CipherUtil.encrypt(DeviceInfoManager.getInstance().getDeviceNo(), ServerConfig.get().getKey())))
                        + (TextUtils.isEmpty(UserInfoManager.getInstance().getUserOid()) ? "" : "&shareUserId=" + URLEncoder.encode(CipherUtil.encrypt(UserInfoManager.getInstance().getUserOid(), ServerConfig.get().getKey())))
                        + "&os=" + URLEncoder.encode(CipherUtil.encrypt("1", ServerConfig.get().getKey()));
            } catch (Exception e) {
                // Any failure while encrypting or encoding leaves only the bare share URL, so the
                // share still goes ahead.
                shareUrl = ServerConfig.get().getUrlShare();
            }
        } else {
            shareUrl = ServerConfig.get().getUrlShare();
        }
        UMWeb web = new UMWeb(shareUrl);
        // The title puts the nickname after an @; a null nickname is rendered as the text null.
        web.setTitle("@" + nickName + " 在示例阅读发布了一篇帖子，快点开来看看吧！");//标题
        web.setThumb(new UMImage(getContext(), userImgUrl));  //缩略图
        // Without a post, the card has only a title and a thumbnail.
        if (blog != null) {
            web.setDescription(trimContent(blog.getPostContent()));//描述
        }
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(mShareType)
                .share();
    }

    /**
     * tv_qq has no bound field and is reached only through this listener.
     */
    @OnClick({R2.id.tv_wx, R2.id.tv_circle, R2.id.tv_qq, R2.id.tv_cancel, R2.id.tv_zone})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_wx) {
            // A missing WeChat only produces a toast; execution continues to the share and confirm
            // steps.
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (blog != null) {
                shareBlog(SHARE_MEDIA.WEIXIN, blog.getNickName(), blog.getUserImgUrl());
                // onConfirm runs right after shareBlog returns, and is skipped when there is no
                // post.
                if (commonListener != null)
                    commonListener.onConfirm();
            }
            // Each branch dismisses, including when blog is null and nothing was shared.
            dismiss();
        } else if (view.getId() == R.id.tv_circle) {
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (blog != null) {
                shareBlog(SHARE_MEDIA.WEIXIN_CIRCLE, blog.getNickName(), blog.getUserImgUrl());
                if (commonListener != null)
                    commonListener.onConfirm();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_qq) {
            // The QZone branch below uses this same QQ install check.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (blog != null) {
                shareBlog(SHARE_MEDIA.QQ, blog.getNickName(), blog.getUserImgUrl());
                if (commonListener != null)
                    commonListener.onConfirm();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_zone) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (blog != null) {
                shareBlog(SHARE_MEDIA.QZONE, blog.getNickName(), blog.getUserImgUrl());
                if (commonListener != null)
                    commonListener.onConfirm();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
