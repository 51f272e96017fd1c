/*
 * Lets the signed-in user view and change their profile: nickname, gender, signature, avatar and
 * background image, and copy their id. onResume, pull-to-refresh and each successful edit ask the
 * presenter for the user page when a user id is present. onUserPage fills the rows and caches the
 * page in userPage, which the click handlers read to stop author accounts and to seed the edit
 * screens. Avatar and background changes run as a chain of activity results: permission request, a
 * single-image pick, crop, Luban compression, upload, then updateUser3 with the image base URL
 * joined to the uploaded path. Name and signature edits open other routes and pass the current
 * value as an extra.
 */
package com.garrolin.appuser.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.contract.EditContract;
import com.garrolin.appuser.ui.dialog.GenderDialog;
import com.garrolin.appuser.ui.presenter.EditPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UploadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.ui.dialog.CommonSelectDialog;
import com.garrolin.libservice.util.file.CachePathUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import app.codes.CodedValue;

import engine.GlideImageEngine;

import dialog.DialogHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.util2.ToastUtils;

import bus.EventBus2;

import checker.ImageFileChecker;

/**
 * 编辑用户信息页面
 */
@Route(path = "/user/edit")
public class EditActivity extends BasePresenterActivity<EditPresenter> implements EditContract.IView {

    @BindView(R2.id.iv_bg)
    MyImageView ivBg;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_name)
    SuperTextView tvName;
    @BindView(R2.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R2.id.tv_id)
    SuperTextView tvId;
    @BindView(R2.id.tv_sign)
    SuperTextView tvSign;

    @BindView(R2.id.rl_tools)
    RelativeLayout rlTools;

    @BindView(R2.id.iv_head)
    HeaderView ivHead;

    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Null until the first onUserPage call. The author checks treat null as "not an author", and
     * the gender branch of onClick does nothing while it is null.
     */
    private UserPage userPage;
    /**
     * Prefix for crop destinations, built from the application's external files directory when the
     * activity is created. Both pick branches append the source file name to it as is.
     */
    String cropDir = BaseApplication.getInstance().getExternalFilesDir("") + "/crop";
    /**
     * onActivityResult dispatches on these four codes. A pick result starts a crop with the
     * matching crop code, so each image type moves from a pick code to its crop code.
     */
    private final static int REQUEST_HEAD_PICK = 1001;
    private final static int REQUEST_HEAD_CROP = 1002;
    private final static int REQUEST_BG_PICK = 1003;
    private final static int REQUEST_BG_CROP = 1004;
    /**
     * Paths from the latest picker result. Only the first entry is used, since openImagePicker
     * allows one selection.
     */
    private List<String> selectedPaths;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Resets any earlier bar settings, then sets a transparent status bar with light (not
        // dark) icons over the header image.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts the OSS config fetch early, because both upload callbacks prepend its image base
        // URL to the returned path.
        OssConfigManager.getInstance().fetchOssConfig();
    }

    @Override
    protected void initData() {
        super.initData();
        // Avatar taps open the two-option head menu, and pull-to-refresh reloads the page through
        // the same presenter call that onResume uses.
        ivHead.setOnHeaderClickListener(this::showHeadMenu);
        mFreshView.setOnRefreshListener(this::reloadUserPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the picker or the cropper ends
        // the chain with no message.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HEAD_PICK) { // 处理头像选择结果
                selectedPaths = Matisse.obtainPathResult(data);
                if (selectedPaths != null && !selectedPaths.isEmpty()) {
                    // Ends the chain here when the checker rejects the picked file, so no crop
                    // starts.
                    if(ImageFileChecker.isInvalid(selectedPaths,false))return;
                    File sourceFile = new File(selectedPaths.get(0));
                    String fileName = sourceFile.getName();
                    Uri sourceUri = Uri.fromFile(sourceFile);
                    Uri destinationUri = Uri.fromFile(new File(cropDir + fileName));
                    // 配置裁剪器
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                    options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.color_white));
                    // The crop result comes back under REQUEST_HEAD_CROP and is handled by the
                    // last branch below.
                    UCrop.of(sourceUri, destinationUri)
                            .withAspectRatio(375f, 375f)  // 1:1比例
                            .withOptions(options)
                            .withMaxResultSize(750, 750)  // 最大分辨率
                            .start(this, REQUEST_HEAD_CROP);

                }
            } else if (requestCode == REQUEST_BG_PICK) { // 处理背景图选择结果
                selectedPaths = Matisse.obtainPathResult(data);
                if (selectedPaths != null && !selectedPaths.isEmpty()) {
                    if(ImageFileChecker.isInvalid(selectedPaths,false))return;
                    File sourceFile = new File(selectedPaths.get(0));
                    String fileName = sourceFile.getName();
                    Uri sourceUri = Uri.fromFile(sourceFile);
                    Uri destinationUri = Uri.fromFile(new File(cropDir + fileName));

                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                    options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.color_white));
                    // The 1500x640 cap is exactly 4 × 375 by 4 × 160, so a maximum-size result
                    // keeps the requested ratio.
                    UCrop.of(sourceUri, destinationUri)
                            .withAspectRatio(375f, 160f)  // 背景图比例
                            .withOptions(options)
                            .withMaxResultSize(1500, 640)  // 最大分辨率
                            .start(this, REQUEST_BG_CROP);

                }
            } else if (requestCode == REQUEST_BG_CROP) { // 处理背景图裁剪结果
                // UCrop.getOutput gives back the destination URI passed to UCrop.of, turned into a
                // File for Luban.
                File path = UriUtils.uri2File(UCrop.getOutput(data));
                // ignoreBy(100) leaves files under 100 KB uncompressed. The filter skips null or
                // empty paths. Output goes to the image cache directory, while the avatar branch
                // uses the forum path.
                Luban.with(this)
                        .load(path.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(CachePathUtil.getImagePath())
                        .filter(EditActivity::isBackgroundPathValid)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().upload(BaseApplication.getInstance(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int type, long cur, long total) {

                                    }

                                    @Override
                                    public void onFailure(int type) {
                                        ToastUtils.show("上传失败，请重新上传");
                                    }

                                    @Override
                                    public void onSuccess(int type, String useFor, String url) {
                                        // The background update puts the full URL in the fifth
                                        // argument and passes null or -1 in every other slot. The
                                        // avatar branch uses the first slot instead.
                                        getPresenter().updateUser3(null, -1, null, null, OssConfigManager.getInstance().getImageBaseUrl() + url, -1);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("压缩失败，请重新上传");
                            }
                        })
                        .launch();
            } else if (requestCode == REQUEST_HEAD_CROP) { // 处理头像裁剪结果
                File path = UriUtils.uri2File(UCrop.getOutput(data));
                Luban.with(this)
                        .load(path.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(CachePathUtil.getForumPath())
                        .filter(EditActivity::isHeadPathValid)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().upload(BaseApplication.getInstance(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int type, long cur, long total) {

                                    }

                                    @Override
                                    public void onFailure(int type) {
                                        ToastUtils.show("上传失败，请重新上传");
                                    }

                                    @Override
                                    public void onSuccess(int type, String useFor, String url) {
                                        // The avatar update puts the full URL in the first
                                        // argument. The other arguments match the background
                                        // call's placeholders.
                                        getPresenter().updateUser3(OssConfigManager.getInstance().getImageBaseUrl() + url, -1, null, null, null, -1);

                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("压缩失败，请重新上传");
                            }
                        })
                        .launch();
            }
        }
    }

    /**
     * For name, gender and signature, an author account gets a toast and no navigation. A null
     * userPage passes that check, so the name and signature screens still open, with fallback
     * values.
     */
    @OnClick({R2.id.tv_name, R2.id.tv_sex, R2.id.tv_sign, R2.id.iv_bg, R2.id.iv_back, R2.id.ll_content, R2.id.tv_id})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_name) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.show("请前往作者端修改个人信息");
                return;
            }
            // Sends an empty string when no nickname has been loaded yet.
            ARouter.getInstance().build("/user/edit/name")
                    .withString("name", userPage != null && !TextUtils.isEmpty(userPage.getNickName()) ? userPage.getNickName() : "")
                    .navigation();
        } else if (v.getId() == R.id.tv_sex) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.show("请前往作者端修改个人信息");
                return;
            }
            if (userPage == null) {
                return;
            }
            DialogHelper.show(this, new GenderDialog(this, userPage.getSex(), this::onGenderSelected));
        } else if (v.getId() == R.id.tv_sign) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.show("请前往作者端修改个人信息");
                return;
            }
            // Sends the same placeholder text that onUserPage shows when the notes are empty.
            ARouter.getInstance().build("/user/edit/sign")
                    .withString("sign", userPage != null && !TextUtils.isEmpty(userPage.getNotes()) ? userPage.getNotes() : "这个人很懒，什么都没留下")
                    .navigation();
        } else if (v.getId() == R.id.iv_bg) {
            // The background pick has no author check, unlike the avatar pick in onHeadMenuClick.
            requestStorageAndPick(REQUEST_BG_PICK);
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_content) {

        } else if (v.getId() == R.id.tv_id) {
            // Copies whatever the row's right text currently holds. When it is empty, no clip is
            // set and no toast is shown.
            String s = tvId.getRightString();
            if (!TextUtils.isEmpty(s)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                ClipData clip = ClipData.newPlainText("simple text", s);// 创建普通字符型ClipData
                clipboard.setPrimaryClip(clip);// 将ClipData内容放到系统剪贴板里。
                ToastUtils.show("复制成功");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出编辑页时发送事件
        EventBus2.post(new CodedValue<>(20));
    }

    @Override
    public void onUserPage(UserPage userPage) {
        // Stops the refresh indicator before the rows are filled, so a pull-to-refresh ends
        // whenever a page arrives.
        mFreshView.finishRefresh();
        this.userPage = userPage;
        tvName.setRightString(userPage.getNickName());
        tvSex.setRightString(userPage.getSexString());
        tvId.setRightString(userPage.getOid());
        // Notes longer than 10 characters are cut to the first 10 plus an ellipsis. For example,
        // 12 characters "abcdefghijkl" show as "abcdefghij...", exactly 10 show unchanged, and
        // empty notes show the placeholder.
        tvSign.setRightString(TextUtils.isEmpty(userPage.getNotes()) ? "这个人很懒，什么都没留下" : userPage.getNotes().substring(0, userPage.getNotes().length() > 10 ? 10 : userPage.getNotes().length()) + (userPage.getNotes().length() > 10 ? "..." : ""));
        ivHead.setData(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false);
        // Loads the background only when a URL is present. The current drawable is the
        // placeholder, so the old image stays until the new one cross-fades in over 300 ms.
        if (!TextUtils.isEmpty(userPage.getBackground())) {
            GlideHelper.getManagerForFragmentActivity(this).load(userPage.getBackground())
                    .placeholder((ivBg.getDrawable()))
                    .transition((DrawableTransitionOptions.withCrossFade(300)))
                    .into(ivBg);
        }
    }

    @Override
    public void onEditFailed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Reloads the page after an edit so the rows show the server's values. It is skipped when no
     * user id is stored.
     */
    @Override
    public void onEditSucc() {
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId());
        }
    }

    @Override
    public void onUserError() {

    }

    /**
     * Runs on every resume, so the rows refresh after returning from the name, signature or frame
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId());
        }
    }

    /**
     * index is the clicked view id passed back by the select dialog. tv_option starts an avatar
     * pick, which is blocked for authors, and tv_other opens the frame screen.
     */
    private void onHeadMenuClick(int index) {
        if (index == R.id.tv_option) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.show("请前往作者端修改个人信息");
                return;
            }
            requestStorageAndPick(REQUEST_HEAD_PICK);
        } else if (index == R.id.tv_other) {
            ARouter.getInstance().build("/user/edit/frame").navigation();
        }
    }

    private void reloadUserPage(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId());
        }
    }

    /**
     * Maps the chosen option's view id to the value sent in the second slot: tv_option gives 1,
     * tv_other gives 2 and tv_option_third gives 0. Any other id sends nothing.
     */
    private void onGenderSelected(int index) {
        if (index == R.id.tv_option) {
            getPresenter().updateUser3(null, 1, null, null, null, -1);
        } else if (index == R.id.tv_other) {
            getPresenter().updateUser3(null, 2, null, null, null, -1);
        } else if (index == R.id.tv_option_third) {
            getPresenter().updateUser3(null, 0, null, null, null, -1);
        }
    }

    /**
     * Opens the picker for one JPEG or PNG, with camera capture enabled. restrictOrientation(-1)
     * leaves the orientation unspecified, and the result returns under requestCode.
     */
    private void openImagePicker(int requestCode, Boolean granted) throws Throwable {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Custom)
                .imageEngine(new GlideImageEngine())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .capture(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .forResult(requestCode);
    }

    /**
     * Asks for the legacy storage pair and READ_MEDIA_IMAGES in one request. RxPermissions emits
     * one combined boolean, which is handed to openImagePicker, and errors go to
     * onPermissionError.
     */
    private void requestStorageAndPick(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES
                )
                .subscribe(granted -> openImagePicker(requestCode, granted), EditActivity::onPermissionError);
    }

    private void showHeadMenu() {
        // The two labels become the dialog's options. The tap's view id is routed to
        // onHeadMenuClick.
        DialogHelper.show(this, new CommonSelectDialog(this, "更换头像", "更换头像框", false, this::onHeadMenuClick));
    }

    /**
     * Luban filter for the avatar compression. TextUtils.isEmpty rejects both null and "".
     */
    private static boolean isHeadPathValid(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Luban filter for the background compression. Same test as isHeadPathValid.
     */
    private static boolean isBackgroundPathValid(String s) {
        return !TextUtils.isEmpty(s);
    }

    private static void onPermissionError(Throwable throwable) throws Throwable {

    }

}
