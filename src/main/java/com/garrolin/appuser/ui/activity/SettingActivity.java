/*
 * Settings screen that toggles push and follow-system theme flags, shows and clears cache sizes,
 * routes to other screens and handles logout through LogoutPresenter. onClick dispatches by view
 * id. Cache clears run on an RxJava io thread and report back on the main thread. Logout is
 * confirmed in a bottom dialog, and the presenter answers through onLogout or onLogoutError. The
 * switch icons only mirror flags stored in DeviceInfoManager and ThemeManager.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.FileUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.contract.SettingContract;
import com.garrolin.appuser.ui.presenter.LogoutPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.util.file.FileSizeUtil;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager;
import app.state.UserManager2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.codes.CodedValue;
import storage.StoragePaths;
import dialog.DialogHelper;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.util2.ToastUtils;

@Route(path = "/user/settings")
public class SettingActivity extends BasePresenterActivity<LogoutPresenter> implements SettingContract.IView {

    @BindView(R2.id.tv_purchase)
    SuperTextView tvPurchase;
    @BindView(R2.id.tv_about)
    SuperTextView tvAbout;
    @BindView(R2.id.tv_clear)
    SuperTextView tvClear;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.iv_push)
    ImageView ivPush;
    @BindView(R2.id.rl_push)
    RelativeLayout rl_push;
    @BindView(R2.id.tv_follow)
    SuperTextView tvFollow;
    @BindView(R2.id.tv_young)
    SuperTextView tvYoung;
    @BindView(R2.id.iv_follow)
    ImageView ivFollow;
    @BindView(R2.id.rl_follow)
    RelativeLayout rlFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initViews() {
        // The logout button is hidden when no user is logged in at the time the views are set up.
        tvOut.setVisibility(UserManager2.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        // The label shows the sum over the same two directories that clearCache empties. For
        // example, 3,000,000 plus 500,000 bytes passes 3,500,000 to formatBytes.
        long size = FileSizeUtil.getTotalSize(new File(StoragePaths.CACHE_PATH)) + FileSizeUtil.getTotalSize(new File(StoragePaths.EXTRA_CACHE_PATH));
        tvClear.setRightString(FileSizeUtil.formatBytes(size));
        // Switch states are read from the stored settings, not kept here. So each toggle in
        // onClick writes the setting and then reads it back.
        ivPush.setSelected(DeviceInfoManager.getInstance().isPushEnabled());
        ivFollow.setSelected(ThemeManager.getInstance().isFollowSystem());
        // The drawable is picked once by night mode; the selected state alone then shows on or
        // off.
        ivFollow.setImageResource(ThemeManager.getInstance().isNightMode() ? R.drawable.switch_selector_night : R.drawable.switch_selector);
    }

    @OnClick({R2.id.tv_purchase, R2.id.tv_about, R2.id.tv_clear, R2.id.tv_out, R2.id.tv_clear_listen, R2.id.tv_clear_manga
            , R2.id.tv_prefer, R2.id.tv_push, R2.id.iv_push, R2.id.iv_follow, R2.id.tv_young})
    public void onClick(View view) {
        // Both the row text and the switch icon toggle push. The icon is refreshed from the stored
        // value rather than from the local negation.
        if (view.getId() == R.id.tv_push || view.getId() == R.id.iv_push) {
            DeviceInfoManager.getInstance().setPushEnabled(!DeviceInfoManager.getInstance().isPushEnabled());
            ivPush.setSelected(DeviceInfoManager.getInstance().isPushEnabled());
        } else if (view.getId() == R.id.tv_purchase) {
            ARouter.getInstance().build("/read/purchase")
                    .navigation();
        } else if (view.getId() == R.id.tv_about) {
            ARouter.getInstance().build("/user/about")
                    .navigation();
        } else if (view.getId() == R.id.tv_clear) {
            // Clearing happens only from the dialog's confirm callback; cancel does nothing.
            DialogHelper.show(this, new CommonBottomDialog(this, "\u6e05\u9664\u7f13\u5b58\u4e0d\u4f1a\u5f71\u54cd\u4f60\u7684\u9605\u8bfb\u8bb0\u5f55\u548c\u8d26\u6237\u4fe1\u606f",
                    "\u6e05\u7406\u7f13\u5b58", "\u53d6\u6d88", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    clearCache();
                }
            }));
        } else if (view.getId() == R.id.tv_out) {
            // While young mode is on, the button routes to the young mode screen instead of
            // offering the logout dialog.
            if (ThemeManager.getInstance().isYoungMode()) {
                ARouter.getInstance().build("/service/young")
                        .navigation();
            } else {
                DialogHelper.show(this, new CommonBottomDialog(this, "\u9000\u51fa\u767b\u5f55\u4e0d\u4f1a\u6e05\u9664\u5386\u53f2\u6570\u636e\uff0c\u4e0b\u6b21\u4f9d\u7136\u53ef\u4ee5\u7528\u672c\u8d26\u53f7\u767b\u5f55",
                        "\u9000\u51fa\u767b\u5f55", "\u53d6\u6d88", new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The presenter reports back through onLogout or onLogoutError.
                        getPresenter().logout();
                    }
                }));
            }
        } else if (view.getId() == R.id.tv_clear_listen) {
            // The listen and manga caches are cleared at once, with no confirmation dialog, unlike
            // the general cache.
            clearListenCache();
        } else if (view.getId() == R.id.tv_clear_manga) {
            clearMangaCache();
        } else if (view.getId() == R.id.tv_prefer) {
            ARouter.getInstance().build("/user/prefer")
                    .navigation();
        } else if (view.getId() == R.id.iv_follow) {
            // Same write-then-read pattern as the push switch, against ThemeManager.
            ThemeManager.getInstance().setFollowSystem(!ThemeManager.getInstance().isFollowSystem());
            ivFollow.setSelected(ThemeManager.getInstance().isFollowSystem());
        } else if (view.getId() == R.id.tv_young) {
            ARouter.getInstance().build("/service/young")
                    .navigation();
        }
    }

    private void clearCache() {
        // Each path is emitted in turn and emptied with deleteAllInDir on an io thread.
        // onCacheCleared then runs on the main thread for each emitted path, which is why it may
        // touch the label. An error from either path ends the stream in onCacheClearError.
        Observable.just(StoragePaths.CACHE_PATH, StoragePaths.EXTRA_CACHE_PATH)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheCleared, SettingActivity::onCacheClearError);
    }

    private void clearListenCache() {
        // Same pipeline for a single path. The handlers are static, so only a toast is shown and
        // no label is updated.
        Observable.just(StoragePaths.LISTEN_CACHE_PATH)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingActivity::onListenCacheCleared, SettingActivity::onListenCacheClearError);
    }

    private void clearMangaCache() {
        Observable.just(StoragePaths.MANGA_CACHE_PATH)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingActivity::onMangaCacheCleared, SettingActivity::onMangaCacheClearError);
    }

    /**
     * Recomputes the size from disk instead of assuming zero, so any files left behind still count
     * in the label.
     */
    private void onCacheCleared(Boolean success) throws Throwable {
        long size = FileSizeUtil.getTotalSize(new File(StoragePaths.CACHE_PATH)) + FileSizeUtil.getTotalSize(new File(StoragePaths.EXTRA_CACHE_PATH));
        tvClear.setRightString(FileSizeUtil.formatBytes(size));
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u6210\u529f\uff01");
    }

    private static void onCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u5931\u8d25\uff01");
    }

    private static void onListenCacheCleared(Boolean success) throws Throwable {
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u6210\u529f\uff01");
    }

    private static void onListenCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u5931\u8d25\uff01");
    }

    private static void onMangaCacheCleared(Boolean success) throws Throwable {
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u6210\u529f\uff01");
    }

    private static void onMangaCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u5931\u8d25\uff01");
    }


    /**
     * Clears the logged-in user first, then picks a path by device id. A non-null id starting with
     * eight zeros routes to /service/welcome and clears UserManager only when navigation arrives.
     * Any other id, including null, finishes this screen and posts CodedValue events 6 and 41.
     */
    @Override
    public void onLogout() {
        UserManager2.getInstance().clearUser();
        if (DeviceInfoManager.getInstance().getDeviceId() != null && DeviceInfoManager.getInstance().getDeviceId().startsWith("00000000")) {
            ARouter.getInstance().build("/service/welcome")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            UserManager.getInstance().clear();
                        }
                    });
        } else {
            finish();
            EventBus.getDefault().post(new CodedValue<>(6));
            EventBus.getDefault().post(new CodedValue<>(41));
        }
    }

    @Override
    public void onLogoutError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
        // The message is always toasted. Only a ServerException with response code 512 also closes
        // the screen; any other failure leaves it open.
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 512) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume rather than once in initViews, so returning from the young
        // mode screen shows the current state.
        tvYoung.setRightString(ThemeManager.getInstance().isYoungMode() ? "\u5df2\u5f00\u542f" : "\u672a\u5f00\u542f");
    }
}
