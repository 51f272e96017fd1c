package com.garrolin.appread.ui.activity;

import android.graphics.RectF;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.GiftDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.helper.manager.BrightnessManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import app.state.ThemeManager;
import app.codes.CodedValue;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;
import org.json.JSONObject;

/**
 * 阅读页面
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    public static final String[] emotionNames = new String[]{"通用", "绿茶", "傲娇", "娇媚", "故事", "电台"};

    @BindView(6384)
    ParaSeekBar pbPara;
    @BindView(6377)
    StyleSeekBar pbChapter;
    @BindView(6375)
    FontSeekBar pbFont;
    @BindView(6380)
    LightSeekBar pbLight;

    DownloadDialog downloadDialog;

    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @BindView(6261)
    PageView mPageView;
    PageLoader pageLoader;

    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail detail;


    @BindView(6207)
    RelativeLayout llCount;
    @BindView(6719)
    TextView tvCount;


    @BindView(6854)
    TextView tvShelf;
    @BindView(6839)
    TextView tvScrollChapter;

    @BindView(6738)
    TextView tvFollow;
    @BindView(6889)
    TextView tvVoice;
    @BindView(6932)
    LuckyFloating viewFloating;
    @BindView(6726)
    TextView tvEmotion;
    @BindView(6096)
    ImageView ivListen;
    @BindView(6134)
    ImageView ivReward;
    @BindView(6704)
    TextView tvChapter;
    @BindView(6131)
    ImageView ivRecommend;
    @BindView(6056)
    ImageView ivDownload;

    private int fontSize;
    private int chapterSortNum;
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT
    };
    boolean isFullScreen = false;

    private Animation fadeInAnim2;
    private Animation fadeOutAnim;

    List<Chapter> chapterList = new ArrayList<>();
    private RectF centerRect = null;
    private AdConfig adConfig;
    private AdShowResult adShowResult;
    private boolean autoSubscribeChanged;
    private boolean isLoadingAd;
    private Animation bannerShowAnim;
    private Animation bannerHideAnim;


    int touchDownX = 0;
    private Messenger messenger;
    private GiftDialog giftDialog;
    private boolean firstLoad = true;

    @Override
    protected void initView() {
        adjustMargins2();
        // The entry chapter seeds the list and the sort number, so chapter must be non-null here;
        // a missing route argument fails with a NullPointerException before the page loader
        // exists.
        chapterList.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        pageLoader = mPageView.getPageLoader(bookId, chapter);
        pageLoader.setTextSize(ReadSettings.getInstance().getReadFontSize());
        if (detail != null) {
            pageLoader.setBookDetail(detail);
            // Members get full-screen reading; without a detail the flag keeps its false default.
            isFullScreen = detail.isMember();
        }
        // Brightness is kept on a 0..255 scale, so the slider maximum matches the stored reading
        // light and the system value read below.
        pbLight.setMax(255);
        BrightnessManager.getInstance().initBrightnessRange();
        if (ReadSettings.getInstance().getLightFollow()) {
            // Passing -1 hands brightness back to the system while "follow system" is on; the
            // slider then shows the current system value instead of the saved reading light.
            setScreenBrightness(-1);
            int curBright = BrightnessManager.getInstance().getBrightnessValue(getContentResolver());
            pbLight.setValue(curBright);
        } else {
            setScreenBrightness(ReadSettings.getInstance().getReadLight());
            pbLight.setValue(ReadSettings.getInstance().getReadLight());
        }
        // The speaker index indexes voiceNames directly; a stored index outside that array throws
        // here and stops the screen from opening.
        tvVoice.setText(voiceNames[ReadSettings.getInstance().getSpeakIndex()]);
        // Emotion styles apply only to the first speaker; every other speaker always shows the
        // general label.
        if (ReadSettings.getInstance().getSpeakIndex() == 0) {
            tvEmotion.setText(emotionNames[ReadSettings.getInstance().getEmotionIndex()]);
        } else {
            tvEmotion.setText("通用");
        }
        setFontSize(fontSize = ReadSettings.getInstance().getReadFontSize());
        pbFont.setMax(28);
        // The font bar is zero-based from 12, so with a maximum of 28 it spans sizes 12 to 40; a
        // stored size of 18 puts the thumb at 6 while the indicator shows 18.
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
        // Simple mode hides listening, reward, recommendation and download entries; they are
        // hidden once here and never shown again in this class.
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
            case 2:
                // The shelf prompt is hidden for any shelf event, but onShelf is set only when the
                // event carries this book's id.
                if (TextUtils.equals((CharSequence) event.getValue(), bookId)) {
                    onShelf = true;
                }
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    // fadeOutAnim is started only while the prompt is visible, so the animation
                    // has to be loaded before a visible prompt can receive this event.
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
            case 54:
                try {
                    // The payload is cast without a type check; a wrong type or a display failure
                    // is swallowed so a bad message never breaks reading.
                    MessageBody msg = (MessageBody) event.getValue();
                    viewFloating.showMessage(msg);
                } catch (Exception e) {
                }
                break;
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
                // Settings may change while reading, so layout, screen-on flag, paragraph spacing
                // and segment mode are all reapplied before the page mode.
                setSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
                Object pageMode = event.getValue();
                if (pageMode != null) {
                    // Scroll mode maps to mode 2 and also needs neighbouring chapters loaded;
                    // other modes pass their enum ordinal unchanged. A null payload leaves the
                    // page mode as it was.
                    if (pageMode == PageMode.SCROLL) {
                        setPageMode(2);
                        if (chapter != null) {
                            getPresenter().loadScrollChapters(bookId, chapter.getChapterId());
                        }
                    } else {
                        setPageMode(((PageMode) pageMode).ordinal());
                    }
                }
                break;
            case 73:
                getPresenter().refreshChapterList(bookId, 0, false, chapter, false);
                break;
            case 80:
                getPresenter().loadChapterList(bookId, false, true, null, 0, false);
                break;
            case 84:
            case 134:
                if (chapter != null) {
                    getPresenter().refreshChapter(bookId, true, false, chapter, 1, false, false);
                }
                break;
            case 115:
                if (adConfig != null) {
                    // The payload is the elapsed time in milliseconds while interval is in
                    // seconds; with an interval of 30, an ad reloads only after more than 30000
                    // ms.
                    Long adTime = (Long) event.getValue();
                    String mAdConfig = adConfig.getConfigParam();
                    if (!TextUtils.isEmpty(mAdConfig)) {
                        try {
                            JSONObject adObject = new JSONObject(mAdConfig);
                            int interval = adObject.getInt("interval");
                            // 超过广告间隔时间，则重新加载
                            if (adTime > interval * 1000L) {
                                getPresenter().loadAd(adConfig.getAdType(), adConfig, true);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
                break;
        }
    }

    /**
     * Out-of-range positions and empty lists are ignored, so the bar keeps its previous state. The
     * maximum is size minus one so the last chapter sits at the end: 10 chapters give 0..9.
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
}
