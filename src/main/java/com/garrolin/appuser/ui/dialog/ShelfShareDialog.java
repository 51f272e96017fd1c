/*
 * Shows a bottom sheet for sharing a shelf book to WeChat, WeChat Moments, QQ or Qzone. A tap on a
 * platform runs share7, which builds a share link and sends it through UMeng's ShareAction. The
 * link carries the book id and, when present, the device number and user id, each encrypted with
 * the server key and URL-encoded. The book name, cover image and shortened notes go into the web
 * card. Every handled tap dismisses the dialog afterwards.
 */
package com.garrolin.appuser.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;

import crypto.CipherUtil;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.ToastUtils;

/************************
 * 书架分享弹窗
 ***********************/
public class ShelfShareDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.tv_circle)
    TextView tvCircle;
    @BindView(R2.id.tv_zone)
    TextView tvZone;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    /**
     * When the shelf is null, the platform taps skip sharing and only dismiss the dialog.
     */
    private Shelf shelf;
    private Activity activity;
    private String shareUrl;
    private boolean hideReport;//是否隐藏举报选项
    /**
     * Stores the book, the activity used by the share SDK, and the listener that the report option
     * calls.
     */
    public ShelfShareDialog(@NonNull Context context,Shelf detail, Activity activity,OnCommonListener commonListener) {
        super(context);
        this.shelf = detail;
        this.activity = activity;
        this.commonListener = commonListener;
    }

    /**
     * Same as the other constructor, but also stores hideReport.
     */
    public ShelfShareDialog(@NonNull Context context,Shelf detail,Activity activity,boolean hideReport, OnCommonListener commonListener) {
        super(context);
        this.shelf = detail;
        this.activity = activity;
        this.commonListener = commonListener;
        this.hideReport = hideReport;
    }

    @Override
    public int getLayoutId() {
        // Picks the night or day layout from the theme state at the moment the layout id is
        // requested.
        return ThemeManager.getInstance().isNightMode() ? R.layout.user_dialog_share_night : R.layout.user_dialog_share_day;

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R2.id.tv_wx,R2.id.tv_circle,R2.id.tv_qq,R2.id.tv_cancel,R2.id.tv_zone})
    public void onClick(View view) {
        // Each branch does its own work and then calls dismiss. The report branch calls
        // commonListener.onConfirm, and only when that listener is set.
        int id = view.getId();
        if (id == R.id.tv_wx) {
            IWXAPI wxApi = ThirdPartySdkManager.getInstance().getWxApi();
            if(!wxApi.isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (shelf != null) {
                share7(SHARE_MEDIA.WEIXIN);
            }
            dismiss();
        } else if (id == R.id.tv_circle) {
            IWXAPI wxApi = ThirdPartySdkManager.getInstance().getWxApi();
            if(!wxApi.isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (shelf != null) {
                share7(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            dismiss();
        } else if (id == R.id.tv_qq) {
            if(!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (shelf != null) {
                share7(SHARE_MEDIA.QQ);
            }
            dismiss();
        } else if (id == R.id.tv_zone) {
            if(!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (shelf != null) {
                share7(SHARE_MEDIA.QZONE);
            }
            dismiss();
        } else if (id == R.id.tv_report) {
            if (commonListener != null) {
                commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 去掉空格 换行符 回车，超过30个字符时截断
     */
    public static String abbreviate(String str) {
        if (str != null) {
            // The \s* alternative matches every whitespace run, including tabs and line breaks, so
            // replaceAll removes all whitespace from the string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            String strNoBlank = m.replaceAll("");
            return strNoBlank.length() > 30 ? strNoBlank.substring(0, 30) + "..." : strNoBlank;
        }
        return "";
    }

    /**
     * Builds shareUrl and then shares a web card for the current shelf to the given platform.
     */
    public void share7(SHARE_MEDIA platform) {
        if (shelf != null) {
            try {
                // The result has the form share base + "/entrance/share?bookId=" + the encoded
                // encrypted book id. The deviceNo and shareUserId parameters are added only when
                // those values are non-empty, and the os parameter is always added. Each value is
                // encrypted with the server key and then URL-encoded.
                shareUrl = ServerConfig.get().getUrlShare() +
                        "/entrance/share?bookId=" + (TextUtils.isEmpty(String.valueOf(shelf.getBookId())) ? "" : URLEncoder.encode(CipherUtil.encrypt(String.valueOf(shelf.getBookId()), ServerConfig.get().getKey())))
                        + (TextUtils.isEmpty(DeviceInfoManager.getInstance().getDeviceNo()) ? "" : "&deviceNo=" + URLEncoder.encode(CipherUtil.encrypt(DeviceInfoManager.getInstance().getDeviceNo(), ServerConfig.get().getKey())))
                        + (TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) ? "" : "&shareUserId=" + URLEncoder.encode(CipherUtil.encrypt(UserInfoManager.getInstance().getUserId(), ServerConfig.get().getKey())))
                        + "&os=" + URLEncoder.encode(CipherUtil.encrypt("1", ServerConfig.get().getKey()));
            } catch (Exception e) {
                // If building the link throws anywhere, for example while encrypting, the bare
                // share base URL is used instead.
                shareUrl = ServerConfig.get().getUrlShare();
            }
        } else {
            shareUrl = ServerConfig.get().getUrlShare();
        }
        // The card title wraps the book name in a fixed phrase, the thumbnail loads from the cover
        // URL, and the description is the notes passed through abbreviate.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我正在看《" + shelf.getBookName() + "》");//标题
        web.setThumb(new UMImage(activity, shelf.getImgUrl()));  //缩略图
        //描述
        web.setDescription(abbreviate(shelf.getNotes()));

        // The activity is passed to ShareAction, which sends the card to the platform the caller
        // chose.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .share();
    }
}
