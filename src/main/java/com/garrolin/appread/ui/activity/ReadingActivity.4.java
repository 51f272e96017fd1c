package com.garrolin.appread.ui.activity;

import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.manager.ScreenShotHelper;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.adapter.ReadButtonAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import analytics.UmengEvents;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter>
        implements ReadingContract.IView {

    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "price")
    @JvmField
    String price;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;

    @BindView(R2.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R2.id.tv_chapter)
    TextView tvChapter;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.pb_font)
    FontSeekBar pbFont;
    @BindView(R2.id.pb_para)
    ParaSeekBar pbPara;
    @BindView(R2.id.pb_chapter)
    StyleSeekBar pbChapter;
    @BindView(R2.id.pb_listen)
    VoiceSeekBar pbListen;
    @BindView(R2.id.pb_light)
    LightSeekBar pbLight;

    @BindView(R2.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.iv_listen_play)
    ImageView ivListenPlay;
    private Messenger serviceMessenger;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    private ReadAdapter readAdapter;
    private int currentChapterSort;
    private int prevChapterSort;
    private int nextChapterSort;
    private TxtPage currentTxtPage;

    boolean isFullScreen;
    @BindView(R2.id.pageView)
    PageView mPageView;

    PageLoader pageLoader;

    private Animation bottomInAnim, bottomShowAnim, fadeOutAnim, bannerHideAnim;
    private int fontSize;

    private AdShowResult adShowResult;

    private ReadButtonAdapter buttonAdapter;
    /**
     * The order of these styles follows the style button list, whose click handler gets a
     * position.
     */
    public final PageStyle[] pageStyles = {
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
    };
    private Disposable timerDisposable;
    boolean menuShowing = false;
    DownloadDialog downloadDialog;
    /**
     * A discount of 1.0 means full price until another value is set.
     */
    private Double discount = 1.0;
    List<Chapter> chapterList = new ArrayList<>();
    private List<ListenUnit> listenUnits = new ArrayList<>();
    private ListenUnit currentListenUnit;
    private Iterator<ListenUnit> listenIterator;
    /**
     * Starts at -1, so the first scroll always handles the top item.
     */
    private int lastFirstVisiblePos = -1;
    private AdConfig adConfig;
    private AdConfig adConfig2;
    private String pageFrom;
    private ViewGroup floatContainer;
    private AdShowResult adResult;
    private String lastReadId;
    private boolean chapterStartPending;
    private long readStartTime;
    private int chapterSortNum;
    private String channelId;
    private ReadRecord readRecord;
    private ScreenShotHelper screenShotHelper;
    private String lastChapter;
    private boolean hasLoadedFirst;
    private boolean isAutoLightEnabled = true;
    private boolean chaptersLoaded;
    private List<Chapter> chapterItems;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    private int chapterChangeCount;
    private boolean autoSubscribe;
    private boolean autoSubscribeChanged;
    private boolean chapterListLoaded;
    private boolean adapterReady;
    private boolean finishOnLastChapter;
    private boolean listenPaused = false;          // 是否暂停状态
    /**
     * Default speech speed level; it is replaced by the seek bar value when a drag ends.
     */
    private int listenSpeed = 2;                   // 语速值
    private boolean chapterSwitching = false;
    boolean hasLoaded;
    @Override
    protected void initData() {
        super.initData();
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

                        // Pixels left to scroll before the bottom edge. For example, a range of
                        // 5000 with an extent of 1000 and an offset of 3999 leaves 1, which counts
                        // as having reached the bottom.
                        int lastItem = totalItem - visibleItem - scrollOffset;
                        if (lastItem <= 1) {
                            // nextChapterSort equals currentChapterSort + 1 only while the
                            // following chapter's pages are already in the adapter. dy > 0 limits
                            // this to scrolling down.
                            if (nextChapterSort == currentChapterSort + 1
                                    && nextChapterSort >= 0
                                    && dy > 0) {
                                if (nextChapterSort < chapterList.size()) {
                                    // Setting nextChapterSort back to the current sort before the
                                    // request means the equality check above fails on the scroll
                                    // events that follow. This keeps one request from being sent
                                    // once per frame.
                                    nextChapterSort = currentChapterSort;
                                    getPresenter()
                                            .loadNextScrollChapter(
                                                    currentChapterSort,
                                                    nextChapterSort,
                                                    chapterList,
                                                    pageLoader,
                                                    bookId,
                                                    false,
                                                    true);
                                } else {
                                    // When finishOnLastChapter is set, playback is stopped before
                                    // the end page opens.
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
                        // This is the mirror of the bottom check. It runs only at offset 0 while
                        // scrolling up, and only when the previous chapter's pages are present.
                        if (scrollOffset == 0
                                && prevChapterSort == currentChapterSort - 1
                                && prevChapterSort < chapterList.size()
                                && prevChapterSort >= 0
                                && dy < 0) {
                            // Resetting to the current sort keeps the load from repeating while
                            // the list stays at the top.
                            prevChapterSort = currentChapterSort;
                            getPresenter()
                                    .loadPrevScrollChapter(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            true);
                        }
                        // The heavy work below runs only when the first visible item changes, not
                        // on every pixel scrolled.
                        if (lastFirstVisiblePos != firstVisibleItem) {
                            lastFirstVisiblePos = firstVisibleItem;

                            // The position can be -1 (RecyclerView.NO_POSITION) or past the
                            // adapter data while the list is changing, so it is bounds-checked
                            // before getItem.
                            if (lastFirstVisiblePos >= 0
                                    && lastFirstVisiblePos < readAdapter.getData().size()) {
                                currentTxtPage = readAdapter.getItem(lastFirstVisiblePos);
                                if (currentTxtPage != null) {
                                    // Pages of type 1 hide the scroll header and all other types
                                    // show it.
                                    if (currentTxtPage.getType() == 1) {
                                        rlScroll.setVisibility(View.INVISIBLE);
                                    } else {
                                        rlScroll.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (currentTxtPage != null
                                        && currentTxtPage.getLines() != null
                                        && !currentTxtPage.getLines().isEmpty()) {
                                    List<Line> lines = currentTxtPage.getLines();
                                    // The read record points at the first line's comment index of
                                    // the page now on top. Integer.parseInt throws
                                    // NumberFormatException if bookId is not numeric.
                                    readRecord =
                                            new ReadRecord(
                                                    Integer.parseInt(bookId),
                                                    currentTxtPage.getChapter_id(),
                                                    lines.get(0).getCommentIndex());
                                    ReadRecordManager.getInstance().saveRecord(readRecord);
                                }
                                if (currentTxtPage != null
                                        && currentTxtPage.getChapterSort() != currentChapterSort) {
                                    currentChapterSort = currentTxtPage.getChapterSort();
                                    tvScrollChapter.setText(currentTxtPage.getChapter_name());
                                    tvChapter.setText(currentTxtPage.getChapter_name());
                                    pbChapter.setValue(currentChapterSort);
                                    // A neighbour sort is recorded only when that chapter already
                                    // has pages in the adapter. Otherwise the old value is kept,
                                    // so the edge checks above will not see it as loaded.
                                    if (indexOfChapterPage(
                                            currentChapterSort - 1, readAdapter.getData())
                                            != -1) {
                                        prevChapterSort = currentChapterSort - 1;
                                    }
                                    if (indexOfChapterPage(
                                            currentChapterSort + 1, readAdapter.getData())
                                            != -1) {
                                        nextChapterSort = currentChapterSort + 1;
                                    }
                                    // Segments are fetched only when the page has none yet and the
                                    // segment mode is not HIDE.
                                    if (currentTxtPage.getSegments() == null
                                            && ReadSettings.getInstance().getSegmentMode()
                                            != SegmentMode.HIDE) {
                                        getPresenter()
                                                .loadSegments(
                                                        bookId,
                                                        currentTxtPage.getChapter_id());
                                    }
                                    // getChapterSort is used as an index into chapterList, so it
                                    // must fall within [0, size).
                                    if (currentTxtPage.getChapterSort() >= 0
                                            && currentTxtPage.getChapterSort()
                                            < chapterList.size()) {
                                        Chapter current =
                                                chapterList.get(currentTxtPage.getChapterSort());
                                        // The end of the previous chapter is reported before
                                        // chapter is reassigned. The report and the tracking event
                                        // read the old chapter's fields, so the two steps cannot
                                        // swap order.
                                        if (chapter != null && chapter.getChapterId() != current.getChapterId()) {
                                              // 提交上一个chaapter的后台完结
                                            if (!TextUtils.isEmpty(lastReadId)) {
                                                // The end is sent only when a start id was recorded.
                                                // lastReadId is cleared afterwards, so the same
                                                // chapter is never ended twice.
                                                getPresenter().reportReadEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().getUserStatus());
                                                 // 记录章节阅读完成统计
                                                 int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                                // Duration is whole seconds, at least 1. A 400 ms
                                                // visit gives 0, which is raised to 1.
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
                                                // A start is reported only when no read id is open
                                                // and no start request is pending. The pending flag
                                                // stops a second start before the first one answers.
                                                if (TextUtils.isEmpty(lastReadId)
                                                        && !chapterStartPending) {
                                                    chapterStartPending = true;
                                                    getPresenter()
                                                            .reportReadStart(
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
                                        // This runs even when the chapter did not change, so the
                                        // loader always holds the chapter of the page now on top.
                                        pageLoader.setCurrentChapter(chapter);
                                     }
                                }
                            }
                        }
                        // Earlier pages are preloaded when within three items of the top while
                        // scrolling up. The final false argument makes this a background preload,
                        // unlike the edge-triggered call above.
                        if (firstVisibleItem <= 2 && dy < 0) {
                            getPresenter()
                                    .loadPrevScrollChapter(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            false);
                        }
                        // Later pages are preloaded the same way, when the last visible item is
                        // within three of the end while scrolling down.
                        if (lastVisibleItem > mLayoutManager.getItemCount() - 3 && dy > 0) {
                            getPresenter()
                                    .loadNextScrollChapter(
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
        mPageView.setOnSegmentClickListener(
                info -> {
                    ReadingActivity.this.onSegmentClick(info);
                });
        readAdapter.setDotClickListener(
                (segmentId, commentIndex, paragraphCount, segmentContent, chapterId) -> {
                    showSegmentDialog2(
                            segmentId, commentIndex, paragraphCount, segmentContent, chapterId);
                });
        readAdapter.setBatchListener(
                new ReadAdapter.OnBatchListener() {
                    @Override
                    public void onBatch(Chapter chapter) {
                        // The batch option opens the subscribe dialog, while a single purchase
                        // buys just this chapter with a count of 1.
                        showSubscribeDialog(chapter);
                    }

                    @Override
                    public void onSingle(Chapter chapter, boolean followed) {
                        getPresenter()
                                .buyChapter(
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
        pbFont.setListener(
                new FontSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {
                        // The seek bar is 0-based and the font size starts at 12, so progress 0
                        // shows 12 and progress 8 shows 20.
                        pbFont.setIndicator(progress + 12);
                    }

                    @Override
                    public void onEnd(int progress) {
                        // The font size is applied only when the drag ends. During the move only
                        // the indicator changes, which avoids relaying out on every step.
                        fontSize = progress + 12;
                        setFontSize(fontSize);
                    }
                });
        pbPara.setListener(
                new LightSeekBar.OnLightChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {
                        // Progress falls into five bands of 20 (0–19, 20–39, 40–59, 60–79, 80–99).
                        // A value of 100 or more matches none of them and leaves the indicator as
                        // it was.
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
                        // The bands map to paragraph spacing levels 0–4 and must match those in
                        // onMove. At 100 or more no level is set, but relayout still runs.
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
        pbChapter.setListener(
                new StyleSeekBar.OnChapterChangeListener() {
                    @Override
                    public void onStart(int chapterIndex) {
                    }

                    @Override
                    public void onEnd(int chapterIndex) {
                        // The index is checked against chapterList because the bar can report -1
                        // or a stale maximum before the list is loaded.
                        if (chapterIndex > -1
                                && chapterIndex < chapterList.size()
                                && pageLoader != null) {
                            Chapter chapter = chapterList.get(chapterIndex);
                            // The cached content of a locked chapter is deleted before the jump,
                            // so the jump loads it again instead of showing the stored copy.
                            if (chapter.isLock()) {
                                deleteChapterCache(chapter);
                            }
                            pageLoader.jumpToChapterAndRefresh(chapter.getSortNum(), false, true);
                        }
                        // Removing the pending runnable first restarts the 1.5 s delay on every
                        // release, so only the last release runs it.
                        tvChapter.removeCallbacks(delayedRunnable);
                        tvChapter.postDelayed(delayedRunnable, 1500);
                    }

                    @Override
                    public void onMove(int chapterIndex) {
                        if (chapterIndex > -1 && chapterIndex < chapterList.size()) {

                            tvChapter.setVisibility(View.VISIBLE);

                            // The label shows a 1-based position. Index 4 of 120 chapters reads as
                            // "5/120" followed by the name.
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
        pbListen.setListener(
                new VoiceSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onStart(int progress) {}

                    @Override
                    public void onMove(int progress) {}

                    @Override
                    public void onEnd(int progress) {
                        // The speed is saved even when nothing is playing, so the next session
                        // starts at it.
                        listenSpeed = progress;
                        // 保存语速
                        ReadSettings.getInstance().setListenSpeed(listenSpeed);

                        // When finishOnLastChapter is set and there is content to read, the
                        // current utterance is stopped so the new speed applies. The play icon is
                        // then set to the pause image.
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
                        // A center tap toggles the listen panel when finishOnLastChapter is set,
                        // and the reader menu otherwise.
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
                        // The touch is consumed, and the page is not turned, when the tap only
                        // closed the bottom bar.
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
                        // When finishOnLastChapter is set, a chapter change cancels the current
                        // speech before the new chapter's pages are handled.
                        chapterChangeCount++;
                        if (finishOnLastChapter) {
                            // 章节变化停止当前播放
                            sendCancelCommand();
                        }
                        ArrayList<TxtPage> pageList = pageLoader.getCurrentPages();
                        getPresenter().handleChapterPages(pageList, chapter, bookId, pageIndex);
                        // Subscribe views are cleared only for unlocked chapters, so a locked
                        // chapter keeps its purchase prompt.
                        if (!chapter.isLock()) {
                            llSubscribe.removeAllViews();
                        }
                        ReadingActivity.this.chapterSortNum = chapter.getSortNum();
                        pageLoader.clearSegments();
                        // The bar value is set only for sorts inside the loaded list. The list may
                        // still be empty on the first chapter.
                        if (chapterSortNum < chapterList.size()) {
                            pbChapter.setValue(chapterSortNum);
                        }
                        getPresenter().loadSegments(bookId, chapter.getChapterId());
                        if (!TextUtils.isEmpty(chapter.getChapterName())) {
                            // Full-width spaces (U+3000) are turned into ASCII spaces before
                            // trimming, because trim only removes characters up to U+0020.
                            tvScrollChapter.setText(
                                    chapter.getChapterName().replace('\u3000', ' ').trim());
                        }
                        if (!TextUtils.isEmpty(lastReadId)) {

                            // This reads ReadingActivity.this.chapter, which is still the previous
                            // chapter. It is replaced only at the end of this method.
                            getPresenter().reportReadEnd(
                                    lastReadId,
                                    ReadingActivity.this.chapter.getIsFee(),
                                    ReadingActivity.this.chapter.getIsBuy(),
                                    autoSubscribe,
                                    UserInfoManager.getInstance().getUserStatus());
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
                        if (!TextUtils.isEmpty(pageFrom) && TextUtils.isEmpty(lastReadId)
                                && !chapterStartPending) {
                                chapterStartPending = true;
                            getPresenter()
                                    .reportReadStart(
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
                        // The field is assigned last, after the end and start reports, so the end
                        // report refers to the outgoing chapter.
                        ReadingActivity.this.chapter = chapter;
                    }

                    @Override
                    public void requestChapters(Chapter nextChapter, boolean isPre, boolean jump) {
                        // A null chapter means there is nothing beyond the current one, so no
                        // request is made.
                        if (nextChapter == null) return;
                        getPresenter().loadChapterContent(nextChapter, bookId, 0, -1, isPre, jump);
                    }

                    @Override
                    public void onNextChapter(Chapter nextChapter, int purchasePrice) {
                        // The ad loads only when moving from an unlocked chapter to a paid one.
                        // chapterSwitching makes it load at most once, since it is never cleared
                        // here.
                        if (!chapter.isLock() && nextChapter.isPay() && !chapterSwitching) {
                            chapterSwitching = true;
                            getPresenter().loadAd("9", adConfig2);
                        }
                    }

                    @Override
                    public void onLastChapter() {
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

                    @Override
                    public void preloadNext(Chapter nextChapter, int purchasePrice) {
                        // Mode 2 preloads the next chapter and mode 1 the previous one. Mode 0 at
                        // line 647 is a direct request.
                        ReadingActivity.this.getPresenter().loadChapterContent(nextChapter, bookId, 2, purchasePrice, false, false);
                    }

                    @Override
                    public void preloadPrev(Chapter prevChapter, int purchasePrice) {
                        // Previous chapters that are locked are not preloaded.
                        if (!prevChapter.isLock()) {
                            ReadingActivity.this.getPresenter().loadChapterContent(prevChapter, bookId, 1, purchasePrice, false, false);
                        }
                    }

                    @Override
                    public void onFirstChapterLoaded() {
                        // The full chapter list is fetched only after the first chapter is shown,
                        // so the opening page does not wait for it.
                        ReadingActivity.this.getPresenter().loadChapterList(bookId, false, true, null, 0, false);
                    }

                    @Override
                    public void onCategoryFinish(List<Chapter> chapters) {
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
                        // The chapter before is preloaded only when it exists and is unlocked. The
                        // next chapter is always requested, and the presenter receives the bounds.
                        if (currentChapterSort - 1 >= 0
                                && currentChapterSort - 1 < chapterList.size()
                                && !chapterList.get(currentChapterSort - 1).isLock()) {
                            getPresenter()
                                    .loadPrevScrollChapter(
                                            currentChapterSort,
                                            prevChapterSort,
                                            chapterList,
                                            pageLoader,
                                            bookId,
                                            false,
                                            false);
                        }
                        getPresenter()
                                .loadNextScrollChapter(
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
                        if (floatContainer != null) {
                            floatContainer.removeAllViews();
                        }
                        // A null page clears every inserted view in the page view.
                        if (page == null) {
                            mPageView.removeAllViews();
                        } else {
                            List<NovelDraw> list = new ArrayList<>();
                            // Only the first pre-draw is kept, together with all draws. Views are
                            // cleared only for a normal page (type 0) that has neither.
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
                        if (!finishOnLastChapter
                                && listenUnits != null
                                && !listenUnits.isEmpty()
                                && page != null) {
                            // All units are reset before syncing. If the page has no lines, or its
                            // comment index is out of range, they are left reset with no current
                            // unit chosen.
                            for (int i = 0; i < listenUnits.size(); ++i) {
                                listenUnits.get(i).setSkip(false);
                                listenUnits.get(i).setProgress(0);
                            }
                            List<Line> lines = page.getLines();
                            if (lines == null || lines.isEmpty()) {
                                return;
                            }
                            int commentId = lines.get(0).getCommentIndex();
                            // The first line's comment index is used directly as an index into
                            // listenUnits, so it must fall within [0, size).
                            if (commentId < 0 || commentId >= listenUnits.size()) {
                                return;
                            }
                            currentListenUnit = listenUnits.get(commentId);
                            // A fresh iterator is moved forward to the current unit, so playback
                            // goes on from this page's paragraph.
                            listenIterator = listenUnits.listIterator();
                            skipUntilUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(pos);
                        }
                        if (finishOnLastChapter) {
                            highlightListenUnit(currentListenUnit);
                            if (page != null) {
                                List<Line> lines = page.getLines();
                                if (lines == null || lines.isEmpty()) {
                                    // During listening, a page with no lines is turned past at
                                    // once so that speech does not stall on it.
                                    mPageView.turnNextPage();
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
                        // The list is given to the adapter even before adapterReady. The scrolling
                        // and sort updates below wait until the adapter is ready.
                        readAdapter.m1(list);
                        if (adapterReady) {
                            currentChapterSort = chapterSort;
                            pbChapter.setValue(currentChapterSort);
                            // An unknown (-1) or out-of-range position falls back to the top of
                            // the list.
                            if (pos == -1 || pos >= list.size()) {
                                pos = 0;
                            }
                            if (pos > 0) {
                                readAdapter.m1(list);

                                ((LinearLayoutManager) rvList.getLayoutManager())
                                        .scrollToPositionWithOffset(pos, 0);
                            } else {
                                readAdapter.m1(list);

                                ((LinearLayoutManager) rvList.getLayoutManager())
                                        .scrollToPositionWithOffset(0, 0);
                            }
                            tvScrollChapter.setText(chapterName);
                            // Both neighbours are set to the current sort, so the scroll edge
                            // checks count neither as loaded until the preload below adds them.
                            prevChapterSort = currentChapterSort;
                            nextChapterSort = currentChapterSort;
                            // The preload waits 350 ms, giving the list time to lay out the new
                            // pages before neighbours are requested.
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
                        setScreenBrightness(progress);
                    }

                    @Override
                    public void onEnd(int progress) {
                        // Only brightness values from 0 to 255 are applied. A manual setting turns
                        // off following the system brightness.
                        if (progress > -1 && progress < 256) {
                            ReadSettings.getInstance().setLightFollow(false);
                            tvFollow.setSelected(false);
                            setScreenBrightness(progress);
                        }
                    }
                });
        screenShotHelper = ScreenShotHelper.create(this);
        screenShotHelper.setOnScreenShotListener(
                path -> {
                    reportReadingStats(path);
                });
    }

    public Runnable listenTask;
    private Runnable checkRunnable;
    public Runnable readTimeRunnable;
    public Runnable delayedRunnable;
}
