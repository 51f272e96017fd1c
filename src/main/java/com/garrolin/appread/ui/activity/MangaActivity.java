/*
 * Runs the comic reader. It fills a RecyclerView with manga pages in one of three modes: vertical
 * scroll, left-to-right paging or right-to-left paging. Taps, keys, seek bars and scroll positions
 * become page moves, and MangaPresenter is asked for chapter pages, the directory, purchases and
 * reading reports. The presenter answers through the MangaContract.IView callbacks, which replace
 * the adapter's pages or add whole chapters to either end while currentChapterSort,
 * prevChapterSort and nextChapterSort track what is loaded. The scroll listener set up in initData
 * drives the rest: it finds chapter boundaries, prefetches neighbours, closes and opens
 * per-chapter read reports and routes to the end page. Every toolbar control exists as a landscape
 * and a portrait copy, and the Alipay result comes back from a worker thread to the main thread
 * through payHandler.
 */
package com.garrolin.appread.ui.activity;

import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.BaseMangaAdapter;
import com.garrolin.appread.ui.adapter.JapMangaAdapter;
import com.garrolin.appread.ui.adapter.ScrollMangaAdapter;
import com.garrolin.appread.ui.contract.MangaContract;
import com.garrolin.appread.ui.dialog.BatchMangaDialog;
import com.garrolin.appread.ui.dialog.ChapterDrawerDialog;
import com.garrolin.appread.ui.dialog.ChapterMangaDialog;
import com.garrolin.appread.ui.dialog.MangaOptionDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.appread.ui.dialog.SingleMangaDialog;
import com.garrolin.appread.ui.presenter.MangaPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.helper.manager.BrightnessManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import analytics.UmengEvents;
import app.codes.CodedValue;
import app.util.ListJoiner;
import app.state.ThemeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import dialog.DialogHelper;

import app.util2.ScreenUtils2;
import app.util2.ToastUtils;

import bus.EventBus2;

@Route(path = "/read/manga")
public class MangaActivity extends BasePresenterActivity<MangaPresenter> implements MangaContract.IView {

    /**
     * The what tag on the Message that startAliPay posts to payHandler; handleMessage ignores
     * messages with any other tag.
     */
    private static final int PAY_RESULT_WHAT = 1;

    /**
     * Most toolbar views come in pairs ending in Land and Port. Only the pair that matches
     * ReadSettings.isMangaLand is visible, but the code updates both copies so that a rotation
     * toggle shows the same state without recomputing it.
     */
    @BindView(R2.id.ll_setting_land)
    LinearLayout llSettingLand;
    @BindView(R2.id.ll_setting_port)
    LinearLayout llSettingPort;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_jap_port)
    TextView tvJapPort;
    @BindView(R2.id.tv_jap_land)
    TextView tvJapLand;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    /**
     * Route extras. bookId goes into almost every presenter call, and it must parse as an int when
     * a reading record is saved after a scroll stops.
     */
    @Autowired(name = "bookName")
    String bookName;
    @Autowired(name = "bookId")
    String bookId;
    /**
     * isJap decides in initViews whether paging modes are offered at all; when false the two
     * paging buttons are disabled and the reader stays in vertical scroll.
     */
    @Autowired(name = "isJap")
    boolean isJap;
    @Autowired(name = "isLocal")
    boolean isLocal;
    /**
     * Chapter the reader opens on. initListeners dereferences it at once, so the route must supply
     * it; afterwards it is reassigned to the chapter of the first visible page, or replaced by
     * loadContent.
     */
    @Autowired(name = "chapter")
    Chapter chapter;
    /**
     * May be null until onDetailSucc stores the presenter's copy; the share option only fetches it
     * when it is still missing.
     */
    @Autowired(name = "detail")
    NovelDetail novelDetail;
    /**
     * When true, exitReader first navigates to the novel page and finishes only once that
     * navigation has arrived.
     */
    @Autowired(name = "fromWelcome")
    boolean fromWelcome;
    /**
     * Controls whether the add-to-shelf button is shown with the toolbar and whether leaving the
     * reader can raise the shelf prompt; several callbacks set it to true, none set it back.
     */
    @Autowired(name = "onShelf")
    boolean onShelf;
    @BindView(R2.id.pb_chapter_port)
    StyleSeekBar pbChapterPort;
    @BindView(R2.id.pb_chapter_land)
    StyleSeekBar pbChapterLand;
    @BindView(R2.id.pb_light_land)
    LightSeekBar pbLightLand;
    @BindView(R2.id.pb_light_port)
    LightSeekBar pbLightPort;
    @BindView(R2.id.tv_chapter_bottom)
    TextView tvChapterBottom;
    @BindView(R2.id.tv_progress_bottom)
    TextView tvProgressBottom;
    @BindView(R2.id.tv_manga_chapter)
    TextView tvMangaChapter;
    @BindView(R2.id.tv_manga_progress)
    TextView tvMangaProgress;
    @BindView(R2.id.rl_plat)
    RelativeLayout rlPlat;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.tv_follow_land)
    TextView tvFollowLand;
    @BindView(R2.id.tv_follow_port)
    TextView tvFollowPort;
    @BindView(R2.id.tv_auto_next_land)
    TextView tvAutoNextLand;
    @BindView(R2.id.tv_auto_next_port)
    TextView tvAutoNextPort;
    @BindView(R2.id.iv_auto_next_land)
    ImageView ivAutoNextLand;
    @BindView(R2.id.iv_auto_next_port)
    ImageView ivAutoNextPort;
    @BindView(R2.id.tv_auto_new_land)
    TextView tvAutoNewLand;
    @BindView(R2.id.iv_auto_new_land)
    ImageView ivAutoNewLand;
    @BindView(R2.id.tv_auto_new_port)
    TextView tvAutoNewPort;
    @BindView(R2.id.iv_auto_new_port)
    ImageView ivAutoNewPort;
    @BindView(R2.id.ll_auto_next_land)
    LinearLayout llAutoNextLand;
    @BindView(R2.id.ll_auto_next_port)
    LinearLayout llAutoNextPort;
    @BindView(R2.id.tv_screen_port)
    TextView tvScreenPort;
    @BindView(R2.id.tv_screen_land)
    TextView tvScreenLand;
    @BindView(R2.id.tv_page_land)
    TextView tvPageLand;
    @BindView(R2.id.tv_page_port)
    TextView tvPagePort;
    @BindView(R2.id.ll_auto_new_land)
    LinearLayout llAutoNewLand;
    @BindView(R2.id.ll_auto_new_port)
    LinearLayout llAutoNewPort;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.ll_light)
    LinearLayout llLight;
    @BindView(R2.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_tools_port)
    LinearLayout llToolsPort;
    @BindView(R2.id.ll_tools_land)
    LinearLayout llToolsLand;
    @BindView(R2.id.iv_catalog_port)
    ImageView ivCatalogPort;
    @BindView(R2.id.iv_catalog_land)
    ImageView ivCatalogLand;
    @BindView(R2.id.iv_progress_land)
    ImageView ivProgressLand;
    @BindView(R2.id.iv_progress_port)
    ImageView ivProgressPort;
    @BindView(R2.id.iv_light_land)
    ImageView ivLightLand;
    @BindView(R2.id.iv_light_port)
    ImageView ivLightPort;
    @BindView(R2.id.iv_setting_land)
    ImageView ivSettingLand;
    @BindView(R2.id.iv_setting_port)
    ImageView ivSettingPort;
    @BindView(R2.id.tv_catalog_port)
    TextView tvCatalogPort;
    @BindView(R2.id.tv_catalog_land)
    TextView tvCatalogLand;
    @BindView(R2.id.tv_progress_land)
    TextView tvProgressLand;
    @BindView(R2.id.tv_progress_port)
    TextView tvProgressPort;
    @BindView(R2.id.tv_light_port)
    TextView tvLightPort;
    @BindView(R2.id.tv_light_land)
    TextView tvLightLand;
    @BindView(R2.id.tv_setting_port)
    TextView tvSettingPort;
    @BindView(R2.id.tv_setting_land)
    TextView tvSettingLand;
    @BindView(R2.id.iv_chapter_pre_land)
    ImageView ivChapterPreLand;
    @BindView(R2.id.iv_chapter_pre_port)
    ImageView ivChapterPrePort;
    @BindView(R2.id.iv_chapter_next_land)
    ImageView ivChapterNextLand;
    @BindView(R2.id.iv_chapter_next_port)
    ImageView ivChapterNextPort;
    @BindView(R2.id.tv_normal_port)
    TextView tvNormalPort;
    @BindView(R2.id.tv_normal_land)
    TextView tvNormalLand;
    @BindView(R2.id.tv_land_land)
    TextView tvLandLand;
    @BindView(R2.id.tv_land_port)
    TextView tvLandPort;
    @BindView(R2.id.tv_port_land)
    TextView tvPortLand;
    @BindView(R2.id.tv_port_port)
    TextView tvPortPort;
    @BindView(R2.id.rl_setting_land)
    RelativeLayout rlSettingLand;
    @BindView(R2.id.tv_scroll_land)
    TextView tvScrollLand;
    @BindView(R2.id.tv_scroll_port)
    TextView tvScrollPort;
    @BindView(R2.id.rl_top)
    LinearLayout rlTop;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Loaded on the first toolbar toggle by initAnimations, which uses slideTopIn being non-null
     * as its already-loaded flag.
     */
    private Animation slideTopIn;
    private Animation slideTopOut;
    private Animation slideBottomIn;
    private Animation slideBottomOut;
    private Animation addShelfOut;
    private Animation addShelfIn;

    /**
     * Colour resource id of the current page style's toolbar colour, set by applyPageStyle and
     * passed as a resource id to the bar colours and the window background.
     */
    private int toolColor = 0;
    private boolean isMember;
    /**
     * Computed once in initCommon as max and min of the screen width and height, so they keep
     * their values after rotation and size both the tap zones and the paging scroll steps.
     */
    private int screenLongSide;
    private int screenShortSide;
    private int openTimeSeconds;
    /**
     * Counts chapter changes detected by the scroll listener and is sent as the chapter count in
     * reportReadEnd.
     */
    private int chapterReadCount;
    private boolean bookFinished;
    /**
     * Set on every resume by reportChapterEnter; zero means no start was recorded, and
     * reportReadDuration then skips its report.
     */
    private long pageStartTime;
    /**
     * Stops purchase dialogs from stacking. It is set before a dialog is shown and cleared by
     * popupCallback.onDismiss, or directly when the single-chapter dialog hands over to the batch
     * dialog.
     */
    private boolean dialogShowing;
    /**
     * Local copies of the server's auto-update and auto-subscribe switches. Toggles send the
     * opposite value, and these fields and their switch icons change only when the presenter
     * replies.
     */
    private boolean autoNewEnabled, autoSubscribeEnabled;
    /**
     * Chapter that was current before the last boundary crossing; its values close the open
     * chapter report.
     */
    private Chapter previousChapter;
    private UserAccount userAccount;
    /**
     * Read session id from onReadStart; chapter-start reports are held back until it is known.
     */
    private String readId;
    /**
     * Keeps one chapter start from being reported twice: set when a start is sent and reset by
     * onChapterStart once the server returns the new chapterStartId.
     */
    private boolean readReported;
    /**
     * Id of the open chapter report. A non-empty value means a chapter end must be sent before the
     * next start, and it is cleared right after that end is sent.
     */
    private String chapterStartId;
    private long chapterStartTime;
    private ReadStart readStart;
    private ReadRecord readRecord;
    /**
     * Book directory. The code looks it up by chapter sort number (chapters.get(sort)), so
     * position and sort must match. Until onDirectory runs it holds only the opening chapter, and
     * the chaptersLoaded checks keep lookups away from it.
     */
    private List<Chapter> chapters = new ArrayList<>();
    /**
     * Recharge options. The list object is created once in initListeners and refilled in place by
     * onChargeList; the same object is passed to each batch dialog.
     */
    private List<ChargeItem> chargeItems;
    /**
     * Shared by the single and batch purchase dialogs so that showing either one sets
     * dialogShowing and restores the bars, and dismissing it clears the flag.
     */
    private SimpleCallback popupCallback;
    private BatchMangaDialog batchMangaDialog;
    private ChapterMangaDialog chapterMangaDialog;
    private ChapterDrawerDialog chapterDrawerDialog;
    private SingleMangaDialog singleMangaDialog;
    private MangaOptionDialog optionDialog;
    /**
     * Replaced when switching between scroll mode (ScrollMangaAdapter) and paging modes
     * (JapMangaAdapter); switching between the two paging modes keeps it.
     */
    private BaseMangaAdapter mangaAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Attached in the paging modes so a fling settles on exactly one page, and detached in scroll
     * mode.
     */
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Sort numbers of the chapters loaded just before and after the current one. A value equal to
     * currentChapterSort ± 1 means that neighbour's pages are already in the adapter. They are set
     * equal to currentChapterSort before a neighbour request or after a jump, which keeps the
     * scroll listener's boundary checks from firing again until updatePrePage or updateNextPage
     * reports a new value.
     */
    private int prevChapterSort, nextChapterSort;
    private int currentChapterSort;
    /**
     * Becomes true on the first onDirectory; until then the catalog and chapter arrow buttons only
     * refetch the directory.
     */
    private boolean chaptersLoaded;
    /**
     * Name of the book's latest chapter from the directory, passed to the end page and the catalog
     * dialogs.
     */
    private String lastChapterName;
    /**
     * Page at the first visible position; it is written as the reading record when scrolling
     * stops.
     */
    private MangaPage currentPage;
    /**
     * Cleared while the add-to-shelf prompt is open so a second back press cannot open another
     * one, and set again when it is dismissed.
     */
    private boolean shelfPromptAllowed = true;
    /**
     * Becomes true once a gesture has moved past the touch slop; a moved gesture is never treated
     * as a tap.
     */
    private boolean touchMoved = false;
    /**
     * Tap zones in portrait coordinates, built on the first tap that did not move (see
     * onTouchZone).
     */
    private RectF middleRect = null;
    private RectF topRect = null;
    private RectF bottomRect = null;
    private RectF rightRect = null;
    private RectF leftRect = null;
    /**
     * Position of the last ACTION_DOWN, compared against later MOVE events to detect a drag.
     */
    int touchDownX = 0;
    int touchDownY = 0;
    /**
     * Length of one tap-driven vertical scroll, set in initCommon to the long screen side minus
     * 100dp so a strip of the old view stays on screen.
     */
    private int scrollDistance;
    /**
     * Last first-visible adapter position the scroll listener handled. The starting value -1 makes
     * the first scroll callback process position 0, and scrollPre sets it to 0 after prepending.
     */
    private int lastFirstVisiblePos = -1;
    private int readMode = 2;    // 0-正向  1-反向 2-滚动
    /**
     * Set in initViews. When true and the reader is in landscape, applyToolMargins moves the
     * navigation-bar gap from the bottom of the tools to their right edge.
     */
    private boolean isGestureNav = false;

    /**
     * Recomputes tool margins from the read area, the orientation and isGestureNav; it runs at
     * start-up and after each rotation toggle because the navigation bar changes sides.
     */
    private void applyToolMargins() {
        int readArea = ReadSettings.getInstance().getReadArea();
        // Navigation bar height in pixels, used as a bottom margin in portrait and as a right
        // margin in landscape.
        int fixedGestureGap = ScreenUtils2.getNavBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        // Read area 0 draws under the system bars (fullScreen(true) in applyImmersionBar), so the
        // bottom tools need the bar gap unless that gap has moved to the right edge in landscape.
        if (readArea == 0) {
            if (ReadSettings.getInstance().isMangaLand() && isGestureNav) {
                params.bottomMargin = 0;
            } else {
                params.bottomMargin = fixedGestureGap;
            }
        } else {
            params.bottomMargin = 0;
        }
        llBottom.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) rlSettingLand.getLayoutParams();
        if (ReadSettings.getInstance().isMangaLand() && isGestureNav) {
            params2.rightMargin = fixedGestureGap;
        } else {
            params2.rightMargin = 0;
        }
        rlSettingLand.setLayoutParams(params2);

        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf button sits 85dp below the status bar, so its position does not depend on the
        // status bar height.
        params3.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        if (ReadSettings.getInstance().isMangaLand()) {
            if (isGestureNav) {
                params3.rightMargin = fixedGestureGap;
            } else {
                params3.rightMargin = 0;
            }
        } else {
            params3.rightMargin = 0;
        }
        tvShelf.setLayoutParams(params3);

        ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) tvScrollLand.getLayoutParams();
        if (ReadSettings.getInstance().isMangaLand() && isGestureNav) {
            // The 21dp is subtracted from the gap. For example, with a 126px bar at density 3 the
            // margin is 126 − 63 = 63px.
            params4.rightMargin = fixedGestureGap - SizeUtils.dp2px(21);
        } else {
            params4.rightMargin = 0;
        }
        tvScrollLand.setLayoutParams(params4);

        ViewGroup.MarginLayoutParams params5 = (ViewGroup.MarginLayoutParams) tvPortLand.getLayoutParams();
        if (ReadSettings.getInstance().isMangaLand() && isGestureNav) {
            params5.rightMargin = fixedGestureGap - SizeUtils.dp2px(21);
        } else {
            params5.rightMargin = 0;
        }
        tvPortLand.setLayoutParams(params5);
    }

    /**
     * Safe to call repeatedly: it loads the six animations only on its first call.
     */
    private void initAnimations() {
        if (slideTopIn != null) {
            return;
        }
        slideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        addShelfIn = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        addShelfOut = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * Sets the system bars from the read area. Area 0 goes full screen with rlTop padded as the
     * title bar and then hides every bar; area 1 hides only the status bar over a black navigation
     * bar; area 2 shows both bars in black with light status text. Any other value leaves the bars
     * untouched.
     */
    private void applyImmersionBar() {
        int readArea = ReadSettings.getInstance().getReadArea();
        if (readArea == 0) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(true)
                    .statusBarDarkFont(!ThemeManager.getInstance().isNightMode())
                    .navigationBarColor(toolColor)
                    .init();
            // Posted 100 ms later on llBottom, so the full hide runs after this init call and
            // overrides the bar state it set.
            llBottom.postDelayed(this::hideBarsImmediately, 100);
        } else if (readArea == 1) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(false)
                    .statusBarDarkFont(!ThemeManager.getInstance().isNightMode())
                    .navigationBarColor(R.color.black)
                    .statusBarColor(toolColor)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        } else if (readArea == 2) {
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
     * Receives the remaining seconds from startCountdown. The value 1 arrives nine seconds after
     * the start and unlocks the add-to-shelf prompt; the values before it and the final 0 change
     * nothing.
     */
    private void onCountdownTick(Long count) throws Throwable {
        if (count == 1) {
            readTimeReached = true;
        }
    }

    /**
     * Touch listener on the page list. It always returns false so RecyclerView still scrolls and
     * flings; it only watches for taps that did not move and maps them to a page move or a toolbar
     * toggle.
     */
    private boolean onTouchZone(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag passes the platform touch slop, touchMoved stays true until the next
                // DOWN, so any movement cancels the tap.
                int slop = ViewConfiguration.get(MangaActivity.this).getScaledTouchSlop();
                if (!touchMoved) {
                    touchMoved = Math.abs(touchDownX - event.getX()) > slop
                            || Math.abs(touchDownY - event.getY()) > slop;
                }
                // Any drag while the toolbar is showing hides it again, together with the system
                // bars.
                if (touchMoved && rlTop.getVisibility() == View.VISIBLE) {
                    toggleToolbar(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Zones are built once in portrait terms. Example with 1080 × 2400: middle is y
                // 800–1600 across the full width, top is y 0–800, bottom is y 1600–2400, left is x
                // 0–360 and right is x 720–1080.
                if (!touchMoved && middleRect == null) {
                    middleRect = new RectF(0, screenLongSide / 3, screenShortSide,
                            (screenLongSide / 3) * 2);
                }
                if (!touchMoved && topRect == null) {
                    topRect = new RectF(0, 0, screenShortSide, screenLongSide / 3);
                }
                if (!touchMoved && leftRect == null) {
                    leftRect = new RectF(0, 0, screenShortSide / 3, screenLongSide);
                }
                if (!touchMoved && bottomRect == null) {
                    bottomRect = new RectF(0, (screenLongSide / 3) * 2, screenShortSide, screenLongSide);
                }
                if (!touchMoved && rightRect == null) {
                    rightRect = new RectF((screenShortSide / 3) * 2, 0, screenShortSide, screenLongSide);
                }
                // In landscape the only tap actions are toggling the toolbar or closing the
                // settings panel, and the early return keeps the portrait zones from applying.
                if (!touchMoved && ReadSettings.getInstance().isMangaLand()) {
                    // The coordinates are passed swapped so the portrait-shaped middle rectangle
                    // tests the middle third of the long horizontal axis; with 2400 × 1080 in
                    // landscape, a tap at x 1200 counts as middle.
                    if (middleRect.contains(y, x)) {
                        toggleToolbar(true);
                    } else {
                        if (llSettingPort.getVisibility() == View.VISIBLE || llSettingLand.getVisibility() == View.VISIBLE) {
                            // Clicking the settings button runs selectToolPanel(3), which closes a
                            // panel that is open.
                            ivSettingPort.performClick();
                        }
                    }
                    return false;
                }
                // 竖屏状态点击
                if (!touchMoved && readMode == 2 && topRect.contains(x, y)) {
                    // Zones are checked in order, and in the paging modes the left and right
                    // thirds come before the middle. A tap at (200, 1200) on 1080 × 2400 therefore
                    // pages left, and only the central ninth toggles the toolbar. In scroll mode
                    // the top and bottom thirds scroll and the middle band toggles. The toolbar is
                    // hidden first and the scroll is posted 50 ms later.
                    if (rlTop.getVisibility() == View.VISIBLE) toggleToolbar(true);
                    rvList.postDelayed(this::scrollUpPage, 50);
                } else if (!touchMoved && readMode == 2 && bottomRect.contains(x, y)) {
                    if (rlTop.getVisibility() == View.VISIBLE) toggleToolbar(true);
                    rvList.postDelayed(this::scrollDownPage, 50);
                } else if (!touchMoved && readMode != 2 && leftRect.contains(x, y)) {
                    if (rlTop.getVisibility() == View.VISIBLE) toggleToolbar(true);
                    rvList.postDelayed(this::scrollLeftPage, 50);
                } else if (!touchMoved && readMode != 2 && rightRect.contains(x, y)) {
                    if (rlTop.getVisibility() == View.VISIBLE) toggleToolbar(true);
                    rvList.postDelayed(this::scrollRightPage, 50);
                } else if (!touchMoved && middleRect.contains(x, y)) {
                    toggleToolbar(true);
                }
                break;
            default:
        }
        return false;
    }

    /**
     * Runs on the worker thread started in onCreate, because payV2 blocks until the Alipay flow
     * finishes. The result map is posted as a Message so handling happens on payHandler's thread.
     */
    private void startAliPay(Payment paymentInfo) {
        PayTask aliPay = new PayTask(MangaActivity.this);
        Map<String, String> result = aliPay.payV2(paymentInfo.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = PAY_RESULT_WHAT;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Called 350 ms after a jump. The previous chapter is requested only when its sort is in range
     * and that chapter is not locked; the next chapter is always requested, and the presenter gets
     * the current and neighbour sorts.
     */
    private void preloadAdjacentChapters() {
        if (currentChapterSort - 1 >= 0) {
            if (currentChapterSort - 1 < chapters.size() && !chapters.get(currentChapterSort - 1).isLock()) {
                getPresenter().loadPreChapter(currentChapterSort, prevChapterSort, chapters, bookId, false, false);
            }
        }
        getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapters, bookId, false, false);
    }

    /**
     * Callback from ReportDialog with the chosen reason index; it is ignored when there is no
     * current chapter.
     */
    private void onReportChapter(int index) {
        if (chapter != null) {
            getPresenter().reportChapterError(chapter.getChapterId(), index);
        }
    }

    /**
     * Handles the ids of views clicked inside MangaOptionDialog: the detail and community routes,
     * the two auto switches, share and report.
     */
    private void onOptionClicked(int id) {
        if (id == R.id.iv_poster) {
            ARouter.getInstance()
                    .build("/read/manga/detail")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器阅读详情")
                    .navigation();
        } else if (id == R.id.tv_comment) {
            ARouter.getInstance()
                    .build("/community/tag/circle")
                    .withString("novel_id", bookId)
                    .withBoolean("is_post", true)
                    .navigation();
        } else if (id == R.id.tv_auto_new) {
            // Sends the opposite of the current switch state; autoNewEnabled itself changes only
            // in onAutoNewReset.
            getPresenter().setAutoNew(bookId, autoNewEnabled ? "0" : "1", !autoNewEnabled);
        } else if (id == R.id.tv_auto_next) {
            getPresenter().setAuto("1", bookId, autoSubscribeEnabled ? "0" : "1", !autoSubscribeEnabled);
        } else if (id == R.id.tv_share) {
            if (novelDetail == null) {
                // This click only fetches the detail. The share dialog opens on a later click,
                // once onDetailSucc has stored it.
                getPresenter().getDetail(bookId);
            } else {
                DialogHelper.show(this, new ShareNovelDialog(MangaActivity.this, novelDetail, this, true, new MangaActivityDialogListener(this)));
            }
        } else if (id == R.id.tv_report) {
            DialogHelper.show(this, new ReportDialog(this, this::onReportChapter));
        }
    }

    /**
     * Returns true when the caller must not exit now, which is when the book is not on the shelf
     * and the read-time countdown has unlocked the prompt. It also returns true while a prompt is
     * already open, so repeated back presses are swallowed. Cancel exits, and confirm adds the
     * book with showTip true, so the addShelf callback exits after the add.
     */
    private boolean showAddShelfPrompt() {
        if (!onShelf && readTimeReached) {
            if (shelfPromptAllowed) {
                shelfPromptAllowed = false;
                DialogHelper.showConfirm(this, "喜欢漫画就加入书架慢慢看吧", "", "取消", "加入书架", ReadSettings.getInstance().isNightBg(), new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                        exitReader();
                    }

                    @Override
                    public void onConfirm() {
                        getPresenter().addShelf(bookId, true);
                    }
                }, new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        shelfPromptAllowed = true;
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Flips the follow-system-brightness setting and both follow buttons. Turning it on sets the
     * window back to system brightness (-1, not persisted) and moves both light bars to the system
     * value; turning it off changes only the setting and the buttons.
     */
    private void toggleFollow() {
        ReadSettings.getInstance().setLightFollow(!ReadSettings.getInstance().getLightFollow());
        tvFollowLand.setSelected(ReadSettings.getInstance().getLightFollow());
        tvFollowPort.setSelected(ReadSettings.getInstance().getLightFollow());
        if (ReadSettings.getInstance().getLightFollow()) {
            int light = BrightnessManager.getInstance().getBrightnessValue(getContentResolver());
            setScreenBrightness(-1);
            pbLightLand.setValue(light);
            pbLightPort.setValue(light);
        }
    }

    /**
     * Copies the chapter position from the bar that was showing before rotation to the one about
     * to show. A value is copied only when it lies in [0, max) of the target, for example 12 into
     * a bar with max 49.
     */
    private void syncChapterSeekBar(boolean inLandscape) {
        if (inLandscape) {
            int portVal = pbChapterPort.getValue();
            if (portVal >= 0 && portVal < pbChapterLand.getMax()) {
                pbChapterLand.setValue(portVal);
            }
        } else {
            int landVal = pbChapterLand.getValue();
            if (landVal >= 0 && landVal < pbChapterPort.getMax()) {
                pbChapterPort.setValue(landVal);
            }
        }
    }

    /**
     * Does nothing before the directory loads or when sort is past its end. Otherwise it makes
     * chapters[sort] the current chapter and writes its name and position to both labels and both
     * bars; sort 4 of 20 chapters shows "5/20".
     */
    private void updateChapterProgress(int sort) {
        if (!chaptersLoaded || sort >= chapters.size()) {
            return;
        }
        chapter = chapters.get(sort);
        tvMangaChapter.setText(chapter.getChapterName());
        tvChapterBottom.setText(chapter.getChapterName());
        tvMangaProgress.setText((sort + 1) + "/" + chapters.size());
        tvProgressBottom.setText((sort + 1) + "/" + chapters.size());
        pbChapterLand.setValue(sort);
        pbChapterPort.setValue(sort);
    }

    /**
     * First paints every tool icon and label in the font colour of the current app theme, then
     * applies the index. 0 closes all panels, 1 toggles the chapter panel, 2 flips night mode and
     * 3 toggles the settings panel. Whichever panel opens has its button drawn in the style's
     * button colour.
     */
    private void selectToolPanel(int index) {
        PageStyle lookAndFeel = ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW;
        ivCatalogLand.clearColorFilter();
        ivCatalogPort.clearColorFilter();
        ivProgressLand.clearColorFilter();
        ivProgressPort.clearColorFilter();
        ivSettingLand.clearColorFilter();
        ivSettingPort.clearColorFilter();
        ivCatalogLand.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        ivCatalogPort.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        ivProgressLand.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        ivProgressPort.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        ivSettingLand.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        ivSettingPort.setColorFilter(getResources().getColor(lookAndFeel.getFontColor()));
        tvCatalogPort.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvCatalogLand.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvProgressLand.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvProgressPort.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvLightPort.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvLightLand.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvSettingLand.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        tvSettingPort.setTextColor(getResources().getColor(lookAndFeel.getFontColor()));
        switch (index) {
            case 0: // 关闭所有工具面板
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSettingPort.setVisibility(View.GONE);
                llSettingLand.setVisibility(View.GONE);
                break;
            case 1: // 章节进度面板
                if (llChapter.getVisibility() == View.VISIBLE) {
                    llChapter.setVisibility(View.GONE);
                } else {
                    ivProgressLand.setColorFilter(getResources().getColor(lookAndFeel.getButtonColor()));
                    ivProgressPort.setColorFilter(getResources().getColor(lookAndFeel.getButtonColor()));
                    tvProgressLand.setTextColor(getResources().getColor(lookAndFeel.getButtonColor()));
                    tvProgressPort.setTextColor(getResources().getColor(lookAndFeel.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSettingLand.setVisibility(View.GONE);
                    llSettingPort.setVisibility(View.GONE);
                }
                break;
            case 2: // 夜间/日间模式切换
                // Flips the stored night flag and restyles the page; applyPageStyle then writes
                // the night flag again from the style it was given.
                boolean isNight = !ReadSettings.getInstance().isModeNight();
                ReadSettings.getInstance().setModeNight(isNight);
                applyPageStyle(isNight ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW);
                updateLightIcon(isNight);
                // When the settings panel is open its button keeps the highlight, recoloured in
                // the new style's button colour, because the reset above used the app theme's
                // colours.
                if (llSettingPort.getVisibility() == View.VISIBLE || llSettingLand.getVisibility() == View.VISIBLE) {
                    PageStyle lookAndFeelTmp = isNight ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW;
                    ivSettingLand.setColorFilter(getResources().getColor(lookAndFeelTmp.getButtonColor()));
                    ivSettingPort.setColorFilter(getResources().getColor(lookAndFeelTmp.getButtonColor()));
                    tvSettingLand.setTextColor(getResources().getColor(lookAndFeelTmp.getButtonColor()));
                    tvSettingPort.setTextColor(getResources().getColor(lookAndFeelTmp.getButtonColor()));
                }
                break;
            case 3: // 设置面板
                if (llSettingLand.getVisibility() == View.VISIBLE || llSettingPort.getVisibility() == View.VISIBLE) {
                    llSettingLand.setVisibility(View.GONE);
                    llSettingPort.setVisibility(View.GONE);
                } else {
                    ivSettingLand.setColorFilter(getResources().getColor(lookAndFeel.getButtonColor()));
                    ivSettingPort.setColorFilter(getResources().getColor(lookAndFeel.getButtonColor()));
                    tvSettingLand.setTextColor(getResources().getColor(lookAndFeel.getButtonColor()));
                    tvSettingPort.setTextColor(getResources().getColor(lookAndFeel.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    // Only the settings panel for the current orientation is shown; the other copy
                    // stays hidden.
                    if (ReadSettings.getInstance().isMangaLand()) {
                        llSettingLand.setVisibility(View.VISIBLE);
                    } else {
                        llSettingPort.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Marks the landscape or portrait choice on all four orientation buttons and shows the
     * matching tool bar set.
     */
    private void switchOrientationTools(boolean isLandscape) {
        tvLandLand.setSelected(isLandscape);
        tvLandPort.setSelected(isLandscape);
        tvPortPort.setSelected(!isLandscape);
        tvPortLand.setSelected(!isLandscape);
        if (isLandscape) {
            llToolsPort.setVisibility(View.GONE);
            llToolsLand.setVisibility(View.VISIBLE);
        } else {
            llToolsPort.setVisibility(View.VISIBLE);
            llToolsLand.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the stored brightness to the window and both light bars, or the system brightness
     * with the window released to the system level when follow mode is on.
     */
    private void syncBrightnessUi() {
        if (ReadSettings.getInstance().getLightFollow()) {
            int light = BrightnessManager.getInstance().getBrightnessValue(getContentResolver());
            setScreenBrightness(-1);
            pbLightLand.setValue(light);
            pbLightPort.setValue(light);
        } else {
            setScreenBrightness(ReadSettings.getInstance().getReadLight());
            pbLightLand.setValue(ReadSettings.getInstance().getReadLight());
            pbLightPort.setValue(ReadSettings.getInstance().getReadLight());
        }
    }

    /**
     * The icon and label show the mode a tap switches to: in night mode the button offers day.
     */
    private void updateLightIcon(boolean isNight) {
        if (isNight) {
            ivLightPort.setImageResource(R.drawable.read_manga_day);
            ivLightLand.setImageResource(R.drawable.read_manga_day);
            tvLightPort.setText("日间");
            tvLightLand.setText("日间");
        } else {
            ivLightPort.setImageResource(R.drawable.read_manga_night);
            ivLightLand.setImageResource(R.drawable.read_manga_night);
            tvLightPort.setText("夜间");
            tvLightLand.setText("夜间");
        }
    }

    /**
     * Rebuilds the list for the chosen mode and then reloads the current chapter from its first
     * page, because the old adapter contents are in the old order. The caller returns early when
     * the mode is already active, so mode is always a change.
     */
    private void switchReadMode(int mode) {
        tvNormalLand.setSelected(false);
        tvNormalPort.setSelected(false);
        tvJapPort.setSelected(false);
        tvJapLand.setSelected(false);
        tvScrollPort.setSelected(false);
        tvScrollLand.setSelected(false);

        if (mode == 0) {
            tvNormalLand.setSelected(true);
            tvNormalPort.setSelected(true);
            ReadSettings.getInstance().setMangaJap(false);
            // Mode 0 pages left to right with a plain horizontal layout.
            layoutManager = new LinearLayoutManager(MangaActivity.this, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setStackFromEnd(false);
            rvList.setLayoutManager(layoutManager);
            // Coming from mode 1, the JapMangaAdapter and the attached snap helper are kept; only
            // coming from scroll mode creates a new adapter.
            if (readMode != 1) {
                pagerSnapHelper.attachToRecyclerView(rvList);
                mangaAdapter = new JapMangaAdapter(this);
                rvList.setAdapter(mangaAdapter);
            }
        } else if (mode == 1) {
            tvJapPort.setSelected(true);
            tvJapLand.setSelected(true);
            ReadSettings.getInstance().setMangaJap(true);
            // Mode 1 reverses the horizontal layout and stacks from the end, so the first page
            // sits at the right edge and the reader moves leftwards.
            layoutManager = new LinearLayoutManager(MangaActivity.this, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setStackFromEnd(true);
            rvList.setLayoutManager(layoutManager);
            if (readMode != 0) {
                pagerSnapHelper.attachToRecyclerView(rvList);
                mangaAdapter = new JapMangaAdapter(this);
                rvList.setAdapter(mangaAdapter);
            }
        } else if (mode == 2) {
            tvScrollPort.setSelected(true);
            tvScrollLand.setSelected(true);
            // Detaching the snap helper lets vertical scrolling run freely instead of stopping on
            // each page.
            pagerSnapHelper.attachToRecyclerView(null);
            rvList.setLayoutManager(new LinearLayoutManager(MangaActivity.this, LinearLayoutManager.VERTICAL, false));
            mangaAdapter = new ScrollMangaAdapter(this);
            rvList.setAdapter(mangaAdapter);
        }
        readMode = mode;
        getPresenter().loadChapterPages(chapter, bookId, 0, false, false, 0);
    }

    /**
     * Builds a fresh dialog each time so it shows the current detail and switch states.
     */
    private void showOptionDialog() {
        optionDialog = new MangaOptionDialog(MangaActivity.this, novelDetail, autoNewEnabled, autoSubscribeEnabled, MangaActivity.this::onOptionClicked);
        if (!optionDialog.isShow()) {
            DialogHelper.show(this, optionDialog);
        }
    }

    /**
     * Opens the batch purchase dialog unless another purchase dialog is showing. Its callbacks map
     * to presenter calls: buy a range ending at endId, create a recharge order (WeChat or Alipay)
     * or download a list of chapter ids.
     */
    private void showBatchDialog(Chapter chapter) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        batchMangaDialog = new BatchMangaDialog(MangaActivity.this, chapter, userAccount, chapters, bookId, chargeItems, false, new BatchMangaDialog.OnSubscribeListener() {
            @Override
            public void onBatch(Chapter chapter, int endId, String chapterName) {
                getPresenter().buySingle(bookId, String.valueOf(chapter.getChapterId()), endId, chapter);
            }

            @Override
            public void onCharge(ChargeItem item, boolean isWx) {
                getPresenter().createOrder(item.getGearId(), "2", bookId, isWx);
            }

            @Override
            public void onDownloadAll(String ids, boolean isPay) {
                getPresenter().downLoadChapter(ids, bookId, isPay);
            }
        });
        // Restores the system bars before the bottom sheet appears, since reading may have hidden
        // them.
        refreshImmersionBar();
        DialogHelper.showBottom(MangaActivity.this, false, batchMangaDialog, popupCallback);
    }

    /**
     * Shows both system bars. The navigation bar takes the toolbar colour in read area 0 and black
     * otherwise.
     */
    private void refreshImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(ReadSettings.getInstance().getReadArea() == 0 ? toolColor : R.color.black)
                .init();
    }

    /**
     * Hides the toolbar if it is visible, otherwise shows it, with slide animations. Hiding also
     * closes every tool panel and, when asked, hides the system bars. The shelf button moves with
     * the toolbar only while the book is not on the shelf.
     */
    private void toggleToolbar(boolean hideStatusBar) {
        initAnimations();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(slideTopOut);
            llBottom.startAnimation(slideBottomOut);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            selectToolPanel(0);
            if (hideStatusBar) {
                hideSystemBars();
            }
            if (!onShelf) {
                tvShelf.startAnimation(addShelfOut);
                tvShelf.setVisibility(View.GONE);
            }
        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(addShelfIn);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(slideTopIn);
            llBottom.startAnimation(slideBottomIn);
            refreshImmersionBar();
        }
    }

    /**
     * Presenter callback after the book is added to the shelf. showTip is true only on the
     * prompt's confirm path, where the reader then exits.
     */
    @Override
    public void addShelf(boolean showTip) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addShelfOut);
            tvShelf.setVisibility(View.GONE);
        }
        if (showTip) {
            exitReader();
        }
    }

    /**
     * Locks orientation to the stored choice, keeps the screen on, records the screen sides and
     * their derived scroll step, and registers the brightness observer that onDestroy unregisters.
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this).reset().init();
        setRequestedOrientation(ReadSettings.getInstance().isMangaLand() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenShortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        screenLongSide = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // Example: a 2400px long side at density 3 gives 2400 − 300 = 2100px per tap scroll.
        scrollDistance = screenLongSide - SizeUtils.dp2px(100);
        openTimeSeconds = (int) (System.currentTimeMillis() / 1000);
        Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        getContentResolver().registerContentObserver(brightnessUri, true, brightnessObserver);
    }

    /**
     * Seeds the directory with the opening chapter so the boundary and lookup code has an entry
     * before onDirectory. It then fires the start-up presenter requests (account, detail, auto
     * switch, charge list, directory and the first pages) and starts the shelf-prompt countdown.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        chapters.add(chapter);
        currentChapterSort = chapter.getSortNum();
        tvMangaChapter.setText(chapter.getChapterName());
        tvChapterBottom.setText(chapter.getChapterName());
        previousChapter = chapter;
        chargeItems = new ArrayList<>();
        userAccount = UserInfoManager.getInstance().getUserAccount();
        getPresenter().loadDiscount(bookId, null);
        getPresenter().getDetail(bookId);
        getPresenter().judgeAuto(bookId);
        getPresenter().loadChargeList();
        getPresenter().getDirectory(this.bookId, null, false);
        getPresenter().loadChapterPages(chapter, this.bookId, 0, false, false, 0);
        startCountdown();
    }

    /**
     * Wires the page list's touch and scroll listeners and the four seek bars.
     */
    @Override
    protected void initData() {
        super.initData();
        rvList.setOnTouchListener(MangaActivity.this::onTouchZone);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent, offset and range are read on the axis that scrolls in the current mode.
                LinearLayoutManager lm = (LinearLayoutManager) rvList.getLayoutManager();
                int lastPosition = lm.findLastVisibleItemPosition();
                int firstPosition = lm.findFirstVisibleItemPosition();
                int pageExtent = readMode == 2 ? recyclerView.computeVerticalScrollExtent() :
                        recyclerView.computeHorizontalScrollExtent();
                int pageOffset = readMode == 2 ? recyclerView.computeVerticalScrollOffset() :
                        recyclerView.computeHorizontalScrollOffset();
                int pageRange = readMode == 2 ? recyclerView.computeVerticalScrollRange() :
                        recyclerView.computeHorizontalScrollRange();
                // pageRange is reused for the distance left to the end. For example range 3000,
                // extent 1000, offset 1990 leaves 10, while offset 2000 leaves 0. In reversed mode
                // 1 the end is at offset 0, so the offset itself is the distance.
                if (readMode == 1) {
                    pageRange = pageOffset;
                } else {
                    pageRange = pageRange - pageExtent - pageOffset;
                }
                // Within one pixel of the end of the loaded pages.
                if (pageRange <= 1) {
                    if (nextChapterSort == currentChapterSort + 1) {
                        // Forward means dy > 0 in scroll mode, dx > 0 in mode 0 and dx < 0 in the
                        // reversed mode 1. Backward checks below use the opposite signs.
                        if (nextChapterSort >= 0 && (readMode == 2 ? dy > 0 : readMode == 1 ? dx < 0 : dx > 0)) {
                            if (nextChapterSort < chapters.size()) {
                                // Setting nextChapterSort to the current sort before requesting
                                // turns this branch off until updateNextPage reports the newly
                                // loaded chapter.
                                nextChapterSort = currentChapterSort;
                                getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapters, bookId, false, true);
                            } else {
                                // Past the last directory entry, the end page route gets the
                                // book's name, finished state and latest chapter.
                                ARouter.getInstance()
                                        .build("/read/read/end")
                                        .withString("bookId", bookId)
                                        .withString("bookName", bookName)
                                        .withBoolean("isEnd", bookFinished)
                                        .withBoolean("isManga", true)
                                        .withString("lastChapter", lastChapterName)
                                        .navigation();
                            }
                        }
                    } else {
                        // When no next chapter is loaded, the end page is reached only from the
                        // last chapter of a loaded directory and only while moving forward.
                        if (chaptersLoaded && currentChapterSort == chapters.size() - 1 && (readMode == 2 ? dy > 0 : readMode == 1 ? dx < 0 : dx > 0)) {
                            ARouter.getInstance()
                                    .build("/read/read/end")
                                    .withString("bookId", bookId)
                                    .withString("bookName", bookName)
                                    .withBoolean("isEnd", bookFinished)
                                    .withBoolean("isManga", true)
                                    .withString("lastChapter", lastChapterName)
                                    .navigation();
                        }
                    }
                }
                // At the very start of the loaded pages with the previous chapter already loaded,
                // a backward move asks the presenter to go back one more chapter, setting
                // prevChapterSort first to block repeats.
                if (pageOffset == 0 && prevChapterSort == currentChapterSort - 1
                        && prevChapterSort < chapters.size() && prevChapterSort >= 0) {
                    if (readMode == 2 ? dy < 0 : readMode == 1 ? dx > 0 : dx < 0) {
                        prevChapterSort = currentChapterSort;
                        getPresenter().loadPreChapter(currentChapterSort, prevChapterSort, chapters, bookId, false, true);
                    }
                }
                // The rest runs only when the first visible position changes, not on every pixel
                // of scroll.
                if (lastFirstVisiblePos != firstPosition) {
                    lastFirstVisiblePos = firstPosition;
                    if (lastFirstVisiblePos >= 0 && lastFirstVisiblePos < mangaAdapter.getData().size()) {
                        currentPage = mangaAdapter.getItem(lastFirstVisiblePos);
                        // A first visible page from another chapter marks a boundary crossing, so
                        // the current chapter, the progress display and the neighbour sorts are
                        // updated.
                        if (currentPage != null && currentPage.getChapterSort() != currentChapterSort) {
                            currentChapterSort = currentPage.getChapterSort();
                            updateChapterProgress(currentChapterSort);
                            // A neighbour sort is updated only when pages of that chapter are
                            // already in the adapter.
                            if (indexOfChapterSort(currentChapterSort - 1, mangaAdapter.getData()) != -1) {
                                prevChapterSort = currentChapterSort - 1;
                            }
                            if (indexOfChapterSort(currentChapterSort + 1, mangaAdapter.getData()) != -1) {
                                nextChapterSort = currentChapterSort + 1;
                            }
                            // The directory bounds check keeps chapters.get in range while the
                            // directory holds only the opening chapter.
                            if (currentPage.getChapterSort() >= 0 && currentPage.getChapterSort() < chapters.size()) {
                                previousChapter = chapter;
                                chapter = chapters.get(currentPage.getChapterSort());
                                chapterReadCount++;
                                // Closes the open report for the chapter just left. Seconds spent
                                // come from chapterStartTime, for example 95400 ms gives 95, and
                                // anything under a second is reported as 1.
                                if (!TextUtils.isEmpty(chapterStartId)) {
                                    getPresenter().reportChapterEnd(chapterStartId, previousChapter.getIsFee(), previousChapter.getIsBuy(), isMember,
                                            UserInfoManager.getInstance().isMember());
                                    int spent = (int) ((System.currentTimeMillis() - chapterStartTime) / 1000);
                                    UmengEvents.trackReadChapterFinish(String.valueOf(previousChapter.getChapterId()),
                                            previousChapter.getChapterName(), previousChapter.isFree(),
                                            ReadSettings.getInstance().getPageModeName(), previousChapter.getIsBuy(),
                                            ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                            bookId, bookName, Math.max(spent, 1));
                                    chapterStartId = null;
                                }
                                // Opens a report for the new chapter once a read session id exists
                                // and no report is open; onChapterStart later supplies its id.
                                if (!TextUtils.isEmpty(readId) && TextUtils.isEmpty(chapterStartId) && !readReported) {
                                    readReported = true;
                                    getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()), bookName, chapter.getChapterName(), chapter.getIsFee(), chapter.getIsBuy());
                                    chapterStartTime = System.currentTimeMillis();
                                    UmengEvents.trackReadChapterStart(String.valueOf(chapter.getChapterId()),
                                            chapter.getChapterName(), chapter.isFree(),
                                            ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                                            ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                            bookId, bookName);
                                }
                            }
                        }
                    }
                }
                // Prefetches the previous chapter when moving backward within the first three
                // positions.
                if (firstPosition <= 2) {
                    if (readMode == 2 ? dy < 0 : readMode == 1 ? dx > 0 : dx < 0) {
                        getPresenter().loadPreChapter(currentChapterSort, prevChapterSort, chapters, bookId, false, false);
                    }
                }
                // Prefetches the next chapter when moving forward near the end. With 20 items, a
                // last visible position of 18 is above 17 and triggers it.
                if (lastPosition > lm.getItemCount() - 3) {
                    if (readMode == 2 ? dy > 0 : readMode == 1 ? dx < 0 : dx > 0) {
                        getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapters, bookId, false, false);
                    }
                }
            }
        });
        // Registered with setOnScrollListener, so it runs beside the listener above; it only saves
        // the reading position when scrolling stops.
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPage != null) {
                    // The 1000 ms ClickThrottle check limits how often a stop writes a record.
                    if (ClickThrottle.getInstance().isClickAllowedAfter(1000)) {
                        // The record holds the book, the chapter and the page sort of the first
                        // visible page.
                        readRecord = new ReadRecord(Integer.parseInt(bookId), currentPage.getChapterId(),
                                currentPage.getPageSort());
                        ReadRecordManager.getInstance().saveRecord(readRecord);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // On both light bars, onMove previews each value through setScreenBrightness, which also
        // stores it. onEnd accepts only 0–255, turns follow mode off and sets the final value.
        pbLightLand.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int value) {
            }

            @Override
            public void onMove(int value) {
                setScreenBrightness(value);
            }

            @Override
            public void onEnd(int value) {
                if (value > -1 && value < 256) {
                    ReadSettings.getInstance().setLightFollow(false);
                    tvFollowLand.setSelected(false);
                    tvFollowPort.setSelected(false);
                    setScreenBrightness(value);
                    pbLightLand.setValue(value);
                }
            }
        });
        pbLightPort.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int value) {
            }

            @Override
            public void onMove(int value) {
                setScreenBrightness(value);
            }

            @Override
            public void onEnd(int value) {
                if (value > -1 && value < 256) {
                    ReadSettings.getInstance().setLightFollow(false);
                    tvFollowLand.setSelected(false);
                    tvFollowPort.setSelected(false);
                    setScreenBrightness(value);
                    pbLightPort.setValue(value);
                }
            }
        });
        // On both chapter bars, onMove only previews the target's position and name, for example
        // value 9 of 50 shows "10/50" above the name. onEnd loads that chapter's pages and moves
        // the other bar to match.
        pbChapterPort.setListener(new StyleSeekBar.OnChapterChangeListener() {
            @Override
            public void onStart(int value) {
            }

            @Override
            public void onMove(int value) {
                if (value > -1 && value < chapters.size()) {
                    tvProgressBottom.setText((value + 1) + "/" + chapters.size() + "\n" + chapters.get(value).getChapterName());
                    tvChapterBottom.setText(chapters.get(value).getChapterName());
                }
            }

            @Override
            public void onEnd(int value) {
                if (value > -1 && value < chapters.size()) {
                    Chapter ch = chapters.get(value);
                    getPresenter().loadChapterPages(ch, bookId, 0, false, false,value);
                    pbChapterLand.setValue(value);
                }
            }
        });
        pbChapterLand.setListener(new StyleSeekBar.OnChapterChangeListener() {
            @Override
            public void onStart(int value) {
            }

            @Override
            public void onMove(int value) {
                if (value > -1 && value < chapters.size()) {
                    tvProgressBottom.setText((value + 1) + "/" + chapters.size() + "\n" + chapters.get(value).getChapterName());
                    tvChapterBottom.setText(chapters.get(value).getChapterName());
                }
            }

            @Override
            public void onEnd(int value) {
                if (value > -1 && value < chapters.size()) {
                    Chapter ch = chapters.get(value);
                    getPresenter().loadChapterPages(ch, bookId, 0, false, false,value);
                    pbChapterPort.setValue(value);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_manga;
    }

    /**
     * Sets up styles, bars, margins and brightness, then picks the starting mode. A paging mode is
     * used only for books flagged isJap whose stored preference is not scroll; otherwise the
     * reader scrolls vertically.
     */
    @Override
    protected void initViews() {
        // True only on Android 11 (API 30) and above, and only when ImmersionBar.isGesture reports
        // false.
        isGestureNav = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !ImmersionBar.isGesture(this);
        applyPageStyle(ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW);
        applyImmersionBar();
        updateLightIcon(ThemeManager.getInstance().isNightMode());
        applyToolMargins();
        // The light bars run 0–255, the scale that setScreenBrightness divides by.
        pbLightLand.setMax(255);
        pbLightPort.setMax(255);
        syncBrightnessUi();
        tvFollowLand.setSelected(ReadSettings.getInstance().getLightFollow());
        tvFollowPort.setSelected(ReadSettings.getInstance().getLightFollow());
        RecyclerView.ItemAnimator animator = rvList.getItemAnimator();
        if (animator != null) {
            // A zero change duration stops item updates from cross-fading page images.
            animator.setChangeDuration(0);
        }
        // Shared by the purchase dialogs: showing one blocks others and restores the bars;
        // dismissing one lets the next open.
        popupCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                dialogShowing = true;
                refreshImmersionBar();
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                dialogShowing = false;
            }
        };
        pagerSnapHelper = new PagerSnapHelper();
        switchOrientationTools(ReadSettings.getInstance().isMangaLand());
        // Restores the stored paging direction. Right-to-left uses a reversed layout that stacks
        // from the end, and readMode is set to match.
        if (isJap && !ReadSettings.getInstance().isMangaScroll()) {
            boolean currentJap = ReadSettings.getInstance().isMangaJap();
            if (currentJap) {
                tvJapPort.setSelected(true);
                tvJapLand.setSelected(true);
                tvNormalLand.setSelected(false);
                tvNormalPort.setSelected(false);
            } else {
                tvJapPort.setSelected(false);
                tvJapLand.setSelected(false);
                tvNormalLand.setSelected(true);
                tvNormalPort.setSelected(true);
            }
            tvScrollPort.setSelected(false);
            tvScrollLand.setSelected(false);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, currentJap);
            layoutManager.setStackFromEnd(currentJap);
            rvList.setLayoutManager(layoutManager);
            pagerSnapHelper.attachToRecyclerView(rvList);
            readMode = currentJap ? 1 : 0;
            mangaAdapter = new JapMangaAdapter(this);
        } else {
            // Books without the isJap flag get greyed, disabled paging buttons, so scroll is their
            // only mode.
            if (!isJap) {
                tvNormalLand.setEnabled(false);
                tvNormalPort.setEnabled(false);
                tvJapLand.setEnabled(false);
                tvJapPort.setEnabled(false);
                tvNormalLand.setAlpha(0.4f);
                tvNormalPort.setAlpha(0.4f);
                tvJapLand.setAlpha(0.4f);
                tvJapPort.setAlpha(0.4f);
            }
            tvScrollLand.setSelected(true);
            tvScrollPort.setSelected(true);
            rvList.setLayoutManager(new LinearLayoutManager(MangaActivity.this, LinearLayoutManager.VERTICAL, false));
            mangaAdapter = new ScrollMangaAdapter(this);
            readMode = 2;
        }
        rvList.setAdapter(mangaAdapter);
    }

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that built
     * the activity. It receives the Alipay result from the worker thread, treats status "9000" as
     * success and then reloads the account so the balance updates.
     */
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 表示支付成功
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功！");
                    getPresenter().loadDiscount(bookId, null);
                } else {
                    ToastUtils.show("支付失败，请重试!");
                }
            }
        }
    };

    /**
     * Called when the system brightness setting changes. In follow mode it reads and applies the
     * new system value; otherwise it reapplies the stored reading brightness. Either way
     * setScreenBrightness also stores the value as the reading brightness.
     */
    private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            int light = ReadSettings.getInstance().getReadLight();
            if (ReadSettings.getInstance().getLightFollow()) {
                light = BrightnessManager.getInstance().getBrightnessValue(MangaActivity.this.getContentResolver());
            }
            pbLightLand.setValue(light);
            pbLightPort.setValue(light);
            setScreenBrightness(light);
        }
    };

    /**
     * Presenter callback that replaces the current chapter without touching the pages on screen.
     */
    @Override
    public void loadContent(Chapter chapter) {
        this.chapter = chapter;
    }

    /**
     * Called on every resume. It reports the start of a reading session for the current chapter,
     * sends the matching analytics event and starts the timer that reportReadDuration reads on
     * pause.
     */
    public void reportChapterEnter() {
        if(chapter!=null){
            getPresenter().reportReadStart(bookId,bookName,String.valueOf(chapter.getChapterId()),chapter.getChapterName());
            pageStartTime=System.currentTimeMillis();
            UmengEvents.trackReadNovelStart(String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId, bookName
            );
        }
    }

    /**
     * Bus events: code 2 carries a book id and marks this book as shelved when it matches, code 39
     * marks it shelved, code 73 reloads the account and code 80 refetches the directory. A visible
     * shelf button is hidden for codes 2 and 39.
     */
    @Override
    protected void onEventMessage(CodedValue code) {
        super.onEventMessage(code);
        switch (code.getCode()) {
            case 2:
                if (TextUtils.equals((CharSequence) code.getValue(), bookId)) {
                    onShelf = true;
                }
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(addShelfOut);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 39:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(addShelfOut);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 73:
                getPresenter().loadDiscount(bookId, null);
                break;
            case 80:
                getPresenter().getDirectory(bookId, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * In right-to-left mode the pages are copied and reversed before display, so the received list
     * itself is left unchanged.
     */
    @Override
    public void loadCurrent(ArrayList<MangaPage> data) {
        if(tvJapLand.isSelected() || tvJapPort.isSelected()){
            List<MangaPage> pages=new ArrayList<>();
            pages.addAll(data);
            Collections.reverse(pages);
            mangaAdapter.setList(pages);
        }else{
            mangaAdapter.setList(data);
        }
    }

    /**
     * Presenter reply to an auto-update toggle: it stores the state, updates both switches and
     * shows a toast for on or off.
     */
    @Override
    public void onAutoNewReset(boolean result) {
        autoNewEnabled = result;
        ivAutoNewLand.setSelected(result);
        ivAutoNewPort.setSelected(autoNewEnabled);
        ToastUtils.show(autoNewEnabled ? "开启成功" : "关闭成功");
    }

    /**
     * Stores an auto-subscribe state and updates both switches without a toast.
     */
    @Override
    public void onAutoSubscribe(boolean result) {
        autoSubscribeEnabled = result;
        ivAutoNextLand.setSelected(result);
        ivAutoNextPort.setSelected(autoSubscribeEnabled);
    }

    /**
     * Reply to an auto-subscribe toggle. Turning it on also marks the book as on the shelf
     * locally, so the shelf prompt no longer applies.
     */
    @Override
    public void onAutoSubscribeReset(boolean result) {
        autoSubscribeEnabled = result;
        if(!onShelf&&result){
            onShelf=true;
        }
        ivAutoNextLand.setSelected(result);
        ivAutoNextPort.setSelected(autoSubscribeEnabled);
    }

    /**
     * The presenter reports which chapter is now loaded after the current one; the scroll listener
     * compares it with currentChapterSort + 1.
     */
    @Override
    public void updateNextPage(int chapterSort) {
        nextChapterSort = chapterSort;
    }

    /**
     * Counterpart for the chapter loaded before the current one.
     */
    @Override
    public void updatePrePage(int chapterSort) {
        prevChapterSort = chapterSort;
    }

    /**
     * Opens the single-chapter purchase dialog for a locked chapter, unless a purchase dialog is
     * already showing.
     */
    @Override
    public void onChapterLocked(Chapter c) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        singleMangaDialog = new SingleMangaDialog(MangaActivity.this, c, userAccount, autoSubscribeEnabled, true, new SingleMangaDialog.OnBatchClickListener() {
            @Override
            public void onBatch(Chapter chapter) {
                // The flag is cleared first because showBatchDialog returns at once while it is
                // set.
                dialogShowing = false;
                showBatchDialog(chapter);
            }

            @Override
            public void onSingle(Chapter chapter, boolean isAuto) {
                getPresenter().buySingle(bookId, String.valueOf(chapter.getChapterId()), 1, chapter);
                // Buying one chapter also syncs the server's auto-subscribe switch with the
                // dialog's checkbox, and only when they differ.
                if (isAuto && !autoSubscribeEnabled) {
                    getPresenter().setAuto("1", bookId, "1", true);
                } else if (!isAuto && autoSubscribeEnabled) {
                    getPresenter().setAuto("1", bookId, "0", false);
                }
            }
        });
        refreshImmersionBar();
        DialogHelper.showBottom(MangaActivity.this, false, singleMangaDialog, popupCallback);
    }

    @Override
    public void onDownloadSucc() {
    }

    /**
     * Stores the id of the chapter report the server opened and allows the next chapter start to
     * be reported.
     */
    @Override
    public void onChapterStart(ChapterStart c) {
        if (c != null) {
            chapterStartId = c.getReadChapterId();
            readReported = false;
        }
    }

    /**
     * Turns the interval index into seconds left, for example index 3 with ten seconds gives 7.
     */
    private static Long remainingSeconds(int numberTen, Long count) throws Throwable {
        return numberTen - count;
    }

    /**
     * Refills the existing list in place rather than replacing it; null or empty data leaves it
     * empty.
     */
    @Override
    public void onChargeList(ArrayList<ChargeItem> data) {
        chargeItems.clear();
        if (data != null && !data.isEmpty()) {
            chargeItems.addAll(data);
        }
    }

    /**
     * Dispatches every bound toolbar click by view id; the landscape and portrait copies of a
     * control share one branch.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_download, R2.id.iv_option, R2.id.tv_shelf, R2.id.iv_progress_land,
            R2.id.tv_progress_land, R2.id.iv_progress_port, R2.id.tv_progress_port, R2.id.iv_light_land,
            R2.id.tv_light_land, R2.id.iv_light_port, R2.id.tv_light_port, R2.id.iv_setting_land,
            R2.id.tv_setting_land, R2.id.iv_setting_port, R2.id.tv_setting_port, R2.id.iv_catalog_land,
            R2.id.tv_catalog_land, R2.id.iv_catalog_port, R2.id.tv_catalog_port, R2.id.tv_follow_land,
            R2.id.tv_follow_port, R2.id.ll_auto_new_land, R2.id.ll_auto_new_port, R2.id.ll_auto_next_land,
            R2.id.ll_auto_next_port, R2.id.iv_chapter_next_land, R2.id.iv_chapter_pre_land, R2.id.iv_chapter_next_port,
            R2.id.iv_chapter_pre_port, R2.id.tv_land_land, R2.id.tv_port_land, R2.id.tv_land_port, R2.id.tv_port_port,
            R2.id.tv_normal_land, R2.id.tv_normal_port, R2.id.tv_jap_land, R2.id.tv_jap_port, R2.id.tv_scroll_land,
            R2.id.tv_scroll_port})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Back from the toolbar exits only when the shelf prompt does not take over.
            if (!showAddShelfPrompt()) {
                exitReader();
            }
        } else if (id == R.id.iv_download) {
            // Without a known account, the purchase dialog cannot be built, so the account is
            // fetched with the current chapter; onDiscount opens the purchase dialog when the
            // reply carries a chapter.
            if (userAccount == null) {
                getPresenter().loadDiscount(bookId, chapter);
                return;
            }
            showBatchDialog(chapter);
        } else if (id == R.id.iv_option) {
            showOptionDialog();
        } else if (id == R.id.iv_catalog_port || id == R.id.tv_catalog_port || id == R.id.iv_catalog_land || id == R.id.tv_catalog_land) {
            // The catalog closes open panels first and needs the loaded directory; landscape uses
            // a right-side drawer and portrait a centred dialog.
            selectToolPanel(0);
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, null, false);
                return;
            }
            if (chapters == null || chapter == null) {
                return;
            }
            if(ReadSettings.getInstance().isMangaLand()){
                chapterDrawerDialog = new ChapterDrawerDialog(MangaActivity.this,
                        chapters, chapter, new ChapterDrawerDialog.OnChapterClickListener() {
                    @Override
                    public void onChapterDownload(Chapter c, int count) {
                        getPresenter().loadContent(c, bookId);
                        ToastUtils.show("开始下载");
                    }

                    @Override
                    public void onChapterClick(Chapter c) {
                        // A catalog pick reloads the reader at the chosen chapter's first page,
                        // passing its sort as the target.
                        getPresenter().loadChapterPages(c, bookId, 0,true, false, c.getSortNum());
                    }
                }, bookName, bookId, lastChapterName, bookFinished);
                new XPopup.Builder(MangaActivity.this)
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(false)
                        .hasNavigationBar(false)
                        .asCustom(chapterDrawerDialog)
                        .show();
            }else{
                chapterMangaDialog = new ChapterMangaDialog(MangaActivity.this, chapters, chapter, new ChapterMangaDialog.OnChapterClickListener() {
                    @Override
                    public void onChapterDownload(Chapter c, int count) {
                        getPresenter().loadContent(c, bookId);
                        ToastUtils.show("开始下载");
                    }

                    @Override
                    public void onChapterClick(Chapter c) {
                        getPresenter().loadChapterPages(c, bookId, 0,true, false, c.getSortNum());
                    }
                }, bookName, bookId, lastChapterName, bookFinished);
                DialogHelper.show(MangaActivity.this, chapterMangaDialog);
            }
        } else if (id == R.id.iv_progress_land || id == R.id.tv_progress_land || id == R.id.iv_progress_port || id == R.id.tv_progress_port) {
            selectToolPanel(1);
        } else if (id == R.id.iv_light_land || id == R.id.tv_light_land || id == R.id.iv_light_port || id == R.id.tv_light_port) {
            selectToolPanel(2);
        } else if (id == R.id.iv_setting_land || id == R.id.tv_setting_land || id == R.id.iv_setting_port || id == R.id.tv_setting_port) {
            selectToolPanel(3);
        } else if (id == R.id.tv_shelf) {
            getPresenter().addShelf(bookId, false);
        } else if (id == R.id.tv_follow) {
            toggleFollow();
        } else if (id == R.id.ll_auto_next_land || id == R.id.ll_auto_next_port) {
            getPresenter().setAuto("1", bookId, autoSubscribeEnabled ? "0" : "1", !autoSubscribeEnabled);
        } else if (id == R.id.ll_auto_new_land || id == R.id.ll_auto_new_port) {
            getPresenter().setAutoNew(bookId, autoNewEnabled ? "0" : "1", !autoNewEnabled);
        }else if (id == R.id.iv_chapter_pre_land || id == R.id.iv_chapter_pre_port) {
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, null, false);
                return;
            }
            if (currentChapterSort == 0) {
                return;
            }
            int position = indexOfChapterSort(currentChapterSort - 1, mangaAdapter.getData());
            if (position != -1) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                prevChapterSort = currentChapterSort;
                getPresenter().loadPreChapter(currentChapterSort, prevChapterSort, chapters, bookId, true, true);
            }
        } else if (id == R.id.iv_chapter_next_land || id == R.id.iv_chapter_next_port) {
            if (!chaptersLoaded) {
                getPresenter().getDirectory(bookId, null, false);
                return;
            }
            // From the last chapter, the next arrow goes to the end page instead of loading.
            if (currentChapterSort == chapters.size() - 1) {
                ARouter.getInstance()
                        .build("/read/read/end")
                        .withString("bookId", bookId)
                        .withString("bookName", bookName)
                        .withBoolean("isEnd", bookFinished)
                        .withBoolean("isManga", true)
                        .withString("lastChapter", lastChapterName)
                        .navigation();
                return;
            }
            int position = indexOfChapterSort(currentChapterSort + 1, mangaAdapter.getData());
            if (position != -1) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                nextChapterSort = currentChapterSort;
                getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapters, bookId, true, true);
            }
        } else if (id == R.id.tv_land_land || id == R.id.tv_land_port) {
            // Rotating stores the choice, locks the new orientation and lets the adapter recompute
            // page sizes. It then moves the settings panel, brightness, chapter bar and margins
            // over to the landscape set of views.
            if (!ReadSettings.getInstance().isMangaLand()) {
                switchOrientationTools(true);
                ReadSettings.getInstance().setMangaLand(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mangaAdapter.refreshPageSide();
                llSettingLand.setVisibility(View.VISIBLE);
                llSettingPort.setVisibility(View.GONE);
                syncBrightnessUi();
                syncChapterSeekBar(true);
                applyToolMargins();
            }
        } else if (id == R.id.tv_port_land || id == R.id.tv_port_port) {
            if (ReadSettings.getInstance().isMangaLand()) {
                switchOrientationTools(false);
                ReadSettings.getInstance().setMangaLand(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mangaAdapter.refreshPageSide();
                llSettingLand.setVisibility(View.GONE);
                llSettingPort.setVisibility(View.VISIBLE);
                syncBrightnessUi();
                syncChapterSeekBar(false);
                applyToolMargins();
            }
        } else if (id == R.id.tv_follow_land || id == R.id.tv_follow_port) {
            toggleFollow();
        } else if (id == R.id.tv_jap_land || id == R.id.tv_jap_port) {
            // Mode buttons ignore a tap on the active mode. Only books flagged isJap store whether
            // scroll mode is preferred.
            if (readMode == 1) {
                return;
            }
            switchReadMode(1);
            if (isJap) {
                ReadSettings.getInstance().setMangaScroll(false);
            }
        } else if (id == R.id.tv_normal_land || id == R.id.tv_normal_port) {
            if (readMode == 0) {
                return;
            }
            switchReadMode(0);
            if (isJap) {
                ReadSettings.getInstance().setMangaScroll(false);
            }
        } else if(id == R.id.tv_scroll_land || id == R.id.tv_scroll_port){
            if (readMode == 2) {
                return;
            }
            switchReadMode(2);
            if (isJap) {
                ReadSettings.getInstance().setMangaScroll(true);
            }
        }
    }

    /**
     * Presenter callback once a recharge order exists. For WeChat the order info is parsed as JSON
     * into a PayReq; a missing field or malformed JSON stops before sendReq and nothing is shown.
     * For Alipay the payment runs on a new thread.
     */
    @Override
    public void onCreate(Payment payment, boolean isWx) {
        if (isWx) {
            try {
                JSONObject json = new JSONObject(payment.getOrderInfo());
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
            } catch (Exception e) {

            }
        } else {
            Runnable payRunnable = () -> startAliPay(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Posts the last chapter for history sync, closes any open chapter report with its time spent
     * (at least 1 second), posts a second bus event and unregisters the brightness observer
     * registered in initCommon.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chapter != null) {
            EventBus2.post(new CodedValue<>(40, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        if (chapter != null && !TextUtils.isEmpty(chapterStartId) && chapter != null) {
            getPresenter().reportChapterEnd(chapterStartId, chapter.getIsFee(), chapter.getIsBuy(), isMember, UserInfoManager.getInstance().isMember());
            int spent = (int) ((System.currentTimeMillis() - chapterStartTime) / 1000);
            UmengEvents.trackReadChapterFinish(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                    chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()), bookId, bookName,
                    Math.max(spent, 1));
            chapterStartId = null;
        }
        EventBus2.post(new CodedValue<>(3));
        getContentResolver().unregisterContentObserver(brightnessObserver);
    }

    /**
     * Stores the book detail and sets the auto-update switches from it, along with the member flag
     * later sent with chapter-end reports.
     */
    @Override
    public void onDetailSucc(NovelDetail novelDetail) {
        this.novelDetail = novelDetail;
        boolean autoNext = novelDetail.isAuto();
        this.autoNewEnabled = autoNext;
        ivAutoNewLand.setSelected(autoNext);
        this.ivAutoNewPort.setSelected(autoNewEnabled);
        isMember = novelDetail.isMember();
    }

    /**
     * Replaces the directory and refreshes the progress display. Seek bar maxima are set only on
     * the first non-empty load, for example 50 chapters give max 49. data must not be null, since
     * addAll would throw. When a current chapter is passed its pages are reloaded.
     */
    @Override
    public void onDirectory(ArrayList<Chapter> data, String bookName, String lastChapterName, boolean isFinished, Chapter current, boolean needDownloadAll) {
        if (!chaptersLoaded && data != null && data.size() > 0) {
            pbChapterLand.setMax(data.size() - 1);
            pbChapterPort.setMax(data.size() - 1);
        }
        this.bookFinished = isFinished;
        chaptersLoaded = true;
        chapters.clear();
        chapters.addAll(data);
        if (!TextUtils.isEmpty(lastChapterName)) {
            this.lastChapterName = lastChapterName;
        }
        updateChapterProgress(currentChapterSort);
        if (!TextUtils.isEmpty(bookName)) {
            this.bookName = bookName;
        }
        if (current != null) {
            getPresenter().loadChapterPages(current, bookId, 0, false, false, current.getSortNum());
        }
        // Bulk download splits the directory by isPay into two joined id lists and makes one
        // request for each, for example ids 1, 2 and 4 unpaid and 3 and 5 paid.
        if (needDownloadAll) {
            if (chapters != null && chapters.size() > 0) {
                List<String> idsNoPay = new ArrayList<>();
                List<String> idsPay = new ArrayList<>();
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (!chapter.isPay()) {
                        idsNoPay.add(String.valueOf(chapter.getChapterId()));
                    } else {
                        idsPay.add(String.valueOf(chapter.getChapterId()));
                    }
                }
                String idNoPays = ListJoiner.joinStrings(idsNoPay);
                String idPays = ListJoiner.joinStrings(idsPay);
                getPresenter().downLoadChapter(idNoPays, bookId, false);
                getPresenter().downLoadChapter(idPays, bookId, true);
            }
        }
    }

    /**
     * Stores the fresh account both locally and in UserInfoManager; a chapter in the reply opens
     * the purchase dialog for it.
     */
    @Override
    public void onDiscount(UserAccount account, Chapter c) {
        userAccount = account;
        UserInfoManager.getInstance().setUserAccount(account);
        if (c != null) {
            onChapterLocked(c);
        }
    }

    /**
     * Back follows the same shelf-prompt rule as the toolbar button. Volume keys scroll a full
     * screen side and are consumed, so the volume does not change. D-pad keys also scroll
     * vertically but still pass the key to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showAddShelfPrompt()) return true;
            exitReader();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            rvList.smoothScrollBy(0, -screenLongSide);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            rvList.smoothScrollBy(0, screenLongSide);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            rvList.smoothScrollBy(0, -screenLongSide);
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            rvList.smoothScrollBy(0, screenLongSide);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used after a jump. The pages are replaced, the list goes to the top, both neighbour sorts
     * are reset to the current one, and the neighbours are preloaded 350 ms later.
     */
    @Override
    public void onMangaPageChanged(ArrayList<MangaPage> pages, int sort, String chapterName) {
        currentChapterSort = sort;
        updateChapterProgress(sort);
        mangaAdapter.setList(pages);
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        nextChapterSort = prevChapterSort = currentChapterSort;
        rvList.postDelayed(this::preloadAdjacentChapters, 350);
    }

    /**
     * Tells whether the adapter already has pages of temp's chapter, matching by chapter id; it is
     * used to drop a neighbour chapter that arrives twice.
     */
    private boolean containsChapter(List<MangaPage> origins, MangaPage temp) {
        if (origins == null || origins.isEmpty() || temp == null) return false;
        for (int i = 0; i < origins.size(); i++) {
            if (origins.get(i).getChapterId() == temp.getChapterId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the adapter position of the first page with the given chapter sort, or -1 when it is
     * absent or the list is empty or null.
     */
    private int indexOfChapterSort(int sort, List<MangaPage> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChapterSort() == sort) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Area 0 hides both system bars and area 1 only the status bar; other areas keep them.
     */
    private void hideSystemBars() {
        int readArea = ReadSettings.getInstance().getReadArea();
        if (readArea == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    /**
     * Set by the countdown about nine seconds after the reader opens; before that, leaving never
     * shows the shelf prompt.
     */
    private boolean readTimeReached = false;

    // 倒计时将尽时，退出阅读才提示加入书架
    private void startCountdown() {
        // Emits indices 0 to 10 a second apart, turns them into 10 down to 0 and handles them on
        // the main thread. bindToLifecycle disposes the chain with the activity.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(11)
                .map(count -> remainingSeconds(10, count))
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }

    /**
     * Recolours every toolbar view from the style's tool, font and button colours and swaps the
     * style-specific drawables and selectors. It stores the night flag (true only for BG_NIGHT),
     * then sets the system bars for the read area and the window background.
     */
    public void applyPageStyle(PageStyle pageStyle) {
        int readArea = ReadSettings.getInstance().getReadArea();
        toolColor = pageStyle.getToolColor();
        rlTop.setBackgroundColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getToolColor()));
        ivBack.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvAutoNextPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvAutoNextLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvAutoNewLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvAutoNewPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvScreenLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvScreenPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvPageLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvPagePort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvProgressBottom.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvChapterBottom.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvMangaChapter.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvMangaProgress.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvCatalogLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvCatalogPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvProgressLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvProgressPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvLightLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvLightPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvSettingPort.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        tvSettingLand.setTextColor(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivCatalogLand.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivCatalogPort.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivProgressPort.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivProgressLand.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivSettingLand.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        ivSettingPort.setColorFilter(ContextCompat.getColor(MangaActivity.this, pageStyle.getFontColor()));
        pbChapterLand.setColor(pageStyle);
        pbChapterPort.setColor(pageStyle);
        pbLightLand.setColor(pageStyle);
        pbLightPort.setColor(pageStyle);
        // The night flag starts as false here, so styles other than the two handled below leave it
        // off.
        ReadSettings.getInstance().setModeNight(false);
        switch (pageStyle) {
            case BG_YELLOW:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                ivChapterPreLand.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterPrePort.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterNextLand.setImageResource(R.drawable.read_arrow_next_yellow);
                ivChapterNextPort.setImageResource(R.drawable.read_arrow_next_yellow);
                tvFollowLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvFollowPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvLandLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvLandPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvPortLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvPortPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvNormalLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvNormalPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvJapLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvJapPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvScrollPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvScrollLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));

                tvFollowPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvFollowLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvLandLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvLandPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvPortLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvPortPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvNormalLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvNormalPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvJapLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvJapPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvScrollPort.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                tvScrollLand.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                ivAutoNextLand.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNextPort.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNewLand.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNewPort.setImageResource(R.drawable.read_switch_yellow_selector);

                rvList.setBackgroundColor(ContextCompat.getColor(MangaActivity.this, R.color.color_white));
                ReadSettings.getInstance().setModeNight(false);
                break;
            case BG_NIGHT:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                ivChapterPreLand.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterPrePort.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterNextLand.setImageResource(R.drawable.read_arrow_next_night);
                ivChapterNextPort.setImageResource(R.drawable.read_arrow_next_night);
                tvFollowLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvFollowPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvLandLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvLandPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvPortLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvPortPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvNormalPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvNormalLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvJapPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvJapLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvScrollLand.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvScrollPort.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));

                tvFollowLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvFollowPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvPortLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvPortPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvLandLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvLandPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvNormalPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvNormalLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvJapPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvJapLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvScrollLand.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                tvScrollPort.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                ivAutoNextLand.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNextPort.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNewLand.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNewPort.setImageResource(R.drawable.read_switch_night_selector);

                rvList.setBackgroundColor(ContextCompat.getColor(MangaActivity.this, R.color.read_color_bg_night));
                ReadSettings.getInstance().setModeNight(true);
                break;
            default:
                break;
        }
        // Area 2 keeps black bars, area 1 colours only the status bar with the tool colour, and
        // any other area colours both bars. Status text is dark except on the night style.
        if (readArea == 2) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .init();
        } else if (readArea == 1) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .statusBarColor(toolColor)
                    .navigationBarColor(R.color.black)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .statusBarColor(toolColor)
                    .navigationBarColor(toolColor)
                    .init();
        }
        getWindow().setBackgroundDrawableResource(toolColor);
    }

    /**
     * Any value other than -1 is stored as the reading brightness and applied as a 0–1 fraction,
     * for example 128 becomes 128 / 255 ≈ 0.50. The value -1 is not stored and hands the window
     * back to the system brightness.
     */
    public void setScreenBrightness(int brightness255) {
        if (brightness255 != -1) {
            ReadSettings.getInstance().setReadLight(brightness255);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness255 == -1) {
            // 系统亮度
            lp.screenBrightness = -1f;
        } else {
            lp.screenBrightness = brightness255 / 255.0f;
        }
        window.setAttributes(lp);
    }

    /**
     * Finishes the activity, or first opens the novel page when the reader was started with
     * fromWelcome and finishes once that navigation arrives.
     */
    public void exitReader() {
        if (fromWelcome) {
            ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器")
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

    /**
     * Called on every pause. It reports the end of the reading session with the chapter count and
     * sends the analytics event with the seconds since the last resume, at least 1.
     */
    public void reportReadDuration() {
        if (chapter == null || pageStartTime == 0) return;
        int spent = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        getPresenter().reportReadEnd(bookId, readId, String.valueOf(chapter.getChapterId()), chapter.getChapterName(), String.valueOf(chapterReadCount));
        UmengEvents.trackReadNovelFinish(
                String.valueOf(chapter.getChapterId()),
                chapter.getChapterName(),
                chapter.isFree(),
                ReadSettings.getInstance().getPageModeName(),
                chapter.getIsBuy(),
                ReadSettings.getInstance().getBgStyleName(),
                String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                bookId, bookName,
                Math.max(1, spent)
        );
    }

    /**
     * Tap scrolls move by scrollDistance vertically in scroll mode and by the short screen side
     * horizontally in the paging modes.
     */
    private void scrollUpPage() {
        rvList.smoothScrollBy(0, -scrollDistance);
    }

    private void scrollDownPage() {
        rvList.smoothScrollBy(0, scrollDistance);
    }

    private void scrollLeftPage() {
        rvList.smoothScrollBy(-screenShortSide, 0);
    }

    private void scrollRightPage() {
        rvList.smoothScrollBy(screenShortSide, 0);
    }

    /**
     * Posted from applyImmersionBar to hide both system bars after the full-screen setup.
     */
    private void hideBarsImmediately() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }


    /**
     * Paired with onPause so each visible stretch is reported as one session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reportChapterEnter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportReadDuration();
    }

    /**
     * Stores the read session id; if no chapter report is open yet, it reports the start of the
     * current chapter and starts its timer.
     */
    @Override
    public void onReadStart(ReadStart readStart) {
        this.readStart = readStart;
        readId = readStart.getReadId();
        if (TextUtils.isEmpty(chapterStartId)&&chapter!=null&&!readReported){
            readReported = true;
            getPresenter().reportChapterStart(readId, bookId, String.valueOf(chapter.getChapterId()),bookName,chapter.getChapterName(),chapter.getIsFee(),chapter.getIsBuy());
            chapterStartTime = System.currentTimeMillis();
            UmengEvents.trackReadChapterStart(String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),bookId,bookName);
        }
    }

    /**
     * Called after a purchase. It marks the book as on the shelf, hides the shelf button and
     * refetches the directory with the bought chapter so onDirectory can reload its pages.
     */
    @Override
    public void onSubscribe(Chapter c, int count) {
        onShelf=true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addShelfOut);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().getDirectory(bookId, c, true);
    }

    /**
     * Appends the next chapter's pages, ignoring empty data, an empty adapter and a chapter
     * already present, then lets the adapter trim pages. For a user-driven load the list jumps to
     * the new chapter 50 ms later, and the next neighbour is requested 200 ms later.
     */
    @Override
    public void scrollNext(ArrayList<MangaPage> data, boolean needLoad, int nextSort) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (mangaAdapter.getData().isEmpty() || containsChapter(mangaAdapter.getData(), data.get(0))) {
            return;
        }
        mangaAdapter.addData(data);
        mangaAdapter.trimChapterPages(true);
        if (needLoad) {
            int position = indexOfChapterSort(nextSort, mangaAdapter.getData());
            if (position != -1) {
                ivChapterNextLand.postDelayed(() -> scrollToPosition(position), 50);
                ivChapterNextLand.postDelayed(() -> reloadCurrentChapter(), 200);
            }
        }
    }


    private void scrollToPosition(int position) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Requests the chapter after the current one once a jump has settled.
     */
    private void reloadCurrentChapter() {
        getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapters, bookId, false, false);
    }

    /**
     * Prepends the previous chapter's pages, skipping empty data or a chapter already present. For
     * a user-driven load the list jumps to the top and the first page's chapter becomes current
     * with its neighbour sorts; otherwise the adapter trims pages.
     */
    @Override
    public void scrollPre(ArrayList<MangaPage> data, boolean needLoad, int pre) {
        if (data == null || data.size() <= 0) {
            return;
        }
         if (containsChapter(mangaAdapter.getData(), data.get(0))) {
             return;
        }
        mangaAdapter.addData(0, data);
        if (needLoad) {
            ivChapterPreLand.postDelayed(this::scrollToTop, 50);
            // Position 0 now holds the first prepended page, so it is treated as the first visible
            // page before the scroll listener runs.
            lastFirstVisiblePos = 0;
            if (mangaAdapter.getData().size() > 0) {
                currentPage = mangaAdapter.getItem(lastFirstVisiblePos);
                if (currentPage != null && currentPage.getChapterSort() != currentChapterSort) {
                    currentChapterSort = currentPage.getChapterSort();
                    if (indexOfChapterSort(currentChapterSort - 1, mangaAdapter.getData()) != -1) {
                        prevChapterSort = currentChapterSort - 1;
                    }
                    if (indexOfChapterSort(currentChapterSort + 1, mangaAdapter.getData()) != -1) {
                        nextChapterSort = currentChapterSort + 1;
                    }
                }
            }
        } else {
            mangaAdapter.trimChapterPages(false);
        }
    }

    private void scrollToTop() {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
