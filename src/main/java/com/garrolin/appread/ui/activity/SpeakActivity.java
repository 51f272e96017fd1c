/*
 * Runs the listen-to-book screen, which turns a chapter's text into an audio file with a speech
 * synthesizer and offers download, subscription and payment of chapters. initView creates the
 * synthesizer and applies speed and engine settings, and initData asks the presenter for chapters
 * and for the launch chapter's listen units. Each arrival of units in onListenUnits starts a
 * chain: checkVoiceReady makes sure the common package is on disk, prepareVoice fetches the chosen
 * voice package, and applyVoice sets voice and resource paths and calls synthesizeChapter. That
 * method writes the chapter audio to xtts.wav, and synthListener reports the finished file to
 * SpeechCacheManager. The presenter answers through the IView callbacks, and payments end in
 * payHandler or the WeChat API.
 */
package com.garrolin.appread.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import dialog.DialogHelper;
import app.state.ThemeManager;
import com.garrolin.appread.ui.presenter.SpeakPresenter;
import com.rc.base.ListUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.ui.contract.SpeakContract;
import com.garrolin.appread.ui.dialog.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import storage.StoragePaths;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.WxPayManager;
import com.garrolin.libservice.helper.manager.SpeechCacheManager;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/read/speak")
public class SpeakActivity extends BasePresenterActivity<SpeakPresenter>
        implements SpeakContract.IView {
    /**
     * Local copy of this package is the first half of every tts_res_path, and checkVoiceReady
     * requires it before any voice package is fetched.
     */
    public static final String COMMON_VOICE_URL =
            "https://img.novelapp.example/voice/common.jet";
    /**
     * Indexed by speedIndex through speedLabels, so a stored listen speed must lie in 0..9; the
     * default index 4 selects "70".
     */
    public static final String[] SPEED_OPTIONS = {
        "30", "40", "50", "60", "70", "80", "90", "100", "110", "120"
    };
    /**
     * Display labels for tvVoice, in the same order as voiceNames, indexed by the stored speak
     * index.
     */
    public static final String[] VOICE_NAMES = {
        "儒雅绅士", "成熟大叔", "有志青年", "甜美萝莉", "邻家妹妹", "高冷御姐"
    };
    /**
     * Message code that links payByAlipay's worker thread to payHandler.
     */
    private static final int PAY_RESULT_WHAT = 1;

    /**
     * Listen config from ReadSettings; entry i supplies the voice package URL (getpUrl) for
     * voiceNames[i], and null or empty makes checkVoiceReady do nothing.
     */
    private List<Voice> voices;
    private SubscribeDialog subscribeDialog;
    private Animation shelfInAnim;
    private Animation shelfOutAnim;
    /**
     * Also a folder name in every cache path and the novel argument of every presenter call.
     */
    @Autowired(name = "novel_id")
    String novelId;
    @Autowired(name = "novel_name")
    String novelName;
    @BindView(R.id.iv_ahead)
    ImageView ivAhead;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_novel)
    TextView tvNovel;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    /**
     * The launch chapter; applyVoice always synthesizes this one, whichever chapter's units
     * arrived.
     */
    @Autowired(name = "chapter")
    Chapter chapter;
    private List<String> speedLabels;
    /**
     * Keyed by the chapter id as a decimal string; synthesizeChapter looks up with
     * String.valueOf(getChapterId()), so the presenter must report ids in that same form.
     */
    private Map<String, List<ListenUnit>> listenUnitsMap;
    /**
     * Only onCompleted acts; the other callbacks are left empty.
     */
    private SynthesizerListener synthListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {}

        @Override
        public void onSpeakPaused() {}

        @Override
        public void onSpeakResumed() {}

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {}

        @Override
        public void onCompleted(SpeechError speechError) {
            if (null != speechError) {
                String logTag = tag;
                String message = "onCompleted = " + speechError.getErrorCode();
                speechError.getErrorCode();
            } else {
                String logTag = tag;
                String message = "test end = " + System.currentTimeMillis();
                // Recomputes the same xtts.wav path that synthesizeChapter wrote, from the field
                // chapter and the current speedIndex; changing either before completion would make
                // this point at another file.
                SpeechCacheManager.getInstance().onAudioReady(getXttsPath(String.valueOf(chapter.getChapterId())));
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {}

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {}
    };
    /**
     * Null before initView and after onDestroy; each use checks for null first.
     */
    private SpeechSynthesizer synthesizer;
    DownloadDialog downloadDialog;
    /**
     * Last progress text sent to the dialog, shared by the base and voice package downloads, so
     * the UI thread is posted to only when the shown percentage changes.
     */
    String lastProgress;
    private NovelDetail novel;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_chapters)
    TextView tvChapters;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Null until onAccount arrives; the download button loads it first.
     */
    private UserAccount account;
    private List<Chapter> chapters;
    private List<ChargeItem> chargeItems;
    private boolean onShelf;
    /**
     * Built without a Looper, so it binds to the thread creating the activity, which lets
     * payByAlipay post its result from a worker thread to the main thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                // Only status "9000" counts as success and reloads the account so the new balance
                // shows; any other or missing status shows the failure toast.
                if (TextUtils.equals(
                        new PayResult((Map) msg.obj).getResultStatus(), "9000")) {
                    ToastUtils.showShort("支付成功！");
                    getPresenter().loadAccount(novelId);
                } else {
                    ToastUtils.showShort("支付失败，请重试!");
                }
            }
        }
    };
    /**
     * Engine voice names; index i pairs with VOICE_NAMES[i] and voices.get(i), and applyVoice
     * checks the index against this array's length of six.
     */
    private String[] voiceNames =
            new String[] {
                "xiaowei", "xiaofeng", "xiaohou", "xiaofang", "xiaoyan", "yiping"
            };
    /**
     * Also a folder level in cache paths, so audio made at different speeds lands in separate
     * folders; reloaded from ReadSettings in applySynthParams and initData.
     */
    private int speedIndex = 4;
    private String currentVoice = "xiaowei";
    /**
     * Any non-zero init code shows a long toast with that code; zero stays silent.
     */
    private InitListener initListener =
            code -> {
                if (code != 0) {
                    ToastUtils.showLong("听书启动失败，可在设置页面清除听书缓存，错误码：" + code);
                }
            };
    private int chapterSortNum = 0;
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Persists the index even when it is out of range, then, with a synthesizer and an index below
     * six, sets the engine voice and the "common;voice" resource path before synthesizing again.
     */
    private void applyVoice(int index) {
        // A voice switch ends any download, so the progress dialog left open by either download
        // chain is closed here.
        if (this.downloadDialog != null && this.downloadDialog.isShow()) {
            this.downloadDialog.dismiss();
        }

        ReadSettings.getInstance().setSpeakIndex(index);
        if (this.synthesizer != null && index < this.voiceNames.length) {
            this.currentVoice = this.voiceNames[index];
            this.synthesizer.setParameter("voice_name", this.currentVoice);
            this.synthesizer.setParameter(
                    "tts_res_path",
                    this.buildResourcePath(
                            COMMON_VOICE_URL,
                            this.voices.get(index).getpUrl()));
            // Switching voice regenerates the launch chapter's xtts.wav with the new voice.
            this.synthesizeChapter(this.chapter);
        }
    }

    /**
     * Ignores a null voice list or an index past its end; otherwise downloads and unzips the voice
     * package if needed, or goes straight to playVoice, with every UI step posted to the UI
     * thread.
     */
    final void prepareVoice(int index) {
        if (this.voices != null && index < this.voices.size()) {
            if (!DownloadManager.getInstance().isDownloaded(this.voices.get(index).getpUrl())) {
                DownloadManager.getInstance()
                        .downloadAndUnzip(
                                this.voices.get(index).getpUrl(),
                                new DownloadManager.OnDownLoadListener() {
                                    @Override
                                    public void onError(Throwable th) {
                                        runOnUiThread(
                                                () -> showDownloadError());
                                    }

                                    @Override
                                    public void onFinish() {
                                        runOnUiThread(
                                                () ->
                                                        onVoiceReady(index));
                                    }

                                    @Override
                                    public void onProgress(int i) {
                                        // Values of 99 and above show as 100, so 99 reads "100%"
                                        // and 57 reads "57%".
                                        int progress = i >= 99 ? 100 : i;
                                        String downloadText = "下载人声包：" + progress + "%";
                                        if (!TextUtils.equals(
                                                downloadText, lastProgress)) {
                                            lastProgress = downloadText;
                                            runOnUiThread(
                                                    () ->
                                                            showDownloadProgress(
                                                                    downloadText));
                                        }
                                    }

                                    private void onVoiceReady(int voiceIndex) {
                                        applyVoice(voiceIndex);
                                    }

                                    private void showDownloadProgress(
                                            String message) {
                                        // The first update only opens a fresh dialog; its text is
                                        // set from the next distinct percentage on. If the base
                                        // package dialog is still showing, it is reused for the
                                        // voice package.
                                        if (downloadDialog == null
                                                || !downloadDialog.isShow()) {
                                            downloadDialog =
                                                    new DownloadDialog(
                                                            SpeakActivity.this);
                                            DialogHelper.showPopup(
                                                    SpeakActivity.this,
                                                    false,
                                                    false,
                                                    true,
                                                    downloadDialog);
                                        } else {
                                            downloadDialog.setText(message);
                                        }
                                    }

                                    private void showDownloadError() {
                                        ToastUtils.showLong("下载异常，请重试");
                                        if (downloadDialog != null
                                                && downloadDialog.isShow()) {
                                            downloadDialog.dismiss();
                                        }
                                    }
                                });
            } else {
                // Posted to the UI thread because prepareVoice may be called from the base
                // download's onFinish callback.
                this.runOnUiThread(() -> this.playVoice(index));
            }
        }
    }

    /**
     * Same layout as getChapterAudioPath, appended straight after LISTEN_CACHE_PATH: novel "12",
     * chapter "345", speed 4, part 0 gives "12/345/4/0.wav" after the prefix.
     */
    private boolean isVoiceFileExists(String chapterId, int part) {
        File file =
                new File(
                        StoragePaths.LISTEN_CACHE_PATH
                                + this.novelId
                                + File.separator
                                + chapterId
                                + File.separator
                                + this.speedIndex
                                + File.separator
                                + part
                                + ".wav");
        return file.exists();
    }

    /**
     * Does nothing without a synthesizer or with no units for the chapter; otherwise joins all
     * unit contents in list order into one text and synthesizes it to a file, not to the speaker,
     * with completion reported through synthListener.
     */
    private void synthesizeChapter(Chapter chapter) {
        if (synthesizer == null) return;

        String chapterId = String.valueOf(chapter.getChapterId());
        List<ListenUnit> list = listenUnitsMap.get(String.valueOf(chapter.getChapterId()));
        if (list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < list.size(); ++i) {
                builder.append(list.get(i).getContent());
            }

            String message = "test start = " + System.currentTimeMillis();
            this.synthesizer.synthesizeToUri(builder.toString(), this.getXttsPath(chapterId), this.synthListener);
        }
    }

    // Joins the local resource paths of the common package and the voice package
    private String buildResourcePath(String commonUrl, String voiceUrl) {
        StringBuffer buffer = new StringBuffer();
        // RESOURCE_TYPE.path marks both entries as file-system paths; the common package comes
        // first, then the voice, separated by ';'.
        ResourceUtil.RESOURCE_TYPE type = ResourceUtil.RESOURCE_TYPE.path;
        return buffer.append(
                        ResourceUtil.generateResourcePath(
                                this, type, DownloadManager.getInstance().getFilePath(commonUrl)))
                .append(";")
                .append(
                        ResourceUtil.generateResourcePath(
                                this, type, DownloadManager.getInstance().getFilePath(voiceUrl)))
                .toString();
    }

    /**
     * Throws for an index outside 0..9; speedLabels must be set before applySynthParams calls
     * this, as initView does.
     */
    private String getSpeedLabel(int index) {
        return this.speedLabels.get(index);
    }

    /**
     * Fetching the voice package always comes after the common package: a missing base asks for
     * confirmation and downloads it before prepareVoice, while cancelling stops the chain.
     */
    private void checkVoiceReady(int index) {
        if (voices != null && !voices.isEmpty()) {
            if (!DownloadManager.getInstance().isDownloaded(COMMON_VOICE_URL)) {
                DialogHelper.showConfirmDialog(
                        this,
                        "使用听书功能需下载语音包",
                        "高品质基础包21.4m，单个人声6.4m，请注意流量控制",
                        "取消",
                        "确定",
                        ThemeManager.getInstance().isNight(),
                        new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                DownloadManager.getInstance()
                                        .downloadAndUnzip(
                                                COMMON_VOICE_URL,
                                                new DownloadManager.OnDownLoadListener() {
                                                    @Override
                                                    public void onError(Throwable th) {
                                                        runOnUiThread(() -> showDownloadError());
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        // Runs on the download callback's thread, not
                                                        // posted, so prepareVoice posts its own UI work.
                                                        prepareVoice(index);
                                                    }

                                                    @Override
                                                    public void onProgress(int i) {
                                                        int progress = i >= 99 ? 100 : i;
                                                        String downloadText =
                                                                "下载基础包：" + progress + "%";
                                                        if (!TextUtils.equals(downloadText, lastProgress)) {
                                                            lastProgress = downloadText;
                                                            runOnUiThread(
                                                                    () ->
                                                                            showDownloadProgress(downloadText));
                                                        }
                                                    }

                                                    private void showDownloadProgress(String message) {
                                                        if (downloadDialog == null
                                                                        || !downloadDialog.isShow()) {
                                                                    downloadDialog = new DownloadDialog(SpeakActivity.this);
                                                                    DialogHelper.showPopup(
                                                                            SpeakActivity.this,
                                                                            false,
                                                                            false,
                                                                            true,
                                                                            downloadDialog);
                                                                } else {
                                                                    downloadDialog.setText(message);
                                                                }
                                                            }

                                                    private void showDownloadError() {
                                                        ToastUtils.showLong("下载异常，请重试");
                                                        if (downloadDialog != null && downloadDialog.isShow()) {
                                                            downloadDialog.dismiss();
                                                        }
                                                    }
                                                });
                            }

                            @Override
                            public void onCancel() {}
                        });
            } else {
                this.prepareVoice(index);
            }
        }
    }

    /**
     * Plain delegate to applyVoice, used once the voice package is already on disk.
     */
    private void playVoice(int index) {
        this.applyVoice(index);
    }

    /**
     * payV2 blocks, so this must run off the main thread. The result is handed to payHandler as
     * message PAY_RESULT_WHAT.
     */
    private void payByAlipay(Payment payment) {
        PayTask payTask = new PayTask(this);
        Map<String, String> result = payTask.payV2(payment.getOrderInfo(), true);
        // The result map travels as obj, and payHandler wraps it in PayResult to read the status.
        Message message = new Message();
        message.what = PAY_RESULT_WHAT;
        message.obj = result;
        this.payHandler.sendMessage(message);
    }

    private String getChapterAudioPath(String chapterId, int part) {
        return StoragePaths.LISTEN_CACHE_PATH
                + this.novelId
                + File.separator
                + chapterId
                + File.separator
                + this.speedIndex
                + File.separator
                + part
                + ".wav";
    }

    /**
     * One whole-chapter file per novel, chapter and speed: novel "12", chapter "345", speed 4
     * gives "12/345/4/xtts.wav" after the prefix.
     */
    private String getXttsPath(String chapterId) {
        return StoragePaths.LISTEN_CACHE_PATH
                + this.novelId
                + File.separator
                + chapterId
                + File.separator
                + this.speedIndex
                + File.separator
                + "xtts.wav";
    }

    /**
     * Rereads speedIndex from settings, so the speed label and the cache folder agree, then sets
     * the engine, speed, pitch, volume, stream and audio-focus parameters.
     */
    private void applySynthParams() {
        if (synthesizer != null) {
            speedIndex = ReadSettings.getInstance().getListenSpeed();
            // Setting params to null clears parameters set earlier before the fixed set below is
            // applied.
            synthesizer.setParameter("params", null);
            synthesizer.setParameter("engine_type", "purextts");
            synthesizer.setParameter("speed", getSpeedLabel(speedIndex));
            synthesizer.setParameter("pitch", "50");
            synthesizer.setParameter("volume", "100");
            synthesizer.setParameter("stream_type", "3");
            synthesizer.setParameter("request_audio_focus", "true");
        }
    }

    /**
     * A missing file reports 0, the same as an empty one.
     */
    public long getFileLength(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0L;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Dark status bar icons in day mode; the bar colour follows the theme.
        ImmersionBar.with(this)
                .statusBarDarkFont(!ThemeManager.getInstance().isNight())
                .statusBarColor(
                        ThemeManager.getInstance().isNight() ? R.color.color_bg_night : R.color.color_white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        // The theme is read once here, so a later night-mode change needs a new activity to pick
        // another layout.
        return ThemeManager.getInstance().isNight()
                ? R.layout.read_activity_speak_night
                : R.layout.read_activity_speak;
    }

    @Override
    protected void initData() {
        // Fresh containers are created before any presenter request, since its callbacks write
        // into them.
        super.initData();
        this.speedIndex = ReadSettings.getInstance().getListenSpeed();
        this.listenUnitsMap = new HashMap();
        this.chapters = new ArrayList();
        this.chargeItems = new ArrayList();
        // Loads the chapter list without downloading; onChapters then fills tvChapters.
        this.getPresenter().loadChapters(this.novelId, false);
        if (this.chapter != null) {
            // Units arrive later in onListenUnits, which starts the voice readiness chain and
            // synthesis.
            this.getPresenter().loadListenUnits(this.novelId, this.chapter);
            this.tvChapter.setText(this.chapter.getChapterName());
            this.chapterSortNum = this.chapter.getSortNum();
        }

        this.tvNovel.setText(this.novelName);
        // Throws for a stored speak index above 5.
        this.tvVoice.setText(VOICE_NAMES[ReadSettings.getInstance().getSpeakIndex()]);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initView() {
        this.shelfInAnim =
                AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        this.shelfOutAnim =
                AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
        this.voices = ReadSettings.getInstance().getListenConfig();
        this.speedLabels = Arrays.asList(SPEED_OPTIONS);
        // Settings are applied right after creation; applySynthParams depends on speedLabels from
        // the line above.
        this.synthesizer = SpeechSynthesizer.createSynthesizer(this, this.initListener);
        this.applySynthParams();
    }

    @Override
    public void onAccount(UserAccount userAccount) {
        this.account = userAccount;
    }

    /**
     * Stores the units and reruns the voice check on every arrival, which ends in synthesis of the
     * launch chapter.
     */
    @Override
    public void onListenUnits(String chapterId, List<ListenUnit> units) {
        this.listenUnitsMap.put(chapterId, units);
        this.checkVoiceReady(ReadSettings.getInstance().getSpeakIndex());
    }

    @Override
    public void onChargeList(List<ChargeItem> items) {
        // Clear and addAll keep the same list instance that a SubscribeDialog already holds.
        this.chargeItems.clear();
        this.chargeItems.addAll(items);
    }

    @Override
    public void onChapters(List<Chapter> list, boolean download) {
        this.chapters.clear();
        this.chapters.addAll(list);
        this.tvChapters.setText("共" + this.chapters.size() + "章");
        if (download
                && this.chapters != null
                && null != this.chapters
                && this.chapters.size() > 0) {
            ArrayList<String> unpaidList = new ArrayList<>();
            ArrayList<String> paidList = new ArrayList<>();

            // For chapters 1 free, 2 paid and 3 free this gives unpaid [1, 3] and paid [2], each
            // joined by ListUtils.join and sent with false and true respectively.
            for(int i = 0; i < this.chapters.size(); ++i) {
                Chapter chapter = this.chapters.get(i);
                if (!chapter.isPay()) {
                    unpaidList.add(String.valueOf(chapter.getChapterId()));
                } else {
                    paidList.add(String.valueOf(chapter.getChapterId()));
                }
            }

            String unpaidIds = ListUtils.join(unpaidList);
            String paidIds = ListUtils.join(paidList);
            this.getPresenter().downloadChapters(unpaidIds, this.novelId, false);
            this.getPresenter().downloadChapters(paidIds, this.novelId, true);
        }

        // Called after every chapter list, whether or not downloads were requested.
        onDownload();
    }

    @Override
    public void onCreate(Payment payment, boolean isWechat) {
        if (isWechat) {
            try {
                JSONObject object = new JSONObject(payment.getOrderInfo());
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = object.getString("partnerid");
                req.prepayId = object.getString("prepayid");
                req.packageValue = object.getString("package");
                req.nonceStr = object.getString("noncestr");
                req.timeStamp = object.getString("timestamp");
                req.sign = object.getString("sign");
                WxPayManager.getInstance().getWxApi().sendReq(req);
            } catch (Exception e) {
            }
        } else {
            Runnable runnable = () -> this.payByAlipay(payment);
            (new Thread(runnable)).start();
        }

    }

    @Override
    public void onCreateError(String message) {}

    @Override
    public void onNovel(NovelDetail detail) {
        this.novel = detail;
        this.onShelf = detail.isShelf();
        if (!this.onShelf) {
            this.tvShelf.setVisibility(View.VISIBLE);
            this.tvShelf.startAnimation(this.shelfInAnim);
        } else {
            this.tvShelf.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSubscribe(Chapter subscribedChapter, int count, boolean download) {
        this.onShelf = true;
        if (this.tvShelf.getVisibility() == View.VISIBLE) {
            this.tvShelf.startAnimation(this.shelfOutAnim);
            this.tvShelf.setVisibility(View.GONE);
        }

        this.getPresenter().loadChapters(this.novelId, download);
    }

    @OnClick({
            5000,
            5038,
            5670,
            5769,
            5758,
            5746,
            5596,
            5569,
            5607,
            4958,
            4947,
            5037,
            5039,
            5028,
            5589,
            5756
    })
    public void onClick(View view) {
        // Of the bound views, only tv_download leads to an action in this method.
        int id = view.getId();
        if (id != R.id.iv_hide
                && id != R.id.iv_poster
                && id != R.id.tv_novel
                && id != R.id.tv_voice
                && id != R.id.tv_timing
                && id != R.id.tv_speed
                && id != R.id.tv_comment
                && id != R.id.tv_auto) {
            // Prerequisites load lazily: a missing novel or account triggers its load and returns,
            // so the user taps again once onNovel or onAccount has arrived; limit-free books are
            // refused.
            if (id == R.id.tv_download) {
                if (this.novel == null) {
                    this.getPresenter().loadNovel(this.novelId);
                    return;
                }

                if (this.novel.isLimitFree()) {
                    ToastUtils.showShort("限免书籍暂不支持下载");
                    return;
                }

                if (this.account == null) {
                    this.getPresenter().loadAccount(this.novelId);
                    return;
                }

                // The chapters not yet on disk, as the detail page lists them for the dialog's
                // download: paid ones only once subscribed. This screen loads no pay channels and
                // builds no batches, so those lists go empty.
                List<String> paidIds = new ArrayList<>();
                List<String> freeIds = new ArrayList<>();
                // Example: an uncached free chapter goes to freeIds, an uncached paid and
                // subscribed one to paidIds, a paid unsubscribed one to neither, and any cached
                // chapter is skipped.
                for (Chapter item : this.chapters) {
                    if (FileCacheUtil.isChapterCached(item, this.novelId)) continue;
                    if (!item.isPay()) freeIds.add(String.valueOf(item.getChapterId()));
                    else if (item.isSubscribe()) paidIds.add(String.valueOf(item.getChapterId()));
                }
                DialogHelper.show(
                        this,
                        new SubscribeDialog(
                                this,
                                this.chapter,
                                this.account,
                                this.chapters,
                                this.novelId,
                                this.chargeItems,
                                new ArrayList<>(),
                                false,
                                true,
                                0.0D,
                                0.0D, new ArrayList<>(), paidIds, freeIds, "",
                                new SubscribeDialog.OnSubscribeListener() {
                                    @Override
                                    public void onDownloadAll(String chapterIds, boolean isAuto) {
                                        // Forwards the dialog's chosen ids and auto flag straight
                                        // to the presenter's chapter download.
                                        getPresenter().downloadChapters(chapterIds, novelId, isAuto);
                                    }

                                    @Override
                                    public void onBatch(
                                            Chapter chapter,
                                            int price,
                                            String chapterIds,
                                            boolean isAuto) {
                                        // A successful batch subscription comes back through
                                        // onSubscribe, which reloads chapters.
                                        getPresenter().subscribeBatch(
                                                        "2",
                                                        "1",
                                                        novelId,
                                                        String.valueOf(
                                                                chapter.getChapterId()),
                                                        price,
                                                        chapter,
                                                        isAuto);
                                    }

                                    // The created payment comes back through onCreate, which takes
                                    // the WeChat or Alipay path.
                                    @Override
                                    public void onCharge(ChargeItem item, String number, String payType) {
                                        // Pay type "2" and any unrecognised type map to channel code "4001", "1" to
                                        // "3001" (WeChat) and "8" to "8001", as on the detail page.
                                        getPresenter().createCharge(item.getGearId(), "2", novelId, TextUtils.equals(payType, "1") ? "3001" : TextUtils.equals(payType, "8") ? "8001" : "4001");
                                    }
                                }));
            } else if (id != R.id.iv_back
                    && id != R.id.iv_ahead
                    && id != R.id.iv_play
                    && id != R.id.iv_pre
                    && id != R.id.iv_next) {
                int chaptersId = R.id.tv_chapters;
            }
        }

    }

    @Override
    public void onDownload() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.synthesizer != null) {
            this.synthesizer.stopSpeaking();
            this.synthesizer.destroy();
            this.synthesizer = null;
        }

        SpeechCacheManager.getInstance().release();
    }
}
