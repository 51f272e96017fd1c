package com.garrolin.appread.ui.activity;

import android.os.Messenger;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.dialog.SegmentDialog;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.read.Chapter;

import analytics.UmengEvents;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * Reader screen reached through the "/read/read" route. It keeps the toolbars, setting panels and
 * page loader styled with the current page style, and it reacts to presenter callbacks for chapter
 * content, ads, comments and auto-subscribe.
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    @BindView(6198)
    LinearLayout llBottom;
    @BindView(6030)
    ImageView ivBack;
    private ReadAdapter readAdapter;
    @BindView(6701)
    TextView tvCatalog;
    @BindView(6839)
    TextView tvScrollChapter;
    @BindView(6798)
    TextView tvPageSelect;
    @BindView(6850)
    TextView tvSetting;
    @BindView(6096)
    ImageView ivListen;
    @BindView(6506)
    RelativeLayout rlTop;
    @BindView(6795)
    TextView tvPage;
    @BindView(6134)
    ImageView ivReward;
    @BindView(6854)
    TextView tvShelf;
    @BindView(6738)
    TextView tvFollow;
    @BindView(6241)
    LinearLayout llSubscribe;
    @BindView(6026)
    ImageView ivAutoNext;
    @BindView(6038)
    ImageView ivChapterNext;
    @BindView(6495)
    RelativeLayout rlScroll;
    @BindView(6041)
    ImageView ivChapterPre;
    @BindView(6035)
    ImageView ivCatalog;
    @BindView(6809)
    TextView tvProgress;
    @BindView(6125)
    ImageView ivProgress;
    @BindView(6375)
    FontSeekBar pbFont;
    @BindView(6377)
    StyleSeekBar pbChapter;
    @BindView(6848)
    TextView tvSegmentSelect;
    @BindView(6892)
    TextView tvVoiceSelect;
    @BindView(6115)
    ImageView ivOption;
    @BindView(6758)
    TextView tvLight;
    @BindView(6219)
    LinearLayout llLight;
    @BindView(6089)
    ImageView ivLight;
    @BindView(6140)
    ImageView ivSetting;
    @BindView(6380)
    LightSeekBar pbLight;
    @BindView(6384)
    ParaSeekBar pbPara;
    @BindView(6383)
    VoiceSeekBar pbListen;
    @BindView(6138)
    ImageView ivSegmentSelect;
    @BindView(6162)
    ImageView ivVoiceSelect;
    @BindView(6056)
    ImageView ivDownload;
    @BindView(6246)
    LinearLayout llVoice;
    @BindView(6221)
    LinearLayout llListen;
    @BindView(6719)
    TextView tvCount;
    @BindView(6879)
    TextView tvTip;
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
    @BindView(6207)
    RelativeLayout llCount;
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
    @BindView(6726)
    TextView tvEmotion;
    @BindView(6847)
    TextView tvSegment;
    @BindView(6211)
    LinearLayout llEmotion;
    @BindView(6780)
    TextView tvMore;
    @BindView(6108)
    ImageView ivMoreSelect;
    @BindView(6236)
    LinearLayout llMore;
    @BindView(6889)
    TextView tvVoice;
    @BindView(6098)
    ImageView ivListenCount;
    @BindView(6131)
    ImageView ivRecommend;
    @BindView(6116)
    ImageView ivPageSelect;

    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    /**
     * This is the messenger for the bound service.
     */
    private Messenger serviceMessenger;
    /**
     * This mirrors the auto-subscribe state last reported by the presenter, and it drives the
     * switch icon's selected state.
     */
    boolean autoNext;
    private boolean autoSubscribeChanged;
    private AdConfig adConfig;
    private AdConfig bannerAdConfig;
    private ScrollSubscribeView scrollSubscribeView;
    private SegmentDialog segmentDialog;
    PageLoader pageLoader;
    /**
     * This guards refreshes of readAdapter until the adapter is ready to rebind its rows.
     */
    private boolean adapterReady;
    /**
     * This is the chapter catalog. Entries are replaced in place by loadContent when fresher
     * copies arrive.
     */
    List<Chapter> chapterList = new ArrayList<>();

    /**
     * The order of this array is the order the style choices are offered in. The night style stays
     * last.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};

    /**
     * Recolors every reader control for the given style and sets the global night-mode flag. It
     * then updates the system bars and the window background. Calling it again with the same style
     * gives the same result, so it can be used both on start-up and when the user switches themes.
     */
    public void applyPageStyle(PageStyle pageStyle) {
        int readArea = ReadSettings.getInstance().getReadArea();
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
        // The background color resource is also used as the image of this view, so it shows a
        // plain swatch of the page color.
        ivRecycler.setImageResource(pageStyle.getBgColor());
        // The rows are rebound only once the adapter has content, so existing pages take the new
        // colors. This skips work while the list is still empty or not yet set up.
        if (adapterReady && readAdapter != null && !readAdapter.getData().isEmpty()) {
            readAdapter.notifyDataSetChanged();
        }
        // The rest panel is reset to its day look on every call. Only the night case below sets it
        // back to night, so this block must stay before the switch.
        llRestContent.setBackgroundResource(R.drawable.bg_white_8_day);
        tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_777));
        tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_day);
        tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        // Night mode is cleared here and turned on again only by the night style below.
        ReadSettings.getInstance().setModeNight(false);
        // Each case swaps in drawables and selectors that only exist per theme. A new PageStyle
        // value without a case here keeps whatever theme resources were set before.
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
                // This is the only place that turns night mode back on after it is cleared above.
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
        // The read-area setting picks the system bar colors. Value 2 paints both bars black, value
        // 1 gives the status bar the toolbar color over a black navigation bar, and any other
        // value uses the toolbar color for both. Only the night style gets light status-bar icons;
        // every other style gets dark ones.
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
        // toolColor holds a color resource id, not a resolved color, so it can be passed here as a
        // drawable resource. The window behind the content then matches the toolbars.
        getWindow().setBackgroundDrawableResource(toolColor);
    }

    /**
     * This is 0 until applyPageStyle runs for the first time, and applyPageStyle overwrites it on
     * every call.
     */
    private int toolColor = 0;
    @Override
    public void loadContent(boolean isNext, Chapter currentChapter, boolean isOpen) {
        // Subscribe views left from the previous chapter are removed before the lock check. This
        // way only a locked current chapter shows the subscribe panel.
        llSubscribe.removeAllViews();
        chapter = currentChapter;
        if (chapter.isLock()) {
            showSubscribeView();
        }
        // The cached catalog entry with the same chapter id is replaced by the fresh copy, so
        // later lookups see its current lock state. Only the first match is replaced, and nothing
        // is added when the id is absent.
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).getChapterId() == chapter.getChapterId()) {
                chapterList.set(i, chapter);
                break;
            }
        }
        // This runs after the list is updated, so the page loader works with the refreshed
        // chapter.
        pageLoader.loadChapter(isNext, currentChapter, isOpen);
    }

    @Override
    public void onAdConfig(AdConfig config) {
        adConfig = config;
        getPresenter().loadAd(adConfig.getAdType(), adConfig);
    }

    @Override
    public void onAddComment(Comment comment, int position, int total) {
        if (segmentDialog != null)
            segmentDialog.updateComment(comment, position + 1, total);
        if (chapter != null) getPresenter().refreshSegments(bookId, chapter.getChapterId());
    }

    @Override
    public void onAddSegment(Comment comment, int paraIndex, int position, String word, int total) {
        if (segmentDialog != null) segmentDialog.setCommentCount(total);
        if (chapter != null) {
            getPresenter().updateSegment(paraIndex, position, 1, word);
            getPresenter().refreshSegments(bookId, chapter.getChapterId());
        }
    }

    @Override
    public void onAutoSubscribe(boolean isAuto, boolean isStart) {
        // This flag records that the user changed the setting during this session.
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
        // Turning on auto-subscribe puts the book on the shelf. The add-to-shelf event is sent
        // only on the first change from off-shelf, because onShelf is then true.
        if (!onShelf && autoNext) {
            onShelf = true;
            UmengEvents.trackAddShelf("阅读器", "自动订阅加入书架", bookId, bookName);
        }
        ivAutoNext.setSelected(autoNext);
    }

    @Override
    public void onBannerAd(AdConfig config) {
        bannerAdConfig = config;
        tvRestDesc.setText("你已经盯着屏幕" + bannerAdConfig.getBannerTime() + "分钟啦！");
        startTimer(bannerAdConfig.getBannerTime());
    }
}
