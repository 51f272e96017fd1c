package com.garrolin.appread.ui.activity;

import android.app.Activity;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.R;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.manager.ScreenShotHelper;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TtsRes;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.AdRatioManager;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import app.state.UserManager;
import analytics.UmengEvents;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import dialog.DialogHelper;
import app.util2.ToastUtils;

/**
 * 阅读页
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    /**
     * Marks "no page chosen". It is the value indexOfChapterPage is compared against when a
     * chapter's pages are not in the list.
     */
    public static final int NO_SELECTION = -1;

    /**
     * Direction code for moving forward through chapters or pages.
     */
    public static final int DIRECTION_NEXT = 1;

    /**
     * Direction code for moving back. It is 2, not -1, so it cannot be confused with NO_SELECTION.
     */
    public static final int DIRECTION_PREV = 2;

    /**
     * Upper bound on cached pages.
     */
    public static final int MAX_PAGE_CACHE = 40;

    // 广告配置
    private AdShowResult adShowResult;
    /**
     * Result of the back-press ad request, stored by onBackAdResult.
     */
    private AdShowResult backAdResult;
    private AdConfig readAdConfig;
    private AdConfig bannerAdConfig;

    /**
     * Cleared in onResume if the current chapter is still locked, so a locked chapter is not left
     * waiting on an ad load.
     */
    private boolean isLoadingAd;
    /**
     * Set once a reward ad has been shown. The next onResume clears it and reloads the chapter so
     * unlocked content appears.
     */
    private boolean hasAdShown = false;
    // 布局
    @BindView(R.id.page_view)
    PageView mPageView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_chapter_pre)
    ImageView ivChapterPre;
    @BindView(R.id.iv_chapter_next)
    ImageView ivChapterNext;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_listen_next)
    ImageView ivListenNext;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.iv_auto_new)
    ImageView ivAutoNew;

    // 参数
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "price")
    @JvmField
    String price;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;

    private int currentChapterSort;
    private int prevChapterSort;
    private int nextChapterSort;
    /**
     * First visible position in scroll mode. scrollPre sets it to 0 after pages are inserted at
     * the head of the list.
     */
    private int lastFirstVisiblePos = NO_SELECTION;
    /**
     * Height of one page. Volume and arrow keys in scroll mode scroll by this amount, so one key
     * press moves one screen.
     */
    private int pageContentHeight;

    private long chapterStartTime;
    private long readStartTime;

    private boolean autoSubscribeChanged;
    /**
     * Guards onReadStart so the read-start upload happens at most once while it is pending.
     */
    private boolean chapterStartPending;
    private boolean chapterSwitching = false;
    /**
     * True when the RecyclerView scroll mode is in use. While false, key paging and the scrollPre
     * and scrollNext callbacks go to the PageView instead or are ignored.
     */
    private boolean adapterReady;
    /**
     * When set, listening drives the reader. Volume keys stop turning pages, and listen units are
     * spoken as soon as they arrive.
     */
    private boolean finishOnLastChapter;
    /**
     * Blocks a second comment popup while one is open. It is reset only when the popup is
     * dismissed.
     */
    private boolean commentInFlight = false;
    /**
     * Starts true so that the first load can be told apart from later ones.
     */
    private boolean firstLoad = true;

    boolean autoNew;

    private String pageFrom;
    private String lastReadId;

    private ViewGroup floatContainer;

    private CommentDialog commentDialog;
    private SegmentDialog segmentDialog;
    private ScrollSubscribeView scrollSubscribeView;
    private TxtPage currentTxtPage;

    private ScreenShotHelper screenShotHelper;

    private Messenger serviceMessenger;
    PageLoader pageLoader;
    private ReadAdapter readAdapter;
    DownloadDialog downloadDialog;
    ChapterDialog chapterDialog;
    private SubscribeDialog subscribeDialog;
    private AdConfig subscribeAdConfig;
    private AdConfig adConfig2;
    private Animation fadeInAnim, fadeOutAnim, bottomShowAnim;

    private Disposable timerDisposable;

    /**
     * 阅读背景样式
     */
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
    };

    List<Chapter> chapterList = new ArrayList<>();
    private List<ListenUnit> listenUnits = new ArrayList<>();

    /**
     * 听书
     */
    private Iterator<ListenUnit> listenIterator;
    private ListenUnit currentListenUnit;
    public Runnable delayedRunnable;
    public Runnable listenTask;
    private Runnable hideRestRunnable;
    private final static int REQUEST_CODE_TTS = 1;
    public final static String TTS_ZIP_URL = "https://static.reader.example/tts/aispeech_tts_zh-cn.zip";
    /**
     * Source code sent with subscriptions made from the reading page.
     */
    public static final String SUBSCRIBE_SOURCE_READING = "3";

    @Override
    public int getLayoutId() {
        return R.layout.read_activity_reading;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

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
        // Volume and arrow keys turn pages only when page-turn by volume is enabled and listening
        // is not in charge. Otherwise they fall through, so the volume keys still change volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 音量上键、左方向键翻到上一页，其余翻到下一页
            boolean toPrevious = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
            if (!finishOnLastChapter && ReadSettings.getInstance().isPageVolume()) {
                // In page mode the PageView's result is returned as is. If no page could be
                // turned, the key event is not consumed.
                if (!adapterReady) {
                    if (toPrevious) {
                        return mPageView.prevPage();
                    } else {
                        return mPageView.nextPage();
                    }
                }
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
            segmentDialog.addReplies(data, position, left);
        }
    }

    @Override
    public void onListenUnits(ArrayList<ListenUnit> listenList, int pos, ArrayList<TxtPage> pages, boolean isLock) {
        ivListenNext.removeCallbacks(delayedRunnable);
        if (finishOnLastChapter) {
            stopSpeaking();
        }
        // A locked chapter has nothing to speak. While listening, another attempt runs after 3
        // seconds.
        if (isLock) {
            listenUnits.clear();
            if (finishOnLastChapter) {
                ivListenNext.postDelayed(delayedRunnable, 3000L);
            }
        } else {
            listenUnits.clear();
            listenUnits.addAll(listenList);
            // By default, speaking starts from the first unit. It is sent at once only while
            // listening is active.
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
                            moveIteratorTo(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(pos);
                            // Every unit, not only the current one, gets its progress for this
                            // page, so later units also resume from the right point.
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
        // An errCode of 0 means the WeChat payment succeeded. The chapter is reloaded so the paid
        // content replaces the locked page.
        if (baseResp.errCode == 0) {
            ToastUtils.show("支付成功！");
            getPresenter().refreshChapterContent(bookId, 0, false, chapter, false);
        } else {
            ToastUtils.show("支付失败，请重试!");
        }
    }

    @Override
    public void onReadingBack(AdConfig config) {
        readAdConfig = config;
        getPresenter().loadBackAd(readAdConfig.getAdType());
    }

    @Override
    public void onVoiceTts(ArrayList<TtsRes> list) {
        // Message 100 tells the listening service that voice resources are ready. Any failure,
        // including a missing messenger, is ignored so that TTS still starts with the saved voice.
        try {
            Message message = new Message();
            message.what = 100;
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
        startTts(ReadSettings.getInstance().getVoiceIndex());
    }

    @Override
    public void onSubscribe(Chapter chapterListBean, int count, boolean auto) {
        // Subscribing counts as shelving the book, so the shelf button is faded out and hidden.
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        // The last flag is true only for batches of more than 200 chapters.
        getPresenter().refreshAfterSubscribe(bookId, true, false, chapterListBean, count, auto, count > 200);
    }

    @Override
    public void onChargeListError(Throwable throwable) {

    }


    @Override
    public void onAutoSubscribeReset(boolean auto) {
        autoNew = auto;
        ivAutoNew.setSelected(auto);
        ToastUtils.show(autoNew ? "开启成功" : "关闭成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the reading window out of screenshots and screen recordings every time
        // the reader comes to the front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (isLoadingAd && chapter != null && chapter.isLock()) {
            isLoadingAd = false;
        }
        reportChapterStart();
        MobclickAgent.onPageStart("Reading");
        screenShotHelper.startWatching();
        if (bannerAdConfig != null) {
            // The banner timer is restarted here because onPause disposes it.
            startTimer(bannerAdConfig.getBannerTime());
        }
        if (hasAdShown) {
            hasAdShown = false;
            getPresenter().refreshChapterContent(bookId, 0, false, chapter, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the reading-time record that reportChapterStart opened in onResume.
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
        // The failed chapter becomes the current one, and it is loaded so the page loader can show
        // its state.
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
        // Pages are only added when scroll mode is active, already has pages, and the incoming
        // list is not empty.
        if (!adapterReady || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        // The chapter's first page is checked so the same chapter is never inserted twice.
        if (!containsChapterPage(readAdapter.getData(), list.get(0))) {
            // Inserting at index 0 shifts every position. The list is therefore scrolled to the
            // top after a short delay, once layout has taken the new items.
            readAdapter.addData(0, list);
            if (scrollTo) {
                ivChapterPre.postDelayed(this::scrollToTop, 50);

                lastFirstVisiblePos = 0;
                if (readAdapter.getData().size() > 0) {
                    currentTxtPage = readAdapter.getItem(lastFirstVisiblePos);
                    if (currentTxtPage != null && currentTxtPage.getChapterSort() != currentChapterSort) {
                        currentChapterSort = currentTxtPage.getChapterSort();
                        tvScrollChapter.setText(currentTxtPage.getChapter_name());

                        // The neighbour sort numbers move only if those chapters' pages are
                        // actually in the list.
                        if (indexOfChapterPage(currentChapterSort - 1, readAdapter.getData()) != NO_SELECTION) {
                            prevChapterSort = currentChapterSort - 1;
                        }
                        if (indexOfChapterPage(currentChapterSort + 1, readAdapter.getData()) != NO_SELECTION) {
                            nextChapterSort = currentChapterSort + 1;
                        }
                    }
                }
            } else {
                // Without a scroll, the cache is trimmed from the opposite end to make room.
                readAdapter.trimChapterPages(false);
            }
        }
    }

    @Override
    public void scrollNext(ArrayList<TxtPage> list, boolean scrollTo, int page) {
        if (!adapterReady || readAdapter.getData().isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        if (!containsChapterPage(readAdapter.getData(), list.get(0))) {
            // Pages are appended, then the oldest ones are trimmed to keep the cache bounded.
            readAdapter.addData(list);
            readAdapter.trimChapterPages(true);
            if (scrollTo) {
                int pos = indexOfChapterPage(page, readAdapter.getData());
                if (pos != NO_SELECTION) {
                    // The scroll is posted after 50 ms, once the new items are laid out. Segment
                    // loading waits until 200 ms so it runs after the scroll.
                    ivChapterNext.postDelayed(() -> scrollToPosition(pos), 50);
                    ivChapterNext.postDelayed(this::loadSegmentsAfterScroll, 200);
                }
            }
        } else {
            ((ReadingPresenter) getPresenter()).loadNextChapter(nextChapterSort + 1, chapterList, pageLoader, bookId, false, isLocal, false);
        }
    }

    @Override
    public void onSubAdResult(AdShowResult adShowResult) {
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
        // A reward ad is played only if the server allows one. Otherwise the user is told no ad is
        // available.
        if (adShowResult.shouldShow()) {
            loadRewardAd(AdRatioManager.getInstance().getDefaultAdType(), adShowResult, "订阅入口", 10);
        } else {
            ToastUtils.show("暂时没有广告哦");
        }
    }

    @Override
    public void onLikeSegment(int position) {
        if (segmentDialog != null) {
            segmentDialog.addThumb2(position);
        }
    }

    @Override
    public void onSegments(ArrayList<SegmentNum> list, int chapter_id, int count) {
        // Every cached page of the chapter gets the counts. The payload 0 asks for a partial
        // rebind instead of a full redraw.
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
            // The visible page is redrawn only when segment marks are shown.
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
                        showSegmentDialog2(list.get(i).getParagraphId(), commentIndex, list.get(i).getTotal(), "", chapter.getChapterId());
                        commentIndex = 0;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onReadStart(ReadStart readStart) {
        pageFrom = readStart.getReadId();
        // Read-start is uploaded once per session: only if no read id is known yet and none is
        // already in flight.
        if (TextUtils.isEmpty(lastReadId) && chapter != null && !chapterStartPending) {
            chapterStartPending = true;
            getPresenter().uploadReadStart(pageFrom, bookId,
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
     * Opens a chapter record and starts timing. It runs on every resume, so each foreground stint
     * is recorded separately.
     */
    public void reportChapterStart() {
        if (chapter != null) {
            getPresenter().startChapterRecord(bookId, bookName, String.valueOf(chapter.getChapterId()), chapter.getChapterName());
            chapterStartTime = System.currentTimeMillis();
            UmengEvents.trackChapterRead(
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

    /**
     * Spoken aloud instead of content when listening reaches a chapter that is not subscribed.
     */
    private void showSubscribeHint() {
        sendContentToService("阁下，请先订阅章节哦。开启自动订阅，听书更流畅。");
    }

    private void onListenOptionSelected(int index) {
        applyListenOption(index);
    }

    private void onVoiceSelected(int index) {
        startTts(index);
    }

    private void scrollToPosition(int position) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void loadSegmentsAfterScroll() {
        ((ReadingPresenter) getPresenter()).preloadChapters(currentChapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, false);
    }

    private void scrollToTop() {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Ad downloads need the user's explicit choice. Either button is passed straight back to the
     * ad SDK's callback.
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
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (view, compat) -> onApplyTopInsets(view, compat));
    }

    /**
     * Also keeps the dialog in segmentDialog, so that comment, expand and like results can be sent
     * to it later.
     */
    private SegmentDialog createSegmentDialog(int segmentId, int paragraphIndex, int chapterId, String segmentContent, int commentCount) {
        return segmentDialog = new SegmentDialog(this, chapterId, segmentId, paragraphIndex, commentCount, segmentContent,
                new SegmentDialog.OnCommentListener() {
                    @Override
                    public void onComment(int chapterId, int index, String content) {
                        // Taps are ignored while a comment popup is already open, so popups cannot
                        // stack.
                        if (ReadingActivity.this.commentInFlight) {
                            return;
                        }
                        // Guests are sent to login, and the flag stays clear so they can try again
                        // afterwards.
                        if (!UserManager.getInstance().isLogin()) {
                            FastLoginNavigator.getInstance().navigate();
                        } else {
                            ReadingActivity.this.commentInFlight = true;
                            ReadingActivity.this.commentDialog = new CommentDialog(ReadingActivity.this, true, 0, "", 0, "",
                                    new CommentDialog.OnInputListener() {
                                        @Override
                                        public void onComment(String comment, UploadItem img, int position, int parentId, String level) {
                                            ReadingActivity.this.getPresenter().addSegmentComment(ReadingActivity.this.bookId, chapterId, index, comment, content);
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
                        // Replies to a reply are expanded by their level id; top-level comments
                        // are expanded from page 1.
                        if (item.isSecondComment()) {
                            ReadingActivity.this.getPresenter().expandReplies(item.getLevelId(), item.getReplyId(), position, item.getRestNum());
                        } else {
                            ReadingActivity.this.getPresenter().expandComments(item.getReplyId(), 1, position, item.getRestNum());
                        }
                    }

                    @Override
                    public void onLongClick(int position, Comment item) {
                        DialogHelper.showThemedDialog(ReadingActivity.this, "", "确认删除该条段评", "取消",
                                "删除", ReadSettings.getInstance().getPageStyle() == PageStyle.BG_NIGHT,
                                new CommonDialog.OnCommonListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Type 3 is used for a reply to a reply and 2 for a
                                        // top-level segment comment. The same code is used for
                                        // liking and replying.
                                        ReadingActivity.this.getPresenter().deleteComment(item.getReplyId(), item.isSecondComment() ? 3 : 2, position, item);
                                    }
                                });
                    }

                    @Override
                    public void onReply(Comment item, int position) {
                        if (item.isSecondComment()) {
                            ReadingActivity.this.showReplyDialog(item.getReplyId(), "3", position, item.getNickName());
                        } else {
                            ReadingActivity.this.showReplyDialog(item.getReplyId(), "2", position, item.getNickName());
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
                        // The reload uses the paragraph index given when the dialog was created,
                        // not the index passed to this callback.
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
}
