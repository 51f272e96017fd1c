package com.garrolin.appread.ui.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.ChapterDialog;
import com.garrolin.appread.ui.dialog.EmotionDialog;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.dialog.PageModeDialog;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.dialog.SegmentModeDialog;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.appread.ui.dialog.TimingDialog;
import com.garrolin.appread.ui.dialog.VoiceDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.AdRatioManager;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.AuthorInfo;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import app.state.UserManager2;
import analytics.UmengEvents;
import bus.EventBus2;
import app.codes.CodedValue;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;
import org.json.JSONObject;
import dialog.DialogHelper;
import app.util2.ToastUtils;

/**
 * Drives the reading experience: page rendering, subscription, panels and TTS control.
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_rest)
    LinearLayout llRest;
    @BindView(R2.id.iv_auto_new)
    ImageView ivAutoNew;
    @BindView(R2.id.iv_listen_play)
    ImageView ivListenPlay;

    @BindView(R2.id.pb_listen)
    VoiceSeekBar pbListen;

    @BindView(R2.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;

    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail detail;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "price")
    @JvmField
    String price;
    public static final String SUBSCRIBE_SOURCE_READING = "3";
    public static final String SOURCE_PRIMARY = "2";
    private static final int COUNTDOWN_SECONDS = 27;
    public static final int MIN_FONT_SIZE = 12;
    public static final int MAX_FONT_SIZE = 40;

    private ReadAdapter readAdapter;

    PageLoader pageLoader;

    private boolean adapterReady;

    private long readStartTime;
    private String lastReadId;
    private boolean hasAdShown = false;
    private SubscribeDialog subscribeDialog;
    private boolean autoSubscribe;
    private GiftDialog giftDialog;
    boolean isFullScreen = false;
    private Double discount = 1d;
    List<Chapter> chapterList = new ArrayList<>();
    public final PageStyle[] pageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    private Animation bottomInAnim;
    private Animation bottomShowAnim;
    private Animation fadeOutAnim;
    private boolean chaptersLoaded;
    private boolean readOptionsReady;
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private List<String> chapterNames = new ArrayList<>();
    private String lastChapter;
    private AdConfig bannerAdConfig;
    private AdConfig subscribeAdConfig;
    private UserAccount userAccount;
    private int chapterSortNum;
    private List<Chapter> allLockedChapters;
    private List<Chapter> pendingChapters;
    private boolean isFirstLoad;
    DownloadDialog downloadDialog;
    private AdShowResult adResult;
    private Animation bannerHideAnim;
    private Animation bannerShowAnim;
    private boolean finishOnLastChapter;
    private boolean chapterListLoaded;
    private Runnable hideRestRunnable;
    public Runnable countdownRunnable;
    private boolean chapterStartPending;
    private boolean bookFinished;
    private List<ListenUnit> listenUnits = new ArrayList<>();
    private Messenger messenger;
    boolean serviceBound;

    private boolean listenPaused = false;
    private int listenSpeed = 2;


    @Override
    public void onBuyFullSucc(String id) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(fadeOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().loadChapterContent(bookId, chapter.isLock(), false, chapter, 0, false, true);
    }

    @Override
    public void onChapterStart(ChapterStart start) {
        if (start != null) {
            lastReadId = start.getReadChapterId();
            chapterStartPending = false;
        }
    }

    @Override
    public void onBannerAdResult(AdShowResult result) {
        this.adResult = result;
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
        chapterNames.clear();
        chapterNames.addAll(channels);
    }

    @Override
    public void onCreate(Payment payment, boolean wx) {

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
            getPresenter().refreshComments(bookId, chapter.getChapterId());
        }
    }

    private SegmentDialog segmentDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        tvCount.removeCallbacks(countdownRunnable);
        if (chapter != null) {
            EventBus2.post(new CodedValue<>(40, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        setListenMode(false);
        if (chapter != null) {
            getPresenter().reportChapterRead(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().isMember());
            int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
            UmengEvents.trackChapterRead(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(),
                    ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(), ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId, bookName, Math.max(duration, 1));
            lastReadId = null;
        }
        EventBus2.post(new CodedValue<>(3));

        unregisterReceiver(batteryTimeReceiver);
        pageLoader = null;
    }

    @Override
    public void onDetailSucc(NovelDetail detail) {
        AuthorInfo authorInfo = new AuthorInfo(String.valueOf(detail.getBookId()), detail.getBookName(), detail.getAuthorPhoto(), detail.getAuthorId(), detail.getAuthorName());
        Hawk.put(String.valueOf(detail.getBookId()), authorInfo);
        if (readAdapter != null) {
            readAdapter.setBookName(detail.getBookName());
        }
        this.detail = detail;
        if (pageLoader != null) {
            pageLoader.setBookName(detail.getBookName());
            pageLoader.setNovelDetail(this.detail);
            this.readAdapter.setNovelDetail(this.detail);
        }

        autoNew = detail.isAuto();
        isFullScreen = detail.isMember();
        ivAutoNew.setSelected(autoNew);
        readAdapter.setMember(isFullScreen);
        autoSubscribe = detail.isMember();
        discount = detail.getDiscount();
        price = detail.getPrice();
        onShelf = detail.isShelf();
        if (chapter != null && chapter.isLock()) {
            showSubscribeView();
        }
    }

    @Override
    public void onDirectory(ArrayList<Chapter> chapters, boolean refreshCurrent, boolean isOpen, String bookName, String lastChapter,
                            Chapter start, boolean isEnd, int buyCount, boolean auto) {
        chapterListLoaded = true;
        bookFinished = isEnd;
        chapterList.clear();
        chapterList.addAll(chapters);
        if (pageLoader != null) {
            pageLoader.setChapterList(chapterList);
        }
        setChapterProgress(chapterList, chapterSortNum);
        if (refreshCurrent) {
            if (pageLoader != null) {
                if (start.getChapterId() == chapter.getChapterId()) {
                    pageLoader.skipToChapter(start.getSortNum(), false, true);
                }
                if (auto && !autoNext) {
                    getPresenter().setAutoBuy("1", bookId, "1", true, true, start);
                    UmengEvents.trackAutoNext(bookId, this.bookName, "1");
                }
            }
        } else {
            if (adapterReady) {
                currentChapterSort = chapter.getSortNum();
                prevChapterSort = currentChapterSort;
                nextChapterSort = currentChapterSort;
                if (prevChapterSort - 1 >= 0 && (prevChapterSort - 1) < chapterList.size()) {
                    if (!chapterList.get(prevChapterSort - 1).isLock()) {
                        getPresenter().loadPrevChapter(currentChapterSort, prevChapterSort, chapterList, pageLoader, bookId, false, false);
                    }
                }
                getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapterList, pageLoader, bookId, false, false);
            }
        }
        if (!TextUtils.isEmpty(bookName)) {
            this.bookName = bookName;
        }
        if (!TextUtils.isEmpty(lastChapter)) {
            this.lastChapter = lastChapter;
        }
        onDownload();
    }

    @Override
    public void onDiscount(UserAccount accountInfo, int index, boolean buy, Chapter chapter, boolean showDownloadDialog) {
        this.userAccount = accountInfo;
        UserInfoManager.getInstance().setUserAccount(accountInfo);
        readAdapter.setUserAccount(userAccount);
        if (subscribeDialog != null && subscribeDialog.isShow()) {
            subscribeDialog.setAccount(userAccount);
        }
        if (buy) {
            showSubscribeDialog(chapter);
        }

        if (detail != null && this.chapter != null && this.chapter.isLock()) {
            showSubscribeView();
        }
    }

    boolean autoNext;
    boolean autoNew;

    private int prevChapterSort;
    private int nextChapterSort;
    private int currentChapterSort;
    ChapterDialog chapterDialog;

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
            getPresenter().setAutoBuy("1", bookId, autoNext ? "0" : "1", !autoNext, true, chapter);
            UmengEvents.trackAutoNext(bookId, bookName, autoNext ? "" : "1");
        } else if (id == R.id.ll_auto_new) {
            getPresenter().setAutoNew(bookId, autoNew ? "" : "1", !autoNew);
        } else if (id == R.id.ll_segment) {
            DialogHelper.show(this, new SegmentModeDialog(this, this::changeChapter));
        } else if (id == R.id.ll_page) {
            DialogHelper.show(this, new PageModeDialog(this, this::refreshAdAt));
        } else if (id == R.id.ll_setting_more) {
            ARouter.getInstance().build("/read/read_config").navigation();
        } else if (id == R.id.iv_listen_last) {
            if (chapter.getSortNum() != 0) {
                sendCancelCommand();
            }
            if (pageLoader != null) {
                pageLoader.skipPreChapter(true);
            }
        } else if (id == R.id.iv_listen_next) {
            sendCancelCommand();
            if (pageLoader != null) {
                pageLoader.skipNextChapter();
            }
        } else if (id == R.id.iv_listen_play) {
            listenPaused = !listenPaused;//取反
            if (listenPaused) {
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                sendPauseState(true);
            } else {
                ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                sendPauseState(false);
            }
        } else if (id == R.id.iv_listen) {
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
            onListenStop();
        } else if (id == R.id.iv_catalog || id == R.id.tv_catalog) {
            showPanelAt(0);
            if (!chapterListLoaded) {
                getPresenter().loadDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (chaptersLoaded && chapterList != null && chapter != null) {
                DialogHelper.show(this, chapterDialog = new ChapterDialog(ReadingActivity.this, chapterList,
                        chapter, new ChapterDialog.OnChapterClickListener() {
                    @Override
                    public void onChapterClick(Chapter target) {
                        if (pageLoader != null) {
                            if (target.isLock()) {
                                deleteChapterCache(target);
                            }
                            if (!TextUtils.isEmpty(lastReadId) && chapter != null) {
                                getPresenter().reportChapterRead(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), autoSubscribe, UserInfoManager.getInstance().isMember());
                                int duration = (int) ((System.currentTimeMillis() - readStartTime) / 1000);
                                UmengEvents.trackChapterRead(String.valueOf(chapter.getChapterId()), chapter.getChapterName(),
                                        chapter.isFree(), ReadSettings.getInstance().getPageModeName(), chapter.getIsBuy(),
                                        ReadSettings.getInstance().getBgStyleName(), String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                        bookId, bookName, Math.max(duration, 1));
                                lastReadId = null;
                            }
                            pageLoader.skipToChapter(target.getSortNum(), false, true);
                            toggleReaderMenu(true);
                        }
                    }

                    @Override
                    public void onChapterDownload(Chapter chapterDown, int end) {
                        getPresenter().downloadChapter(String.valueOf(chapterDown.getChapterId()), bookId, chapterDown.isPay());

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
                getPresenter().loadDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!adapterReady) {
                    pageLoader.skipPreChapter(true);
                    return;
                }
                if (currentChapterSort == 0) {
                    return;
                }
                int targetIndex = currentChapterSort - 1;
                int offsetPos = indexOfChapterPage(targetIndex, readAdapter.getData());
                if (offsetPos != -1) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(offsetPos, 0);
                } else {
                    prevChapterSort = currentChapterSort;
                    getPresenter().loadPrevChapter(currentChapterSort, prevChapterSort, chapterList,
                            pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_chapter_next) {
            if (!chapterListLoaded) {
                getPresenter().loadDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader != null) {
                if (!adapterReady) {
                    pageLoader.skipNextChapter();
                    return;
                }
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
                int offsetPos = indexOfChapterPage(targetIndex, readAdapter.getData());
                if (offsetPos != -1) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(offsetPos, 0);
                } else {
                    nextChapterSort = currentChapterSort;
                    getPresenter().loadNextChapter(currentChapterSort, nextChapterSort, chapterList,
                            pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_back) {
            boolean showAdd = tryShowAddShelfDialog();
            if (!showAdd) {
                exitReader();
            }
        } else if (id == R.id.iv_option) {
            if (readOptionsReady) {
                if (detail == null) {
                    getPresenter().loadDetail(bookId);
                }
                showReadOptions();
            } else {
                getPresenter().loadReadOptions(bookId, true);
            }
        } else if (id == R.id.iv_recommend) {
            DialogHelper.showWithOption(this, true, giftDialog = new GiftDialog(this, 3, bookId));
        } else if (id == R.id.iv_reward) {
            DialogHelper.showWithOption(this, true, giftDialog = new GiftDialog(this, 0, bookId));
        } else if (id == R.id.iv_download) {
            if (chapterList.isEmpty() || !chapterListLoaded) {
                ToastUtils.show("正在获取章节列表");
                getPresenter().loadDirectory(bookId, false, true, null, 0, false);
                return;
            }
            if (detail == null) {
                ToastUtils.show("正在获取作品详情");
                getPresenter().loadDetail(bookId);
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
            getPresenter().loadDownloadInfo(bookId, 1, true, chapter, true);
        } else if (id == R.id.tv_follow) {
            toggleFollow();
        } else if (id == R.id.tv_shelf) {
            getPresenter().addToShelf(bookId, false);
            UmengEvents.trackAddShelf("", "", bookId, bookName);
        } else if (id == R.id.ll_rest) {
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
            if (ReadSettings.getInstance().getSpeakIndex() != 0) {
                ToastUtils.show("该声音暂不支持多语气");
                tvEmotion.setText("");
                return;
            }
            DialogHelper.show(this, new EmotionDialog(this, this::refreshEmotionText));
        } else if (id == R.id.ll_voice) {
            DialogHelper.show(this, new VoiceDialog(this, this::applyTtsSpeed));
        }
    }
}
