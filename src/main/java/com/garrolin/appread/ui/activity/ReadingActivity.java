package com.garrolin.appread.ui.activity;

import android.os.Bundle;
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
import com.garrolin.libservice.helper.manager.UserManager;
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

@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    public static final String[] emotionNames = {"通用", "绿茶", "傲娇", "娇媚", "故事", "电台"};

    @Autowired(name = "bookId")
    @JvmField
    String bookId;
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
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @BindView(6261)
    PageView mPageView;
    @BindView(6198)
    LinearLayout llBottom;
    @BindView(6221)
    LinearLayout llListen;
    @BindView(6380)
    LightSeekBar pbLight;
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
    @BindView(6491)
    RelativeLayout rlRecycler;
    @BindView(6495)
    RelativeLayout rlScroll;
    @BindView(6101)
    ImageView ivListenPlay;
    @BindView(6493)
    RelativeLayout rlRight;

    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT,
    };

    private ReadOptionsDialog readOptionsDialog;
    DownloadDialog downloadDialog;
    private CommentDialog commentDialog;

    boolean isFullScreen = false;
    PageLoader pageLoader;

    // 朗读服务是否已绑定
    boolean hasLoaded;

    private List<Chapter> chapterItems;

    List<Chapter> chapterList = new ArrayList<>();
    private AdShowResult backAdResult;
    // 为聆听退出了滚动模式，停止聆听后需恢复
    private boolean isFirstLoad;
    private AdShowResult adResult;
    private int lastFirstVisiblePos = -1;
    private int prevChapterSort;
    private int nextChapterSort;
    private int currentChapterSort;

    private AdConfig bannerAdConfig;

    private Animation bannerShowAnim;
    private Animation bannerHideAnim;
    private Animation fadeInAnim2;
    private Animation bottomInAnim;
    private Animation bottomShowAnim;
    private Animation animation;
    private Animation fadeOutAnim;
    private AdShowResult adShowResult;
    private AdConfig adConfig2;
    private AdConfig subscribeAdConfig;
    private List<SubscribeBatch> subscribeBatches;
    private boolean autoSubscribe;
    boolean autoNext;
    boolean autoNew;
    private boolean autoSubscribeChanged;
    private boolean adapterReady;
    private boolean chapterListLoaded;
    private boolean isClickTurnEnabled = true;
    private boolean scrollModeOn;

    // 退出时是否需要弹出加入书架弹框
    private boolean addToShelfPending;
    private List<Chapter> allLockedChapters;
    private boolean finishOnLastChapter;
    // 防止评论框重复弹出
    private boolean commentInFlight = false;
    private int fontSize;
    private boolean listenPaused = false;
    int touchDownX = 0;
    private boolean chapterSwitching = false;

    // 朗读服务的 Messenger
    private Messenger serviceMessenger;
    // 当前朗读的句子
    private ListenUnit currentListenUnit;

    // 阅读菜单中各按钮的点击处理
    private void handleOptionClick(int viewId) {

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
                    getPresenter().updateSegmentEnd(bookId, chapter.getChapterId());
                }
                tvSegment.setText("段尾");
            }

        } else if (viewId == R.id.tv_auto_new) {// 切换自动新章
            getPresenter().setAutoNew(bookId, autoNew ? "0" : "1", !autoNew);

        } else if (viewId == R.id.tv_auto_next) { // 自动订阅
            boolean switchAutoSubscribe = !autoNext;
            getPresenter().setAutoNext("1", bookId, autoNext ? "0" : "1", switchAutoSubscribe, true, chapter);
            analytics.UmengEvents.trackAutoSubscribe(bookId, bookName, autoNext ? "0" : "1");


        } else if (viewId == R.id.tv_share) {// 分享
            if (detail == null) {
                // 详情未加载时先请求详情
                getPresenter().loadNovelDetail(bookId);
                return;
            }
            DialogHelper.showPopup(this, new ShareNovelDialog(this, detail, this, true, new EmptyDialogListener(this)));

        } else if (viewId == R.id.tv_refresh) {

            if (chapter != null) {
                // 删除该章节所有缓存并重新加载
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    // 刷新界面
                    pageLoader.jumpToChapterAndRefresh(chapter.getSortNum(), false, true);
                }
            }

        } else if (viewId == R.id.tv_download) {
            if (chapterList.isEmpty() || !chapterListLoaded) {
                ToastUtils.showShortToast("正在获取章节列表");
                getPresenter().loadChapterList(bookId, false, true, null, 0, false);
                return;
            }
            if (detail == null) {
                ToastUtils.showShortToast("正在获取作品详情");
                getPresenter().loadNovelDetail(bookId);
                return;
            }
            if (detail.isLimitFree()) {
                ToastUtils.showShortToast("限免书籍暂不支持下载");
                return;
            }
            if (detail.isMember() && UserManager.getInstance().isMember()) {
                ToastUtils.showShortToast("畅读书籍暂不支持下载");
                return;
            }
            getPresenter().downloadChapters(bookId, 1, true, chapter, true);
        } else if (viewId == R.id.tv_report) {
            DialogHelper.showPopup(this, new ReportDialog(this, this::loadChapterAt));
        }
    }

    // 切换朗读人声
    private void selectVoice(int position) {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        // Listening runs only in page mode, so scroll mode is turned off first and isFirstLoad is
        // set so that onListenStop can switch back to scroll mode later.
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
        ReadSettings.getInstance().setSpeakIndex(position);
        // Positions 0 to 3 show the tip; any position above 3 hides it.
        tvTip.setVisibility(position > 3 ? View.GONE : View.VISIBLE);
        tvVoice.setText(voiceNames[position]);
        // Only voice 0 shows its saved emotion; every other voice shows the general label.
        if (position == 0) {
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        } else {
            tvEmotion.setText("通用");
        }
        // A position equal to or beyond voiceNames.length is never sent to the service, but
        // voiceNames[position] above is read first and would already throw for such a value.
        if (position < voiceNames.length) {
            // 传输音色index改变
            sendIndexToService(position);
        }
        setListenMode(true);
        listenPaused = false;
        ivListenPlay.setImageResource(R.drawable.read_listen_pause);

        if (position == 0) {
            tvEmotion.setVisibility(View.VISIBLE);
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        }
        // The early return covers a missing sentence, a missing current page or a sentence with no
        // lines; the voice is still switched and listen mode is on, only the content resend is
        // skipped.
        if (currentListenUnit == null || pageLoader.getCurrentPage() == null ||
                currentListenUnit.getLines() == null || currentListenUnit.getLines().isEmpty()) {
            return;
        }
        // Pages whose type is not 0 always get the highlight cleared before the sentence is
        // resent; a type 0 page with no lines only clears the highlight and sends nothing.
        if (pageLoader.getCurrentPage().getType() != 0) {
            mPageView.resetHighlight();
            sendContentToService(currentListenUnit.getContent());
        } else if (pageLoader.getCurrentPage().getLines() == null || pageLoader.getCurrentPage().getLines().isEmpty()) {
            mPageView.resetHighlight();
        } else {
            sendContentToService(currentListenUnit.getContent());
        }
    }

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
        if (unit == null) return;
        int index = unit.getIndex();
        mPageView.scrollToIndex(index);
    }

    // 最近一次显示的下载进度文本
    String chapterTitle;

    // 下载人声包，已下载时直接开始朗读
    final void downloadVoice(List<TtsRes> voiceRes, int position) {
        // A null list or a position past its end does nothing; a negative position is not checked
        // and would throw in get.
        if (voiceRes == null || position >= voiceRes.size()) return;
        if (!DownloadManager.getInstance().isDownloaded(voiceRes.get(position).getUrl())) {
            DownloadManager.getInstance().downloadAndUnzip(voiceRes.get(position).getUrl(), new DownloadManager.OnDownLoadListener() {
                private void showDownloadError() {
                    ToastUtils.showToast("下载异常，请重试");
                    if (downloadDialog != null && downloadDialog.isShow())
                        downloadDialog.dismiss();
                }

                private void onDownloadDone(int index) {
                    selectVoice(index);
                    // 聆听面板未显示时收起菜单并打开面板
                    if (llListen.getVisibility() == View.GONE) {
                        hideBottomBarIfShown();
                        toggleListenPanel();
                    }
                }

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
                    // Any value of 99 or more is shown as 100, for example 99 becomes
                    // "下载人声包：100%".
                    String text = "下载人声包：" + (percent >= 99 ? 100 : percent) + "%";
                    // Repeated progress values give the same text and are dropped here, so the
                    // dialog is only updated when the shown percent changes; chapterTitle holds
                    // the last text.
                    if (TextUtils.equals(text, chapterTitle)) return;
                    chapterTitle = text;
                    // Download callbacks may run off the main thread, so every dialog and view
                    // change is posted with runOnUiThread.
                    runOnUiThread(() -> showProgressDialog(text));
                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> showDownloadError());
                }

                @Override
                public void onFinish() {
                    runOnUiThread(() -> onDownloadDone(position));
                }
            });
        } else {
            // When the voice pack is already on disk, listening starts at once with no progress
            // dialog.
            runOnUiThread(() -> startListening(position));
        }
    }

    // 退出时弹出加入书架弹框，已拦截退出时返回 true
    private boolean tryShowAddShelfDialog() {
        if (addToShelfPending) {
            // isClickTurnEnabled stays false while the dialog is up, so a second back press is
            // swallowed until onDismiss sets it back to true.
            if (!isClickTurnEnabled) return true;
            isClickTurnEnabled = false;
            boolean backAdReady = backAdResult != null && backAdResult.shouldShow();
            // The dialog shows when the book is not on the shelf or a back ad is ready; if the
            // book is already on the shelf and no ad is ready, false is returned and the exit goes
            // ahead.
            if (!onShelf || backAdReady) {
                DialogHelper.showAddShelfPopup(this, false, false, true,
                        new AddShelfAdDialog(this, backAdReady, onShelf, new AddShelfAdDialog.OnAddShelfListener() {
                            @Override
                            public void onAdd() {
                                getPresenter().addToShelf(bookId, true);
                                analytics.UmengEvents.trackAddShelf("阅读器", "阅读10s加入书架", bookId, bookName);
                            }

                            @Override
                            public void onCancel() {
                                exitReader();
                            }

                            @Override
                            public void onReward() {
                                loadRewardAd(com.garrolin.libservice.helper.manager.AdRatioManager.getInstance().getDefaultAdType(), backAdResult, "阅读器返回入口", 7);
                            }
                        }), new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                isClickTurnEnabled = true;
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                            }
                        });
                // Returning true tells the caller that the exit was intercepted.
                return true;
            }
        }
        return false;
    }

    // 拉起评论编辑框，未登录时跳转登录
    private void showCommentDialog(int parentId, String replyId, int position, String nickname) {
        // 规避评论二次弹起
        if (commentInFlight) return;
        // A user who is not logged in is sent to login and commentInFlight is left unchanged, so
        // the next tap can try again.
        if (!UserManager2.getInstance().isLoggedIn()) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        } else {
            // The flag is set before the popup is shown and only cleared in onDismiss, which stops
            // a second comment box from opening in between.
            commentInFlight = true;
            commentDialog = new CommentDialog(this, true, parentId, replyId,
                    position, nickname, new CommentDialog.OnInputListener() {
                @Override
                public void onComment(String comment, UploadItem item, int position, int parentId, String replyId) {
                    getPresenter().sendComment(replyId, parentId, comment, position);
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
     * Margin levels 0 to 4 step from 24dp to 36dp in 3dp steps; an unknown level falls back to
     * 27dp, the same as level 1.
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
        if (mList == null || mList.isEmpty() || chapterPage == null)
            return false;
        for (int i = 0; i < mList.size(); i++) {
            // Pages are matched only by chapter id, so any page of the same chapter counts as a
            // match.
            if (mList.get(i).getChapter_id() == chapterPage.getChapter_id())
                return true;
        }
        return false;
    }

    // 亮度跟随系统开关
    private void toggleFollow() {
        ReadSettings.getInstance().setLightFollow(!ReadSettings.getInstance().getLightFollow());
        tvFollow.setSelected(ReadSettings.getInstance().getLightFollow());
        // The slider is only synced when following is turned on; -1 is passed so the window
        // brightness follows the system value again.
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
        // Three cache file names may exist for one chapter: one tied to the user id, one plain and
        // one clipped; each is deleted only if present so the chapter is fetched again.
        File oldCache2 = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserManager.getInstance().getCmUserId2() + "_encrypt.acg");
        if (oldCache2.exists()) FileCacheUtil.deleteRecursive(oldCache2.getPath());
        File oldCache3 = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_encrypt.acg");
        if (oldCache3.exists()) FileCacheUtil.deleteRecursive(oldCache3.getPath());
        File oldCache = new File(StoragePaths.ROOT_DIR + bookId + File.separator + chapter.getChapterId() + "_clip_encrypt.acg");
        if (oldCache.exists()) FileCacheUtil.deleteRecursive(oldCache.getPath());
    }

    // 传输朗读内容
    private void sendContentToService(String contentToSpeak) {
        try {
            // Every send swallows all exceptions, including a null serviceMessenger before the
            // service is bound, so a command is lost silently rather than crashing the reader.
            Message msg = new Message();
            msg.what = 0x0055;
            Bundle data = new Bundle();
            data.putString("content", contentToSpeak);
            msg.setData(data);
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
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
        Message msg = new Message();
        // 0x60 pauses and 0x61 resumes; sendStopCommand, sendCancelCommand and sendResumeCommand
        // use 0x63, 0x81 and 0x83.
        msg.what = pause ? 0x60 : 0x61;
        try {
            serviceMessenger.send(msg);
        } catch (Exception ignored) {
        }
    }

    // 发送音色切换信号
    private void sendIndexToService(int index) {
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
        // scrollModeOn only tracks the layout state; the stored page mode in ReadSettings has to
        // be changed separately by the caller.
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
        try {
            Message msg = new Message();
            msg.what = 0x63;
            serviceMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    private void sendCancelCommand() {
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
        // Returns the first page whose chapter sort matches; a null or empty list gives -1.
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
        if (llBottom.getVisibility() == View.VISIBLE) {
            // The menu toggle is only called while the bar is visible, so it always closes it
            // here; the return value tells the caller whether a tap was used up.
            toggleReaderMenu(true);
            return true;
        }
        return false;
    }

    // 按设置隐藏系统栏
    private void applyBarHide() {
        int barHideMode = ReadSettings.getInstance().getBarHideMode();
        // Mode 0 hides both system bars, mode 1 only the status bar; any other value leaves the
        // bars as they are.
        if (barHideMode == 0) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (barHideMode == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    // 初始化广点通 SDK，只做一次
    private void initGdtSdk() {
        // The global AppState flag makes this run once per process even when the reader is opened
        // again.
        if (!AppState.getInstance().isGdtInitialized()) {
            Map<String, Boolean> options = new HashMap<>();
            // Every listed device info option is set to false before the SDK is initialised, so
            // the options are in place before start.
            Boolean disabled = Boolean.FALSE;
            options.put("cell_id", disabled);
            options.put("android_id", disabled);
            options.put("mipaddr", disabled);
            options.put("wipaddr", disabled);
            options.put("soate", disabled);
            GlobalSetting.setConvOptimizeInfo(options);
            GDTAdSdk.initWithoutStart(BaseApplication.getContext(), "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                }

                @Override
                public void onStartSuccess() {
                }
            });
            // The flag is set without waiting for the start callback, so a failed start is never
            // tried again in this process.
            AppState.getInstance().setGdtInitialized(true);
        }
    }

    private void onListenStop() {
        // The keep screen on flag is only cleared when the user setting does not ask to keep it
        // on.
        if (!ReadSettings.getInstance().isKeepOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        sendCancelCommand();
        // hasLoaded guards the unbind, because unbinding a connection that is not bound throws.
        if (listenServiceConnection != null && hasLoaded) {
            hasLoaded = false;
            unbindService(listenServiceConnection);
        }

        // Stopping listening also resets the sleep timer to off.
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
            setScrollMode(true);
            ReadSettings.getInstance().setModeScroll(true);
            if (pageLoader != null) {
                if (chapter != null) {
                    // All three sort markers are reset to the current chapter so the scroll view
                    // starts again from this one chapter.
                    nextChapterSort = prevChapterSort = currentChapterSort;
                    pageLoader.jumpToChapter(chapter.getSortNum(), true);
                }
            }
            setPageModeText(PageMode.SCROLL.ordinal());
            isFirstLoad = false;
        } else {
            setPageModeText(ReadSettings.getInstance().getPageMode().ordinal());
        }
    }
}
