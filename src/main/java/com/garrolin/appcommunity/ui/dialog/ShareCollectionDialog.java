/*
 * Bottom dialog that shares a collection to WeChat, WeChat Moments, QQ or Qzone through the Umeng
 * share SDK. Each platform option checks that the needed app is installed, builds a web link with
 * shareCollection from the collection's nick name and image, notifies the listener and dismisses,
 * while cancel only dismisses. shareCollection assembles the link from the server's share base URL
 * with encrypted, URL-encoded parameters, and abbreviateNotes shortens the collection notes into
 * the share description.
 */
package com.garrolin.appcommunity.ui.dialog;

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
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.CollectionList;

import app.state.DeviceInfoManager;
import crypto.CipherUtil;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.ToastUtils;

public class ShareCollectionDialog extends BaseBottomDialog {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * May be null; the platform options then skip both sharing and the listener, and only dismiss.
     */
    private CollectionList collectionList;
    private String shareUrl;
    /**
     * The activity is used by the Umeng install check and by ShareAction, separately from the
     * dialog's context.
     */
    private Activity activity;

    public ShareCollectionDialog(@NonNull Context context, CollectionList collectionList, Activity activity, OnCommonListener listener) {
        super(context);
        this.collectionList = collectionList;
        this.activity = activity;
        this.commonListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blog_share;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_wx, R.id.tv_circle, R.id.tv_qq, R.id.tv_cancel, R.id.tv_zone})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_wx) {
            // The install check only shows a toast; sharing is still attempted when the app is
            // missing.
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (collectionList != null) {
                shareCollection(SHARE_MEDIA.WEIXIN, collectionList.getNickName(), collectionList.getImgUrl());
                if (commonListener != null) commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_circle) {
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (collectionList != null) {
                shareCollection(SHARE_MEDIA.WEIXIN_CIRCLE, collectionList.getNickName(), collectionList.getImgUrl());
                if (commonListener != null) commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_qq) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (collectionList != null) {
                shareCollection(SHARE_MEDIA.QQ, collectionList.getNickName(), collectionList.getImgUrl());
                if (commonListener != null) commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_zone) {
            // Qzone sharing is gated on the QQ app being installed, the same check the QQ option
            // uses.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (collectionList != null) {
                shareCollection(SHARE_MEDIA.QZONE, collectionList.getNickName(), collectionList.getImgUrl());
                if (commonListener != null) commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 分享书单
     */
    public void shareCollection(SHARE_MEDIA shareType, String nickName, String imgUrl) {
        if (collectionList != null) {
            // 链接参数均用服务端下发的密钥加密后再编码
            try {
                // With listId 42 and both a device number and a user id present, the link is base
                // + /entrance/posts?postId=E(42)&deviceNo=E(dev)&shareUserId=E(uid)&os=E(1), where
                // E encrypts with ServerConfig's key and URL-encodes. An empty device number or
                // user id drops that parameter, and os is appended on every successful build.
                shareUrl = ServerConfig.get().getUrlShare() + "/entrance/posts?postId=" +
                        (TextUtils.isEmpty(String.valueOf(collectionList.getListId())) ? ""
                                : URLEncoder.encode(CipherUtil.encrypt(String.valueOf(collectionList.getListId()), ServerConfig.get().getKey()))) +
                        (TextUtils.isEmpty(DeviceInfoManager.getInstance().getDeviceNo()) ? "" :
                                "&deviceNo=" + URLEncoder.encode(CipherUtil.encrypt(DeviceInfoManager.getInstance().getDeviceNo(), ServerConfig.get().getKey()))) +
                        (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserOid()) ? "&shareUserId=" + URLEncoder.encode(CipherUtil.encrypt(UserInfoManager.getInstance()
                                .getUserOid(), ServerConfig.get().getKey())) :
                                "") + "&os=" + URLEncoder.encode(CipherUtil.encrypt("1",
                        ServerConfig.get().getKey()));
            } catch (Exception e) {
                // Any failure in encryption or encoding falls back to the bare share base URL, so
                // a link is still shared.
                shareUrl = ServerConfig.get().getUrlShare();
            }
        } else {
            shareUrl = ServerConfig.get().getUrlShare();
        }
        UMWeb umWeb = new UMWeb(shareUrl);
        // The title and thumbnail use the arguments passed in, not the collection's fields, though
        // onClick passes the collection's nick name and image.
        umWeb.setTitle("@" + nickName + " 在示例阅读发布了一篇帖子，快点开来看看吧！");
        umWeb.setThumb(new UMImage(getContext(), imgUrl));
        // The description is set only when a collection exists, from its notes shortened by
        // abbreviateNotes.
        if (collectionList != null) {
            umWeb.setDescription(abbreviateNotes(collectionList.getListNotes()));
        }
        new ShareAction(activity)
                .withMedia(umWeb)
                .setPlatform(shareType)
                .share();
    }

    /**
     * 去掉空白字符，超过30个字符时截断并加上省略号
     *
     * @param inputString 要处理的文本
     * @return 处理后的文本，传入null时返回空字符串
     */
    public static String abbreviateNotes(String inputString) {
        if (inputString != null) {
            // \s* already matches every whitespace run, including tabs and line breaks, so the
            // pattern strips all whitespace; for example, a, b and c separated by spaces and a
            // newline become abc.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(inputString);
            String strNoBlank = m.replaceAll("");
            // The limit counts chars after stripping: a 40-char result returns its first 30 plus
            // three dots, 33 chars in all, while a result of exactly 30 is returned unchanged.
            if (strNoBlank.length() > 30) {
                return strNoBlank.substring(0, 30) + "...";
            } else {
                return strNoBlank;
            }
        } else {
            return "";
        }
    }
}
