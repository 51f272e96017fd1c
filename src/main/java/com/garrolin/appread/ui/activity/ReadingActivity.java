/*
 * Runs the novel reading screen. It takes the book and starting chapter from the route and lays
 * pages out through a PageLoader bound to PageView, or through a RecyclerView of TxtPage items in
 * scroll mode. Every server call goes through ReadingPresenter, whose results come back through
 * the ReadingContract.IView callbacks implemented here. Chapter changes from either view drive the
 * chapter start/end reporting pair, kept consistent by lastReadId and chapterStartPending.
 * Listening binds TtsService and trades Message objects with it, walking listenUnits with
 * listenIterator. initView must create pageLoader before initData registers listeners on it, and
 * initListeners creates the lists that showSubscribeDialog fills.
 */
package com.garrolin.appread.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.alipay.sdk.app.PayTask;
import androidx.core.view.WindowInsetsCompat;
import android.os.IBinder;
import android.os.BatteryManager;
import android.content.ServiceConnection;
import android.content.Context;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.garrolin.appread.R;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.appread.server.entity.reading.TtsRes;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.AddShelfAdDialog;
import com.garrolin.appread.ui.dialog.ReadOptionsDialog;
import com.garrolin.appread.ui.dialog.ShareNovelDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.helper.manager.BrightnessManager;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;
import storage.StoragePaths;
import dialog.DialogHelper;
import session.AppState;
import app.state.UserManager2;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmField;
import app.util2.ToastUtils;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.manager.ScreenShotHelper;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.user.UserAccount;
import app.state.ThemeManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import analytics.UmengEvents;
import app.util2.ScreenUtils2;
import app.util2.TimeFormatter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.lxj.xpopup.core.FullScreenDialog;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.ui.adapter.ReadButtonAdapter;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import java.util.Arrays;
import toast.ToastHelper;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.server.entity.home.MessageBody;
import app.codes.CodedValue;
import androidx.core.content.ContextCompat;
import com.garrolin.libservice.server.entity.community.Comment;
import android.net.Uri;
import butterknife.OnClick;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.ui.dialog.EmotionDialog;
import com.garrolin.appread.ui.dialog.PageModeDialog;
import com.garrolin.appread.ui.dialog.SegmentModeDialog;
import com.garrolin.appread.ui.dialog.TimingDialog;
import com.garrolin.appread.ui.dialog.VoiceDialog;
import com.garrolin.libservice.helper.manager.AdRatioManager;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import bus.EventBus2;
import android.app.Activity;
import android.view.KeyEvent;
import androidx.core.view.ViewCompat;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    /**
     * Labels for the speaking styles, indexed by ReadSettings' emotion index. refreshEmotionText
     * turns a chosen style name into an index of TtsService.STYLE_NAMES and then reads this array
     * at that index, so it needs an entry for every index of STYLE_NAMES.
     */
    public static final String[] emotionNames = {"通用", "绿茶", "傲娇", "娇媚", "故事", "电台"};

    // 参数
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    /**
     * Starting chapter from the route. initView dereferences it straight away, so the route must
     * supply it. It is replaced as reading moves on, by loadContent, onChapterChange, the scroll
     * listener and onLoadContentError.
     */
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    /**
     * Paragraph index whose comments open on entry, where 0 means none. onSegments opens the
     * matching paragraph's comments once and then sets this back to 0, so later segment loads do
     * not reopen them.
     */
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    /**
     * May arrive null from the route. It is then filled by onDetailSucc. Share, download and the
     * subscribe dialog request it and return early while it is still null.
     */
    @Autowired(name = "detail")
    @JvmField
    NovelDetail detail;
    /**
     * When true, exitReader first routes to the book detail page and finishes this screen only
     * after that navigation arrives.
     */
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    /**
     * Governs the floating add-to-shelf button and the exit prompt. Shelf adds, purchases, events
     * 2 and 39, and switching auto-subscribe on set it to true. onDetailSucc overwrites it with
     * the server's value.
     */
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    /**
     * Route value. onDirectory replaces it when the server returns a non-empty name, and the
     * replaced name is then used for analytics and the end page.
     */
    @Autowired(name = "bookName")
    @JvmField
    String bookName;

    // 布局
    @BindView(6261)
    PageView mPageView;
    /**
     * Bottom reader menu. hideBottomBarIfShown tests its visibility to decide whether a touch
     * first closes the menu.
     */
    @BindView(6198)
    LinearLayout llBottom;
    /**
     * Listening control bar. toggleListenPanel slides it in and out, and onListenStop closes it
     * when it is visible.
     */
    @BindView(6221)
    LinearLayout llListen;
    /**
     * Brightness slider. initView sets its range to 0..255, the same range setScreenBrightness
     * expects.
     */
    @BindView(6380)
    LightSeekBar pbLight;
    /**
     * Hint in the listen bar. It is visible only while the speak index is 3 or below.
     */
    @BindView(6879)
    TextView tvTip;
    @BindView(6726)
    TextView tvEmotion;
    @BindView(6889)
    TextView tvVoice;
    @BindView(6719)
    TextView tvCount;
    @BindView(6847)
    TextView tvSegment;
    @BindView(6738)
    TextView tvFollow;
    @BindView(6839)
    TextView tvScrollChapter;
    /**
     * rlRecycler and rlScroll are the scroll-mode containers. setScrollMode and initReadView show
     * or hide both together. The scroll listener additionally makes rlScroll INVISIBLE while a
     * type 1 page is first on screen.
     */
    @BindView(6491)
    RelativeLayout rlRecycler;
    @BindView(6495)
    RelativeLayout rlScroll;
    @BindView(6101)
    ImageView ivListenPlay;
    /**
     * Content container whose right margin adjustMargins sets from the page margin step.
     */
    @BindView(6493)
    RelativeLayout rlRight;

    /**
     * Colour buttons in display order. onStyleItemClick indexes this array by adapter position,
     * while initCommon marks the button at getBgStyle().ordinal(). The array order must therefore
     * match the enum order and the four drawables built in initCommon.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT,
    };

    /**
     * Rebuilt on every showReadOptions, so it always reflects the current detail, autoNew and
     * autoNext.
     */
    private ReadOptionsDialog readOptionsDialog;
    /**
     * Progress popup shared by the voice-pack download, the subscribe-list build and chapter
     * downloads. Whichever flow ran last owns the reference, and startDownload and the back key
     * dismiss whatever it points to.
     */
    DownloadDialog downloadDialog;
    /**
     * Comment editor that is open now. Both the reply path and the paragraph-comment path store
     * their dialog here.
     */
    private CommentDialog commentDialog;

    /**
     * Copied from detail.isMember(). It is passed to ScrollSubscribeView and, in onDetailSucc, to
     * the adapter as its member flag.
     */
    boolean isFullScreen = false;
    /**
     * Created in initView by mPageView.createLoader and set to null in onDestroy. Callbacks that
     * check it for null then skip work after the screen is gone.
     */
    PageLoader pageLoader;

    // 朗读服务是否已绑定
    boolean hasLoaded;

    /**
     * Filled by showSubscribeDialog with up to the first 100 locked chapters at or after the
     * current one. It backs subscribe batch type 1.
     */
    private List<Chapter> chapterItems;

    /**
     * Whole catalog. initView seeds it with only the route chapter, and onDirectory replaces it.
     * Scroll mode and the chapter slider read it with chapter sort values as indexes, so sort
     * numbers act as list positions.
     */
    List<Chapter> chapterList = new ArrayList<>();

    /**
     * Back-entry ad result from onBackAdResult. When it says to show, the exit prompt appears even
     * for a book already on the shelf.
     */
    private AdShowResult backAdResult;
    // 为聆听退出了滚动模式，停止聆听后需恢复
    private boolean isFirstLoad;
    /**
     * Result of the rest-banner ad request. Tapping the banner's ad button loads a reward video
     * only when this is set.
     */
    private AdShowResult adResult;

    /**
     * First visible adapter position the scroll listener last handled. It starts at -1 so the
     * first real position gets processed, and scrollPre resets it to 0 after prepending pages.
     */
    private int lastFirstVisiblePos = -1;
    /**
     * prevChapterSort and nextChapterSort mark how far scroll mode has loaded around
     * currentChapterSort. The scroll listener sets them to current-1 or current+1 when that
     * chapter's pages sit in the adapter. It resets them to current just before asking the
     * presenter for more pages, and updatePrePage and updateNextPage let the presenter move them
     * again.
     */
    private int prevChapterSort;
    private int nextChapterSort;
    /**
     * Chapter sort of the first visible page in scroll mode. It starts at 0 and is set from the
     * adapter as pages scroll into view.
     */
    private int currentChapterSort;

    /**
     * Rest-reminder config. Its banner time in minutes sets the startTimer period, and onResume
     * restarts the timer from it.
     */
    private AdConfig bannerAdConfig;

    /**
     * The two banner animations slide the rest banner in and out. The other animations are loaded
     * lazily by loadAnimations.
     */
    private Animation bannerShowAnim;
    private Animation bannerHideAnim;
    private Animation fadeInAnim2;
    private Animation bottomInAnim;
    private Animation bottomShowAnim;
    /**
     * slide_bottom_out. It hides both the bottom menu and the listen bar.
     */
    private Animation animation;
    private Animation fadeOutAnim;

    // 广告配置
    private AdShowResult adShowResult;
    /**
     * Config for the ad requested when reading moves from an unlocked chapter into a paid one
     * (onNextChapter).
     */
    private AdConfig adConfig2;
    /**
     * Subscription-entry ad config. onSubAdResult hands it to the adapter and to
     * ScrollSubscribeView alongside the result.
     */
    private AdConfig subscribeAdConfig;
    /**
     * The six batches handed to SubscribeDialog. showSubscribeDialog clears and refills them on
     * every build.
     */
    private List<SubscribeBatch> subscribeBatches;
    /**
     * Copied from detail.isMember() and sent with every chapterEnd report.
     */
    private boolean autoSubscribe;

    /**
     * Auto-subscribe state. The presenter changes it, and onAutoSubscribe and onAutoSubscribeReset
     * write it back. Taps only request the flip.
     */
    boolean autoNext;
    /**
     * Auto-new-chapter state. It changes only when onAutoSubscribeReset(boolean) reports back.
     */
    boolean autoNew;
    private boolean autoSubscribeChanged;

    /**
     * Set once in initCommon from isModeScroll(). It chooses the RecyclerView path over the
     * page-flip path for chapter buttons, volume keys, page-list updates and scroll callbacks.
     */
    private boolean adapterReady;
    /**
     * Becomes true on the first onDirectory. Catalog-dependent buttons request the catalog and
     * return until then.
     */
    private boolean chapterListLoaded;
    /**
     * Guards the exit prompt. It is false while the prompt shows, so repeated back presses are
     * swallowed, and the prompt's onDismiss sets it back to true.
     */
    private boolean isClickTurnEnabled = true;
    private boolean scrollModeOn;

    // 退出时是否需要弹出加入书架弹框
    private boolean addToShelfPending;
    /**
     * Every locked chapter in the book, including those before the current one. It backs batch
     * type 4, priced with the full-book discount.
     */
    private List<Chapter> allLockedChapters;

    /**
     * Set when the service reports a paragraph start (98) and cleared in onListenStop. Page, key,
     * slider and chapter handlers check it to decide whether to drive the speech service or the
     * normal menus.
     */
    private boolean finishOnLastChapter;
    // 防止评论框重复弹出
    private boolean commentInFlight = false;
    /**
     * Current font size, equal to the font slider progress plus 12.
     */
    private int fontSize;
    /**
     * Mirrors the play/pause icon. The play button flips it, and a paragraph start clears it.
     */
    private boolean listenPaused = false;
    /**
     * Touch-down position. onReaderTouch uses it to tell a tap from a drag.
     */
    int touchDownX = 0;

    // 语速值
    private boolean chapterSwitching = false;

    // 朗读服务的 Messenger
    private Messenger serviceMessenger;
    // 当前朗读的句子
    private ListenUnit currentListenUnit;

    // 阅读菜单中各按钮的点击处理
    private void handleOptionClick(int viewId) {

        // Called by ReadOptionsDialog with the id of the tapped view. Each branch acts on its own
        // and none of them dismisses the dialog.
        if (viewId == R.id.iv_poster) {// 封面
            ARouter.getInstance().build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器阅读详情")
                    .navigation();

        } else if (viewId == R.id.tv_comment) {//去评论
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", bookId)//小说ID
                    .withBoolean("is_post", true)//需要弹出弹窗
                    .navigation();

        } else if (viewId == R.id.tv_segment) {//次元说
            // When paragraph comments show in any mode, hiding them first asks for confirmation,
            // and SegmentHideListener does the hiding. When they are hidden, this switches
            // straight to end-of-paragraph mode, re-lays the pages out and fetches counts for the
            // current chapter.
            SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
            if (segmentMode != SegmentMode.HIDE) {
                String nickname = "是否关闭次元说";
                DialogHelper.showConfirmPopup(this, nickname, "", "取消", "关闭", ReadSettings.getInstance().isNightBg(), new SegmentHideListener(this));
            } else {
                ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
                if (pageLoader != null) {
                    pageLoader.relayout();
                }
                if (chapter != null) {
                    getPresenter().loadSegments(bookId, chapter.getChapterId());
                }
                // Same label setSegmentMode gives SegmentMode.END, so the button reads the same as
                // after a mode dialog choice.
                tvSegment.setText("段尾");
            }

        } else if (viewId == R.id.tv_auto_new) {// 切换自动新章
            // Sends "0" to turn auto-new off and "1" to turn it on, together with the wanted
            // boolean. autoNew itself waits for onAutoSubscribeReset(boolean).
            getPresenter().setAutoSubscribeSimple(bookId, autoNew ? "0" : "1", !autoNew);

        } else if (viewId == R.id.tv_auto_next) { // 自动订阅
            // The wanted state is the inverse of autoNext. autoNext itself changes only when
            // onAutoSubscribe reports back, so a failed request leaves the switch as it was.
            boolean switchAutoSubscribe = !autoNext;
            getPresenter().setAutoSubscribe("1", bookId, autoNext ? "0" : "1", switchAutoSubscribe, true, chapter);
            analytics.UmengEvents.trackAutoSubscribe(bookId, bookName, autoNext ? "0" : "1");


        } else if (viewId == R.id.tv_share) {// 分享
            // Sharing needs the detail. When it is missing, the detail is requested and the user
            // has to tap again.
            if (detail == null) {
                // 详情未加载时先请求详情
                getPresenter().loadBookDetail(bookId);
                return;
            }
            DialogHelper.showPopup(this, new ShareNovelDialog(this, detail, this, true, new EmptyDialogListener(this)));

        } else if (viewId == R.id.tv_refresh) {

            // Deletes every cached file of this chapter and then forces the loader to reload it by
            // sort number, so the content is fetched again.
            if (chapter != null) {
                // 删除该章节所有缓存并重新加载
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    // 刷新界面
                    pageLoader.jumpToChapterAndRefresh(chapter.getSortNum(), false, true);
                }
            }

        } else if (viewId == R.id.tv_download) {
            // Checks run in order: catalog loaded, detail loaded, not limited-free, not a member
            // book for a member user. Only then is the account loaded, with the buy flag that
            // makes onDiscount open the subscribe dialog.
            if (chapterList.isEmpty() || !chapterListLoaded) {
                ToastUtils.showShortToast("正在获取章节列表");
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
                return;
            }
            if (detail == null) {
                ToastUtils.showShortToast("正在获取作品详情");
                getPresenter().loadBookDetail(bookId);
                return;
            }
            if (detail.isLimitFree()) {
                ToastUtils.showShortToast("限免书籍暂不支持下载");
                return;
            }
            // Member books are blocked only while the user is also a member. Non-members can still
            // download them.
            if (detail.isMember() && UserInfoManager.getInstance().isMember()) {
                ToastUtils.showShortToast("畅读书籍暂不支持下载");
                return;
            }
            getPresenter().loadDiscount(bookId, 1, true, chapter, true);
        } else if (viewId == R.id.tv_report) {
            // The chosen reason is passed to onReportChapter, which reports the current chapter.
            DialogHelper.showPopup(this, new ReportDialog(this, this::onReportChapter));
        }
    }

    // 切换朗读人声
    private void selectVoice(int position) {
        // This runs when a voice pack finishes downloading, so its progress popup is closed first.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        // Listening needs page mode. Scroll mode is switched off, isFirstLoad remembers to restore
        // it in onListenStop, and the reader jumps back to the current chapter in PageView and
        // re-lays it out.
        if (ReadSettings.getInstance().isModeScroll()) {
            ReadSettings.getInstance().setModeScroll(false);
            isFirstLoad = true;
            setScrollMode(false);
            if (pageLoader != null) {
                if (chapter != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            if (pageLoader != null) {
                pageLoader.relayout();
            }
        }
        // Saved before the labels and the service update, so later readers of getSpeakIndex see
        // the new voice.
        ReadSettings.getInstance().setSpeakIndex(position);
        // Example: voice 4 hides the tip and voice 2 shows it, the same rule toggleListenPanel
        // applies.
        tvTip.setVisibility(position > 3 ? View.GONE : View.VISIBLE);
        // position must be a valid index of voiceNames (0..4), because it is read here before the
        // range check below.
        tvVoice.setText(voiceNames[position]);
        // Styles apply only to voice 0. Any other voice shows the generic label.
        if (position == 0) {
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        } else {
            tvEmotion.setText("通用");
        }
        // Only valid voice indexes reach the service.
        if (position < voiceNames.length) {
            // 传输音色index改变
            sendIndexToService(position);
        }
        // Listen mode is on and the icon shows pause before any speech starts, so the bar looks
        // active while the text is sent.
        setListenMode(true);
        listenPaused = false;
        ivListenPlay.setImageResource(R.drawable.read_listen_pause);

        if (position == 0) {
            tvEmotion.setVisibility(View.VISIBLE);
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        }
        // Without a current unit that has lines, nothing is sent, and listening starts later from
        // onListenUnits or the page callbacks.
        if (currentListenUnit == null || pageLoader.getCurrentPage() == null ||
                currentListenUnit.getLines() == null || currentListenUnit.getLines().isEmpty()) {
            return;
        }
        // Non-zero page types and empty pages clear the highlight. Every case except a type 0 page
        // without lines then sends the current unit's text.
        if (pageLoader.getCurrentPage().getType() != 0) {
            mPageView.resetHighlight();
            sendContentToService(currentListenUnit.getContent());
        } else if (pageLoader.getCurrentPage().getLines() == null || pageLoader.getCurrentPage().getLines().isEmpty()) {
            mPageView.resetHighlight();
        } else {
            sendContentToService(currentListenUnit.getContent());
        }
    }

    /**
     * Advances it past target, so the next call to next() returns the unit after target. Example:
     * units A, B, C with target B consume A and B, and next() then gives C. If target is absent
     * the iterator ends up exhausted. It recurses once per skipped unit.
     */
    private void skipUntilUnit(Iterator<ListenUnit> it, ListenUnit target) {
        if (!it.hasNext()) return;
        ListenUnit cur = it.next();
        if (cur.equals(target)) return;
        skipUntilUnit(it, target); // 递归进入下一轮
    }

    /**
     * 页面滚动到聆听中的句子
     *
     * @param unit 聆听目标句子
     */
    private void scrollToUnit(ListenUnit unit) {
        // Nothing to follow before a unit has been chosen.
        if (unit == null) return;
        int index = unit.getIndex();
        mPageView.scrollToIndex(index);
    }

    // 最近一次显示的下载进度文本
    String chapterTitle;

    // 下载人声包，已下载时直接开始朗读
    final void downloadVoice(List<TtsRes> voiceRes, int position) {
        // A null list or an out-of-range position does nothing. A pack that is already downloaded
        // starts listening at once. Otherwise the pack is downloaded and unzipped with a progress
        // popup, and on finish the voice is selected and the listen panel opened.
        if (voiceRes == null || position >= voiceRes.size()) return;
        if (!DownloadManager.getInstance().isDownloaded(voiceRes.get(position).getUrl())) {
            DownloadManager.getInstance().downloadAndUnzip(voiceRes.get(position).getUrl(), new DownloadManager.OnDownLoadListener() {
                // Closes the progress popup only if it is still showing. The user can start again
                // from the voice dialog.
                private void showDownloadError() {
                    ToastUtils.showToast("下载异常，请重试");
                    if (downloadDialog != null && downloadDialog.isShow())
                        downloadDialog.dismiss();
                }

                // Does the same as startListening for a freshly downloaded pack.
                private void onDownloadDone(int index) {
                    selectVoice(index);
                    // 聆听面板未显示时收起菜单并打开面板
                    if (llListen.getVisibility() == View.GONE) {
                        hideBottomBarIfShown();
                        toggleListenPanel();
                    }
                }

                // The first progress call creates and shows the popup without text. Later calls
                // only update the text of the popup that is showing.
                private void showProgressDialog(String text) {
                    if (downloadDialog != null && downloadDialog.isShow())
                        downloadDialog.setText(text);
                    else {
                        downloadDialog = new DownloadDialog(ReadingActivity.this);
                        DialogHelper.showDownloadPopup(ReadingActivity.this, false, false, true, downloadDialog);
                    }
                }

                @Override
                public void onProgress(int percent) {
                    // Progress of 99 or more shows as 100, for example 99 gives "下载人声包：100%". Text
                    // equal to the last shown is dropped, so only real changes post work to the UI
                    // thread.
                    String text = "下载人声包：" + (percent >= 99 ? 100 : percent) + "%";
                    if (TextUtils.equals(text, chapterTitle)) return;
                    chapterTitle = text;
                    // The download listener may report off the main thread, so the popup is
                    // touched through runOnUiThread.
                    runOnUiThread(() -> showProgressDialog(text));
                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> showDownloadError());
                }

                @Override
                public void onFinish() {
                    // Selecting the voice touches views and the service messenger, so it runs on
                    // the UI thread.
                    runOnUiThread(() -> onDownloadDone(position));
                }
            });
        } else {
            // The pack is already on disk, so listening starts without any popup.
            runOnUiThread(() -> startListening(position));
        }
    }

    // 退出时弹出加入书架弹框，已拦截退出时返回 true
    private boolean tryShowAddShelfDialog() {
        // Nothing is intercepted until addToShelfPending is set by startScrollTimer's countdown.
        // The method returns true whenever the exit is taken over, including while a prompt is
        // already up.
        if (addToShelfPending) {
            // A prompt is already showing, so this back press is swallowed.
            if (!isClickTurnEnabled) return true;
            isClickTurnEnabled = false;
            // The prompt's reward button is offered only when the back ad result says to show.
            boolean backAdReady = backAdResult != null && backAdResult.shouldShow();
            // Example: a book on the shelf with no back ad ready skips the prompt and returns
            // false, so the caller exits directly.
            if (!onShelf || backAdReady) {
                DialogHelper.showAddShelfPopup(this, false, false, true,
                        new AddShelfAdDialog(this, backAdReady, onShelf, new AddShelfAdDialog.OnAddShelfListener() {
                            @Override
                            public void onAdd() {
                                // The true flag asks the presenter to exit after adding. The
                                // view's addShelf(true) then calls exitReader.
                                getPresenter().addShelf(bookId, true);
                                analytics.UmengEvents.trackAddShelf("阅读器", "阅读10s加入书架", bookId, bookName);
                            }

                            @Override
                            public void onCancel() {
                                exitReader();
                            }

                            @Override
                            public void onReward() {
                                // Plays a reward video from the exit prompt. Only the GDT type
                                // (platform 0) is handled by loadRewardAd.
                                loadRewardAd(com.garrolin.libservice.helper.manager.AdRatioManager.getInstance().getDefaultAdType(), backAdResult, "阅读器返回入口", 7);
                            }
                        }), new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                // Prompt closed, so the next back press can show it again.
                                isClickTurnEnabled = true;
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                            }
                        });
                return true;
            }
        }
        return false;
    }

    // 拉起评论编辑框，未登录时跳转登录
    private void showCommentDialog(int parentId, String replyId, int position, String nickname) {
        // 规避评论二次弹起
        if (commentInFlight) return;
        // Logged-out users are sent to login, and commentInFlight stays false so they can try
        // again afterwards.
        if (!UserManager2.getInstance().isLoggedIn()) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        } else {
            // Set before the popup shows and cleared only in its onDismiss, so a second tap cannot
            // open another editor.
            commentInFlight = true;
            commentDialog = new CommentDialog(this, true, parentId, replyId,
                    position, nickname, new CommentDialog.OnInputListener() {
                @Override
                public void onComment(String comment, UploadItem item, int position, int parentId, String replyId) {
                    // Uses the values the editor passes back, which shadow this method's
                    // parameters of the same names.
                    getPresenter().comment(replyId, parentId, comment, position);
                }

                @Override
                public void upload() {
                }
            });
            DialogHelper.showCommentPopup(this, true, commentDialog, new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    commentInFlight = false;
                }
            });
        }
    }

    /**
     * 不同页面样式 左右边距调整
     */
    private void adjustMargins() {
        // The margin step from settings (0..4) becomes a pixel value through getMarginDp. The same
        // value is applied as the scroll chapter title's left margin and the content's right
        // margin.
        int paraPage = ReadSettings.getInstance().getParaPage();
        int dimen = getMarginDp(paraPage);
        // 滚动章节头部左边距
        ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        scrollParams.leftMargin = dimen;
        tvScrollChapter.setLayoutParams(scrollParams);

        // 正文右边距
        ViewGroup.MarginLayoutParams scrollParams2 = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        scrollParams2.rightMargin = dimen;
        rlRight.setLayoutParams(scrollParams2);
    }

    /**
     * 3 dp per step starting at 24 dp: step 0 gives 24 dp, step 2 gives 30 dp, step 4 gives 36 dp,
     * all converted to pixels. Unknown steps fall back to 27 dp, the same as step 1.
     */
    private int getMarginDp(int paraPage) {
        // 按页边距档位换算成像素
        int dimen;
        switch (paraPage) {
            case 0:
                dimen = SizeUtils.dp2px(24);
                break;
            case 1:
                dimen = SizeUtils.dp2px(27);
                break;
            case 2:
                dimen = SizeUtils.dp2px(30);
                break;
            case 3:
                dimen = SizeUtils.dp2px(33);
                break;
            case 4:
                dimen = SizeUtils.dp2px(36);
                break;
            default:
                dimen = SizeUtils.dp2px(27);
                break;
        }
        return dimen;
    }

    // 列表中是否已有同一章节的页
    private boolean containsChapterPage(List<TxtPage> mList, TxtPage chapterPage) {
        // True when any page shares chapterPage's chapter id. scrollPre and scrollNext use it so a
        // chapter's pages are not added twice. Null or empty input returns false.
        if (mList == null || mList.isEmpty() || chapterPage == null)
            return false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChapter_id() == chapterPage.getChapter_id())
                return true;
        }
        return false;
    }

    // 亮度跟随系统开关
    private void toggleFollow() {
        // Flips follow-system. Turning it on shows the system brightness on the slider and clears
        // the window override with -1. Turning it off leaves the window unchanged until the slider
        // moves.
        ReadSettings.getInstance().setLightFollow(!ReadSettings.getInstance().getLightFollow());
        tvFollow.setSelected(ReadSettings.getInstance().getLightFollow());
        if (ReadSettings.getInstance().getLightFollow()) {
            int brightness = BrightnessManager.getInstance().getBrightnessValue(getContentResolver());
            pbLight.setValue(brightness);
            setScreenBrightness(-1);
        }
    }

    /**
     * 删除当前章节的本地缓存文件
     *
     * @param chapter 刷新目标章节
     */
    private void deleteChapterCache(Chapter chapter) {
        // A chapter can have three cache files under ROOT_DIR/bookId: one keyed with the user id,
        // one without, and a clip variant. Each is deleted if present, and callers then reload the
        // chapter so fresh content is written.
        File oldCache2 = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getCmUserId() + "_encrypt.acg");
        if (oldCache2.exists()) FileCacheUtil.deleteRecursive(oldCache2.getPath());
        File oldCache3 = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_encrypt.acg");
        if (oldCache3.exists()) FileCacheUtil.deleteRecursive(oldCache3.getPath());
        File oldCache = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_clip_encrypt.acg");
        if (oldCache.exists()) FileCacheUtil.deleteRecursive(oldCache.getPath());
    }

    // 传输朗读内容
    private void sendContentToService(String contentToSpeak) {
        // Any failure is swallowed, including sending before the service is bound, so a message
        // sent without a service is simply lost.
        try {
            Message msg = new Message();
            msg.what = 0x0055;
            Bundle data = new Bundle();
            data.putString("content", contentToSpeak);
            msg.setData(data);
            // replyTo lets the service answer into onServiceReply through the main-thread Handler
            // behind messenger.
            msg.replyTo = messenger;
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * The listening service's replies: 98 a paragraph started (the listen bar shows playing), 87 it
     * ended; the next paragraph is sent, turning the page where it starts, or the next chapter opens.
     * A locked chapter has no paragraphs, and listening waits on it.
     */
    private boolean onServiceReply(Message msg) {
        if (msg.what == 98) {
            // Marks listening as active. Many handlers branch on this flag, and it stays set until
            // onListenStop.
            finishOnLastChapter = true;
            listenPaused = false;
            ivListenPlay.setImageResource(R.drawable.read_listen_pause);
            scrollToUnit(currentListenUnit);
        } else if (msg.what == 87 && !listenUnits.isEmpty()) {
            // No units left in this chapter, so the reader moves to the next chapter.
            // onChapterChange then rebuilds the units through the presenter.
            if (!listenIterator.hasNext()) {
                pageLoader.nextChapter();
                return true;
            }
            currentListenUnit = listenIterator.next();
            // Turns the page when the next unit starts on a later page. Example: a unit whose
            // first page index is 3 while page 2 is shown turns to page 3 before its text is sent.
            if (pageLoader.getCurrentPage() != null && currentListenUnit.getFirstPageIndex() > pageLoader.getCurrentPage().getPosition()) {
                mPageView.turnToNext();
            }
            sendContentToService(currentListenUnit.getContent());
        }
        // Returning true tells the Handler the message was consumed.
        return true;
    }

    // 向朗读服务发送带空数据的 130 指令
    private void sendEmptyDataMessage() {
        try {
            Message msg = new Message();
            msg.what = 130;
            msg.setData(new Bundle());
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    // 暂停或继续朗读
    private void sendPauseState(boolean pause) {
        // 0x60 when pausing and 0x61 when resuming. Send failures are ignored, as with every other
        // command.
        Message msg = new Message();
        msg.what = pause ? 0x60 : 0x61;
        try {
            serviceMessenger.send(msg);
        } catch (Exception ignored) {
        }
    }

    // 发送音色切换信号
    private void sendIndexToService(int index) {
        // The service receives the voice position in the "index" extra.
        try {
            Message msg = new Message();
            msg.what = 0x56;
            Bundle data = new Bundle();
            data.putInt("index", index);
            msg.setData(data);
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    // 进入或退出滚动模式，切换滚动布局的显示
    private void setScrollMode(boolean enter) {
        // Only switches the two containers. Callers also update isModeScroll and jump the loader
        // to the current chapter.
        scrollModeOn = enter;
        if (enter) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    // 聆听所需控制指令
    private void sendStopCommand() {
        // Sends 0x63. It is sent when the speed slider is released during listening and before new
        // units replace the old ones.
        try {
            Message msg = new Message();
            msg.what = 0x63;
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    private void sendCancelCommand() {
        // Sends 0x81. It is sent on chapter changes, chapter buttons and onListenStop.
        Message msg = new Message();
        msg.what = 0x81;
        try {
            serviceMessenger.send(msg);
        } catch (Exception ignored) {
        }
    }

    private void sendResumeCommand() {
        Message msg = new Message();
        msg.what = 0x83;
        try {
            serviceMessenger.send(msg);
        } catch (Exception ignored) {
        }
    }

    // 查找指定章节序号的页在列表中的位置，找不到返回 -1
    private int findPageIndexBySort(int chapterSort, List<TxtPage> pages) {
        // Returns the first page of the given chapter sort. Example: pages with sorts 4, 4, 5, 5,
        // 5 and a sort of 5 return 2. It returns -1, the NO_SELECTION value, when the sort is
        // absent or the list is empty.
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getChapterSort() == chapterSort) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 底部栏隐藏
    private boolean hideBottomBarIfShown() {
        // Returns true when it closed the menu. PageView's onTouch returns the negation, so a
        // touch that closes the menu is reported differently from an ordinary touch.
        if (llBottom.getVisibility() == View.VISIBLE) {
            toggleReaderMenu(true);
            return true;
        }
        return false;
    }

    // 按设置隐藏系统栏
    private void applyBarHide() {
        // Read area 0 hides both system bars, 1 hides only the status bar, and 2 leaves them as
        // they are.
        int barHideMode = ReadSettings.getInstance().getReadArea();
        if (barHideMode == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (barHideMode == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    // 初始化广点通 SDK，只做一次
    private void initGdtSdk() {
        // The AppState flag limits SDK setup to once while it stays set. Each listed
        // conversion-optimisation key is set to false before init.
        if (!AppState.getInstance().isGdtInitialized()) {
            Map<String, Boolean> options = new HashMap<>();
            Boolean disabled = Boolean.FALSE;
            options.put("cell_id", disabled);
            options.put("android_id", disabled);
            options.put("mipaddr", disabled);
            options.put("wipaddr", disabled);
            options.put("soate", disabled);
            GlobalSetting.setConvOptimizeInfo(options);
            GDTAdSdk.initWithoutStart(BaseApplication.getAppContext(), "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                }

                @Override
                public void onStartSuccess() {
                }
            });
            // The flag is set right after start is requested, without waiting for the start
            // listener.
            AppState.getInstance().setGdtInitialized(true);
        }
    }

    private void onListenStop() {
        // Undoes listening. The screen may sleep again unless keep-on is set, the service is
        // cancelled and unbound, the timer label resets, the panel closes and the highlight is
        // cleared.
        if (!ReadSettings.getInstance().isKeepOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        sendCancelCommand();
        // hasLoaded prevents a second unbind, since it is cleared here and set again only in
        // onServiceConnected.
        if (listenServiceConnection != null && hasLoaded) {
            hasLoaded = false;
            unbindService(listenServiceConnection);
        }

        // Timer setting back to off, matching the label below.
        ReadSettings.getInstance().setTimingIndex(0);
        tvCount.setText("定时·关闭");
        if (llListen.getVisibility() == View.VISIBLE)
            toggleListenPanel();

        setListenMode(false);
        finishOnLastChapter = false;

        listenPaused = true;
        ivListenPlay.setImageResource(R.drawable.read_listen_play);
        mPageView.setListenHighlight(false, true);
        // 关闭聆听自动切换上下模式
        if (isFirstLoad) {
            // selectVoice left scroll mode for listening, so scroll mode is restored here. Both
            // neighbour markers go back to the current sort so the scroll listener reloads the
            // neighbours.
            setScrollMode(true);
            ReadSettings.getInstance().setModeScroll(true);
            if (pageLoader != null) {
                if (chapter != null) {
                    nextChapterSort = prevChapterSort = currentChapterSort;
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            setPageModeText(PageMode.SCROLL.ordinal());
            isFirstLoad = false;
        } else {
            // Otherwise the label goes back to the stored page mode.
            setPageModeText(ReadSettings.getInstance().getPageMode().ordinal());
        }
    }

    /**
     * Discount given to a new ScrollSubscribeView. onDetailSucc replaces it with the detail's
     * discount.
     */
    private Double discount = 1.0d;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_scroll_time)
    TextView tvScrollTime;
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

    /**
     * Kept so startDownload can refresh its list after a download finishes.
     */
    ChapterDialog chapterDialog;
    /**
     * Set when a build finishes. onDiscount pushes account changes into it while it shows.
     */
    private SubscribeDialog subscribeDialog;
    /**
     * Created once on the first locked chapter, then refilled and re-attached by every
     * showSubscribeView.
     */
    private ScrollSubscribeView scrollSubscribeView;
    /**
     * The segment dialog opened last. Its callbacks and the presenter results for paragraph
     * comments all go through this reference.
     */
    private SegmentDialog segmentDialog;

    /**
     * Scroll-mode adapter, created in initReadView. Many callbacks read its data to locate
     * chapters by sort or id.
     */
    private ReadAdapter readAdapter;

    // 接收朗读服务回复的 Messenger
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::onServiceReply));
    /**
     * Inflated once without a parent and handed to PageView as the insert container. Each page
     * change empties it.
     */
    private ViewGroup floatContainer;
    private boolean hasLoadedFirst;
    private boolean scrollMode;
    /**
     * Last value given to setListenMode. PageView receives the same flag.
     */
    private boolean listenMode;
    /**
     * Sort of the route chapter, updated on each chapter change. onDirectory uses it as the
     * catalog slider's position.
     */
    private int chapterSortNum;


    /**
     * Banner-timer subscription. It is disposed before every restart and in onPause, so only one
     * timer runs.
     */
    private Disposable timerDisposable;

    /**
     * Popup callback for segment dialogs. It colours the popup's navigation bar and refreshes the
     * segment dialog on dismiss.
     */
    private SimpleCallback fullScreenCallback;

    /**
     * Null until the first onDiscount. Batch taps load the account first while it is null.
     */
    private UserAccount userAccount;
    private int currentChapterIndex = 0;

    /**
     * Charge options from onChargeList, passed to SubscribeDialog.
     */
    private List<ChargeItem> chargeItems = new ArrayList<>();
    /**
     * Current GDT reward video. It is replaced on every loadRewardAd so the load callback shows
     * the newest one.
     */
    private RewardVideoAD rewardVideoAd;

    private boolean firstLoad = true;
    /**
     * Set by onAdConfig. Event 115 compares elapsed time with the interval in its config.
     */
    private AdConfig adConfig;

    /**
     * Created in initData. onResume starts watching and onPause stops it.
     */
    private ScreenShotHelper screenShotHelper;

    /**
     * Also serves as loadAnimations' marker that all six animations are loaded.
     */
    private Animation fadeInAnim;

    /**
     * Passed to the end page. onDirectory replaces it with the server's non-empty value.
     */
    private String lastChapter;

    public Runnable delayedRunnable;

    /**
     * Type 0 closes all three sub-panels. Types 1, 2 and 3 toggle progress, light and settings:
     * tapping the open one closes it, otherwise it opens alone and its button takes the style's
     * button colour.
     */
    private void showPanelAt(int type) {
        PageStyle bgTheme = ReadSettings.getInstance().getBgStyle();
        // Every tint is reset to the font colour first, so only the panel being opened stays
        // highlighted.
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

        // Closing a panel leaves its button in the font colour set above.
        switch (type) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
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
     * Requests a banner ad once every `min` minutes, the first time after one full period.
     * Example: 30 gives a tick every 1800 s. Any previous timer is disposed first, and
     * bindToLifecycle ends the stream with the screen.
     */
    @SuppressLint("checkResult")
    private void startTimer(int min) {
        // The minutes are converted to seconds, since interval uses TimeUnit.SECONDS.
        int delayed = min * 60;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        Observable.interval(delayed, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onPause and the next startTimer can cancel this subscription.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Each tick asks for banner type "8". onBannerAdResult then decides
                        // whether the rest banner shows.
                        getPresenter().loadBannerAd("8", bannerAdConfig);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves the size and re-lays the page out through the loader when it exists.
     */
    private void setFontSize(int fontSize) {
        ReadSettings.getInstance().setReadFontSize(fontSize);
        if (pageLoader != null) {
            pageLoader.setTextSize(fontSize);
        }
    }

    /**
     * Counts from 10 down to 0, one value per second with the first emitted at once (11 ticks).
     * onTimerTick arms the exit prompt at the value 1, which comes nine seconds in.
     */
    @SuppressLint("checkResult")
    private void startScrollTimer() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(11)
                .map(aLong -> subtract(10, aLong))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong));
    }

    /**
     * Kept in step with PageView, which receives the same flag for its drawing and touch handling.
     */
    private void setListenMode(boolean isListenMode) {
        listenMode = isListenMode;
        if (mPageView != null) {
            mPageView.setListen(isListenMode);
        }
    }

    /**
     * Inflated once, with a hardware layer so its views render on their own layer.
     */
    private void inflateInsertLayer() {
        if (floatContainer == null) {
            floatContainer = (ViewGroup) LayoutInflater.from(ReadingActivity.this).inflate(R.layout.read_container_insert, null, false);
            floatContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * The values match setPageModeText's labels: 0 none, 1 cover, 2 scroll, 3 simulation, 4
     * vertical. Leaving scroll mode hides the list and jumps the loader back to the current
     * chapter before the new mode applies.
     */
    private void setPageMode(int pageMode) {
        if (pageMode == 0) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.NONE);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(0);
        } else if (pageMode == 1) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.COVER);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(1);
        } else if (pageMode == 2) {
            // Returns early, without updating the label, when the stored page mode is already
            // SCROLL or scroll mode is on.
            if (ReadSettings.getInstance().getPageMode() == PageMode.SCROLL) return;
            if (ReadSettings.getInstance().isModeScroll()) return;
            if (!ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(true);
                ReadSettings.getInstance().setModeScroll(true);
                if (pageLoader != null && chapter != null) {
                    // Both markers are reset to the current sort before the jump, so the scroll
                    // listener treats the neighbours as not yet loaded.
                    prevChapterSort = currentChapterSort;
                    nextChapterSort = currentChapterSort;
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                    getPresenter().loadSegments(bookId, chapter.getChapterId());
                }
            }
            setPageModeText(2);
        } else if (pageMode == 3) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.SIMULATION);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(3);
        } else if (pageMode == 4) {
            if (ReadSettings.getInstance().isModeScroll()) {
                setScrollMode(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null)
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
            }
            ReadSettings.getInstance().setPageMode(PageMode.VERTICAL);
            if (pageLoader != null) pageLoader.refreshPageMode();
            setPageModeText(4);
        }
    }

    /**
     * In read area 0 the bottom menu and listen bar are lifted by the navigation bar height. In
     * area 2 the top bar gets a status-bar-high margin. Otherwise it gets any excess of
     * ThemeManager's top inset, for example an inset of 40 against a status bar of 24 gives 16.
     */
    private void applyReadAreaMargins() {
        int showMode = ReadSettings.getInstance().getReadArea();
        int getNaviBar = ScreenUtils2.getNavigationBarHeight(this);
        ViewGroup.MarginLayoutParams llBottomParams = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (showMode == 0) llBottomParams.bottomMargin = getNaviBar;
        else llBottomParams.bottomMargin = 0;
        llBottom.setLayoutParams(llBottomParams);
        // The listen bar gets the same params object as the bottom menu, so both share one bottom
        // margin.
        llListen.setLayoutParams(llBottomParams);

        ViewGroup.MarginLayoutParams rlTopParams = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (showMode == 2) rlTopParams.topMargin = ScreenUtils2.getStatusBarHeight();
        else {
            rlTopParams.topMargin = 0;
            int themeHeight = ThemeManager.getInstance().getTopInset();
            ImmersionBar.with(this);
            int topHeight = ImmersionBar.getStatusBarHeight(this);
            if (themeHeight > topHeight) rlTopParams.topMargin = (themeHeight - topHeight);
        }
        rlTop.setLayoutParams(rlTopParams);
        ViewGroup.MarginLayoutParams tvShelfParams = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf button sits 85 dp below the status bar.
        tvShelfParams.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(tvShelfParams);
    }

    /**
     * The index follows PageMode ordinals, as callers pass ordinal() or setPageMode's values.
     * Other values leave the label unchanged.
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

    /**
     * Returns once the first animation has been loaded. The rest are loaded together, so
     * fadeInAnim alone shows whether all six are ready.
     */
    private void loadAnimations() {
        if (fadeInAnim != null) return;
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        fadeInAnim2 = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomShowAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * 0, 1 and 2 follow SegmentMode's ordinals, because initCommon and event 71 pass
     * getSegmentMode().ordinal(). Other values change nothing.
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
     * Read area 0 draws full screen with the tool colour on the navigation bar and then hides both
     * bars. Area 1 hides only the status bar. Area 2 shows both bars in black.
     */
    private void applyStatusBar() {
        int showMode = ReadSettings.getInstance().getReadArea();
        if (showMode == 0) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(true)
                    .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(toolColor)
                    .init();
            // Hides the bars 100 ms later, after the init call above has run.
            llBottom.postDelayed(this::hideSystemBars, 100);

        } else if (showMode == 1) {
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(false)
                    .statusBarDarkFont(ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(toolColor)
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
     * The view is built once with the values current at that moment. Each call then refreshes
     * detail, chapter and account and makes it the only child of llSubscribe.
     */
    private void showSubscribeView() {
        if (scrollSubscribeView == null) {
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext, isFullScreen, 0,
                    discount, adShowResult, subscribeAdConfig, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onReward() {
                    getPresenter().loadSubAd("10", true);
                }

                @Override
                public void onSingle(Chapter chapter, boolean autoNext) {
                    getPresenter().buySingle("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, autoNext);
                }

                @Override
                public void onBatch(Chapter chapter) {
                    // Without an account the account is loaded first, with the buy flag, and
                    // onDiscount then opens the dialog.
                    if (userAccount == null) getPresenter().loadDiscount(bookId, 0, true, chapter, false);
                    else showSubscribeDialog(chapter);
                }
            });
        }
        if (detail != null) scrollSubscribeView.setDetail(detail);
        scrollSubscribeView.updateView(chapter, userAccount);
        llSubscribe.removeAllViews();
        llSubscribe.addView(scrollSubscribeView);
    }

    private void showReadOptions() {
        // A fresh dialog is built each time, so it never shows a stale auto switch.
        readOptionsDialog = new ReadOptionsDialog(this, detail, autoNew, autoNext, this::handleOptionClick);
        if (!readOptionsDialog.isShow()) DialogHelper.show(this, readOptionsDialog);
    }

    /**
     * Sets up scroll mode's header, the insets, margins and the RecyclerView, and shows its
     * containers only when scroll mode is stored.
     */
    private void initReadView() {
        scrollMode = ReadSettings.getInstance().isModeScroll();
        if (chapter != null && !TextUtils.isEmpty(chapter.getChapterName()))
            tvScrollChapter.setText(chapter.getChapterName().replace('　', ' ').trim());
        tvScrollTime.setText(TimeFormatter.format(System.currentTimeMillis(), "HH:mm"));

        setupTopInsets();

        adjustMargins();

        readAdapter = new ReadAdapter(this, bookId, detail);
        rvList.setLayoutManager(new LinearLayoutManager(ReadingActivity.this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(readAdapter);
        // A zero change duration makes item updates, such as segment counts, apply without a
        // cross-fade.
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
     * Only platType 0 (GDT) is handled, and other types do nothing. The video shows as soon as it
     * loads. The custom data JSON and the user id go along for server-side verification, and a
     * granted reward reloads the account through loadDiscount.
     */
    private void loadRewardAd(final int platType, final AdShowResult result, final String adSource, int memberLevel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platForm", 1);
            jsonObject.put("videoTaskType", 10);
        } catch (Exception ignored) {

        }


        if (platType == 0) {
            // result must be non-null, since its level name is read here and in the callbacks. A
            // missing adConfig is reported as "0".
            UmengEvents.trackRewardRequest("广点通", adSource, adConfig == null ? "0" : adConfig.getIsRule(), result.getLevelName());
            rewardVideoAd = new RewardVideoAD(this, ServerConfig.get().getTxSlot(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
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
                    UmengEvents.trackRewardShow("广点通", adSource, result.getLevelName());
                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    ToastUtils.show("领取成功");
                    // Reloading the account lets locked content and ad counters reflect the
                    // reward.
                    getPresenter().loadDiscount(bookId, 0, false, chapter, false);
                }


                @Override
                public void onADClick() {
                    UmengEvents.trackRewardClick("广点通", adSource, result.getLevelName());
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
            // Confirms before an ad downloads an app, through showDownloadConfirm.
            rewardVideoAd.setDownloadConfirmListener(ReadingActivity.this::showDownloadConfirm);
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(jsonObject.toString())
                    .setUserId(UserInfoManager.getInstance().getUserId())
                    .build();
            rewardVideoAd.setServerSideVerificationOptions(options);
            rewardVideoAd.loadAD();
        }
    }

    /**
     * The click is throttled and needs a current chapter. Callers pass the comment count in
     * segmentPageIndex. When it or segmentId is 0 the new dialog gets an empty first page and no
     * request is made, otherwise page 1 is loaded.
     */
    private void showSegmentComments(int segmentId, int contentType, int segmentPageIndex, String content, int chapterId) {
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        if (chapter != null) {
            // createSegmentDialog also stores the dialog in the field, so the field check below
            // sees this same dialog.
            SegmentDialog segmentDialog = createSegmentDialog(segmentId, contentType, chapterId, content, segmentPageIndex);
            DialogHelper.showWithCallback(this, false, segmentDialog, fullScreenCallback);
            if (segmentPageIndex == 0 || segmentId == 0) {
                if (this.segmentDialog != null) {
                    this.segmentDialog.showComments(new ArrayList<>(), 1, segmentId, content);
                }
            } else {
                getPresenter().loadSegmentComments(segmentId, contentType, 1, content);
            }
        }
    }
    /**
     * Passed to the presenter's scrollNext when a chapter already in the adapter is skipped.
     */
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(6704)
    TextView tvChapter;
    /**
     * Colour buttons. Its click handler is onStyleItemClick.
     */
    private ReadButtonAdapter buttonAdapter;
    /**
     * Filled with the payment channels from onChargeList and passed to SubscribeDialog.
     */
    private List<String> chapterNames = new ArrayList<>();
    /**
     * Read id from onReadStart. chapterStart reports are sent only once it is set.
     */
    private String pageFrom;
    /**
     * Stamped in onResume by reportChapterStart and read by reportReadDuration in onPause. 0 means
     * no stamp yet.
     */
    private long chapterStartTime;            // 当前章节开始时间（毫秒时间戳）
    // 批量订阅
    private List<Chapter> allChapters;
    /**
     * Filled by showSubscribeDialog with up to 200 locked chapters at or after the current one,
     * for batch type 2.
     */
    private List<Chapter> freeChapters;
    /**
     * Every locked chapter at or after the current one, for batch type 3. Its first entry names
     * the dialog's start chapter.
     */
    private List<Chapter> lockedChapters;
    /**
     * Ids of chapters that are uncached, paid and already subscribed, listed for download.
     */
    private List<String> pageTexts;
    /**
     * Ids of chapters that are uncached and free, listed for download.
     */
    private List<String> chapterContents;
    /**
     * Incremented on every loader chapter change and sent as the change count with readEnd.
     */
    private int chapterChangeCount;
    /**
     * True once a touch has moved past the touch slop. onReaderTouch then treats it as a drag, not
     * a tap.
     */
    private boolean isFirstDraw = false;
    /**
     * Built on the first tap from the screen size. It covers the middle third in each direction.
     */
    private RectF centerRect = null;
    int touchDownY = 0;
    /**
     * Holds the screen width, set in initCommon and used for the tap area.
     */
    private int pageIndex;
    private int lastChapterPage;
    /**
     * Screen height, set in initCommon and used for the tap area.
     */
    private int screenHeight;

    /**
     * Set when a payment opens in a browser. onResume then reloads the account once and clears it.
     */
    private boolean hasAdShown = false;
    /**
     * Back-ad config from onReadingBack. Its ad type drives the back-ad request.
     */
    private AdConfig readAdConfig;
    boolean needRefresh;
    /**
     * Popup callback for the subscribe dialog. It keeps isDownloading true while the dialog shows
     * and refreshes the segment dialog on dismiss.
     */
    private SimpleCallback chapterCallback;
    /**
     * Shared by fullScreenCallback and chapterCallback as well as showSubscribeDialog.
     */
    private boolean isDownloading;

    /**
     * Without a voice list the list is requested, and onVoiceTts calls back here. If the base pack
     * is already on disk, downloadVoice runs at once and may still fetch the chosen voice.
     * Otherwise the user confirms the download size first and TtsDownloadListener continues.
     */
    private void prepareTtsPlayback(int index) {
        List<TtsRes> ttsList = ReadSettings.getInstance().getListenTts();
        if (ttsList == null || ttsList.isEmpty()) {
            getPresenter().loadVoiceTts();
            return;
        }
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
     * method returns before the flag is set.
     */
    final void showSubscribeDialog(Chapter target) {
        if (isDownloading) {
            return;
        }
        // The dialog needs the detail for discounts, so a missing detail is requested and the user
        // has to tap again.
        if (detail == null) {
            getPresenter().loadBookDetail(bookId);
            ToastHelper.show("正在获取作品信息");
            return;
        }
        isDownloading = true;
        // The loading popup is shown only for catalogs longer than 500 chapters. Smaller ones show
        // the dialog without it.
        downloadDialog = new DownloadDialog(this, "章节获取中");
        if (chapterList.size() > 500) {
            DialogHelper.show(this, true, false, true, downloadDialog);
        }
        // The lists are built on a single background thread, and onSuccess shows the dialog on the
        // main thread.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SubscribeDialog>() {
            private void dismissLoading() {
                if (ReadingActivity.this.downloadDialog != null && ReadingActivity.this.downloadDialog.isShow()) {
                    ReadingActivity.this.downloadDialog.dismiss();
                }
            }

            @Override
            public SubscribeDialog doInBackground() throws Throwable {
                // These are shared fields, cleared before refilling, and the dialog is given the
                // same list objects.
                ReadingActivity.this.pageTexts.clear();
                ReadingActivity.this.chapterContents.clear();
                ReadingActivity.this.allChapters.clear();
                ReadingActivity.this.chapterItems.clear();
                ReadingActivity.this.freeChapters.clear();
                ReadingActivity.this.lockedChapters.clear();
                ReadingActivity.this.allLockedChapters.clear();
                int lockedCount = 0;
                for (int index = 0; index < ReadingActivity.this.chapterList.size(); index++) {
                    Chapter item = ReadingActivity.this.chapterList.get(index);
                    if (item.isLock()) {
                        // 从当前章节起的锁定章节，按前 20 / 100 / 200 章分组
                        if (ReadingActivity.this.chapter != null
                                && item.getSortNum() >= ReadingActivity.this.chapter.getSortNum()) {
                            ReadingActivity.this.lockedChapters.add(ReadingActivity.this.chapterList.get(index));
                            // lockedCount counts locked chapters at or after the current one.
                            // Example: 150 such chapters give allChapters 20, chapterItems 100,
                            // freeChapters 150 and lockedChapters 150.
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
                        // Added for every locked chapter, including those before the current one.
                        ReadingActivity.this.allLockedChapters.add(ReadingActivity.this.chapterList.get(index));
                    }
                    // Uncached chapters become download candidates. Paid ones count only when
                    // already subscribed, and free ones always count.
                    if (!FileCacheUtil.isChapterCached(item, ReadingActivity.this.bookId)) {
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
                // Builds six batches typed 0 to 5. Types 0 to 3 use the account's discount, type 4
                // uses the whole-book discount with the full flag, and type 5 carries no chapters.
                // userAccount must already be set here.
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
                                // Buying more than 300 chapters shows a download popup while the
                                // purchase runs.
                                if (count > 300) {
                                    ReadingActivity.this.downloadDialog = new DownloadDialog(ReadingActivity.this,
                                            "章节下载中");
                                    DialogHelper.show(ReadingActivity.this, true, false, true,
                                            ReadingActivity.this.downloadDialog);
                                }
                                // A non-full batch buys `count` chapters from `start`. A full
                                // purchase buys the listed chapters at once.
                                if (!full) {
                                    ReadingActivity.this.getPresenter()
                                            .buySingle("2", "1", ReadingActivity.this.bookId,
                                                    String.valueOf(start.getChapterId()), count, start, false);
                                } else {
                                    ReadingActivity.this.getPresenter().buyFull(ReadingActivity.this.bookId, chapters);
                                }
                            }

                            @Override
                            public void onCharge(ChargeItem chargeItem, String chapterId, String channel) {
                                if (ThemeManager.getInstance().isTeenMode()) {
                                    ToastHelper.show("青少年模式下无法操作");
                                    return;
                                }
                                // Maps the channel to a pay type: "2" gives 4001, "1" gives 3001,
                                // "8" gives 8001, and any other value keeps 4001.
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
                                // A new popup replaces the old one only when an existing one is
                                // not showing. With no popup at all, the download starts without
                                // one.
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
                // The loading popup closes 300 ms after the dialog is shown.
                ReadingActivity.this.ivDownload.postDelayed(() -> dismissLoading(), 300L);
            }
        });
    }

    /**
     * Selects the voice and opens the listen panel, closing the reader menu first when it is
     * showing.
     */
    private void startListening(int position) {
        selectVoice(position);
        if (llListen.getVisibility() == View.GONE) {
            hideBottomBarIfShown();
            toggleListenPanel();
        }
    }

    /**
     * Read area 0 gives the navigation bar the tool colour, other areas give it black, and both
     * system bars are shown.
     */
    private void applyNavigationBar() {
        int color;
        int readArea = ReadSettings.getInstance().getReadArea();
        color = R.color.black;
        if (readArea == 0) {
            color = toolColor;
        }
        ImmersionBar
                .with(ReadingActivity.this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(color)
                .init();
    }

    /**
     * Receives the countdown value. At 1 the exit prompt is armed, and the other values do
     * nothing.
     */
    private void onTimerTick(Long ignoreL) throws Throwable {
        if (ignoreL == 1) {
            addToShelfPending = true;
        }
    }

    /**
     * Hiding the bar re-applies the read area's bar hiding. Showing it reveals the navigation bar,
     * hides the status bar and applies the tool colour.
     */
    private void toggleListenPanel() {
        loadAnimations();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(animation);
            llListen.setVisibility(View.GONE);
            applyBarHide();
        } else {
            // Same tip rule as selectVoice: shown for voice indexes 0 to 3.
            tvTip.setVisibility(ReadSettings.getInstance().getSpeakIndex() <= 3 ? View.VISIBLE : View.GONE);
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(bottomShowAnim);
            ImmersionBar.with(ReadingActivity.this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(toolColor)
                    .init();
        }
    }

    /**
     * Passes the click's comment id as the paragraph index and its comment number as the count.
     */
    private void onSegmentClick(SegmentClick segmentClick) {
        showSegmentComments(segmentClick.getSegmentId(), segmentClick.getCommentId(), segmentClick.getCommentNum(), segmentClick.getSegment(), segmentClick.getChapterId());
    }

    /**
     * rlTop's visibility decides the direction. Closing hides both bars, every sub-panel, the
     * shelf button and the chapter hint, and re-hides system bars when fullScreen is true. Opening
     * shows them with slide animations and the shelf button only when the book is off the shelf.
     */
    private void toggleReaderMenu(boolean fullScreen) {
        loadAnimations();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(fadeInAnim2);
            llBottom.startAnimation(animation);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            showPanelAt(0);
            if (fullScreen) {
                applyBarHide();
            }
            if (!onShelf) {
                tvShelf.startAnimation(fadeOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
            // Drops a pending chapter-hint callback so it cannot act after the menu is closed.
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

    /**
     * Tap detection on scroll mode's list. A move beyond touch slop counts as a drag and closes an
     * open menu. A release without a drag inside the middle third toggles the menu. It returns
     * false so the list still scrolls.
     */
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
                if (!isFirstDraw) {
                    // 点击屏幕中间区域时切换菜单
                    if (centerRect == null) {
                        // Example: 1080 × 2340 gives the rectangle (360, 780) to (720, 1560),
                        // built with integer division.
                        centerRect = new RectF(pageIndex / 3, screenHeight / 3, pageIndex / 3 * 2,
                                screenHeight / 3 * 2);
                    }
                    if (centerRect.contains(x, y)) {
                        toggleReaderMenu(true);
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is the system's minimum movement that counts as a scroll.
                int slop = ViewConfiguration.get(ReadingActivity.this).getScaledTouchSlop();
                if (!isFirstDraw) {
                    isFirstDraw =
                            Math.abs(touchDownX - event.getX()) > slop || Math.abs(touchDownY - event.getY()) > slop;
                }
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
        // -1 is not saved, so the stored manual level survives for when follow-system is turned
        // off. A manual value is scaled to 0..1, for example 128 becomes about 0.502.
        if (brightness != -1) {
            ReadSettings.getInstance().setReadLight(brightness);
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

    /**
     * Called from the back button, the back key and the shelf prompt's cancel, so every exit path
     * honours fromWelcome.
     */
    public void exitReader() {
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

    /**
     * Hides the floating shelf button with its fade-out. It exits only when the add came from the
     * exit prompt.
     */
    @Override
    public void addShelf(boolean shouldAddAndExit) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        if (shouldAddAndExit) {
            exitReader();
        }
    }

    /**
     * Aligns the reader background with the app's night mode: night style when the app is in night
     * mode, white when it is not. It also applies keep-screen-on, the colour buttons and labels,
     * and the bar style, registers the battery and time receiver, and builds the two popup
     * callbacks that maintain isDownloading.
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        // Loads the account early so the subscribe views and adapter have it.
        getPresenter().loadDiscount(bookId, 0, false, chapter, false);
        if (ThemeManager.getInstance().isNightMode() && ReadSettings.getInstance().getBgStyle() != PageStyle.BG_NIGHT) {
            ReadSettings.getInstance().setBgStyle(PageStyle.BG_NIGHT);
        } else if (!ThemeManager.getInstance().isNightMode() && ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT) {
            ReadSettings.getInstance().setBgStyle(PageStyle.BG_WHITE);
        }
        if (ReadSettings.getInstance().isKeepOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Fixed for the life of this screen from the stored scroll setting.
        adapterReady = ReadSettings.getInstance().isModeScroll();
        // 初始化沉浸式
        ImmersionBar
                .with(this)
                .reset()
                .init();
        // Screen width and height for the tap area. lastChapterPage keeps three fifths of the
        // width.
        pageIndex = ScreenUtils.getScreenWidth();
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
        // Four drawables in the same order as pageStyles, so position and style agree.
        buttonAdapter.setList(Arrays.asList(drawables));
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
        // Registered here and unregistered in onDestroy. The receiver skips work once pageLoader
        // has been set to null.
        registerReceiver(batteryTimeReceiver, intentFilter);
        // Used for segment dialogs. It keeps isDownloading set while one shows, matches the
        // dialog's navigation bar to the night or day style, and refreshes the dialog on dismiss.
        fullScreenCallback = new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                isDownloading = true;
                FullScreenDialog dialog = (FullScreenDialog) popupView.getDialog();
                if (dialog == null || dialog.getWindow() == null) {
                    return;
                }
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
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
        // Used for the subscribe dialog, with the same isDownloading handling as
        // fullScreenCallback.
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

    /**
     * Starts the first data loads, prepares the speech environment, inflates the insert layer and
     * initialises the ad SDK. It also creates the lists that showSubscribeDialog clears and fills,
     * so they must exist before any subscribe dialog is built.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        // 语音SDK环境初始化
        SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        // Loads the illustrations and author notes for this book ahead of page drawing.
        NovelDrawManager.getInstance().loadDrawsByNovel(bookId);
        AuthorWordManager.getInstance().loadWordsByNovel(bookId);
        // 获取作品详情
        getPresenter().loadBookDetail(bookId);
        getPresenter().judgeAutoSubscribe(bookId, false);
        getPresenter().loadChargeList();
        getPresenter().loadAdConfig();
        inflateInsertLayer();
        initGdtSdk();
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
        // Returns when there is no chapter or when onResume has not stamped a start time yet.
        if (chapter == null || chapterStartTime == 0L) {
            return;
        }
        long readEndTime = System.currentTimeMillis();
        // Whole seconds since the stamp. The analytics call below raises the result to at least 1,
        // so 400 ms reports as 1.
        int readDurationSeconds = (int) ((readEndTime - chapterStartTime) / 1000);
        getPresenter().readEnd(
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
    /**
     * Route value, overwritten by the detail's price in onDetailSucc.
     */
    @Autowired(name = "price")
    @JvmField
    String price;
    @BindView(R2.id.pb_font)
    FontSeekBar pbFont;
    @BindView(R2.id.pb_para)
    ParaSeekBar pbPara;
    @BindView(R2.id.pb_chapter)
    StyleSeekBar pbChapter;
    @BindView(R2.id.pb_listen)
    VoiceSeekBar pbListen;
    /**
     * Page first visible in scroll mode. It drives the header, saved progress and chapter
     * switches.
     */
    private TxtPage currentTxtPage;

    boolean menuShowing = false;
    /**
     * Units of the current chapter, rebuilt by onListenUnits. They are cleared for locked
     * chapters, and onServiceReply ignores end replies while the list is empty.
     */
    private List<ListenUnit> listenUnits = new ArrayList<>();

    /**
     * 听书
     */
    private Iterator<ListenUnit> listenIterator;
    /**
     * Id returned by a chapterStart. While it is non-empty a chapterEnd is owed, and it is cleared
     * right after that end is sent.
     */
    private String lastReadId;

    /**
     * True from sending a chapterStart until onChapterStart answers, so a second start cannot go
     * out in between.
     */
    private boolean chapterStartPending;
    /**
     * Stamped with each chapterStart, and the following chapter finish reports seconds since it.
     */
    private long readStartTime;
    /**
     * Channel id reported by the loader through onPageContent.
     */
    private String channelId;
    /**
     * Last saved scroll-mode position: book, chapter and the first line's comment index.
     */
    private ReadRecord readRecord;
    private boolean isAutoLightEnabled = true;
    /**
     * Set by onCategoryFinish. The catalog dialog opens only after it is true.
     */
    private boolean chaptersLoaded;          // 是否暂停状态
    /**
     * Listening speed, defaulting to 2. The listen button sets the slider's range to 0..13.
     */
    private int listenSpeed = 2;
    /**
     * Wires the scroll-mode list, the page view, the loader's chapter and page listeners, and the
     * sliders. pageLoader from initView must already exist.
     */
    @Override
    protected void initData() {
        super.initData();
        // Scroll mode's main driver. It loads neighbours at both ends, tracks the chapter at the
        // top, saves progress, and swaps the chapter reports when that chapter changes.
        rvList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager mLayoutManager =
                                (LinearLayoutManager) rvList.getLayoutManager();

                        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                        int visibleItem = recyclerView.computeVerticalScrollExtent();
                        int scrollOffset = recyclerView.computeVerticalScrollOffset();
                        int totalItem = recyclerView.computeVerticalScrollRange();

                        // Pixels left below the viewport. Example: range 10000, extent 2000 and
                        // offset 7999 leave 1, which counts as the bottom.
                        int lastItem = totalItem - visibleItem - scrollOffset;
                        if (lastItem <= 1) {
                            // At the bottom while scrolling down with the next chapter marked as
                            // loaded: within the catalog the marker is reset and the presenter
                            // asked for more. Past the catalog's end, listening stops and the end
                            // page opens.
                            if (nextChapterSort == currentChapterSort + 1
                                    && nextChapterSort >= 0
                                    && dy > 0) {
                                if (nextChapterSort < chapterList.size()) {
                                    nextChapterSort = currentChapterSort;
                                    getPresenter()
                                            .scrollNextPage(
                                                    currentChapterSort,
                                                    nextChapterSort,
                                                    chapterList,
                                                    pageLoader,
                                                    bookId,
                                                    false,
                                                    true);
                                } else {
                                    if (finishOnLastChapter) {
                                        onListenStop();
                                    }
                                    // 滚动模式也遇到最后一章
                                    ARouter.getInstance()
                                            .build("/read/read/end")
                                            .withString("bookId", bookId)
                                            .withString("bookName", bookName)
                                            .withBoolean("isEnd", hasLoadedFirst)
                                            .withString("lastChapter", lastChapter)
                                            .navigation();
                                }
                            } else if (chapterListLoaded
                                    && currentChapterSort == chapterList.size() - 1
                                    && dy > 0) {
                                // The catalog's last chapter reached while scrolling down also
                                // opens the end page, stopping listening first.
                                if (finishOnLastChapter) {
                                    onListenStop();
                                }
                                ARouter.getInstance()
                                        .build("/read/read/end")
                                        .withString("bookId", bookId)
                                        .withString("bookName", bookName)
                                        .withBoolean("isEnd", hasLoadedFirst)
                                        .withString("lastChapter", lastChapter)
                                        .navigation();

                            }
                        }
                        // At the very top while scrolling up, with the previous chapter marked
                        // loaded and inside the catalog: the marker is reset and the presenter
                        // asked for the previous chapter.
                        if (scrollOffset == 0
                                && prevChapterSort == currentChapterSort - 1
                                && prevChapterSort < chapterList.size()
                                && prevChapterSort >= 0
                                && dy < 0) {
                            prevChapterSort = currentChapterSort;
                            getPresenter()
                                    .scrollPrev(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            true);
                        }
                        // The rest runs only when the first visible item changes, not on every
                        // scroll pixel.
                        if (lastFirstVisiblePos != firstVisibleItem) {
                            lastFirstVisiblePos = firstVisibleItem;

                            if (lastFirstVisiblePos >= 0
                                    && lastFirstVisiblePos < readAdapter.getData().size()) {
                                currentTxtPage = readAdapter.getItem(lastFirstVisiblePos);
                                if (currentTxtPage != null) {
                                    // Type 1 pages hide the chapter header.
                                    if (currentTxtPage.getType() == 1) {
                                        rlScroll.setVisibility(View.INVISIBLE);
                                    } else {
                                        rlScroll.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (currentTxtPage != null
                                        && currentTxtPage.getLines() != null
                                        && !currentTxtPage.getLines().isEmpty()) {
                                    // Progress is saved as the first line's comment index. bookId
                                    // must parse as an int.
                                    List<Line> lines = currentTxtPage.getLines();
                                    readRecord =
                                            new ReadRecord(
                                                    Integer.parseInt(bookId),
                                                    currentTxtPage.getChapter_id(),
                                                    lines.get(0).getCommentIndex());
                                    ReadRecordManager.getInstance().saveRecord(readRecord);
                                }
                                // The top page belongs to another chapter, so the header, the
                                // catalog slider and the neighbour markers follow it.
                                if (currentTxtPage != null
                                        && currentTxtPage.getChapterSort() != currentChapterSort) {
                                    currentChapterSort = currentTxtPage.getChapterSort();
                                    tvScrollChapter.setText(currentTxtPage.getChapter_name());
                                    tvChapter.setText(currentTxtPage.getChapter_name());
                                    pbChapter.setValue(currentChapterSort);
                                    // A marker moves to a neighbour only when that chapter's pages
                                    // are in the adapter.
                                    if (findPageIndexBySort(
                                            currentChapterSort - 1, readAdapter.getData())
                                            != -1) {
                                        prevChapterSort = currentChapterSort - 1;
                                    }
                                    if (findPageIndexBySort(
                                            currentChapterSort + 1, readAdapter.getData())
                                            != -1) {
                                        nextChapterSort = currentChapterSort + 1;
                                    }
                                    // Counts are fetched when the page has none yet and comments
                                    // are not hidden.
                                    if (currentTxtPage.getSegments() == null
                                            && ReadSettings.getInstance().getSegmentMode()
                                            != SegmentMode.HIDE) {
                                        getPresenter()
                                                .loadSegments(
                                                        bookId,
                                                        currentTxtPage.getChapter_id());
                                    }
                                    // The sort indexes chapterList, so it is bounds-checked first.
                                    if (currentTxtPage.getChapterSort() >= 0
                                            && currentTxtPage.getChapterSort()
                                            < chapterList.size()) {
                                        Chapter current =
                                                chapterList.get(currentTxtPage.getChapterSort());
                                        // A real chapter switch. The previous chapter's end is
                                        // reported with the seconds since readStartTime if a start
                                        // was acknowledged. The new chapter's start is then sent
                                        // when pageFrom is known and no start is pending.
                                        if (chapter != null && chapter.getChapterId() != current.getChapterId()) {
                                              // 提交上一个chaapter的后台完结
                                            if (!TextUtils.isEmpty(lastReadId)) {
                                                getPresenter().chapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().isMember());
                                                 // 记录章节阅读完成统计
                                                 int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                                UmengEvents.trackReadChapterFinish(
                                                        String.valueOf(chapter.getChapterId()),
                                                        chapter.getChapterName(),
                                                        chapter.isFree(),
                                                        ReadSettings.getInstance().getPageModeName(),
                                                        chapter.getIsBuy(),
                                                        ReadSettings.getInstance().getBgStyleName(),
                                                        String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                                        bookId,
                                                        bookName,
                                                        Math.max(duration, 1)
                                                );
                                                lastReadId = null;
                                           }
                                            chapter = current;
                                            // 更新当前chapter
                                             // 提交新chapter的后台起始
                                            if (!TextUtils.isEmpty(pageFrom)) {
                                                if (TextUtils.isEmpty(lastReadId)
                                                        && !chapterStartPending) {
                                                    chapterStartPending = true;
                                                    getPresenter()
                                                            .chapterStart(
                                                                    pageFrom,
                                                                    bookId,
                                                                    String.valueOf(chapter.getChapterId()),
                                                                    bookName,
                                                                    chapter.getChapterName(),
                                                                    chapter.getIsFee(),
                                                                    chapter.getIsBuy());
                                                    // 记录开始阅读统计
                                                    readStartTime = System.currentTimeMillis();
                                                    UmengEvents.trackReadChapterStart(
                                                            String.valueOf(chapter.getChapterId()),
                                                            chapter.getChapterName(),
                                                            chapter.isFree(),
                                                            ReadSettings.getInstance().getPageModeName(),
                                                            chapter.getIsBuy(),
                                                            ReadSettings.getInstance().getBgStyleName(),
                                                            String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                                            bookId,
                                                            bookName
                                                    );
                                                  }
                                            }
                                        }
                                        // The loader learns the chapter at the top whenever the
                                        // sort is in range.
                                        pageLoader.setCurrentChapter(chapter);
                                     }
                                }
                            }
                        }
                        // Within the first three items while scrolling up, the previous chapter is
                        // preloaded.
                        if (firstVisibleItem <= 2 && dy < 0) {
                            getPresenter()
                                    .scrollPrev(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            false);
                        }
                        // Within the last two items while scrolling down, the next chapter is
                        // preloaded. Example: with 20 items, positions 18 and 19 trigger it.
                        if (lastVisibleItem > mLayoutManager.getItemCount() - 3 && dy > 0) {
                            getPresenter()
                                    .scrollNextPage(
                                            currentChapterSort,
                                            nextChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            false);
                        }
                    }
                });
        // Paragraph markers in PageView open the same comment dialog as the list's dots.
        mPageView.setOnSegmentClickListener(
                info -> {
                    ReadingActivity.this.onSegmentClick(info);
                });
        readAdapter.setDotClickListener(
                (segmentId, commentIndex, paragraphCount, segmentContent, chapterId) -> {
                    showSegmentComments(
                            segmentId, commentIndex, paragraphCount, segmentContent, chapterId);
                });
        // Purchase buttons inside the scroll list, handled like the ScrollSubscribeView ones.
        readAdapter.setBatchListener(
                new ReadAdapter.OnBatchListener() {
                    @Override
                    public void onBatch(Chapter chapter) {
                        if (userAccount == null) getPresenter().loadDiscount(bookId, 0, true, chapter, false);
                        else showSubscribeDialog(chapter);
                    }

                    @Override
                    public void onSingle(Chapter chapter, boolean followed) {
                        getPresenter()
                                .buySingle(
                                        "2",
                                        "1",
                                        bookId,
                                        String.valueOf(chapter.getChapterId()),
                                        1,
                                        chapter,
                                        followed);
                    }
                });
        rvList.setOnTouchListener(
                (v, event) -> {
                    return ReadingActivity.this.onReaderTouch(v, event);
                });
        buttonAdapter.setOnItemClickListener(
                (adapter1, view, position) -> {
                    ReadingActivity.this.onStyleItemClick(adapter1, view, position);
                });
        // Progress 0..28 maps to sizes 12..40 (MIN_FONT_SIZE to MAX_FONT_SIZE). Moving only
        // updates the indicator, and releasing applies and saves the size.
        pbFont.setListener(
                new FontSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {
                        pbFont.setIndicator(progress + 12);
                    }

                    @Override
                    public void onEnd(int progress) {
                        fontSize = progress + 12;
                        setFontSize(fontSize);
                    }
                });
        // Progress 0..99 falls into five bands of 20 for the paragraph spacing step. Example: 45
        // gives step 2, labelled "适中". Releasing saves the step and re-lays the pages out.
        pbPara.setListener(
                new LightSeekBar.OnLightChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {
                        if (progress <= 19) {
                            pbPara.setIndicator("最窄");
                        } else if (progress > 19 && progress <= 39) {
                            pbPara.setIndicator("较窄");
                        } else if (progress > 39 && progress <= 59) {
                            pbPara.setIndicator("适中");
                        } else if (progress > 59 && progress <= 79) {
                            pbPara.setIndicator("较宽");
                        } else if (progress > 79 && progress <= 99) {
                            pbPara.setIndicator("最宽");
                        }
                    }

                    @Override
                    public void onEnd(int progress) {
                        if (progress <= 19) {
                            ReadSettings.getInstance().setParaLine(0);
                        } else if (progress > 19 && progress <= 39) {
                            ReadSettings.getInstance().setParaLine(1);
                        } else if (progress > 39 && progress <= 59) {
                            ReadSettings.getInstance().setParaLine(2);
                        } else if (progress > 59 && progress <= 79) {
                            ReadSettings.getInstance().setParaLine(3);
                        } else if (progress > 79 && progress <= 99) {
                            ReadSettings.getInstance().setParaLine(4);
                        }
                        if (pageLoader != null) {
                            pageLoader.relayout();
                        }
                    }
                });
        // Slider values are catalog indexes. Moving previews "position/total" and the name, and
        // releasing jumps there.
        pbChapter.setListener(
                new StyleSeekBar.OnChapterChangeListener() {
                    @Override
                    public void onStart(int chapterIndex) {
                    }

                    @Override
                    public void onEnd(int chapterIndex) {
                        if (chapterIndex > -1
                                && chapterIndex < chapterList.size()
                                && pageLoader != null) {
                            Chapter chapter = chapterList.get(chapterIndex);
                            if (chapter.isLock()) {
                                // A locked target's cache is deleted so it is loaded fresh.
                                deleteChapterCache(chapter);
                            }
                            pageLoader.jumpToChapterAndRefresh(chapter.getSortNum(), false, true);
                        }
                        tvChapter.removeCallbacks(delayedRunnable);
                        // The chapter hint is handled 1.5 s after release.
                        tvChapter.postDelayed(delayedRunnable, 1500);
                    }

                    @Override
                    public void onMove(int chapterIndex) {
                        if (chapterIndex > -1 && chapterIndex < chapterList.size()) {

                            tvChapter.setVisibility(View.VISIBLE);

                            tvChapter.setText(
                                    (chapterIndex + 1)
                                            + "/"
                                            + chapterList.size()
                                            + "\n"
                                            + chapterList.get(chapterIndex).getChapterName());
                            // 添加滑动时的实时显示

                            tvScrollChapter.setText(chapterList.get(chapterIndex).getChapterName());
                        }
                    }
                });
        // Releasing saves the speed. While listening with text to read, it also sends the stop
        // command and shows pause.
        pbListen.setListener(
                new VoiceSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {}

                    @Override
                    public void onEnd(int progress) {
                        listenSpeed = progress;
                        // 保存语速
                        ReadSettings.getInstance().setListenSpeed(listenSpeed);

                        if (finishOnLastChapter) {
                            //    没有可播放的内容时，忽略这个事件
                            if (currentListenUnit == null
                                    || TextUtils.isEmpty(currentListenUnit.getContent())) {
                                return;
                            }
                            //  调节语速
                            sendStopCommand();
                            listenPaused = false;
                            ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                        }
                    }
                });
        mPageView.setTouchListener(
                new PageView.TouchListener() {
                    @Override
                    public void center() {
                        // A centre tap toggles the listen panel while listening and the reader
                        // menu otherwise.
                        if (finishOnLastChapter) {
                            toggleListenPanel();
                        } else {
                            toggleReaderMenu(true);
                        }
                    }

                    @Override
                    public void cancel() {}

                    @Override
                    public boolean onTouch() {
                        return !hideBottomBarIfShown();
                    }

                    @Override
                    public void prePage() {}

                    @Override
                    public void nextPage() {}
                });

        pageLoader.setChapterChangeListener(
                new PageLoader.OnChapterChangeListener() {
                    @Override
                    public void onChapterChange(Chapter chapter, int pageIndex) {
                        // Counts every chapter change for the readEnd report.
                        chapterChangeCount++;
                        // Ongoing speech of the old chapter is cancelled.
                        if (finishOnLastChapter) {
                            // 章节变化停止当前播放
                            sendCancelCommand();
                        }
                        ArrayList<TxtPage> pageList = pageLoader.getCurrentPages();
                        // The presenter builds the new chapter's units and answers through
                        // onListenUnits.
                        getPresenter().buildListenUnits(pageList, chapter, bookId, pageIndex);
                        // An unlocked chapter removes the subscribe view. A locked one keeps what
                        // loadContent added.
                        if (!chapter.isLock()) {
                            llSubscribe.removeAllViews();
                        }
                        ReadingActivity.this.chapterSortNum = chapter.getSortNum();
                        pageLoader.clearSegments();
                        if (chapterSortNum < chapterList.size()) {
                            pbChapter.setValue(chapterSortNum);
                        }
                        getPresenter().loadSegments(bookId, chapter.getChapterId());
                        if (!TextUtils.isEmpty(chapter.getChapterName())) {
                            tvScrollChapter.setText(
                                    chapter.getChapterName().replace('\u3000', ' ').trim());
                        }
                        // The end report still reads the old chapter from the field, because
                        // this.chapter is assigned only at the bottom.
                        if (!TextUtils.isEmpty(lastReadId)) {

                            getPresenter().chapterEnd(
                                    lastReadId,
                                    ReadingActivity.this.chapter.getIsFee(),
                                    ReadingActivity.this.chapter.getIsBuy(),
                                    autoSubscribe,
                                    UserInfoManager.getInstance().isMember());
                            // 记录章节阅读完成统计
                            int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                            UmengEvents.trackReadChapterFinish(
                                    String.valueOf(ReadingActivity.this.chapter.getChapterId()),
                                    ReadingActivity.this.chapter.getChapterName(),
                                    ReadingActivity.this.chapter.isFree(),
                                    ReadSettings.getInstance().getPageModeName(),
                                    ReadingActivity.this.chapter.getIsBuy(),
                                    ReadSettings.getInstance().getBgStyleName(),
                                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                    bookId,
                                    bookName,
                                    Math.max(duration, 1)
                            );
                            lastReadId = null;
                        }
                        // The new chapter's start needs a read id and no start already pending, so
                        // repeats are blocked until onChapterStart answers.
                        if (!TextUtils.isEmpty(pageFrom) && TextUtils.isEmpty(lastReadId)
                                && !chapterStartPending) {
                                chapterStartPending = true;
                            getPresenter()
                                    .chapterStart(
                                            pageFrom,
                                            bookId,
                                            String.valueOf(chapter.getChapterId()),
                                            bookName,
                                            chapter.getChapterName(),
                                            chapter.getIsFee(),
                                            chapter.getIsBuy());
                            // 记录开始阅读统计
                            readStartTime = System.currentTimeMillis();
                            UmengEvents.trackReadChapterStart(
                                    String.valueOf(chapter.getChapterId()),
                                    chapter.getChapterName(),
                                    chapter.isFree(),
                                    ReadSettings.getInstance().getPageModeName(),
                                    chapter.getIsBuy(),
                                    ReadSettings.getInstance().getBgStyleName(),
                                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                    bookId,
                                    bookName
                            );
                        }
                        // Assigned last, so every report above refers to the right chapter.
                        ReadingActivity.this.chapter = chapter;
                    }

                    @Override
                    public void requestChapters(Chapter nextChapter, boolean isPre, boolean jump) {
                        if (nextChapter == null) return;
                        // Loads the requested neighbour's content with type 0.
                        getPresenter().loadContent(nextChapter, bookId, 0, -1, isPre, jump);
                    }

                    @Override
                    public void onNextChapter(Chapter nextChapter, int purchasePrice) {
                        // Entering a paid chapter from an unlocked one requests the last-free ad.
                        // chapterSwitching is set here and not cleared in this class, so this runs
                        // at most once per screen.
                        if (!chapter.isLock() && nextChapter.isPay() && !chapterSwitching) {
                            chapterSwitching = true;
                            getPresenter().loadLastFreeAd("9", adConfig2);
                        }
                    }

                    @Override
                    public void onLastChapter() {
                        if (finishOnLastChapter) {
                            onListenStop();
                        }
                        // End of the book opens the end page, stopping listening first.
                        ARouter.getInstance()
                                .build("/read/read/end")
                                .withString("bookId", bookId)
                                .withString("bookName", bookName)
                                .withBoolean("isEnd", hasLoadedFirst)
                                .withString("lastChapter", lastChapter)
                                .navigation();
                    }

                    @Override
                    public void preloadNext(Chapter nextChapter, int purchasePrice) {
                        // Preloads with type 2 for the next chapter and type 1 for the previous
                        // one. The previous chapter is preloaded only when it is unlocked.
                        ReadingActivity.this.getPresenter().loadContent(nextChapter, bookId, 2, purchasePrice, false, false);
                    }

                    @Override
                    public void preloadPrev(Chapter prevChapter, int purchasePrice) {
                        if (!prevChapter.isLock()) {
                            ReadingActivity.this.getPresenter().loadContent(prevChapter, bookId, 1, purchasePrice, false, false);
                        }
                    }

                    @Override
                    public void onFirstChapterLoaded() {
                        // The full catalog is loaded once the first chapter is on screen.
                        ReadingActivity.this.getPresenter().loadChapters(bookId, false, true, null, 0, false);
                    }

                    @Override
                    public void onCategoryFinish(List<Chapter> chapters) {
                        // Enables the catalog dialog.
                        chaptersLoaded = true;
                    }
                });
        mPageView.setOnInsertListener(
                () -> {
                    return getListenContainer();
                });
        pageLoader.setPageChangeListener(
                new PageLoader.OnPageChangeListener() {
                    // 预加载当前章节前后的章节
                    private void onInterceptScrollContinue() {
                        // Preloads the previous chapter when it is unlocked and always preloads
                        // the next one.
                        if (currentChapterSort - 1 >= 0
                                && currentChapterSort - 1 < chapterList.size()
                                && !chapterList.get(currentChapterSort - 1).isLock()) {
                            getPresenter()
                                    .scrollPrev(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            false);
                        }
                        getPresenter()
                                .scrollNextPage(
                                        currentChapterSort,
                                        nextChapterSort,
                                        chapterList,
                                        pageLoader,
                                        bookId,
                                        false,
                                        false);
                    }

                    @Override
                    public void onPageChange(int pos, Chapter chapter, TxtPage page) {
                        // Views inserted for the previous page are cleared on every change.
                        if (floatContainer != null) {
                            floatContainer.removeAllViews();
                        }
                        if (page == null) {
                            mPageView.removeAllViews();
                        } else {
                            List<NovelDraw> list = new ArrayList<>();
                            // At most one pre-draw and all of the page's draws are counted.
                            // PageView's children are removed only when a type 0 page has none.
                            if (page.getPreDraws() != null && page.getPreDraws().size() > 0) {
                                list.add(page.getPreDraws().get(0));
                            }
                            if (page.getDraws() != null && page.getDraws().size() > 0) {
                                list.addAll(page.getDraws());
                            }
                            if (list.size() == 0 && page.getType() == 0) {
                                mPageView.removeAllViews();
                            }
                        }
                    }

                    // 页面绘制后，同步当前朗读单元及其进度
                    @Override
                    public void onPageDraw(int pos, Chapter chapter, TxtPage page) {
                        // When not listening, every unit's skip and progress are reset and the
                        // current unit is synced to the page's first line. A later start then
                        // reads from this page.
                        if (!finishOnLastChapter
                                && listenUnits != null
                                && !listenUnits.isEmpty()
                                && page != null) {
                            for (int i = 0; i < listenUnits.size(); ++i) {
                                listenUnits.get(i).setSkip(false);
                                listenUnits.get(i).setProgress(0);
                            }
                            List<Line> lines = page.getLines();
                            if (lines == null || lines.isEmpty()) {
                                return;
                            }
                            int commentId = lines.get(0).getCommentIndex();
                            // A comment index outside the units means the page has no unit to sync
                            // to.
                            if (commentId < 0 || commentId >= listenUnits.size()) {
                                return;
                            }
                            currentListenUnit = listenUnits.get(commentId);
                            listenIterator = listenUnits.listIterator();
                            skipUntilUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(pos);
                        }
                        // When listening, the view follows the unit and pages without lines are
                        // skipped forwards.
                        if (finishOnLastChapter) {
                            scrollToUnit(currentListenUnit);
                            if (page != null) {
                                List<Line> lines = page.getLines();
                                if (lines == null || lines.isEmpty()) {
                                    mPageView.turnToNext();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageCountChange(int i) {}

                    @Override
                    public void onPageContent(String ChannelId) {
                        channelId = ChannelId;
                    }

                    @Override
                    public void onPageListChanged(
                            List<TxtPage> list, int chapterSort, String chapterName, int pos) {
                        // The adapter always takes the list, even outside scroll mode.
                        readAdapter.setList(list);
                        if (adapterReady) {
                            currentChapterSort = chapterSort;
                            pbChapter.setValue(currentChapterSort);
                            // Out-of-range positions such as -1 or past the end fall back to the
                            // first page.
                            if (pos == -1 || pos >= list.size()) {
                                pos = 0;
                            }
                            if (pos > 0) {
                                readAdapter.setList(list);

                                ((LinearLayoutManager) rvList.getLayoutManager())
                                        .scrollToPositionWithOffset(pos, 0);
                            } else {
                                readAdapter.setList(list);

                                ((LinearLayoutManager) rvList.getLayoutManager())
                                        .scrollToPositionWithOffset(0, 0);
                            }
                            tvScrollChapter.setText(chapterName);
                            // Both markers reset to current, and the neighbours are preloaded 350
                            // ms later.
                            prevChapterSort = currentChapterSort;
                            nextChapterSort = currentChapterSort;
                            rvList.postDelayed(
                                    () -> {
                                        onInterceptScrollContinue();
                                    },
                                    350);
                        }
                    }
                });
        pbLight.setListener(
                new LightSeekBar.OnLightChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {
                        // Dragging already applies and saves the level.
                        setScreenBrightness(progress);
                    }

                    @Override
                    public void onEnd(int progress) {
                        // Only 0..255 is accepted. Releasing turns follow-system off.
                        if (progress > -1 && progress < 256) {
                            ReadSettings.getInstance().setLightFollow(false);
                            tvFollow.setSelected(false);
                            setScreenBrightness(progress);
                        }
                    }
                });
        // Each screenshot of the reader is reported through reportReadingStats.
        screenShotHelper = ScreenShotHelper.create(this);
        screenShotHelper.setOnScreenShotListener(
                path -> {
                    reportReadingStats(path);
                });
    }

    public Runnable listenTask;
    private Runnable checkRunnable;
    public Runnable readTimeRunnable;


    @BindView(6207)
    RelativeLayout llCount;
    /**
     * Shows the messages that arrive with event 54.
     */
    @BindView(6932)
    LuckyFloating viewFloating;
    @BindView(6096)
    ImageView ivListen;
    @BindView(6134)
    ImageView ivReward;
    @BindView(6131)
    ImageView ivRecommend;

    /**
     * Set by event 1. onResume clears it when the current chapter is locked.
     */
    private boolean isLoadingAd;
    /**
     * Gift dialog that is open now. Event 35 refreshes it while it shows.
     */
    private GiftDialog giftDialog;

    /**
     * Needs the route chapter. It seeds the catalog with it, creates the loader, restores
     * brightness, font, spacing and voice labels, builds the scroll view and starts the
     * exit-prompt countdown.
     */
    @Override
    protected void initView() {
        applyReadAreaMargins();
        chapterList.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        pageLoader = mPageView.createLoader(bookId, chapter);
        pageLoader.setTextSize(ReadSettings.getInstance().getReadFontSize());
        if (detail != null) {
            pageLoader.setBookDetail(detail);
            isFullScreen = detail.isMember();
        }
        // 0..255, the range setScreenBrightness scales from.
        pbLight.setMax(255);
        BrightnessManager.getInstance().initBrightnessRange();
        if (ReadSettings.getInstance().getLightFollow()) {
            setScreenBrightness(-1);
            int curBright = BrightnessManager.getInstance().getBrightnessValue(getContentResolver());
            pbLight.setValue(curBright);
        } else {
            setScreenBrightness(ReadSettings.getInstance().getReadLight());
            pbLight.setValue(ReadSettings.getInstance().getReadLight());
        }
        // The stored speak index must be within voiceNames (0..4).
        tvVoice.setText(voiceNames[ReadSettings.getInstance().getSpeakIndex()]);
        if (ReadSettings.getInstance().getSpeakIndex() == 0) {
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        } else {
            tvEmotion.setText("通用");
        }
        setFontSize(fontSize = ReadSettings.getInstance().getReadFontSize());
        pbFont.setMax(28);
        // Slider 0..28 shows the size minus 12, for example size 20 sits at 8.
        pbFont.setValue(fontSize - 12);
        pbFont.setIndicator(fontSize);
        pbPara.setMax(99);
        pbPara.setValue(ReadSettings.getInstance().getParaLineRatio());
        tvCount.setSelected(true);
        llCount.setSelected(true);
        tvCount.setText("定时·关闭");
        initReadView();
        tvFollow.setSelected(ReadSettings.getInstance().getLightFollow());
        startScrollTimer();
        // Simple mode hides listening, gifts, recommendation and download.
        if (ThemeManager.getInstance().isSimpleMode()) {
            ivListen.setVisibility(View.GONE);
            ivReward.setVisibility(View.GONE);
            ivRecommend.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
        }
        bannerShowAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        bannerHideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
    }

    @Override
    protected void onEventMessage(CodedValue event) {
        super.onEventMessage(event);
        switch (event.getCode()) {
            case 1:
                isLoadingAd = true;
                break;
            // Marks the book shelved only when the event's id matches, but hides the shelf button
            // whatever the id.
            case 2:
                if (TextUtils.equals((CharSequence) event.getValue(), bookId)) {
                    onShelf = true;
                }
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(fadeOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 35:
                if (giftDialog != null && giftDialog.isShow()) {
                    giftDialog.refresh();
                }
                break;
            case 39:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(fadeOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            // A value that is not a MessageBody is ignored.
            case 54:
                try {
                    MessageBody msg = (MessageBody) event.getValue();
                    viewFloating.showMessage(msg);
                } catch (Exception e) {
                }
                break;
            // Settings changed elsewhere. The pages are re-laid out, keep-on, spacing and comment
            // mode re-read, and a page mode carried as the value applied.
            case 71:
                if (pageLoader != null) {
                    pageLoader.relayout();
                }
                if (ReadSettings.getInstance().isKeepOn()) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                pbPara.setValue(ReadSettings.getInstance().getParaLineRatio());
                setSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
                Object pageMode = event.getValue();
                if (pageMode != null) {
                    // Scroll mode also reloads the current chapter's comment counts.
                    if (pageMode == PageMode.SCROLL) {
                        setPageMode(2);
                        if (chapter != null) {
                            getPresenter().loadSegments(bookId, chapter.getChapterId());
                        }
                    } else {
                        setPageMode(((PageMode) pageMode).ordinal());
                    }
                }
                break;
            case 73:
                getPresenter().loadDiscount(bookId, 0, false, chapter, false);
                break;
            case 80:
                getPresenter().loadChapters(bookId, true, true, chapter, 0, false);
                break;
            // Both codes reload the directory with refresh set, for the current chapter.
            case 84:
            case 134:
                if (chapter != null) {
                    getPresenter().loadDirectory(bookId, true, false, chapter, 1, false, false);
                }
                break;
            // Reloads the ad when the elapsed time passes the config's interval in seconds.
            // Example: an interval of 60 and 61000 ms reload it.
            case 115:
                if (adConfig != null) {
                    Long adTime = (Long) event.getValue();
                    String mAdConfig = adConfig.getConfigParam();
                    if (!TextUtils.isEmpty(mAdConfig)) {
                        try {
                            JSONObject adObject = new JSONObject(mAdConfig);
                            int interval = adObject.getInt("interval");
                            // 超过广告间隔时间，则重新加载
                            if (adTime > interval * 1000L) {
                                getPresenter().loadAdShow(adConfig.getAdType(), adConfig, true);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the range to the count minus one and the position, only for a valid position. Example:
     * 120 chapters and position 5 give max 119 and value 5.
     */
    public void setChapterProgress(List<Chapter> chapters, int positionInList) {
        if (chapters.size() > 0) {
            if (positionInList < chapters.size()) {
                if (positionInList > -1) {
                    pbChapter.setMax(chapters.size() - 1);
                    pbChapter.setValue(positionInList);
                }
            }
        }
    }
    @BindView(6030)
    ImageView ivBack;
    @BindView(6798)
    TextView tvPageSelect;
    @BindView(6026)
    ImageView ivAutoNext;
    @BindView(6038)
    ImageView ivChapterNext;
    @BindView(6041)
    ImageView ivChapterPre;
    @BindView(6848)
    TextView tvSegmentSelect;
    @BindView(6892)
    TextView tvVoiceSelect;
    @BindView(6115)
    ImageView ivOption;
    @BindView(6138)
    ImageView ivSegmentSelect;
    @BindView(6162)
    ImageView ivVoiceSelect;
    @BindView(6246)
    LinearLayout llVoice;
    @BindView(6132)
    ImageView ivRecycler;
    @BindView(6233)
    LinearLayout llSegment;
    @BindView(6690)
    TextView tvAutoNext;
    @BindView(6829)
    TextView tvRestDesc;
    @BindView(6828)
    TextView tvRestAd;
    @BindView(6231)
    LinearLayout llRestContent;
    @BindView(6830)
    TextView tvRestTitle;
    @BindView(6223)
    LinearLayout llPage;
    @BindView(6687)
    TextView tvAutoNew;
    @BindView(6023)
    ImageView ivAutoNew;
    @BindView(6059)
    ImageView ivEmotionSelect;
    @BindView(6727)
    TextView tvEmotionSelect;
    @BindView(6211)
    LinearLayout llEmotion;
    @BindView(6780)
    TextView tvMore;
    @BindView(6108)
    ImageView ivMoreSelect;
    @BindView(6236)
    LinearLayout llMore;
    @BindView(6098)
    ImageView ivListenCount;
    @BindView(6116)
    ImageView ivPageSelect;

    /**
     * A colour button picks the page style at its index: saved, marked and applied to the reader
     * and its page loader.
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position must be 0..3, the index range of pageStyles.
        PageStyle style = pageStyles[position];
        ReadSettings.getInstance().setBgStyle(style);
        buttonAdapter.setSelectedIndex(position);
        applyPageStyle(style);
        if (pageLoader != null) {
            pageLoader.applyPageStyle(style);
        }
    }

    /**
     * Recolours every tool surface and icon for the style, swaps per-style drawables, and
     * re-styles the system bars by read area. It also stores toolColor for the bar calls made
     * elsewhere.
     */
    public void applyPageStyle(PageStyle pageStyle) {
        int readArea = ReadSettings.getInstance().getReadArea();
        // Stored before the bar calls below and in applyStatusBar use it.
        toolColor = pageStyle.getToolColor();
        rlTop.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        llListen.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getToolColor()));
        rlScroll.setBackgroundColor(ContextCompat.getColor(this, pageStyle.getBgColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivListen.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivReward.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivRecommend.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvScrollChapter.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAutoNext.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvAutoNew.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPage.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSegment.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvVoice.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvEmotion.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSegmentSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvVoiceSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvTip.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvEmotionSelect.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvMore.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvCatalog.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvProgress.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        tvSetting.setTextColor(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivCatalog.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivProgress.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        ivSetting.setColorFilter(ContextCompat.getColor(this, pageStyle.getFontColor()));
        pbFont.setColor(pageStyle);
        pbChapter.setColor(pageStyle);
        pbLight.setColor(pageStyle);
        pbPara.setColor(pageStyle);
        pbListen.setColor(pageStyle);
        ivRecycler.setImageResource(pageStyle.getBgColor());
        // The scroll list is redrawn only in scroll mode when it has pages.
        if (adapterReady && readAdapter != null && !readAdapter.getData().isEmpty()) {
            readAdapter.notifyDataSetChanged();
        }
        // Day colours are set first, and the night case overrides them.
        llRestContent.setBackgroundResource(R.drawable.bg_white_8_day);
        tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_777));
        tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_day);
        tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        // Night mode is cleared here and turned on again only by the night style below.
        ReadSettings.getInstance().setModeNight(false);
        switch (pageStyle) {
            case BG_WHITE:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_white);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_white);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_white_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_white);
                ivAutoNext.setImageResource(R.drawable.read_switch_white_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_white_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_white);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_white);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_white);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_white);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_white);
                llCount.setBackgroundResource(R.drawable.read_speaker_white);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_white));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_white));
                break;
            case BG_YELLOW:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_yellow);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                ivAutoNext.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_yellow_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                llCount.setBackgroundResource(R.drawable.read_speaker_yellow);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_yellow));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_yellow));
                break;
            case BG_GREEN:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_green);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_green);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_green_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_green);
                ivAutoNext.setImageResource(R.drawable.read_switch_green_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_green_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                llCount.setBackgroundResource(R.drawable.read_speaker_green);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_green));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_green));
                break;
            case BG_NIGHT:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_night);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                ivAutoNext.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_night_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_night);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_night);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_night);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_night);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_night);
                ReadSettings.getInstance().setModeNight(true);
                llRestContent.setBackgroundResource(R.drawable.bg_white_8_night);
                tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title_night));
                tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_888));
                tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_night);
                tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_style_white_night));
                llCount.setBackgroundResource(R.drawable.read_speaker_night);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_night));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_night));
                break;
        }
        if (readArea == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT).statusBarColor(toolColor)
                    .navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(pageStyle != PageStyle.BG_NIGHT).statusBarColor(toolColor)
                    .navigationBarColor(toolColor).init();
        }
        // The window background follows the tool colour too.
        getWindow().setBackgroundDrawableResource(toolColor);
    }

    /**
     * Colour resource id of the current tool colour, 0 until applyPageStyle first runs in
     * initCommon.
     */
    private int toolColor = 0;
    /**
     * Any old subscribe view is removed and shown again for a locked chapter. The catalog entry
     * with the same id is replaced by this newer object, and the loader then lays the chapter out.
     */
    @Override
    public void loadContent(boolean isNext, Chapter currentChapter, boolean isOpen) {
        llSubscribe.removeAllViews();
        chapter = currentChapter;
        if (chapter.isLock()) {
            showSubscribeView();
        }
        for (int i = 0; i < chapterList.size(); i++) {
            // Only the first match is replaced.
            if (chapterList.get(i).getChapterId() == chapter.getChapterId()) {
                chapterList.set(i, chapter);
                break;
            }
        }
        pageLoader.loadChapter(isNext, currentChapter, isOpen);
    }

    @Override
    public void onAdConfig(AdConfig config) {
        adConfig = config;
        // The ad rules are requested with the same config.
        getPresenter().loadAdRule(adConfig.getAdType(), adConfig);
    }

    @Override
    public void onAddComment(Comment comment, int position, int total) {
        // The dialog's position is one-based, so one is added here.
        if (segmentDialog != null)
            segmentDialog.updateComment(comment, position + 1, total);
        if (chapter != null) getPresenter().loadSegments(bookId, chapter.getChapterId());
    }

    @Override
    public void onAddSegment(Comment comment, int paraIndex, int position, String word, int total) {
        if (segmentDialog != null) segmentDialog.setCommentCount(total);
        if (chapter != null) {
            // Reloads page 1 of that paragraph's comments and the chapter's counts.
            getPresenter().loadSegmentComments(paraIndex, position, 1, word);
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    /**
     * Applies the new auto state to loader, adapter, subscribe view and switch. isStart reopens
     * the options dialog.
     */
    @Override
    public void onAutoSubscribe(boolean isAuto, boolean isStart) {
        autoSubscribeChanged = true;
        autoNext = isAuto;
        if (pageLoader != null) {
            pageLoader.setAutoRead(isAuto);
            readAdapter.setAutoMode(isAuto);
        }
        if (scrollSubscribeView != null) {
            scrollSubscribeView.setAuto(autoNext);
        }
        if (isStart) showReadOptions();
        ivAutoNext.setSelected(autoNext);
    }

    @Override
    public void onAutoSubscribeReset(boolean isAuto, boolean isSubscribe, Chapter chapter) {
        autoNext = isAuto;
        if (pageLoader != null) {
            pageLoader.setAutoRead(autoNext);
        }
        // Turning auto on also marks the book as shelved here and records the event.
        if (!onShelf && autoNext) {
            onShelf = true;
            UmengEvents.trackAddShelf("阅读器", "自动订阅加入书架", bookId, bookName);
        }
        ivAutoNext.setSelected(autoNext);
    }

    /**
     * The rest banner's text names the minutes, and the timer ticks on that period.
     */
    @Override
    public void onBannerAd(AdConfig config) {
        bannerAdConfig = config;
        tvRestDesc.setText("你已经盯着屏幕" + bannerAdConfig.getBannerTime() + "分钟啦！");
        startTimer(bannerAdConfig.getBannerTime());
    }
    @BindView(R2.id.ll_rest)
    LinearLayout llRest;

    public static final String SUBSCRIBE_SOURCE_READING = "3";
    public static final String SOURCE_PRIMARY = "2";
    private static final int COUNTDOWN_SECONDS = 27;
    /**
     * Smallest font size, the offset added to the font slider's progress.
     */
    public static final int MIN_FONT_SIZE = 12;
    /**
     * Largest font size: 12 plus the slider's maximum of 28.
     */
    public static final int MAX_FONT_SIZE = 40;
    private boolean readOptionsReady;
    private List<Chapter> pendingChapters;
    private Runnable hideRestRunnable;
    public Runnable countdownRunnable;
    /**
     * Server's "book finished" flag from onDirectory, passed to the end page by the next-chapter
     * button and the catalog.
     */
    private boolean bookFinished;
    /**
     * Result of the last bindService call.
     */
    boolean serviceBound;


    @Override
    public void onBuyFullSucc(String id) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        // Reloads the directory after buying the whole book, refreshing the current chapter when
        // it was locked.
        getPresenter().loadDirectory(bookId, chapter.isLock(), false, chapter, 0, false, true);
    }

    @Override
    public void onChapterStart(ChapterStart start) {
        // Stores the id owed a chapterEnd and allows the next start.
        if (start != null) {
            lastReadId = start.getReadChapterId();
            chapterStartPending = false;
        }
    }

    @Override
    public void onBannerAdResult(AdShowResult result) {
        this.adResult = result;
        // The banner is shown only if hidden and allowed, and hides itself after 5 s.
        if (llRest.getVisibility() == View.GONE) {
            if (result.shouldShow()) {
                llRest.setVisibility(View.VISIBLE);
                llRest.startAnimation(bannerShowAnim);
                llRest.removeCallbacks(hideRestRunnable);
                llRest.postDelayed(hideRestRunnable, 5000);
            }
        }
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> items, ArrayList<String> channels) {
        chargeItems.clear();
        if (items != null && !items.isEmpty()) {
            chargeItems.addAll(items);
        }
        // The payment channels are replaced too. channels must be non-null.
        chapterNames.clear();
        chapterNames.addAll(channels);
    }

    @Override
    public void onCreate(Payment payment, boolean wx) {

        // A URL order opens a browser, and hasAdShown makes onResume reload the account on return.
        if (payment.isUrl()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(payment.getOrderInfo()));
            startActivity(intent);
            hasAdShown = true;
        } else if (wx) {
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
            // Otherwise payOrder runs on a new thread, because it blocks.
            Runnable payRunnable = () -> payOrder(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    @Override
    public void onDeleteSucc(int index, int pageLevel, Comment comment) {
        if (segmentDialog != null) {
            segmentDialog.removeComment(index, pageLevel, comment);
        }
        if (chapter != null) {
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    @Override
    public void onDestroy() {
        // Clears the sleep timer, syncs history, closes the chapter report, unregisters the
        // receiver and drops the loader.
        super.onDestroy();
        tvCount.removeCallbacks(countdownRunnable);
        if (chapter != null) {
            EventBus2.post(new CodedValue<>(40, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        setListenMode(false);
        if (chapter != null) {
            // Final end report for the chapter on screen.
            getPresenter().chapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().isMember());
            int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
            UmengEvents.trackReadChapterFinish(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(), ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId, bookName, Math.max(duration, 1));
            lastReadId = null;
        }
        EventBus2.post(new CodedValue<>(3));

        unregisterReceiver(batteryTimeReceiver);
        // Later receiver or presenter callbacks that check pageLoader then skip.
        pageLoader = null;
    }

    @Override
    public void onDetailSucc(NovelDetail detail) {
        // Author info is cached in Hawk under the book id.
        AuthorInfo authorInfo = new AuthorInfo(String.valueOf(detail.getBookId()), detail.getBookName(), detail.getAuthorPhoto(), detail.getAuthorId(), detail.getAuthorName());
        Hawk.put(String.valueOf(detail.getBookId()), authorInfo);
        if (readAdapter != null) {
            readAdapter.setBookName(detail.getBookName());
        }
        this.detail = detail;
        if (pageLoader != null) {
            pageLoader.setBookName(detail.getBookName());
            pageLoader.setBookDetail(this.detail);
            this.readAdapter.setNovelDetail(this.detail);
        }

        // Copies auto-new, member state, discount, price and shelf state from the server.
        autoNew = detail.isAuto();
        isFullScreen = detail.isMember();
        ivAutoNew.setSelected(autoNew);
        readAdapter.setMember(isFullScreen);
        autoSubscribe = detail.isMember();
        discount = detail.getDiscount();
        price = detail.getPrice();
        onShelf = detail.isShelf();
        // A locked chapter gets its subscribe view now that the detail exists.
        if (chapter != null && chapter.isLock()) {
            showSubscribeView();
        }
    }

    @Override
    public void onDirectory(ArrayList<Chapter> chapters, boolean refreshCurrent, boolean isOpen, String bookName, String lastChapter,
                            Chapter start, boolean isEnd, int buyCount, boolean auto) {
        // Marks the catalog loaded and replaces chapterList's contents in place, so holders of the
        // list see the new catalog.
        chapterListLoaded = true;
        bookFinished = isEnd;
        chapterList.clear();
        chapterList.addAll(chapters);
        if (pageLoader != null) {
            pageLoader.updateChapterList(chapterList);
        }
        setChapterProgress(chapterList, chapterSortNum);
        // After purchases the current chapter reloads when it is the start chapter. Auto-subscribe
        // is switched on when the server asks and it is not already on.
        if (refreshCurrent) {
            if (pageLoader != null) {
                if (start.getChapterId() == chapter.getChapterId()) {
                    pageLoader.jumpToChapterAndRefresh(start.getSortNum(), false, true);
                }
                if (auto && !autoNext) {
                    getPresenter().setAutoSubscribe("1", bookId, "1", true, true, start);
                    UmengEvents.trackAutoSubscribe(bookId, this.bookName, "1");
                }
            }
        } else {
            // First catalog in scroll mode: markers reset to current, the previous chapter
            // preloaded if unlocked, and the next one preloaded.
            if (adapterReady) {
                currentChapterSort = chapter.getSortNum();
                prevChapterSort = currentChapterSort;
                nextChapterSort = currentChapterSort;
                if (prevChapterSort - 1 >= 0 && (prevChapterSort - 1) < chapterList.size()) {
                    if (!chapterList.get(prevChapterSort - 1).isLock()) {
                        getPresenter().scrollPrev(currentChapterSort, prevChapterSort, chapterList, pageLoader, bookId, false, false);
                    }
                }
                getPresenter().scrollNextPage(currentChapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, false);
            }
        }
        if (!TextUtils.isEmpty(bookName)) {
            this.bookName = bookName;
        }
        if (!TextUtils.isEmpty(lastChapter)) {
            this.lastChapter = lastChapter;
        }
        // Closes any progress popup and refreshes the catalog dialog.
        onDownload();
    }

    @Override
    public void onDiscount(UserAccount accountInfo, int index, boolean buy, Chapter chapter, boolean showDownloadDialog) {
        // The new account is shared with UserInfoManager, the adapter and any open subscribe
        // dialog.
        this.userAccount = accountInfo;
        UserInfoManager.getInstance().setUserAccount(accountInfo);
        readAdapter.setUserAccount(userAccount);
        if (subscribeDialog != null && subscribeDialog.isShow()) {
            subscribeDialog.setAccount(userAccount);
        }
        // buy comes from the caller of loadDiscount and opens the subscribe dialog once the
        // account is known.
        if (buy) {
            showSubscribeDialog(chapter);
        }

        if (detail != null && this.chapter != null && this.chapter.isLock()) {
            showSubscribeView();
        }
    }

    /**
     * Throttled, then dispatched by view id.
     */
    @OnClick({6035, 6701, 6125, 6809, 6089, 6758, 6140, 6850, 6041, 6236, 6038, 6115, 6131, 6134, 6056, 6854, 6030,
            6096, 6204, 6246, 6099, 6100, 6101, 6221, 6223, 6233, 6738, 6192, 6195, 6230, 6828, 6207, 6211})
    public void onClick(View view) {
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_listen) {
            // the listen bar itself only swallows the click
        } else if (id == R.id.ll_auto_next) {
            // Same request as the options dialog's switch. Analytics records an empty state when
            // turning auto off.
            getPresenter().setAutoSubscribe("1", bookId, autoNext ? "0" : "1", !autoNext, true, chapter);
            UmengEvents.trackAutoSubscribe(bookId, bookName, autoNext ? "" : "1");
        } else if (id == R.id.ll_auto_new) {
            getPresenter().setAutoSubscribeSimple(bookId, autoNew ? "0" : "1", !autoNew);
        } else if (id == R.id.ll_segment) {
            DialogHelper.show(this, new SegmentModeDialog(this, this::setSegmentMode));
        } else if (id == R.id.ll_page) {
            DialogHelper.show(this, new PageModeDialog(this, this::setPageMode));
        } else if (id == R.id.ll_setting_more) {
            ARouter.getInstance().build("/read/read_config").navigation();
        } else if (id == R.id.iv_listen_last) {
            // Cancels speech only when a previous chapter exists.
            if (chapter.getSortNum() != 0) {
                sendCancelCommand();
            }
            if (pageLoader != null) {
                pageLoader.prevChapterWithClick(true);
            }
        } else if (id == R.id.iv_listen_next) {
            sendCancelCommand();
            if (pageLoader != null) {
                pageLoader.nextChapter();
            }
        } else if (id == R.id.iv_listen_play) {
            // Flips the pause state and tells the service.
            listenPaused = !listenPaused;//取反
            if (listenPaused) {
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                sendPauseState(true);
            } else {
                ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                sendPauseState(false);
            }
        } else if (id == R.id.iv_listen) {
            // Needs login and an unlocked chapter. It prepares the speed slider, keeps the screen
            // on and binds the service, and onServiceConnected continues from there.
            if (!UserManager2.getInstance().isLoggedIn()) {
                FastLoginNavigator.getInstance().navigateToFastLogin();
                return;
            }
            if (chapter.isLock()) {
                ToastUtils.show("");
                return;
            }
            listenSpeed = ReadSettings.getInstance().getListenSpeed();
            pbListen.setMax(13);
            pbListen.setValue(listenSpeed);
            //  边看边听时候保持常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            serviceBound = bindService(new Intent(this, TtsService.class), listenServiceConnection, BIND_AUTO_CREATE);
        } else if (id == R.id.ll_close) {
            tvCount.removeCallbacks(countdownRunnable);
            // Cancels the sleep timer before stopping.
            onListenStop();
        } else if (id == R.id.iv_catalog || id == R.id.tv_catalog) {
            showPanelAt(0);
            if (!chapterListLoaded) {
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
                return;
            }
            // The catalog dialog waits for onCategoryFinish.
            if (chaptersLoaded && chapterList != null && chapter != null) {
                DialogHelper.show(this, chapterDialog = new ChapterDialog(ReadingActivity.this, chapterList,
                        chapter, new ChapterDialog.OnChapterClickListener() {
                    @Override
                    public void onChapterClick(Chapter target) {
                        if (pageLoader != null) {
                            if (target.isLock()) {
                                deleteChapterCache(target);
                            }
                            // Closes the current chapter's report before jumping, so the jump
                            // starts a new one.
                            if (!TextUtils.isEmpty(lastReadId) && chapter != null) {
                                getPresenter().chapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().isMember());
                                int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                UmengEvents.trackReadChapterFinish(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                                        chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                                        ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                        bookId, bookName, Math.max(duration, 1));
                                lastReadId = null;
                            }
                            pageLoader.jumpToChapterAndRefresh(target.getSortNum(), false, true);
                            toggleReaderMenu(true);
                        }
                    }

                    @Override
                    public void onChapterDownload(Chapter chapterDown, int end) {
                        // Downloads one chapter, paid or free as the chapter says.
                        getPresenter().downloadChapters(String.valueOf(chapterDown.getChapterId()), bookId, chapterDown.isPay());

                    }
                }, bookName, bookId, lastChapter, bookFinished));
            }
        } else if (id == R.id.iv_progress || id == R.id.tv_progress) {
            showPanelAt(1);
        } else if (id == R.id.iv_light || id == R.id.tv_light) {
            showPanelAt(2);
        } else if (id == R.id.iv_setting || id == R.id.tv_setting) {
            showPanelAt(3);
        } else if (id == R.id.iv_chapter_pre) {
            if (!chapterListLoaded) {
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                // Page mode lets the loader move. Scroll mode scrolls to the previous chapter if
                // it is loaded, or requests it with scrollTo set.
                if (!adapterReady) {
                    pageLoader.prevChapterWithClick(true);
                    return;
                }
                if (currentChapterSort == 0) {
                    return;
                }
                int targetIndex = currentChapterSort - 1;
                int offsetPos = findPageIndexBySort(targetIndex, readAdapter.getData());
                if (offsetPos != -1) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(offsetPos, 0);
                } else {
                    prevChapterSort = currentChapterSort;
                    getPresenter().scrollPrev(currentChapterSort, prevChapterSort, chapterList,
                            pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_chapter_next) {
            if (!chapterListLoaded) {
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!adapterReady) {
                    pageLoader.nextChapter();
                    return;
                }
                // The last chapter opens the end page instead.
                if (currentChapterSort == chapterList.size() - 1) {
                    if (finishOnLastChapter) {
                        onListenStop();
                    }
                    ARouter.getInstance().build("/read/read/end")
                            .withString("bookId", bookId)
                            .withString("bookName", bookName)
                            .withBoolean("isEnd", bookFinished)
                            .withString("lastChapter", lastChapter)
                            .navigation();
                    return;
                }
                int targetIndex = currentChapterSort + 1;
                int offsetPos = findPageIndexBySort(targetIndex, readAdapter.getData());
                // Scrolls to the chapter's first page when it is loaded, otherwise requests it
                // with scrollTo set.
                if (offsetPos != -1) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(offsetPos, 0);
                } else {
                    nextChapterSort = currentChapterSort;
                    getPresenter().scrollNextPage(currentChapterSort, nextChapterSort, chapterList,
                            pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_back) {
            boolean showAdd = tryShowAddShelfDialog();
            if (!showAdd) {
                exitReader();
            }
        } else if (id == R.id.iv_option) {
            // Before readOptionsReady, the auto state is fetched with isStart true, and
            // onAutoSubscribe then opens the dialog.
            if (readOptionsReady) {
                if (detail == null) {
                    getPresenter().loadBookDetail(bookId);
                }
                showReadOptions();
            } else {
                getPresenter().judgeAutoSubscribe(bookId, true);
            }
        } else if (id == R.id.iv_recommend) {
            // Gift dialog type 3 here and type 0 for the reward button.
            DialogHelper.showWithOption(this, true, giftDialog = new GiftDialog(this, 3, bookId));
        } else if (id == R.id.iv_reward) {
            DialogHelper.showWithOption(this, true, giftDialog = new GiftDialog(this, 0, bookId));
        } else if (id == R.id.iv_download) {
            // Same checks and order as the options dialog's download.
            if (chapterList.isEmpty() || !chapterListLoaded) {
                ToastUtils.show("正在获取章节列表");
                getPresenter().loadChapters(bookId, false, true, null, 0, false);
                return;
            }
            if (detail == null) {
                ToastUtils.show("正在获取作品详情");
                getPresenter().loadBookDetail(bookId);
                return;
            }
            if (detail.isLimitFree()) {
                ToastUtils.show("限免书籍暂不支持下载");
                return;
            }
            if (detail.isMember() && UserInfoManager.getInstance().isMember()) {
                ToastUtils.show("畅读书籍暂不支持下载");
                return;
            }
            getPresenter().loadDiscount(bookId, 1, true, chapter, true);
        } else if (id == R.id.tv_follow) {
            toggleFollow();
        } else if (id == R.id.tv_shelf) {
            getPresenter().addShelf(bookId, false);
            UmengEvents.trackAddShelf("", "", bookId, bookName);
        } else if (id == R.id.ll_rest) {
            // The rest banner closes on tap, cancelling its auto-hide.
            if (llRest.getVisibility() == View.VISIBLE) {
                llRest.removeCallbacks(hideRestRunnable);
                llRest.startAnimation(bannerHideAnim);
                llRest.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_rest_ad) {
            if (adResult != null) {
                loadRewardAd(AdRatioManager.getInstance().getDefaultAdType(), adResult, "", 8);
            }
        } else if (id == R.id.ll_count) {
            DialogHelper.show(this, new TimingDialog(this, this::startCountdown));
        } else if (id == R.id.ll_emotion) {
            // Styles work only for voice 0, and the label is cleared otherwise.
            if (ReadSettings.getInstance().getSpeakIndex() != 0) {
                ToastUtils.show("该声音暂不支持多语气");
                tvEmotion.setText("");
                return;
            }
            DialogHelper.show(this, new EmotionDialog(this, this::refreshEmotionText));
        } else if (id == R.id.ll_voice) {
            DialogHelper.show(this, new VoiceDialog(this, this::onVoiceSelected));
        }
    }

    /**
     * The same -1 that findPageIndexBySort returns.
     */
    public static final int NO_SELECTION = -1;

    public static final int DIRECTION_NEXT = 1;

    public static final int DIRECTION_PREV = 2;

    public static final int MAX_PAGE_CACHE = 40;
    @BindView(R.id.iv_listen_next)
    ImageView ivListenNext;
    private int pageContentHeight;
    private final static int REQUEST_CODE_TTS = 1;
    public final static String TTS_ZIP_URL = "https://static.reader.example/tts/aispeech_tts_zh-cn.zip";

    @Override
    public int getLayoutId() {
        return R.layout.read_activity_reading;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Back closes a showing download popup, then tries the shelf prompt, then exits. Volume and
     * left/right keys turn pages only when not listening and volume paging is on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (downloadDialog != null && downloadDialog.isShow()) {
                downloadDialog.dismiss();
                return true;
            }
            if (tryShowAddShelfDialog()) {
                return true;
            }
            exitReader();
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 音量上键、左方向键翻到上一页，其余翻到下一页
            boolean toPrevious = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
            if (!finishOnLastChapter && ReadSettings.getInstance().isPageVolume()) {
                // In page mode the result of the page turn is returned as the key's handled state.
                if (!adapterReady) {
                    if (toPrevious) {
                        return mPageView.turnToPrev();
                    } else {
                        return mPageView.turnToNext();
                    }
                }
                // Scroll mode moves the list by one page height and consumes the key.
                if (toPrevious) {
                    rvList.smoothScrollBy(0, -pageContentHeight);
                } else {
                    rvList.smoothScrollBy(0, pageContentHeight);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private ViewGroup getListenContainer() {
        return floatContainer;
    }

    private void hideSystemBars() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onExpand(ArrayList<Comment> data, int position, int left) {
        if (segmentDialog != null) {
            segmentDialog.expandReplies(data, position, left);
        }
    }

    /**
     * A locked chapter empties the units and, while listening, posts delayedRunnable after 3 s.
     * Otherwise the units are replaced, the iterator starts at the first unit, and that unit is
     * sent while listening.
     */
    @Override
    public void onListenUnits(ArrayList<ListenUnit> listenList, int pos, ArrayList<TxtPage> pages, boolean isLock) {
        ivListenNext.removeCallbacks(delayedRunnable);
        if (finishOnLastChapter) {
            // Any speech of the old units is stopped first.
            sendStopCommand();
        }
        if (isLock) {
            listenUnits.clear();
            if (finishOnLastChapter) {
                ivListenNext.postDelayed(delayedRunnable, 3000L);
            }
        } else {
            listenUnits.clear();
            listenUnits.addAll(listenList);
            if (listenUnits.size() > 0) {
                listenIterator = listenUnits.listIterator();
                currentListenUnit = listenIterator.next();
                if (finishOnLastChapter) {
                    sendContentToService(currentListenUnit.getContent());
                }
            }
            // 从当前页首行所在的段落开始听
            if (!finishOnLastChapter && pos != 0 && pages != null && pages.size() > 0 && pos < pages.size()) {
                TxtPage page = pages.get(pos);
                if (listenUnits != null && !listenUnits.isEmpty() && page != null) {
                    List<Line> lines = page.getLines();
                    if (lines != null && !lines.isEmpty()) {
                        int unitIndex = lines.get(0).getCommentIndex();
                        if (unitIndex >= 0 && unitIndex < listenUnits.size()) {
                            currentListenUnit = listenUnits.get(unitIndex);
                            listenIterator = listenUnits.listIterator();
                            skipUntilUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(pos);
                            // Every unit's progress is computed for the page the reader is on.
                            for (int i = 0; i < listenUnits.size(); i++) {
                                listenUnits.get(i).findProgressByPage(pos);
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        // errCode 0 is success and reloads the account so bought chapters open.
        if (baseResp.errCode == 0) {
            ToastUtils.show("支付成功！");
            getPresenter().loadDiscount(bookId, 0, false, chapter, false);
        } else {
            ToastUtils.show("支付失败，请重试!");
        }
    }

    @Override
    public void onReadingBack(AdConfig config) {
        readAdConfig = config;
        // The back ad is requested with the config's type.
        getPresenter().loadBackAd(readAdConfig.getAdType());
    }

    @Override
    public void onVoiceTts(ArrayList<TtsRes> list) {
        try {
            Message message = new Message();
            // Sends 100 to the bound service, then continues the voice preparation.
            message.what = 100;
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
        prepareTtsPlayback(ReadSettings.getInstance().getSpeakIndex());
    }

    @Override
    public void onSubscribe(Chapter chapterListBean, int count, boolean auto) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        // Reloads the directory with refresh set, flagging purchases of more than 200 chapters.
        getPresenter().loadDirectory(bookId, true, false, chapterListBean, count, auto, count > 200);
    }

    @Override
    public void onChargeListError(Throwable throwable) {

    }


    @Override
    public void onAutoSubscribeReset(boolean auto) {
        // Auto-new result: the switch is updated and the outcome shown.
        autoNew = auto;
        ivAutoNew.setSelected(auto);
        ToastUtils.show(autoNew ? "开启成功" : "关闭成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window's content out of screenshots and screen recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (isLoadingAd && chapter != null && chapter.isLock()) {
            isLoadingAd = false;
        }
        // Stamps the start time that onPause's duration report reads.
        reportChapterStart();
        MobclickAgent.onPageStart("Reading");
        screenShotHelper.startWatching();
        if (bannerAdConfig != null) {
            startTimer(bannerAdConfig.getBannerTime());
        }
        // Back from a browser payment: the account is reloaded once.
        if (hasAdShown) {
            hasAdShown = false;
            getPresenter().loadDiscount(bookId, 0, false, chapter, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time since onResume and stops the banner timer.
        reportReadDuration();
        MobclickAgent.onPageEnd("Reading");
        screenShotHelper.stopWatching();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onSegmentComments(ArrayList<Comment> list, int page, int segmentId, int commentIndex, String segmentContent) {
        if (segmentDialog != null) {
            segmentDialog.showComments(list, page, segmentId, segmentContent);
        }
    }

    @Override
    public void onLoadContentError(Chapter current) {
        this.chapter = current;
        if (pageLoader != null) {
            pageLoader.notifyFirstChapterLoaded();
        }
        pageLoader.loadChapter(false, current, true);
    }

    @Override
    public void onCreateError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onDetailError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onDirectoryError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onDiscountError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onChapterDownload(String freeIds, String payIds) {
        runOnUiThread(() -> downloadChapters(freeIds, payIds));
    }

    @Override
    public void onDownload() {
        runOnUiThread(this::startDownload);
    }

    @Override
    public void scrollPre(ArrayList<TxtPage> list, boolean scrollTo, int page) {
        // Only scroll mode with pages and a non-empty list takes part.
        if (!adapterReady || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        // Pages are prepended only when their chapter is not already present. With scrollTo the
        // list jumps to the top 50 ms later and the header and markers follow the new first page.
        // Without it, trimChapterPages(false) runs.
        if (!containsChapterPage(readAdapter.getData(), list.get(0))) {
            readAdapter.addData(0, list);
            if (scrollTo) {
                ivChapterPre.postDelayed(this::scrollToTop, 50);

                lastFirstVisiblePos = 0;
                if (readAdapter.getData().size() > 0) {
                    currentTxtPage = readAdapter.getItem(lastFirstVisiblePos);
                    if (currentTxtPage != null && currentTxtPage.getChapterSort() != currentChapterSort) {
                        currentChapterSort = currentTxtPage.getChapterSort();
                        tvScrollChapter.setText(currentTxtPage.getChapter_name());

                        if (findPageIndexBySort(currentChapterSort - 1, readAdapter.getData()) != NO_SELECTION) {
                            prevChapterSort = currentChapterSort - 1;
                        }
                        if (findPageIndexBySort(currentChapterSort + 1, readAdapter.getData()) != NO_SELECTION) {
                            nextChapterSort = currentChapterSort + 1;
                        }
                    }
                }
            } else {
                readAdapter.trimChapterPages(false);
            }
        }
    }

    @Override
    public void scrollNext(ArrayList<TxtPage> list, boolean scrollTo, int page) {
        if (!adapterReady || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        // Appends new pages and lets the adapter trim. With scrollTo it jumps to the first page of
        // chapter sort `page`, then loads on.
        if (!containsChapterPage(readAdapter.getData(), list.get(0))) {
            readAdapter.addData(list);
            readAdapter.trimChapterPages(true);
            if (scrollTo) {
                int pos = findPageIndexBySort(page, readAdapter.getData());
                if (pos != NO_SELECTION) {
                    ivChapterNext.postDelayed(() -> scrollToPosition(pos), 50);
                    ivChapterNext.postDelayed(this::loadSegmentsAfterScroll, 200);
                }
            }
        } else {
            ((ReadingPresenter) getPresenter()).scrollNext(nextChapterSort + 1, chapterList, pageLoader, bookId, false, isLocal, false);
        }
    }

    @Override
    public void onSubAdResult(AdShowResult adShowResult) {
        // Shares the subscribe-ad result and config with the adapter and the subscribe view.
        this.adShowResult = adShowResult;
        if (readAdapter != null) {
            readAdapter.setSubAdResult(this.adShowResult);
            readAdapter.setSubAdConfig(subscribeAdConfig);
        }
        if (scrollSubscribeView != null) {
            scrollSubscribeView.setResult(this.adShowResult);
            scrollSubscribeView.setConfig(subscribeAdConfig);
        }
    }

    @Override
    public void onBackAdResult(AdShowResult adShowResult) {
        this.backAdResult = adShowResult;
    }

    @Override
    public void onSubAdReward(AdShowResult adShowResult) {
        this.adShowResult = adShowResult;
        // A playable ad starts a reward video, otherwise a toast says none is available.
        if (adShowResult.shouldShow()) {
            loadRewardAd(AdRatioManager.getInstance().getDefaultAdType(), adShowResult, "订阅入口", 10);
        } else {
            ToastUtils.show("暂时没有广告哦");
        }
    }

    @Override
    public void onLikeSegment(int position) {
        if (segmentDialog != null) {
            segmentDialog.addThumb(position);
        }
    }

    @Override
    public void onSegments(ArrayList<SegmentNum> list, int chapter_id, int count) {
        // Attaches the counts to every page of that chapter. The payload 0 asks for a partial
        // rebind.
        if (readAdapter != null && !readAdapter.getData().isEmpty()) {
            List<TxtPage> pages = readAdapter.getData();
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getChapter_id() == chapter_id) {
                    pages.get(i).setSegments(list);
                    readAdapter.notifyItemChanged(i, 0);
                }
            }
        }
        if (pageLoader != null) {
            pageLoader.setSegmentNums(chapter_id, list);
            // PageView redraws only when comments are shown.
            if (ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                pageLoader.drawNextPage();
            }
        }
        if (scrollSubscribeView != null && scrollSubscribeView.getParent() != null) {
            scrollSubscribeView.setCommentNum(count);
        }
        // 从评论入口进入时，自动打开对应段落的段评
        if (commentIndex != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (commentIndex == list.get(i).getParagraphIndex()) {
                    if (chapter != null) {
                        showSegmentComments(list.get(i).getParagraphId(), commentIndex, list.get(i).getTotal(), "", chapter.getChapterId());
                        commentIndex = 0;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onReadStart(ReadStart readStart) {
        // The first chapter start is sent once a read id exists.
        pageFrom = readStart.getReadId();
        if (TextUtils.isEmpty(lastReadId) && chapter != null && !chapterStartPending) {
            chapterStartPending = true;
            getPresenter().chapterStart(pageFrom, bookId,
                    String.valueOf(chapter.getChapterId()), bookName, chapter.getChapterName(),
                    chapter.getIsFee(), chapter.getIsBuy());
            readStartTime = System.currentTimeMillis();
            UmengEvents.trackReadChapterStart(
                    String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId,
                    bookName);
        }
    }

    /**
     * Starts the read report and stamps chapterStartTime, which reportReadDuration needs.
     */
    public void reportChapterStart() {
        if (chapter != null) {
            getPresenter().readStart(bookId, bookName, String.valueOf(chapter.getChapterId()), chapter.getChapterName());
            chapterStartTime = System.currentTimeMillis();
            UmengEvents.trackReadNovelStart(
                    String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getBgStyleName(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId,
                    bookName);
        }
    }

    private void reloadContent() {
        onListenStop();
    }

    private void showSubscribeHint() {
        sendContentToService("阁下，请先订阅章节哦。开启自动订阅，听书更流畅。");
    }

    private void onListenOptionSelected(int index) {
        applyListenOption(index);
    }

    /**
     * The voice dialog's pick goes through the pack check.
     */
    private void onVoiceSelected(int index) {
        prepareTtsPlayback(index);
    }

    private void scrollToPosition(int position) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Asks the presenter to continue loading after the current chapter.
     */
    private void loadSegmentsAfterScroll() {
        ((ReadingPresenter) getPresenter()).scrollNextPage(currentChapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, false);
    }

    private void scrollToTop() {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Passes the user's answer back to the ad SDK's callback.
     */
    private void showDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
        DialogHelper.showCommonDialog(activity, "是否下载广告应用？", "下载完成后会自动提醒安装", "取消", "下载",
                new CommonDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {
                        callBack.onCancel();
                    }

                    @Override
                    public void onConfirm() {
                        callBack.onConfirm();
                    }
                });
    }

    private void setupTopInsets() {
        // Top-bar padding follows the status bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (view, compat) -> onApplyTopInsets(view, compat));
    }

    /**
     * Also stores the dialog in segmentDialog, which presenter callbacks update.
     */
    private SegmentDialog createSegmentDialog(int segmentId, int paragraphIndex, int chapterId, String segmentContent, int commentCount) {
        return segmentDialog = new SegmentDialog(this, chapterId, segmentId, paragraphIndex, commentCount, segmentContent,
                new SegmentDialog.OnCommentListener() {
                    @Override
                    public void onComment(int chapterId, int index, String content) {
                        // Same double-open guard and login rule as showCommentDialog.
                        if (ReadingActivity.this.commentInFlight) {
                            return;
                        }
                        if (!app.state.UserManager2.getInstance().isLoggedIn()) {
                            FastLoginNavigator.getInstance().navigate();
                        } else {
                            ReadingActivity.this.commentInFlight = true;
                            ReadingActivity.this.commentDialog = new CommentDialog(ReadingActivity.this, true, 0, "", 0, "",
                                    new CommentDialog.OnInputListener() {
                                        @Override
                                        public void onComment(String comment, UploadItem img, int position, int parentId, String level) {
                                            // Posts a paragraph comment for the chapter, index and
                                            // text the dialog passes.
                                            ReadingActivity.this.getPresenter().addSegment(ReadingActivity.this.bookId, chapterId, index, comment, content);
                                        }

                                        @Override
                                        public void upload() {
                                        }
                                    });
                            DialogHelper.showPopup(ReadingActivity.this, true, ReadingActivity.this.commentDialog, new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    ReadingActivity.this.commentInFlight = false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onExpand(Comment item, int position) {
                        // Second-level comments load replies by level id, and others by reply
                        // page.
                        if (item.isSecondComment()) {
                            ReadingActivity.this.getPresenter().loadReply(item.getLevelId(), item.getReplyId(), position, item.getRestNum());
                        } else {
                            ReadingActivity.this.getPresenter().loadReplyPage(item.getReplyId(), 1, position, item.getRestNum());
                        }
                    }

                    @Override
                    public void onLongClick(int position, Comment item) {
                        DialogHelper.showThemedDialog(ReadingActivity.this, "", "确认删除该条段评", "取消",
                                "删除", ReadSettings.getInstance().getBgStyle() == PageStyle.BG_NIGHT,
                                new CommonDialog.OnCommonListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Level 3 is used for second-level comments and level 2
                                        // for the others.
                                        ReadingActivity.this.getPresenter().deleteComment(item.getReplyId(), item.isSecondComment() ? 3 : 2, position, item);
                                    }
                                });
                    }

                    @Override
                    public void onReply(Comment item, int position) {
                        if (item.isSecondComment()) {
                            ReadingActivity.this.showCommentDialog(item.getReplyId(), "3", position, item.getNickName());
                        } else {
                            ReadingActivity.this.showCommentDialog(item.getReplyId(), "2", position, item.getNickName());
                        }
                    }

                    @Override
                    public void onLike(Comment item, int position) {
                        ReadingActivity.this.getPresenter().likeComment(item.getReplyId(), item.isSecondComment() ? 3 : 2, position);
                    }

                    @Override
                    public void onLoadMore(int page, int segmentId, int commentId, String content) {
                        ReadingActivity.this.getPresenter().loadSegmentComments(segmentId, commentId, page, content);
                    }

                    @Override
                    public void onSortChanged(boolean sortHot, int page, int segmentId, int commentIndex, String segmentContent) {
                        // Reloads with the paragraph index the dialog was created with.
                        ReadingActivity.this.getPresenter().loadSegmentComments(segmentId, paragraphIndex, page, segmentContent);
                    }
                });
    }

    /**
     * 计时器剩余秒数
     */
    private static Long subtract(int tt, Long time) throws Throwable {
        return (tt - time);
    }

    /**
     * The presenter moves the previous-chapter marker here.
     */
    @Override
    public void updatePrePage(int sort) {
        this.prevChapterSort = sort;
    }

    @Override
    public void updateNextPage(int sort) {
        this.nextChapterSort = sort;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void preloadPrev(int sort, Chapter chapter) {
        // Hands the chapter's fee, purchase and version state to the loader.
        pageLoader.onPrevChapterPurchased(sort, chapter.getIsFee(), chapter.getIsBuy(), chapter.getVersion());
    }

    @Override
    public void preloadNext(int sort, Chapter chapter) {
        pageLoader.onNextChapterPurchased(sort, chapter.getIsFee(), chapter.getIsBuy(), chapter.getVersion());
    }

    @Override
    public void onScrollPrevLocked(Chapter chapter, boolean isRequest) {

    }

    @Override
    public void onScrollNextLocked(Chapter chapter, boolean isRequest) {

    }

    @Override
    public void onSubAd(AdConfig adConfig) {
        this.subscribeAdConfig = adConfig;
    }

    @Override
    public void onLastFreeAd(AdConfig adConfig) {
        this.adConfig2 = adConfig;
    }

    @Override
    public void onLastFree(AdShowResult adShowResult) {
        adShowResult.shouldShow();
    }

    @Override
    public void showAd(AdConfig adConfig, AdShowResult adShowResult) {

    }

    @Override
    public void onDownloadDelay(String bookId, String preId, String catalogId, int type, boolean isFee, boolean isBuy, long delay) {
        // Delays saving the chapter file by `delay` ms, posting to the main thread through a view.
        tvSetting.postDelayed(() -> getPresenter().saveChapterFile(bookId, preId, catalogId, type, isFee, isBuy), delay);
    }

    /**
     * A screenshot of the reader is reported with the text of the page on screen.
     */
    private void reportReadingStats(String path) {
        if (chapter == null || pageLoader == null || pageLoader.getCurrentPage() == null) {
            return;
        }
        // The lines are joined without separators.
        StringBuilder content = new StringBuilder();
        List<Line> lines = pageLoader.getCurrentPage().getLines();
        if (lines != null) {
            for (Line line : lines) {
                content.append(line.getText());
            }
        }
        getPresenter().capture(UserInfoManager.getInstance().getCmUserId(), bookId, bookName,
                String.valueOf(chapter.getChapterId()), chapter.getChapterName(), content.toString(),
                chapter.getIsFee(), chapter.getIsBuy());
    }

    @BindView(R2.id.iv_listen_last)
    ImageView ivListenLast;
    @BindView(R2.id.iv_listen_close)
    ImageView ivListenClose;
    @BindView(R2.id.tv_listen_close)
    TextView tvListenClose;
    @BindView(R2.id.rl_scroll_content)
    LinearLayout rlScrollContent;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.rl_plat)
    RelativeLayout rlPlat;

    /**
     * Labels of the voices the voice dialog offers, in its order.
     */
    private final String[] voiceNames = {"温柔女声", "沉稳男声", "甜美女声", "阳光少年", "知性女声"};

    /**
     * The listening service: once bound, its messenger takes the voice and the text, and the chosen
     * voice is prepared.
     */
    final ServiceConnection listenServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // hasLoaded allows onListenStop's unbind, and preparation starts once the service is
            // connected.
            serviceMessenger = new Messenger(service);
            hasLoaded = true;
            prepareTtsPlayback(ReadSettings.getInstance().getSpeakIndex());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
            hasLoaded = false;
        }
    };

    /**
     * Battery level and the minute tick for the page's status line.
     */
    private final BroadcastReceiver batteryTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips broadcasts after onDestroy has set the loader to null.
            if (pageLoader == null) {
                return;
            }
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing level extra is read as 0.
                pageLoader.setBatteryLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                pageLoader.updateTime();
            }
        }
    };

    /**
     * Alipay blocks until it answers, so this runs off the main thread; success reloads the account
     * so the bought chapter opens.
     */
    private void payOrder(Payment payment) {
        Map<String, String> result = new PayTask(this).payV2(payment.getOrderInfo(), true);
        boolean paid = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
        // The result is read on the worker thread, and the toast and reload run on the UI thread.
        runOnUiThread(() -> {
            if (paid) {
                ToastUtils.show("支付成功！");
                getPresenter().loadDiscount(bookId, 0, false, chapter, false);
            } else {
                ToastUtils.show("支付失败，请重试!");
            }
        });
    }

    /**
     * Keeps the top bar below the status bar.
     */
    private WindowInsetsCompat onApplyTopInsets(View view, WindowInsetsCompat insets) {
        // Top padding equals the status bar height, and the insets pass on unchanged.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    /**
     * Downloads the free and the paid chapters the presenter listed, each in its own request.
     */
    private void downloadChapters(String freeIds, String payIds) {
        // Empty id lists are skipped.
        if (!TextUtils.isEmpty(freeIds)) {
            getPresenter().downloadChapters(freeIds, bookId, false);
        }
        if (!TextUtils.isEmpty(payIds)) {
            getPresenter().downloadChapters(payIds, bookId, true);
        }
    }

    /**
     * A finished download closes the progress dialog and refreshes the chapter list's states.
     */
    private void startDownload() {
        // Also refreshes the catalog dialog, so download marks update.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        if (chapterDialog != null && chapterDialog.isShow()) {
            chapterDialog.notifyAdapter();
        }
    }

    /**
     * Sleep timer of the timing dialog: 0 turns it off, otherwise listening stops after that many
     * minutes.
     */
    private void startCountdown(int minutes) {
        // Any earlier timer is cancelled. 0 or less turns the timer off. Example: 15 minutes stops
        // listening after 900000 ms.
        tvCount.removeCallbacks(countdownRunnable);
        if (minutes <= 0) {
            tvCount.setText("定时·关闭");
            return;
        }
        tvCount.setText("定时·" + minutes + "分钟");
        countdownRunnable = this::onListenStop;
        tvCount.postDelayed(countdownRunnable, minutes * 60_000L);
    }

    /**
     * The emotion dialog's choice, by the style name the speech engine takes; the voice is set
     * again so the engine reads on in the new style.
     */
    private void refreshEmotionText(String emotion) {
        // An unknown style name gives -1, which becomes index 0.
        int index = Math.max(0, Arrays.asList(TtsService.STYLE_NAMES).indexOf(emotion));
        ReadSettings.getInstance().setEmotionIndex(index);
        tvEmotion.setText(emotionNames[index]);
        selectVoice(ReadSettings.getInstance().getSpeakIndex());
    }

    private void applyListenOption(int index) {
        startListening(index);
    }

    /**
     * The report dialog's reason for the chapter being read.
     */
    private void onReportChapter(int reason) {
        // Does nothing without a current chapter.
        if (chapter != null) {
            getPresenter().reportChapter(chapter.getChapterId(), reason);
        }
    }
}
