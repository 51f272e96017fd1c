/*
 * Main tab screen of the app, with four bottom-bar entries (bookshelf, bookshop, classification,
 * me), each switching both the bar's look and the page shown. Every switch path calls
 * selectBottomBar to restyle the bar and then mPresenter.changeFragment with the same string key.
 * The paths are a bar click, an RxBus FragmentEvent relayed through mHandler, and the startup
 * default in initFragment (which runs the two calls in the opposite order). afterViews must create
 * the presenter before initFragment runs, since initFragment uses it. A separate remove bar is
 * shown, hidden and restyled through the public methods below, and nowShowBottomState remembers
 * its last look so it is redrawn only on change.
 */
package com.garrolin.rb;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.iview.MainRepairIView;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.common.AppManager;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.StatusBarUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.MainRepairPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "/home/MAINREPAIR")
public class MainRbActivity extends BaseMvpActivity<MainRepairPresenter> implements MainRepairIView {


    /**
     * Views of the remove bar: showClickBookNum recolours the image and text, and
     * showFBookShelf_Layout_Remove and hideFBookShelf_Layout_Remove toggle the whole layout.
     */
    @BindView(R.id.fBookShelf_Img_Remove)
    ImageView fBookShelf_Img_Remove;
    @BindView(R.id.fBookShelf_Txt_Remove)
    TextView fBookShelf_Txt_Remove;

    /**
     * Icon and label pairs of the four tabs; selectBottomBar sets every pair on each call, so
     * after any known key exactly one pair looks selected.
     */
    @BindView(R.id.aMain_Img_BookShelf)
    ImageView aMain_Img_BookShelf;
    @BindView(R.id.aMain_Txt_BookShelf)
    TextView aMain_Txt_BookShelf;

    @BindView(R.id.aMain_Img_BookShop)
    ImageView aMain_Img_BookShop;
    @BindView(R.id.aMain_Txt_BookShop)
    TextView aMain_Txt_BookShop;

    @BindView(R.id.aMain_Img_Classification)
    ImageView aMain_Img_Classification;
    @BindView(R.id.aMain_Txt_Classification)
    TextView aMain_Txt_Classification;

    @BindView(R.id.aMain_Img_Me)
    ImageView aMain_Img_Me;
    @BindView(R.id.aMain_Txt_Me)
    TextView aMain_Txt_Me;

    @BindView(R.id.fBookShelf_Layout_Remove)
    RelativeLayout fBookShelf_Layout_Remove;

    @BindView(R.id.aMain_Layout_BookShelf)
    RelativeLayout aMain_Layout_BookShelf;
    @BindView(R.id.aMain_Layout_BookShop)
    RelativeLayout aMain_Layout_BookShop;
    @BindView(R.id.aMain_Layout_Classification)
    RelativeLayout aMain_Layout_Classification;
    @BindView(R.id.aMain_Layout_Me)
    RelativeLayout aMain_Layout_Me;

    /* Request code for the permission request */
    private final int requestCodePre = 321;
    /* permissions that need to be requested */
    private final String[] AudioPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
    };
    /**
     * True during the two seconds after a first back press; a second press while it is set exits
     * the app.
     */
    private boolean isQuit = false;

    /**
     * Held so onDestroy can end the FragmentEvent subscription.
     */
    private Disposable mFragmentEventDisposable;

    /**
     * 监听
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // msg.what carries the FragmentEvent value: 1 is bookshelf, 2 is bookshop and 3 is
        // classification. Any other value matches no case and is ignored, so the me tab cannot be
        // reached this way.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    selectBottomBar("RADIOGROUP_BOOKSHELF");
                    mPresenter.changeFragment("RADIOGROUP_BOOKSHELF");
                    break;
                case 2:
                    selectBottomBar("RADIOGROUP_BOOKSHOP");
                    mPresenter.changeFragment("RADIOGROUP_BOOKSHOP");
                    break;
                case 3:
                    selectBottomBar("RADIOGROUP_CLASSIFICATION");
                    mPresenter.changeFragment("RADIOGROUP_CLASSIFICATION");
                    break;
            }
        }
    };
    /**
     * 书架未选中书籍为0
     * 书架已选中书籍为1
     */
    public String nowShowBottomState = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_repair;
    }

    /**
     * The steps run in this order: status bar text colour, presenter creation and view link,
     * permission check, first-launch flag write, default tab, then the event subscription.
     */
    @Override
    public void afterViews() {
        StatusBarUtil.changeStatusBarTextColor(mActivity, false);
        // Must come before initFragment, which calls mPresenter.changeFragment; the view is also
        // assigned directly to mPresenter.mView.
        mPresenter = new MainRepairPresenter(this);
        mPresenter.mView = this;

        checkPermissons(AudioPermissions);

        //第一次启动App
        getSharedPreferences("HuoWenKeJi", 0).edit().putBoolean("FIRST", false).commit();

        initFragment();

        // The subscription is disposed in onDestroy. Events go through
        // mHandler so that tab changes run on the thread that created the handler.
        mFragmentEventDisposable = RxBus.getInstance().toFlowable(FragmentEvent.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mHandler.sendEmptyMessage(((FragmentEvent) o).getDate());
            }
        });

    }

    /**
     * 权限检测
     *
     * @param permissions
     */
    private void checkPermissons(String[] permissions) {
        // Runtime permission checks apply only from API 23 (M); on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissonGranted = true;
            for (String permission : permissions) {
                // The loop checks every entry rather than stopping at the first missing one; the
                // flag only records whether any is missing.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissonGranted = false;
                }
            }
            if (!permissonGranted) {
                // If even one permission is missing, the whole array is requested, including ones
                // already granted, tagged with requestCodePre.
                ActivityCompat.requestPermissions(this,
                        permissions,
                        requestCodePre
                );
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The bookshop tab is the startup default.
        mPresenter.changeFragment("RADIOGROUP_BOOKSHOP");
        selectBottomBar("RADIOGROUP_BOOKSHOP");
    }

    /**
     * Bound to the four tab layouts; v is the clicked layout, so its id picks the tab key.
     */
    @OnClick({R.id.aMain_Layout_BookShelf, R.id.aMain_Layout_BookShop, R.id.aMain_Layout_Classification, R.id.aMain_Layout_Me})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aMain_Layout_BookShelf:
                selectBottomBar("RADIOGROUP_BOOKSHELF");
                mPresenter.changeFragment("RADIOGROUP_BOOKSHELF");
                break;
            case R.id.aMain_Layout_BookShop:
                selectBottomBar("RADIOGROUP_BOOKSHOP");
                mPresenter.changeFragment("RADIOGROUP_BOOKSHOP");
                break;
            case R.id.aMain_Layout_Classification:
                selectBottomBar("RADIOGROUP_CLASSIFICATION");
                mPresenter.changeFragment("RADIOGROUP_CLASSIFICATION");
                break;
            case R.id.aMain_Layout_Me:
                selectBottomBar("RADIOGROUP_ME");
                mPresenter.changeFragment("RADIOGROUP_ME");
                break;
        }
    }

    /**
     * 选中/隐藏切换Fragment
     *
     * @param checkID
     */
    public void selectBottomBar(String checkID) {
        // Each case lights one tab (light icon, FF2E5A text) and dims the other three (hide icon,
        // 777777 text), then sets the status bar font. The font is dark only for the bookshop tab
        // and light for the rest. A key outside the four cases changes nothing.
        switch (checkID) {
            case "RADIOGROUP_BOOKSHELF":
                aMain_Img_BookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshelf_light));
                aMain_Txt_BookShelf.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                aMain_Img_BookShop.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshop_hide));
                aMain_Txt_BookShop.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Classification.setImageDrawable(getResources().getDrawable(R.mipmap.main_classification_hide));
                aMain_Txt_Classification.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Me.setImageDrawable(getResources().getDrawable(R.mipmap.main_me_hide));
                aMain_Txt_Me.setTextColor(getResources().getColor(R.color.color_777777));
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                break;
            case "RADIOGROUP_BOOKSHOP":
                aMain_Img_BookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshelf_hide));
                aMain_Txt_BookShelf.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_BookShop.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshop_light));
                aMain_Txt_BookShop.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                aMain_Img_Classification.setImageDrawable(getResources().getDrawable(R.mipmap.main_classification_hide));
                aMain_Txt_Classification.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Me.setImageDrawable(getResources().getDrawable(R.mipmap.main_me_hide));
                aMain_Txt_Me.setTextColor(getResources().getColor(R.color.color_777777));
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
            case "RADIOGROUP_CLASSIFICATION":
                aMain_Img_BookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshelf_hide));
                aMain_Txt_BookShelf.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_BookShop.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshop_hide));
                aMain_Txt_BookShop.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Classification.setImageDrawable(getResources().getDrawable(R.mipmap.main_classification_light));
                aMain_Txt_Classification.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                aMain_Img_Me.setImageDrawable(getResources().getDrawable(R.mipmap.main_me_hide));
                aMain_Txt_Me.setTextColor(getResources().getColor(R.color.color_777777));
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                break;
            case "RADIOGROUP_ME":
                aMain_Img_BookShelf.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshelf_hide));
                aMain_Txt_BookShelf.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_BookShop.setImageDrawable(getResources().getDrawable(R.mipmap.main_bookshop_hide));
                aMain_Txt_BookShop.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Classification.setImageDrawable(getResources().getDrawable(R.mipmap.main_classification_hide));
                aMain_Txt_Classification.setTextColor(getResources().getColor(R.color.color_777777));
                aMain_Img_Me.setImageDrawable(getResources().getDrawable(R.mipmap.main_me_light));
                aMain_Txt_Me.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                break;
        }
    }

    /**
     * 双击返回键退出应用程序
     */
    @Override
    public void onBackPressed() {
        // A first press shows the hint toast, sets isQuit and starts a thread that clears it after
        // 2000 ms; a press within that window takes the else branch.
        if (!isQuit) {
            ToastUtil.ToastMsg(this, "再按一次退出程序");
            isQuit = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: presses at 0 ms and 1500 ms exit the app; presses at 0 ms and
                        // 2500 ms show the toast twice.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // In finally so the flag is cleared even if the sleep is interrupted,
                        // letting the next press show the toast again.
                        isQuit = false;
                    }
                }
            }).start();
        } else {
            try {
                // Any exception from the analytics shutdown call is swallowed so that appExit
                // below still runs.
                MobclickAgent.onKillProcess(this);
            } catch (Exception e) {
            }
            AppManager.getInstance().appExit();
        }
    }

    /**
     * 移除书架
     */
    @OnClick(R.id.fBookShelf_Layout_Remove)
    public void fBookShelf_Layout_Remove() {
        mPresenter.clickRemoveBookShelf();
    }

    public void showFBookShelf_Layout_Remove() {
        fBookShelf_Layout_Remove.setVisibility(View.VISIBLE);
    }

    /**
     * Restyles the remove bar from the number of selected books. A count of 0 greys it (888888
     * text, hide icon), and any other value lights it (FF2E5A text, active icon). Colours change
     * only when the state string changes. Example: from state "1", clickNum 0 redraws and stores
     * "0", a further 0 does nothing, then 3 redraws and stores "1". Because the field starts at
     * "1", a first call with a non-zero count keeps the layout's initial look.
     */
    public void showClickBookNum(int clickNum) {
        if (clickNum == 0) {
            if (!nowShowBottomState.equals("0")) {
                fBookShelf_Txt_Remove.setTextColor(getResources().getColor(R.color.color_888888));
                fBookShelf_Img_Remove.setImageDrawable(getResources().getDrawable(R.mipmap.bookshelf_detele_hide));
            }
            nowShowBottomState = "0";
        } else {
            if (!nowShowBottomState.equals("1")) {
                fBookShelf_Txt_Remove.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                fBookShelf_Img_Remove.setImageDrawable(getResources().getDrawable(R.mipmap.bookshelf_detele));
            }
            nowShowBottomState = "1";
        }
    }

    public void hideFBookShelf_Layout_Remove() {
        fBookShelf_Layout_Remove.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops new FragmentEvents from posting to mHandler, and
        // removeCallbacksAndMessages(null) then drops any already queued, so no tab switch runs
        // after the activity is gone.
        if (mFragmentEventDisposable != null && !mFragmentEventDisposable.isDisposed()) {
            mFragmentEventDisposable.dispose();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
