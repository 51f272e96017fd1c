/*
 * Shows a bottom sheet for sharing a novel to WeChat friends, WeChat Moments, QQ or Qzone, plus
 * report and cancel actions. Each share click shows an install toast if the app is missing, then,
 * when a novel is present, calls share, and finally dismisses. share builds a link from encrypted,
 * URL-encoded query values and hands it with a title, cover and text summary to the Umeng
 * ShareAction. The report action forwards to the inherited commonListener, and hideReport removes
 * that button when the view is set up.
 */
package com.garrolin.appread.ui.dialog;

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
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.NovelDetail;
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

public class ShareNovelDialog extends BaseBottomDialog {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Rebuilt on every share call, so it only holds the link for the most recent share.
     */
    private String shareUrl;
    private NovelDetail novelDetail;
    private Activity activity;
    private boolean hideReport;

    /**
     * This form leaves hideReport false, so the report button stays visible.
     */
    public ShareNovelDialog(@NonNull Context context, NovelDetail novelDetail, Activity activity, OnCommonListener commonListener) {
        super(context);
        this.novelDetail = novelDetail;
        this.activity = activity;
        this.commonListener = commonListener;
    }

    public ShareNovelDialog(@NonNull Context context, NovelDetail novelDetail, Activity activity, boolean hideReport, OnCommonListener commonListener) {
        super(context);
        this.novelDetail = novelDetail;
        this.activity = activity;
        this.commonListener = commonListener;
        this.hideReport = hideReport;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // Night mode is read when the layout is chosen, so a theme change while the dialog is open
        // does not swap its layout.
        return ThemeManager.getInstance().isNightMode()?R.layout.read_dialog_share_night:R.layout.read_dialog_share_day;
    }

    @Override
    public void initView() {
        // GONE also removes the report button's space from the layout, not only its visibility.
        if (hideReport){
            tvReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Strips all whitespace and caps the text at 30 characters plus an ellipsis, returning an
     * empty string for null input. For example, "A b\nc" becomes "Abc", and a 40-character input
     * with no whitespace becomes its first 30 characters followed by "...", 33 in all.
     */
    public static String summarize(String content) {
        if (content != null) {
            // \s* also matches empty spans, but replacing those with nothing has no effect, so
            // only real whitespace is removed.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(content);
            String result = matcher.replaceAll("");
            if (result.length() > 30) {
                return result.substring(0, 30) + "...";
            }
            return result;
        }
        return "";
    }

    /**
     * The link is the share base URL plus /entrance/share with bookId, an optional deviceNo, an
     * optional shareUserId and os. Each value is encrypted with the server key and then
     * URL-encoded. deviceNo is added only when the device number is non-empty, and shareUserId
     * only when a user id exists. The clicks in onClick call this only when novelDetail is
     * non-null.
     */
    public void share(SHARE_MEDIA share_media) {
        if (novelDetail != null) {
            try {
                // os is always the encrypted string "1", and it is appended last so it follows the
                // optional parameters.
                shareUrl = ServerConfig.get().getUrlShare() + "/entrance/share?bookId=" + (TextUtils.isEmpty(String.valueOf(novelDetail.getBookId())) ? ""
                        : URLEncoder.encode(CipherUtil.encrypt(String.valueOf(novelDetail.getBookId()), ServerConfig.get().getKey()))) + (TextUtils.isEmpty(DeviceInfoManager.getInstance().getDeviceNo()) ? "" : "&deviceNo=" + URLEncoder.encode(CipherUtil.encrypt(DeviceInfoManager.getInstance().getDeviceNo(), ServerConfig.get().getKey()))) + (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserOid()) ?
                        "&shareUserId=" + URLEncoder.encode(CipherUtil.encrypt(UserInfoManager.getInstance().getUserOid(), ServerConfig.get().getKey())) : "") + "&os=" + URLEncoder.encode(CipherUtil.encrypt("1", ServerConfig.get().getKey()));
            } catch (Exception e) {
                // Any failure while encrypting or encoding falls back to the bare share base URL,
                // so the share still goes out without parameters.
                shareUrl = ServerConfig.get().getUrlShare();
            }
        } else {
            shareUrl = ServerConfig.get().getUrlShare();
        }
        // The web card uses the book name in the title, the cover image URL as the thumbnail, and
        // at most 30 characters of the notes as the description.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我正在看《" + novelDetail.getBookName() + "》");//标题
        UMImage umImage = new UMImage(activity, novelDetail.getImgUrl());
        web.setThumb(umImage);  //缩略图
        web.setDescription(summarize(novelDetail.getNotes()));//描述

        // The Umeng ShareAction runs against the activity passed to the constructor, not the
        // dialog's context.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .share();
    }

    /**
     * tv_qq is handled here although the class declares no field for it; its binding exists only
     * for the click.
     */
    @OnClick({R.id.tv_wx, R.id.tv_circle, R.id.tv_qq, R.id.tv_zone, R.id.tv_report, R.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        // For each share target the toast is only a hint: the share call and dismiss still run
        // whether or not the app is installed.
        if (id == R.id.tv_wx) {
            //微信好友
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (novelDetail != null) {
                share(SHARE_MEDIA.WEIXIN);
            }
            dismiss();
        } else if (id == R.id.tv_circle) {
            //朋友圈
            if (!ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            if (novelDetail != null) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            dismiss();
        } else if (id == R.id.tv_qq) {
            //qq好友
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                // The Qzone branch below also checks for the QQ app, since it uses the same
                // install check.
                ToastUtils.show("请安装QQ");
            }
            if (novelDetail != null) {
                share(SHARE_MEDIA.QQ);
            }
            dismiss();
        } else if (id == R.id.tv_zone) {
            //空间
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show("请安装QQ");
            }
            if (novelDetail != null) {
                share(SHARE_MEDIA.QZONE);
            }
            dismiss();
        } else if (id == R.id.tv_report) {
            // commonListener is inherited from the base dialog and set in the constructors; the
            // dialog dismisses even when no listener was given.
            if (commonListener != null) {
                commonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
