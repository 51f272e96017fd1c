/*
 * About screen that shows the installed version name, opens several in-app web pages, and offers
 * an app update. initData asks the presenter to check for an update, and the presenter answers
 * through onUpdate, which stores the result in appUpdate and sets the status text and dot. Tapping
 * the update row reuses that stored result to show an UpdateDialog. Confirming in the dialog leads
 * to installUpdate, then downloadAndInstall, which either installs a cached APK or downloads one
 * while feeding progress back into the same dialog.
 */
package com.garrolin.appuser.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.contract.AboutContract;
import com.garrolin.appuser.ui.presenter.AboutPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.component.dialog.UpdateDialog;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.server.entity.common.UpdateInfo;

import java.io.File;

import dialog.DialogHelper;

import app.util2.ApkInstallUtils;

/**
 * 说明：关于我们界面
 */
@Route(path = "/user/about")
public class AboutActivity extends BasePresenterActivity<AboutPresenter> implements AboutContract.IView{
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_privacy)
    SuperTextView tvPrivacy;
    @BindView(R2.id.tv_private)
    SuperTextView tvPrivate;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.tv_community)
    SuperTextView tvCommunity;
    @BindView(R2.id.tv_update)
    SuperTextView tvUpdate;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.iv_dot)
    ImageView ivDot;

    /**
     * Last result delivered to onUpdate, possibly null; the update-row click reads it, and so does
     * the dialog's confirm callback.
     */
    private UpdateInfo appUpdate;

    // 应用安装请求标识
    public static final int REQUEST_INSTALL_CODE = 1001;

    /**
     * Built lazily on the first tap that finds an update, then reused; the download progress
     * callback writes into it.
     */
    private UpdateDialog updateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().checkUpdate();
    }

    @Override
    protected void initView() {
        tvVersion.setText(BaseApplication.getInstance().getVersionName());
    }

    @OnClick({R2.id.tv_privacy, R2.id.tv_private, R2.id.tv_community, R2.id.tv_update})
    public void onClick(View view) {
        int id = view.getId();
        // Three rows open the shared web route with different relative url values; only the update
        // row runs any local logic.
        if (id == R.id.tv_privacy) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/notice?pageView=2022_3_18_01")
                    .navigation();
        } else if (id == R.id.tv_private) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/useragreement")
                    .navigation();
        } else if (id == R.id.tv_community) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/specification/posts")
                    .navigation();
        } else if (id == R.id.tv_update) {
            // Same test as onUpdate: only a compareVersion result of exactly -1 between the
            // installed version and the server version counts as an update. A null result, an
            // empty version, or any other result makes the tap do nothing.
            if (appUpdate == null || TextUtils.isEmpty(appUpdate.getVersion())
                    || ApkInstallUtils.compareVersion(ApkInstallUtils.getVersionName(this), appUpdate.getVersion()) != -1)
                return;
            if (updateDialog == null) {
                // The confirm callback reads the appUpdate field when it runs, not the value that
                // was passed to the constructor, so a later onUpdate result is what gets
                // installed.
                updateDialog = new UpdateDialog(this, appUpdate, new BaseCenterDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        installUpdate(appUpdate);
                    }
                });
            }
            // The false argument and the empty onDismiss are passed to DialogHelper as they are,
            // and dismissing the dialog triggers no follow-up.
            DialogHelper.show(this, false, updateDialog, new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {

                }
            });
        }
    }

    @Override
    public void onUpdate(UpdateInfo update) {
        appUpdate = update;
        // The dot is shown and the status reads as "new version available" only when the server
        // version is non-empty and compareVersion returns -1; every other case, including a null
        // update, is shown as up to date.
        if (update == null || TextUtils.isEmpty(update.getVersion())
                || ApkInstallUtils.compareVersion(ApkInstallUtils.getVersionName(AboutActivity.this), update.getVersion()) != -1) {
            ivDot.setVisibility(View.GONE);
            tvState.setText("已是最新版本");
        } else {
            tvState.setText("有新版本可用");
            ivDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param update 安装更新
     */
    private void installUpdate(UpdateInfo update) {
        // From API 26 (Android 8.0) the app needs the unknown-sources install permission. Without
        // it, this branch only requests that permission with REQUEST_INSTALL_CODE and downloads
        // nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            if (getPackageManager().canRequestPackageInstalls()) {
                downloadAndInstall(update);
            } else {
                //请求安装未知应用来源的权限
                ApkInstallUtils.requestInstallPermission(AboutActivity.this, REQUEST_INSTALL_CODE);
            }
        } else {
            downloadAndInstall(update);
        }
    }

    /**
     * @param update 下载安装更新
     */
    private void downloadAndInstall(UpdateInfo update) {
        if(update != null){
            // The cache path is the app's external files directory plus "/apk", and the file name
            // is a fixed prefix with the version appended. For example, version 2.1 becomes the
            // prefix followed by "_v_2.1.apk", so each version gets its own file.
            File apkFile = new File(BaseApplication.getContext().getExternalFilesDir("") + "/apk", "示例书城_v_" + update.getVersion() + ".apk");
            // An APK already present for this version is installed straight away, with no
            // download.
            if (apkFile.exists()) {
                ApkInstallUtils.installApk(AboutActivity.this, apkFile.getPath());
            } else {
                DownloadManager.getInstance().downloadApk(update.getPath(), update.getVersion(), new DownloadManager.OnDownLoadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Progress may arrive off the main thread, so it is posted to the UI
                        // thread before it touches the dialog.
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFinish() {
                        // Installs from the apkFile path computed above, so it expects the
                        // download to have written to that same location.
                        ApkInstallUtils.installApk(AboutActivity.this, apkFile.getPath());
                    }

                    private void updateProgress(int progress) {
                        if (updateDialog != null) updateDialog.updateProgress(progress);
                    }
                });
            }
        }

    }
}
