package com.garrolin.appread.ui.activity;

import android.annotation.SuppressLint;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.manager.ScreenShotHelper;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.ReadOptionsDialog;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import app.state.ThemeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;
import org.json.JSONObject;

import dialog.DialogHelper;
import analytics.UmengEvents;
import app.util2.ScreenUtils2;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

/**
 * 阅读界面
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    @Autowired(name = "detail")
    @JvmField
    NovelDetail detail;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;

    boolean autoNew;
    boolean autoNext;
    private Double discount = 1.0d;

    @BindView(R2.id.page_view)
    PageView mPageView;
    @BindView(R2.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R2.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_listen)
    LinearLayout llListen;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R2.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R2.id.tv_segment)
    TextView tvSegment;
    @BindView(R2.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R2.id.ll_light)
    LinearLayout llLight;
    @BindView(R2.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    @BindView(R2.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R2.id.iv_progress)
    ImageView ivProgress;
    @BindView(R2.id.iv_light)
    ImageView ivLight;
    @BindView(R2.id.iv_setting)
    ImageView ivSetting;
    @BindView(R2.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.tv_light)
    TextView tvLight;
    @BindView(R2.id.tv_setting)
    TextView tvSetting;
    @BindView(R2.id.tv_page)
    TextView tvPage;

    ChapterDialog chapterDialog;
    private ReadOptionsDialog readOptionsDialog;
    DownloadDialog downloadDialog;
    private SubscribeDialog subscribeDialog;
    private ScrollSubscribeView scrollSubscribeView;
    private SegmentDialog segmentDialog;

    PageLoader pageLoader;

    public final PageStyle[] pageStyles = {
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
    };

    boolean isFullScreen = false;

    private ReadAdapter readAdapter;
    private List<Chapter> chapterItems;

    private Messenger messenger, serviceMessenger;
    private ViewGroup floatContainer;

    private boolean adapterReady;
    private boolean chapterListLoaded;
    private boolean hasLoadedFirst;
    private boolean scrollMode;
    private boolean listenMode;
    private int chapterSortNum;

    private int prevChapterSort, currentChapterSort, nextChapterSort;

    private Disposable timerDisposable;

    private SimpleCallback fullScreenCallback;

    private UserAccount userAccount;
    private int currentChapterIndex = 0;

    private List<ChargeItem> chargeItems = new ArrayList<>();
    private RewardVideoAD rewardVideoAd;
    private AdShowResult adShowResult;
    private boolean firstLoad = true;
    private AdConfig adConfig;
    private AdConfig adConfig2;
    private AdConfig subscribeAdConfig;
    private AdConfig bannerAdConfig;

    private ScreenShotHelper screenShotHelper;

    private Animation fadeInAnim, fadeInAnim2, bottomShowAnim, animation, bottomInAnim, fadeOutAnim;

    private String lastChapter;

    public Runnable delayedRunnable;

    /**
     * Type 0 closes all three panels; types 1 to 3 toggle their own panel and close the other two.
     * An unknown type only resets the icon and text tints.
     */
    private void showPanelAt(int type) {
        PageStyle bgTheme = ReadSettings.getInstance().getBgStyle();
        // Every tint is cleared and set again to the theme font colour, so only the panel that is
        // opening ends up with the button colour.
        ivCatalog.clearColorFilter();
        ivProgress.clearColorFilter();
        ivLight.clearColorFilter();
        ivSetting.clearColorFilter();

        ivCatalog.setColorFilter(getResources().getColor(bgTheme.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(bgTheme.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(bgTheme.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(bgTheme.getFontColor()));

        tvCatalog.setTextColor(getResources().getColor(bgTheme.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(bgTheme.getFontColor()));
        tvLight.setTextColor(getResources().getColor(bgTheme.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(bgTheme.getFontColor()));

        switch (type) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
                // Tapping the same entry again closes the open panel and leaves it with the font
                // colour just applied above.
                if (llChapter.getVisibility() == View.VISIBLE) llChapter.setVisibility(View.GONE);
                else {
                    ivProgress.setColorFilter(getResources().getColor(bgTheme.getButtonColor()));
                    tvProgress.setTextColor(getResources().getColor(bgTheme.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (llLight.getVisibility() == View.VISIBLE) llLight.setVisibility(View.GONE);
                else {
                    ivLight.setColorFilter(getResources().getColor(bgTheme.getButtonColor()));
                    tvLight.setTextColor(getResources().getColor(bgTheme.getButtonColor()));
                    llLight.setVisibility(View.VISIBLE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (llSetting.getVisibility() == View.VISIBLE) llSetting.setVisibility(View.GONE);
                else {
                    ivSetting.setColorFilter(getResources().getColor(bgTheme.getButtonColor()));
                    tvSetting.setTextColor(getResources().getColor(bgTheme.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Runs once after min minutes, not repeatedly. The value is in minutes and becomes seconds:
     * min = 3 gives a 180 second delay.
     */
    @SuppressLint("checkResult")
    private void startTimer(int min) {
        int delayed = min * 60;
        // Disposes any earlier timer first, so restarting never leaves two pending timers that
        // would each request the banner ad.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        Observable.q3(delayed, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .d6(Schedulers.e())
                .o4(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The handle is kept so the next call to startTimer can cancel this timer.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Fires once when the delay runs out and asks for the banner ad show state
                        // with the banner ad config.
                        getPresenter().getAdShow("8", bannerAdConfig);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setFontSize(int fontSize) {
        ReadSettings.getInstance().setFontSize(fontSize);
        // The size is saved to settings even before the loader exists, so a loader created later
        // still picks it up.
        if (pageLoader != null) {
            pageLoader.setTextSize(fontSize);
        }
    }

    /**
     * Counts down from 10 to 0 once a second: tick n gives 10 - n, so 11 values from n = 0 to 10,
     * then it ends.
     */
    @SuppressLint("checkResult")
    private void startScrollTimer() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .u6(11)
                .M3(aLong -> subtract(10, aLong))
                .compose(bindToLifecycle())
                .d6(Schedulers.e())
                .o4(AndroidSchedulers.mainThread())
                .Z5(aLong -> onTimerTick(aLong));
    }

    /**
     * The flag is stored even when the page view is not bound yet. The view only gets the new
     * state once it exists.
     */
    private void setListenMode(boolean isListenMode) {
        listenMode = isListenMode;
        if (mPageView != null) {
            mPageView.setListen(isListenMode);
        }
    }

    /**
     * Inflated once and then reused. Hardware layering keeps redraws of the floating layer cheap.
     */
    private void inflateInsertLayer() {
        if (floatContainer == null) {
            floatContainer = (ViewGroup) LayoutInflater.from(ReadingActivity.this).inflate(R.layout.read_container_insert, null, false);
            floatContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Modes 0, 1, 3 and 4 first leave scroll mode if it is on, then reload the current chapter at
     * its sort number before the new paging style is set. Mode 2 only enters scroll mode and never
     * leaves it.
     */
    private void setPageMode(int pageMode) {
        if (pageMode == 0) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                // Reloads the current chapter so the paged view opens where the scroll view was.
                if (pageLoader != null && chapter != null)
                    pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.NONE);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(0);
        } else if (pageMode == 1) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.COVER);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(1);
        } else if (pageMode == 2) {
            // Mode 2 returns without changing anything, not even the label, when scroll mode or
            // the SCROLL page mode is already active.
            if (ReadSettings.getInstance().getPageMode() == PageMode.SCROLL) return;
            if (ReadSettings.getInstance().isModeScroll()) return;
            // This check is always true at this point, because the line above has already returned
            // when scroll mode is on.
            if (!ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(true);
                ReadSettings.getInstance().setModeScroll(true);
                if (pageLoader != null && chapter != null) {
                    // Previous and next both start at the current sort, so scrolled loading grows
                    // outward from the chapter in view.
                    prevChapterSort = currentChapterSort;
                    nextChapterSort = currentChapterSort;
                    pageLoader.skipToChapter(chapter.getSortNum(), true);
                    // Asks for the chapters around the current one to fill the scrolling list.
                    getPresenter().getScrollChapters(bookId, chapter.getChapterId());
                }
            }
            setPageModeText(2);
        } else if (pageMode == 3) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.SIMULATION);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(3);
        } else if (pageMode == 4) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.VERTICAL);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(4);
        }
    }

    /**
     * Read area 0 lifts the bottom bar by the navigation bar height and 2 pushes the top bar below
     * the status bar. For the other values the top bar is only shifted down by how much the
     * theme's top inset is taller than the status bar.
     */
    private void applyReadAreaMargins() {
        int showMode = ReadSettings.getInstance().getReadArea();
        int getNaviBar = ScreenUtils2.getNavigationBarHeight(this);
        ViewGroup.MarginLayoutParams llBottomParams = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (showMode == 0) llBottomParams.bottomMargin = getNaviBar;
        else llBottomParams.bottomMargin = 0;
        llBottom.setLayoutParams(llBottomParams);
        // The bottom bar and the listen bar share one params object, so they always get the same
        // margins.
        llListen.setLayoutParams(llBottomParams);

        ViewGroup.MarginLayoutParams rlTopParams = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (showMode == 2) rlTopParams.topMargin = ScreenUtils2.getStatusBarHeight();
        else {
            rlTopParams.topMargin = 0;
            int themeHeight = ThemeManager.getInstance().getTopInset();
            ImmersionBar.with(this);
            int topHeight = ImmersionBar.getStatusBarHeight(this);
            // Example: a theme inset of 40 px and a status bar of 24 px give a top margin of 16
            // px. If the inset is equal or smaller, the margin stays 0.
            if (themeHeight > topHeight) rlTopParams.topMargin = (themeHeight - topHeight);
        }
        rlTop.setLayoutParams(rlTopParams);
        ViewGroup.MarginLayoutParams tvShelfParams = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf label sits 85 dp below the status bar, whatever the read area is.
        tvShelfParams.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(tvShelfParams);
    }

    /**
     * These codes are the same 0 to 4 used by setPageMode. Any other value leaves the label as it
     * was.
     */
    private void setPageModeText(int type) {
        switch (type) {
            case 0:
                tvPage.setText("无");
                break;
            case 1:
                tvPage.setText("左右滑动");
                break;
            case 2:
                tvPage.setText("上下滑动");
                break;
            case 3:
                tvPage.setText("仿真翻页");
                break;
            case 4:
                tvPage.setText("上下翻页");
                break;
        }
    }

    private void loadAnimations() {
        // The animations are loaded only once. fadeInAnim being non-null means the whole set is
        // already loaded.
        if (fadeInAnim != null) return;
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        fadeInAnim2 = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomShowAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * Each case sets the label and the saved segment mode together. Any value outside 0 to 2
     * changes neither.
     */
    private void setSegmentMode(int type) {
        switch (type) {
            case 0:
                tvSegment.setText("隐藏");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);
                break;
            case 1:
                tvSegment.setText("段尾");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
                break;
            case 2:
                tvSegment.setText("靠右");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.RIGHT);
                break;
        }
    }

    /**
     * Read area 0 uses a full screen layout behind the status bar, 1 hides the status bar, and 2
     * shows both bars in black with light icons.
     */
    private void applyStatusBar() {
        int showMode = ReadSettings.getInstance().getReadArea();
        if (showMode == 0) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(true)
                    .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(currentChapterIndex)
                    .init();
            // Hides the status bar 100 ms later, after the ImmersionBar setup above has been
            // applied.
            llBottom.postDelayed(this::hideStatusBar, 100);

        } else if (showMode == 1) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(false)
                    .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(currentChapterIndex)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();

        } else if (showMode == 2) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
        }
    }

    /**
     * The view is built once with the state at that moment. Later calls only update the chapter,
     * account and detail before attaching it again.
     */
    private void showSubscribeView() {
        if (scrollSubscribeView == null) {
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext, isFullScreen, 0,
                    discount, adShowResult, subscribeAdConfig, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onReward() {
                    getPresenter().getRewardAd("10", true);
                }

                @Override
                public void onSingle(Chapter chapter, boolean autoNext) {
                    getPresenter().subscribeChapter("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, autoNext);
                }

                @Override
                public void onBatch(Chapter chapter) {
                    // The account has to be loaded before the batch subscribe dialog can open.
                    // Without it, the account is fetched first and the dialog is shown from that
                    // path.
                    if (userAccount == null) getPresenter().getAccount(bookId, 0, true, chapter, false);
                    else showSubscribeDialog(chapter);
                }
            });
        }
        if (detail != null) scrollSubscribeView.setDetail(detail);
        scrollSubscribeView.updateView(chapter, userAccount);
        // Any previous child is removed before adding, so the same view is never attached twice.
        llSubscribe.removeAllViews();
        llSubscribe.addView(scrollSubscribeView);
    }

    /**
     * A new dialog is built on every call, so it always shows the current autoNew and autoNext
     * values.
     */
    private void showReadOptions() {
        readOptionsDialog = new ReadOptionsDialog(this, detail, autoNew, autoNext, this::handleOptionClick);
        if (!readOptionsDialog.isShow()) DialogHelper.show(this, readOptionsDialog);
    }

    private void initReadView() {
        scrollMode = ReadSettings.getInstance().isModeScroll();
        if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName()))
            tvScrollChapter.setText(chapter.getChapterName().replace('　', ' ').trim());
        tvScrollTime.setText(TimeFormatter.format(System.currentTimeMillis(), "HH:mm"));

        setupInsetsListener();

        adjustMargins();

        readAdapter = new ReadAdapter(this, bookId, detail);
        rvList.setLayoutManager(new LinearLayoutManager(ReadingActivity.this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(readAdapter);
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);

        if (scrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Only platType 0 loads an ad. Any other value does nothing. The JSON is sent as custom data
     * for server side reward verification, and a failure while building it only leaves that data
     * incomplete.
     */
    private void loadRewardAd(final int platType, final AdShowResult result, final String adSource, int memberLevel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platForm", 1);
            jsonObject.put("videoTaskType", 10);
        } catch (Exception ignored) {

        }


        if (platType == 0) {
            UmengEvents.trackRequest("广点通", adSource, adConfig == null ? "0" : adConfig.getIsRule(), result.getLevelName());
            rewardVideoAd = new RewardVideoAD(this, ServerConfig.get().getTxSlot(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // The ad is shown as soon as it finishes loading. The null check skips this if
                    // the field has been cleared.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showAD();
                        UmengEvents.trackLoad("广点通", adSource, result.getLevelName());
                    }
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {
                    UmengEvents.trackShow("广点通", adSource, result.getLevelName());
                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    ToastUtils.show("领取成功");
                    getPresenter().getAccount(bookId, 0, false, chapter, false);
                }


                @Override
                public void onADClick() {
                    UmengEvents.trackClick("广点通", adSource, result.getLevelName());
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADClose() {

                }

                @Override
                public void onError(AdError adError) {
                    ToastUtils.show(adError.getErrorMsg());
                }
            });
            // Asks for user confirmation before an ad starts a download.
            rewardVideoAd.setDownloadConfirmListener(ReadingActivity.this::showDownloadAdDialog);
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(jsonObject.toString())
                    .setUserId(UserInfoManager.getInstance().getUserId())
                    .build();
            rewardVideoAd.setServerSideVerificationOptions(options);
            rewardVideoAd.loadAD();
        }
    }

    /**
     * Rapid repeat taps are throttled away. Nothing happens when there is no current chapter.
     */
    private void showSegmentComments(int segmentId, int contentType, int segmentPageIndex, String content, int chapterId) {
        if (!ClickThrottle.getInstance().canClick()) {
            return;
        }
        if (chapter != null) {
            SegmentDialog segmentDialog = showSegmentDialog(segmentId, contentType, chapterId, content, segmentPageIndex);
            DialogHelper.showWithCallback(this, false, segmentDialog, fullScreenCallback);
            // A segment id or page index of 0 has nothing to look up, so the dialog gets an empty
            // first page directly instead of a request.
            if (segmentPageIndex == 0 || segmentId == 0) {
                if (this.segmentDialog != null) {
                    this.segmentDialog.setComments(new ArrayList<>(), 1, segmentId, content);
                }
            } else {
                getPresenter().getSegmentComments(segmentId, contentType, 1, content);
            }
        }
    }
}
