package com.garrolin.appread.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.appread.server.entity.reading.TtsRes;
import com.garrolin.appread.ui.adapter.ReadButtonAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ReadOptionsDialog;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;

import analytics.UmengEvents;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmField;
import dialog.DialogHelper;
import app.state.ThemeManager;
import toast.ToastHelper;

@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail detail;
    private boolean addToShelfPending;
    private boolean hasLoadedFirst;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    @BindView(6506)
    RelativeLayout rlTop;
    @BindView(6704)
    TextView tvChapter;
    @BindView(6854)
    TextView tvShelf;
    @BindView(6879)
    TextView tvTip;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    public final PageStyle[] pageStyles = new PageStyle[] {
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT};
    private UserAccount userAccount;
    private ReadButtonAdapter buttonAdapter;
    boolean isFullScreen = false;
    private int currentChapterIndex = 0;
    List<Chapter> chapterList = new ArrayList<>();
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private List<String> chapterNames = new ArrayList<>();
    private String pageFrom;
    private long chapterStartTime;            // 当前章节开始时间（毫秒时间戳）
    // 批量订阅
    private List<Chapter> allChapters;
    private List<Chapter> chapterItems;
    private List<Chapter> freeChapters;
    private List<Chapter> lockedChapters;
    private List<Chapter> allLockedChapters;
    private List<SubscribeBatch> subscribeBatches;
    private List<String> pageTexts;
    private List<String> chapterContents;
    private int chapterChangeCount;
    private boolean isFirstDraw = false;
    private RectF centerRect = null;
    int touchDownX = 0;
    int touchDownY = 0;
    private int pageIndex;
    private int lastChapterPage;
    private int screenHeight;
    private boolean hasAdShown = false;
    // 广告
    private AdShowResult backAdResult;
    private AdShowResult adShowResult;
    private AdShowResult adResult;
    private Disposable timerDisposable;
    private boolean adapterReady;
    DownloadDialog downloadDialog;
    private Animation animation, bottomShowAnim, bottomInAnim;
    private Animation bannerHideAnim, bannerShowAnim;
    private Animation fadeInAnim, fadeOutAnim, fadeInAnim2;
    private AdConfig bannerAdConfig;
    private AdConfig readAdConfig;
    private boolean autoSubscribeChanged;
    private boolean hasLoaded;
    private SegmentDialog segmentDialog;
    private SubscribeDialog subscribeDialog;
    private ReadOptionsDialog readOptionsDialog;
    private ScrollSubscribeView scrollSubscribeView;
    boolean autoNew;
    boolean autoNext;
    boolean needRefresh;
    private SimpleCallback fullScreenCallback, chapterCallback;
    private boolean isDownloading;
    private boolean isFirstLoad = true;
    private RewardVideoAD rewardVideoAd;
    private boolean firstLoad = true;
    public Runnable delayedRunnable;

    /**
     * The voice list must be loaded first; if it is empty, it is fetched and the user has to start
     * listening again.
     */
    private void prepareTtsPlayback(int index) {
        List<TtsRes> ttsList = ReadSettings.getInstance().getListenTts();
        if (ttsList == null || ttsList.isEmpty()) {
            getPresenter().loadTtsList();
            return;
        }
        // When the speech package is already on disk, playback starts directly; otherwise the user
        // confirms the download first.
        if (DownloadManager.getInstance()
                .isDownloaded("https://img.novel.example/tts/aispeech_tts_zh-cn.zip")) {
            downloadVoice(ttsList, index);
            return;
        }

        DialogHelper.showConfirm(
                this,
                "使用听书功能需下载语音包",
                "基础包14.7m，精品音质19.2m，标准音质5.1m，请注意流量控制",
                "取消",
                "确定",
                ThemeManager.getInstance().isNightMode(),
                false,
                new TtsDownloadListener(this, ttsList, index)
        );
    }

    /**
     * isDownloading acts as a re-entry guard. It stays true while any subscribe or download popup
     * is showing and is reset in the popup callbacks' onDismiss. If detail is still missing, the
     * flag remains set after the early return.
     */
    final void showSubscribeDialog(Chapter target) {
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        if (detail == null) {
            getPresenter().getNovelDetail(bookId);
            ToastHelper.show("正在获取作品信息");
            return;
        }
        downloadDialog = new DownloadDialog(this, "章节获取中");
        // The loading dialog is only shown for books with more than 500 chapters, where grouping
        // takes noticeable time. Smaller books skip it, and dismissLoading then finds nothing
        // showing.
        if (chapterList.size() > 500) {
            DialogHelper.show(this, true, false, true, downloadDialog);
        }
        // Grouping walks the whole chapter list on a single background thread so large catalogs do
        // not block the UI; results are handed back in onSuccess on the main thread.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SubscribeDialog>() {
            private void dismissLoading() {
                if (ReadingActivity.this.downloadDialog != null && ReadingActivity.this.downloadDialog.isShow()) {
                    ReadingActivity.this.downloadDialog.dismiss();
                }
            }

            @Override
            public SubscribeDialog doInBackground() throws Throwable {
                // All shared lists are cleared first because this method can run many times on the
                // same activity; without the clears, a second open would duplicate every chapter.
                ReadingActivity.this.pageTexts.clear();
                ReadingActivity.this.chapterContents.clear();
                ReadingActivity.this.allChapters.clear();
                ReadingActivity.this.chapterItems.clear();
                ReadingActivity.this.freeChapters.clear();
                ReadingActivity.this.lockedChapters.clear();
                ReadingActivity.this.allLockedChapters.clear();
                int lockedCount = 0;
                // One pass fills every bucket. A locked chapter at or after the current chapter's
                // sort number goes into lockedChapters and, by its position among those, into the
                // 20 (lockedCount 0..19), 100 (0..99) and 200 (0..199) groups. Every locked
                // chapter, earlier ones included, goes into allLockedChapters. With 250 locked
                // chapters from here on, the groups hold 20, 100, 200 and 250.
                for (int index = 0; index < ReadingActivity.this.chapterList.size(); index++) {
                    Chapter item = ReadingActivity.this.chapterList.get(index);
                    if (item.isLock()) {
                        // 从当前章节起的锁定章节，按前 20 / 100 / 200 章分组
                        if (ReadingActivity.this.chapter != null
                                && item.getSortNum() >= ReadingActivity.this.chapter.getSortNum()) {
                            ReadingActivity.this.lockedChapters.add(ReadingActivity.this.chapterList.get(index));
                            if (lockedCount <= 19) {
                                ReadingActivity.this.allChapters.add(ReadingActivity.this.chapterList.get(index));
                            }
                            if (lockedCount <= 99) {
                                ReadingActivity.this.chapterItems.add(ReadingActivity.this.chapterList.get(index));
                            }
                            if (lockedCount <= 199) {
                                ReadingActivity.this.freeChapters.add(ReadingActivity.this.chapterList.get(index));
                            }
                            lockedCount++;
                        }
                        ReadingActivity.this.allLockedChapters.add(ReadingActivity.this.chapterList.get(index));
                    }
                    // Only chapters not yet in the local cache are listed for download: paid
                    // chapters only once subscribed (pageTexts), free ones always
                    // (chapterContents).
                    if (!FileCacheUtil.isCached(item, ReadingActivity.this.bookId)) {
                        if (item.isPay()) {
                            if (item.isSubscribe()) {
                                ReadingActivity.this.pageTexts.add(
                                        String.valueOf(ReadingActivity.this.chapterList.get(index).getChapterId()));
                            }
                        } else {
                            ReadingActivity.this.chapterContents.add(
                                    String.valueOf(ReadingActivity.this.chapterList.get(index).getChapterId()));
                        }
                    }
                }
                // Batch types 0..4 match the lists built above; types 0..3 use the account
                // discount and type 4 uses the book's full-purchase discount with the full flag
                // set. Type 5 has no chapter list.
                ReadingActivity.this.subscribeBatches.clear();
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(ReadingActivity.this.allChapters, 0,
                        ReadingActivity.this.userAccount.getDiscountDouble(), false));
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(ReadingActivity.this.chapterItems, 1,
                        ReadingActivity.this.userAccount.getDiscountDouble(), false));
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(ReadingActivity.this.freeChapters, 2,
                        ReadingActivity.this.userAccount.getDiscountDouble(), false));
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(ReadingActivity.this.lockedChapters, 3,
                        ReadingActivity.this.userAccount.getDiscountDouble(), false));
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(ReadingActivity.this.allLockedChapters, 4,
                        ReadingActivity.this.detail.getFullDiscount(), true));
                ReadingActivity.this.subscribeBatches.add(new SubscribeBatch(null, 5));
                return new SubscribeDialog(ReadingActivity.this, target, ReadingActivity.this.userAccount,
                        ReadingActivity.this.chapterList, ReadingActivity.this.bookId, ReadingActivity.this.chargeItems,
                        ReadingActivity.this.chapterNames, true, true, ReadingActivity.this.detail.getDiscount(),
                        ReadingActivity.this.detail.getFullDiscount(), ReadingActivity.this.subscribeBatches,
                        ReadingActivity.this.pageTexts, ReadingActivity.this.chapterContents,
                        ReadingActivity.this.lockedChapters.isEmpty() ? ""
                                : ReadingActivity.this.lockedChapters.get(0).getChapterName(),
                        new SubscribeDialog.OnSubscribeListener() {
                            @Override
                            public void onBatch(Chapter start, int count, String chapters, boolean full) {
                                // Only batches larger than 300 chapters get a blocking progress
                                // dialog.
                                if (count > 300) {
                                    ReadingActivity.this.downloadDialog = new DownloadDialog(ReadingActivity.this,
                                            "章节下载中");
                                    DialogHelper.show(ReadingActivity.this, true, false, true,
                                            ReadingActivity.this.downloadDialog);
                                }
                                // Partial batches are subscribed from a starting chapter and
                                // count; a full purchase sends the prepared chapter string
                                // instead.
                                if (!full) {
                                    ReadingActivity.this.getPresenter()
                                            .subscribeBatch("2", "1", ReadingActivity.this.bookId,
                                                    String.valueOf(start.getChapterId()), count, start, false);
                                } else {
                                    ReadingActivity.this.getPresenter().subscribeFull(ReadingActivity.this.bookId, chapters);
                                }
                            }

                            @Override
                            public void onCharge(ChargeItem chargeItem, String chapterId, String channel) {
                                if (ThemeManager.getInstance().isTeenMode()) {
                                    ToastHelper.show("青少年模式下无法操作");
                                    return;
                                }
                                // Channel "2" and any unrecognised channel map to pay type 4001;
                                // "1" maps to 3001 and "8" maps to 8001.
                                boolean isChannel2 = TextUtils.equals(channel, "2");
                                String payType = "4001";
                                if (!isChannel2) {
                                    if (TextUtils.equals(channel, "1")) {
                                        payType = "3001";
                                    } else if (TextUtils.equals(channel, "8")) {
                                        payType = "8001";
                                    }
                                }
                                ReadingActivity.this.getPresenter().createOrder(chargeItem.getGearId(), "2",
                                        ReadingActivity.this.bookId, chapterId, payType);
                            }

                            @Override
                            public void onDownloadAll(String downloads, boolean isFree) {
                                // A new progress dialog is created only when the previous one
                                // exists but is no longer showing; a null dialog gets none.
                                if (ReadingActivity.this.downloadDialog != null
                                        && !ReadingActivity.this.downloadDialog.isShow()) {
                                    ReadingActivity.this.downloadDialog = new DownloadDialog(ReadingActivity.this,
                                            "章节下载中");
                                    DialogHelper.show(ReadingActivity.this, true, false, true,
                                            ReadingActivity.this.downloadDialog);
                                }
                                ReadingActivity.this.getPresenter().downloadChapters(downloads,
                                        ReadingActivity.this.bookId, isFree);
                            }
                        });
            }

            @Override
            public void onSuccess(SubscribeDialog dialog) {
                ReadingActivity.this.subscribeDialog = dialog;
                DialogHelper.showWithCallback(ReadingActivity.this, false, ReadingActivity.this.subscribeDialog,
                        ReadingActivity.this.chapterCallback);
                // Closing the loading dialog is delayed 300 ms so it stays up until the subscribe
                // popup has appeared over it.
                ReadingActivity.this.ivDownload.postDelayed(() -> dismissLoading(), 300L);
            }
        });
    }

    private void startListening(int position) {
        selectVoice(position);
        // The listen panel is only opened when it is hidden, so choosing another voice while
        // listening only switches the voice.
        if (llListen.getVisibility() == View.GONE) {
            hideBottomBarIfShown();
            toggleListenPanel();
        }
    }

    private void applyNavigationBar() {
        int color;
        int readArea = ReadSettings.getInstance().getReadArea();
        color = R.color.black;
        if (readArea == 0) {
            color = currentChapterIndex;
        }
        ImmersionBar
                .with(ReadingActivity.this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(color)
                .init();
    }

    /**
     * Only the tick with value 1 sets the pending add-to-shelf flag; other ticks are ignored.
     */
    private void onTimerTick(Long ignoreL) throws Throwable {
        if (ignoreL == 1) {
            addToShelfPending = true;
        }
    }

    private void toggleListenPanel() {
        loadAnimations();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(animation);
            llListen.setVisibility(View.GONE);
            applyImmersionBar();
        } else {
            // The tip is shown only while the speak index is 3 or below.
            tvTip.setVisibility(ReadSettings.getInstance().getSpeakIndex() <= 3 ? View.VISIBLE : View.GONE);
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(bottomShowAnim);
            ImmersionBar.with(ReadingActivity.this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(currentChapterIndex)
                    .init();
        }
    }

    private void onSegmentClick(SegmentClick segmentClick) {
        showSegmentDialog2(segmentClick.getSegmentId(), segmentClick.getCommentId(), segmentClick.getCommentNum(), segmentClick.getSegment(), segmentClick.getChapterId());
    }

    private void toggleReaderMenu(boolean fullScreen) {
        loadAnimations();
        // The menu toggles on its current visibility. The shelf button is only animated when the
        // book is not yet on the shelf, and the pending chapter-title callback is removed so it
        // cannot show the title after the menu closes.
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(fadeInAnim2);
            llBottom.startAnimation(animation);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            showPanelAt(0);
            if (fullScreen) {
                applyImmersionBar();
            }
            if (!onShelf) {
                tvShelf.startAnimation(fadeOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
            tvChapter.removeCallbacks(delayedRunnable);
            tvChapter.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(bottomInAnim);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(fadeInAnim);
            llBottom.startAnimation(bottomShowAnim);
            applyNavigationBar();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onReaderTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                isFirstDraw = false;
                break;
            case MotionEvent.ACTION_UP:
                // isFirstDraw marks a drag. A touch that moved beyond the system touch slop is
                // treated as a page swipe, not a tap, and does not toggle the menu.
                if (!isFirstDraw) {
                    // 点击屏幕中间区域时切换菜单
                    if (centerRect == null) {
                        // The centre tap area is the middle third of the screen in both
                        // directions; pageIndex holds the screen width here. On a 1080x2400 screen
                        // this is x 360..720 and y 800..1600. It is built lazily on the first tap
                        // and never recomputed, so a later size change is not picked up.
                        centerRect = new RectF(pageIndex / 3, screenHeight / 3, pageIndex / 3 * 2,
                                screenHeight / 3 * 2);
                    }
                    if (centerRect.contains(x, y)) {
                        toggleReaderMenu(true);
                        // Returning false leaves the event to the reader view in every branch;
                        // this listener only observes touches.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(ReadingActivity.this).getScaledTouchSlop();
                if (!isFirstDraw) {
                    isFirstDraw =
                            Math.abs(touchDownX - event.getX()) > slop || Math.abs(touchDownY - event.getY()) > slop;
                }
                // Starting a drag while the menu is open closes it so it does not cover the page
                // turn.
                if (isFirstDraw && rlTop.getVisibility() == View.VISIBLE) {
                    toggleReaderMenu(true);
                }
                break;
        }
        return false;
    }

    /**
     * 设置页面亮度
     *
     * @param brightness 屏幕亮度(0~255), -1 为跟随系统
     */
    public void setScreenBrightness(int brightness) {
        // Only a fixed brightness is saved; -1 leaves the saved value unchanged and hands control
        // back to the system. For example, 128 becomes 128 / 255 ≈ 0.50.
        if (brightness != -1) {
            ReadSettings.getInstance().setBrightness(brightness);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            // 跟随系统亮度
            lp.screenBrightness = -1;
        } else {
            // 固定亮度（归一化到 0~1）
            lp.screenBrightness = brightness / 255f;
        }
        window.setAttributes(lp);
    }

    public void exitReader() {
        // When the reader was opened from the welcome screen, the book detail page is opened first
        // and the reader finishes only once navigation arrives, so the user is not dropped out of
        // the app.
        if (fromWelcome) {
            ARouter.getInstance().build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from","阅读器")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    public void addShelf(boolean shouldAddAndExit) {
        // The shelf state is set before any exit, so the button stays hidden even if the reader is
        // reopened through the detail page.
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        if (shouldAddAndExit) {
            exitReader();
        }
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        getPresenter().getChapterList(bookId, 0, false, chapter, false);
        // The reader background is kept in step with the app theme: night theme forces the night
        // page style, and leaving night theme swaps it to white.
        if (ThemeManager.getInstance().isNightMode() && ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT) {
            ReadSettings.getInstance().setBgStyle(PageStyle.BG_NIGHT);
        } else if (!ThemeManager.getInstance().isNightMode() && ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT) {
            ReadSettings.getInstance().setBgStyle(PageStyle.BG_WHITE);
        }
        if (ReadSettings.getInstance().isKeepOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Scroll mode overrides the stored page mode, both here and in the mode label below.
        adapterReady = ReadSettings.getInstance().isModeScroll();
        // 初始化沉浸式
        ImmersionBar
                .with(this)
                .reset()
                .init();
        pageIndex = ScreenUtils.getScreenWidth();
        // Three fifths of the screen width; on a 1080 px wide screen this is 648.
        lastChapterPage = pageIndex * 3 / 5;
        screenHeight = ScreenUtils.getScreenHeight();
        // 初始化按钮
        Drawable[] drawables = new Drawable[] {
                getDrawable(R.drawable.read_button_white),
                getDrawable(R.drawable.read_button_yellow),
                getDrawable(R.drawable.read_button_green),
                getDrawable(R.drawable.read_button_night)
        };
        buttonAdapter = new ReadButtonAdapter(this);
        rvColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvColors.setAdapter(buttonAdapter);
        buttonAdapter.m1(Arrays.asList(drawables));
        // The button order matches pageStyles and the drawables above (white, yellow, green,
        // night), so the style's ordinal is the button index.
        buttonAdapter.setSelectedIndex(ReadSettings.getInstance().getBgStyle().ordinal());
        applyPageStyle(ReadSettings.getInstance().getBgStyle());
        if (ReadSettings.getInstance().isModeScroll()) {
            setPageModeText(PageMode.SCROLL.ordinal());
        } else {
            setPageModeText(ReadSettings.getInstance().getPageMode().ordinal());
        }
        setSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
        applyStatusBar();
        // 注册电池广播监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // One receiver takes both battery changes and the once-a-minute time tick, for the
        // reader's status line.
        registerReceiver(batteryTimeReceiver, intentFilter);
        // Both popup callbacks hold isDownloading true while their popup is visible, which blocks
        // showSubscribeDialog from opening a second one, and refresh any open segment dialog on
        // close.
        fullScreenCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                isDownloading = true;
                FullScreenDialog dialog = (FullScreenDialog) popupView.getDialog();
                if (dialog == null || dialog.getWindow() == null) {
                    return;
                }
                dialog.getWindow().addFlags(0x80000000);
                // The popup's navigation bar follows the page style: dark grey in night style,
                // otherwise white.
                dialog.getWindow().setNavigationBarColor(ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT ? 0xFF1E1E1E : 0xFFFFFFFF);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.refresh();
                }
                isDownloading = false;
            }
        };
        chapterCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                isDownloading = true;
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.refresh();
                }
                isDownloading = false;
            }
        };
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // 语音SDK环境初始化
        SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        NovelDrawManager.getInstance().loadDrawsByNovel(bookId);
        AuthorWordManager.getInstance().loadWordsByNovel(bookId);
        // 获取作品详情
        getPresenter().getNovelDetail(bookId);
        getPresenter().loadBookStatus(bookId, false);
        getPresenter().loadUserInfo();
        getPresenter().loadReaderConfig();
        inflateInsertLayer();
        initAds();
        // These lists must exist before showSubscribeDialog runs, because it clears them without a
        // null check.
        allChapters = new ArrayList<>();
        chapterItems = new ArrayList<>();
        freeChapters = new ArrayList<>();
        lockedChapters = new ArrayList<>();
        allLockedChapters = new ArrayList<>();
        subscribeBatches = new ArrayList<>();
        pageTexts = new ArrayList<>();
        chapterContents = new ArrayList<>();
    }

    /**
     * 上报阅读时长
     */
    public void reportReadDuration() {
        // Nothing is reported before a chapter has started; a zero start time means no chapter is
        // being timed.
        if (chapter == null || chapterStartTime == 0L) {
            return;
        }
        long readEndTime = System.currentTimeMillis();
        // Whole seconds, truncated; 4,999 ms gives 4. The analytics value is clamped to at least 1
        // second.
        int readDurationSeconds = (int) ((readEndTime - chapterStartTime) / 1000);
        getPresenter().reportReadRecord(
                bookId,
                pageFrom,
                String.valueOf(chapter.getChapterId()),
                chapter.getChapterName(),
                String.valueOf(chapterChangeCount)
        );
        UmengEvents.trackReadNovelFinish(
                String.valueOf(chapter.getChapterId()),
                chapter.getChapterName(),
                chapter.isFree(),
                ReadSettings.getInstance().getPageModeName(),
                chapter.getIsBuy(),
                ReadSettings.getInstance().getBgStyleName(),
                String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                bookId,
                bookName,
                Math.max(1, readDurationSeconds)     // 时长（秒）
        );
    }
}
