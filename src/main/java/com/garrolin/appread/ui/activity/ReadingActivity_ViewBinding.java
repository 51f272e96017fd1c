/*
 * Binds the reading screen's views to fields of ReadingActivity, sends their clicks to its single
 * onClick handler, and later undoes both. The constructor looks up each id under a root view,
 * casts the view to the type the activity's field expects, and stores it in that field. Views that
 * also take clicks get a debounced listener, and the binder keeps its own reference to each of
 * them. unbind may run only once: it nulls the activity's view fields, then detaches every
 * listener through those kept references, so no view is left holding a listener that reaches the
 * activity.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.component.seekbar.FontSeekBar;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.ParaSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.appread.component.seekbar.VoiceSeekBar;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.wife.LuckyFloating;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should no longer be used. Nothing else in the binder depends on that call.
 */
public class ReadingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind then sets it to null, and that null is
     * how a second unbind call is detected.
     */
    private ReadingActivity target;

    /**
     * Each of the following fields holds a view that received a click listener. Most of these
     * objects are also stored in a field of the activity, but unbind nulls those first, so these
     * private copies are what it uses to detach the listeners.
     */
    private View listenPlayView;
    private View listenLastView;
    private View listenNextView;
    /**
     * Holds the view found under ll_listen, the same object stored in target.llListen.
     */
    private View listLayoutView;
    private View chapterPreView;
    private View chapterNextView;
    private View catalogView;
    private View catalogTextView;
    private View progressView;
    private View progressTextView;
    private View lightView;
    private View lightTextView;
    private View settingView;
    private View settingTextView;
    private View backView;
    private View listenView;
    private View rewardView;
    private View recommendView;
    private View downloadView;
    private View optionView;
    private View followView;
    private View shelfView;
    private View moreLayoutView;
    private View segmentView;
    private View voiceView;
    private View emotionView;
    /**
     * Holds the ll_page view (target.llPage). It is not the reading surface bound to
     * target.mPageView.
     */
    private View pageView;
    private View restView;
    private View restAdView;
    private View countView;
    /**
     * This field and the two after it are the only references anywhere in this code to ll_close,
     * ll_auto_new and ll_auto_next, which have no activity field.
     */
    private View closeView;
    private View autoNewView;
    private View autoNextView;

    /**
     * Uses the window's decor view as the lookup root, so every id below must exist somewhere in
     * the activity's whole window hierarchy. It must therefore run after the activity's content
     * view has been set, or the first lookup throws.
     */
    @UiThread
    public ReadingActivity_ViewBinding(ReadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Each id is searched only beneath source, so a root that
     * is too narrow makes the matching lookup fail with an exception instead of leaving a field
     * null.
     */
    @UiThread
    public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view: it is looked up, cast into the activity
        // field, saved in the binder field, and only then given its listener.
        View view;
        // Utils.findRequiredView throws IllegalStateException when the id is absent under source.
        // The quoted description names the field and method the view was meant for and only
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.iv_listen_play, "field 'ivListenPlay' and method 'onClick'");
        // castView throws IllegalStateException naming the field if the view is not an ImageView
        // or a subclass, so the layout and the field type must agree.
        target.ivListenPlay = Utils.castView(view, R.id.iv_listen_play, "field 'ivListenPlay'", ImageView.class);
        listenPlayView = view;
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its
        // instances and re-enables it from a posted task. A second tap on this or any other
        // debounced view before that task runs is dropped instead of reaching doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binder forwards to the same target.onClick and passes the
                // tapped view, so that method must tell the controls apart, for example by
                // p0.getId().
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_listen_last, "field 'ivListenLast' and method 'onClick'");
        target.ivListenLast = Utils.castView(view, R.id.iv_listen_last, "field 'ivListenLast'", ImageView.class);
        listenLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_listen_next, "field 'ivListenNext' and method 'onClick'");
        target.ivListenNext = Utils.castView(view, R.id.iv_listen_next, "field 'ivListenNext'", ImageView.class);
        listenNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. No listener is set and
        // no binder field is kept, so unbind only has to null the activity field.
        target.ivListenClose = Utils.findRequiredViewAsType(source, R.id.iv_listen_close, "field 'ivListenClose'", ImageView.class);
        target.ivListenCount = Utils.findRequiredViewAsType(source, R.id.iv_listen_count, "field 'ivListenCount'", ImageView.class);
        target.tvListenClose = Utils.findRequiredViewAsType(source, R.id.tv_listen_close, "field 'tvListenClose'", TextView.class);
        // The whole ll_listen row is clickable and shares onClick with the play, previous and next
        // icons above it. Which of them receives a tap is decided by normal view touch dispatch.
        view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onClick'");
        target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
        listLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mPageView must be declared in the layout as PageView or a subclass. Any other view class
        // under this id makes the cast throw during binding.
        target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
        target.ivRecycler = Utils.findRequiredViewAsType(source, R.id.iv_recycler, "field 'ivRecycler'", ImageView.class);
        // rvList and rvColors are bound as MyRecyclerView, so a plain RecyclerView under either id
        // would fail the cast.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
        target.rlRecycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rlRecycler'", RelativeLayout.class);
        target.tvScrollChapter = Utils.findRequiredViewAsType(source, R.id.tv_scroll_chapter, "field 'tvScrollChapter'", TextView.class);
        target.tvScrollTime = Utils.findRequiredViewAsType(source, R.id.tv_scroll_time, "field 'tvScrollTime'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        // The cast type is LinearLayout despite the rl prefix of the field, so the layout element
        // under rl_scroll_content must be a LinearLayout.
        target.rlScrollContent = Utils.findRequiredViewAsType(source, R.id.rl_scroll_content, "field 'rlScrollContent'", LinearLayout.class);
        target.rlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        // The previous- and next-chapter icons get separate listeners but the same handler. They
        // sit on either side of the pbChapter seek bar bound below.
        view = Utils.findRequiredView(source, R.id.iv_chapter_pre, "field 'ivChapterPre' and method 'onClick'");
        target.ivChapterPre = Utils.castView(view, R.id.iv_chapter_pre, "field 'ivChapterPre'", ImageView.class);
        chapterPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The seek bars here and further down (pbListen, pbLight, pbFont, pbPara) are bound as
        // app-specific seek bar classes without click listeners. Any drag handling they have is
        // not set up in this binder.
        target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pb_chapter, "field 'pbChapter'", StyleSeekBar.class);
        target.pbListen = Utils.findRequiredViewAsType(source, R.id.pb_listen, "field 'pbListen'", VoiceSeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_chapter_next, "field 'ivChapterNext' and method 'onClick'");
        target.ivChapterNext = Utils.castView(view, R.id.iv_chapter_next, "field 'ivChapterNext'", ImageView.class);
        chapterNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
        target.pbLight = Utils.findRequiredViewAsType(source, R.id.pb_light, "field 'pbLight'", LightSeekBar.class);
        target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", MyRecyclerView.class);
        target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
        target.pbFont = Utils.findRequiredViewAsType(source, R.id.pbFont, "field 'pbFont'", FontSeekBar.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
        // The catalog, progress, light and setting controls each come as an icon plus a text
        // label. Both views of a pair get their own listener, so onClick can be reached from
        // either and sees a different view id for each.
        view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onClick'");
        target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        catalogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text label of the catalog pair. It is stored in catalogTextView so its listener can be
        // removed separately from the icon's.
        view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
        target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
        catalogTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_progress, "field 'ivProgress' and method 'onClick'");
        target.ivProgress = Utils.castView(view, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
        progressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text label of the progress pair, stored in progressTextView.
        view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
        target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        progressTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
        target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
        lightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text label of the light pair, stored in lightTextView.
        view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onClick'");
        target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
        lightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text label of the setting pair, stored in settingTextView.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        settingTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBottom is bound without a listener, so taps on its empty area do not reach onClick.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The back icon goes through the same shared onClick as every other control. No navigation
        // happens here unless that handler performs it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
        target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        listenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
        target.ivReward = Utils.castView(view, R.id.iv_reward, "field 'ivReward'", ImageView.class);
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
        target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        recommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the top-bar icons. rlTop below is bound only as a field.
        view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
        target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // The follow and shelf text views are both clickable and tracked as followView and
        // shelfView.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
        target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
        shelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewFloating must be a LuckyFloating from the service module. It gets no listener here.
        target.viewFloating = Utils.findRequiredViewAsType(source, R.id.view_floating, "field 'viewFloating'", LuckyFloating.class);
        target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // The layout id ll_setting_more differs from the field name llMore. The description string
        // uses the field name so a failure message still points at the right field.
        view = Utils.findRequiredView(source, R.id.ll_setting_more, "field 'llMore' and method 'onClick'");
        target.llMore = Utils.castView(view, R.id.ll_setting_more, "field 'llMore'", LinearLayout.class);
        moreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The auto-next and auto-new icons and labels are bound as plain fields. Their clickable
        // parent rows, ll_auto_next and ll_auto_new, are bound only at the end of the constructor.
        target.tvAutoNext = Utils.findRequiredViewAsType(source, R.id.tv_auto_next, "field 'tvAutoNext'", TextView.class);
        target.ivAutoNext = Utils.findRequiredViewAsType(source, R.id.iv_auto_next, "field 'ivAutoNext'", ImageView.class);
        target.tvAutoNew = Utils.findRequiredViewAsType(source, R.id.tv_auto_new, "field 'tvAutoNew'", TextView.class);
        target.ivAutoNew = Utils.findRequiredViewAsType(source, R.id.iv_auto_new, "field 'ivAutoNew'", ImageView.class);
        // The segment, voice, emotion and page rows are each clickable as a whole. Their label and
        // selection views are bound just below without listeners, so a tap on them falls through
        // to the row.
        view = Utils.findRequiredView(source, R.id.ll_segment, "field 'llSegment' and method 'onClick'");
        target.llSegment = Utils.castView(view, R.id.ll_segment, "field 'llSegment'", LinearLayout.class);
        segmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
        target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_emotion, "field 'llEmotion' and method 'onClick'");
        target.llEmotion = Utils.castView(view, R.id.ll_emotion, "field 'llEmotion'", LinearLayout.class);
        emotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_page, "field 'llPage' and method 'onClick'");
        target.llPage = Utils.castView(view, R.id.ll_page, "field 'llPage'", LinearLayout.class);
        pageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The select/label text views and the select icons for each row are bound as plain fields.
        // ivMoreSelect belongs to the llMore row bound earlier.
        target.tvSegmentSelect = Utils.findRequiredViewAsType(source, R.id.tv_segment_select, "field 'tvSegmentSelect'", TextView.class);
        target.tvVoiceSelect = Utils.findRequiredViewAsType(source, R.id.tv_voice_select, "field 'tvVoiceSelect'", TextView.class);
        target.tvEmotionSelect = Utils.findRequiredViewAsType(source, R.id.tv_emotion_select, "field 'tvEmotionSelect'", TextView.class);
        target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tvSegment'", TextView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
        target.tvPageSelect = Utils.findRequiredViewAsType(source, R.id.tv_page_select, "field 'tvPageSelect'", TextView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.ivSegmentSelect = Utils.findRequiredViewAsType(source, R.id.iv_segment_select, "field 'ivSegmentSelect'", ImageView.class);
        target.ivVoiceSelect = Utils.findRequiredViewAsType(source, R.id.iv_voice_select, "field 'ivVoiceSelect'", ImageView.class);
        target.ivEmotionSelect = Utils.findRequiredViewAsType(source, R.id.iv_emotion_select, "field 'ivEmotionSelect'", ImageView.class);
        target.ivPageSelect = Utils.findRequiredViewAsType(source, R.id.iv_page_select, "field 'ivPageSelect'", ImageView.class);
        target.ivMoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_more_select, "field 'ivMoreSelect'", ImageView.class);
        target.pbPara = Utils.findRequiredViewAsType(source, R.id.pb_para, "field 'pbPara'", ParaSeekBar.class);
        // ll_rest is clickable as a whole, while its content, title and description views below
        // are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.ll_rest, "field 'llRest' and method 'onClick'");
        target.llRest = Utils.castView(view, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
        restView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRestContent = Utils.findRequiredViewAsType(source, R.id.ll_rest_content, "field 'llRestContent'", LinearLayout.class);
        target.tvRestTitle = Utils.findRequiredViewAsType(source, R.id.tv_rest_title, "field 'tvRestTitle'", TextView.class);
        target.tvRestDesc = Utils.findRequiredViewAsType(source, R.id.tv_rest_desc, "field 'tvRestDesc'", TextView.class);
        // tvRestAd has its own listener inside the rest area, so a tap on it reaches onClick with
        // the tv_rest_ad view rather than ll_rest.
        view = Utils.findRequiredView(source, R.id.tv_rest_ad, "field 'tvRestAd' and method 'onClick'");
        target.tvRestAd = Utils.castView(view, R.id.tv_rest_ad, "field 'tvRestAd'", TextView.class);
        restAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The field is typed RelativeLayout despite its ll prefix, so the ll_count element must be
        // a RelativeLayout or a subclass.
        view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onClick'");
        target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", RelativeLayout.class);
        countView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // No activity field receives ll_close. The description names only the method, and
        // closeView is the sole reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clickable row for the auto-new option, bound only for clicks. Its icon and text were
        // bound earlier.
        view = Utils.findRequiredView(source, R.id.ll_auto_new, "method 'onClick'");
        autoNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clickable row for the auto-next option, bound the same way. It is the last lookup, so a
        // failure here leaves every earlier field already assigned.
        view = Utils.findRequiredView(source, R.id.ll_auto_next, "method 'onClick'");
        autoNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared at once while the activity is still
        // reachable for nulling its fields below.
        ReadingActivity target = this.target;
        // A second unbind, or one after a failed one, finds target null and throws instead of
        // touching views that may already be released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work. If a later step throws, a retry reports the bindings as
        // cleared rather than running twice.
        this.target = null;

        // Every activity field the constructor assigned is set back to null. After this, code in
        // the activity that reads these fields gets null and must check for it.
        target.ivListenPlay = null;
        target.ivListenLast = null;
        target.ivListenNext = null;
        target.ivListenClose = null;
        target.ivListenCount = null;
        target.tvListenClose = null;
        target.llListen = null;
        // mPageView is released like the others. Any state the activity keeps elsewhere about the
        // page view is left as is.
        target.mPageView = null;
        target.ivRecycler = null;
        target.rvList = null;
        target.rlRecycler = null;
        target.tvScrollChapter = null;
        target.tvScrollTime = null;
        target.rlRight = null;
        target.rlScrollContent = null;
        target.rlScroll = null;
        target.rlBg = null;
        target.tvChapter = null;
        target.ivChapterPre = null;
        target.pbChapter = null;
        target.pbListen = null;
        target.ivChapterNext = null;
        target.llChapter = null;
        target.pbLight = null;
        target.rvColors = null;
        target.llLight = null;
        target.pbFont = null;
        target.llSetting = null;
        target.rlPlat = null;
        target.ivCatalog = null;
        target.tvCatalog = null;
        target.ivProgress = null;
        target.tvProgress = null;
        target.ivLight = null;
        target.tvLight = null;
        target.ivSetting = null;
        target.tvSetting = null;
        target.llBottom = null;
        target.ivBack = null;
        target.ivListen = null;
        target.ivReward = null;
        target.ivRecommend = null;
        target.ivDownload = null;
        target.ivOption = null;
        target.rlTop = null;
        target.tvFollow = null;
        target.tvShelf = null;
        target.viewFloating = null;
        target.llSubscribe = null;
        target.tvMore = null;
        target.llMore = null;
        target.tvAutoNext = null;
        target.ivAutoNext = null;
        target.tvAutoNew = null;
        target.ivAutoNew = null;
        target.llSegment = null;
        target.llVoice = null;
        target.llEmotion = null;
        target.llPage = null;
        target.tvSegmentSelect = null;
        target.tvVoiceSelect = null;
        target.tvEmotionSelect = null;
        target.tvSegment = null;
        target.tvVoice = null;
        target.tvEmotion = null;
        target.tvPageSelect = null;
        target.tvPage = null;
        target.ivSegmentSelect = null;
        target.ivVoiceSelect = null;
        target.ivEmotionSelect = null;
        target.ivPageSelect = null;
        target.ivMoreSelect = null;
        target.pbPara = null;
        target.llRest = null;
        target.llRestContent = null;
        target.tvRestTitle = null;
        target.tvRestDesc = null;
        target.tvRestAd = null;
        target.tvCount = null;
        target.llCount = null;
        // tvTip is the last activity field assigned in the constructor. The three ids with no
        // field have nothing to clear on the activity.
        target.tvTip = null;

        // The anonymous listeners capture the final target parameter, so each view keeps the
        // activity reachable until its listener is removed. Clearing the listener first and then
        // the binder field breaks that link in both directions.
        listenPlayView.setOnClickListener(null);
        listenPlayView = null;
        listenLastView.setOnClickListener(null);
        listenLastView = null;
        listenNextView.setOnClickListener(null);
        listenNextView = null;
        listLayoutView.setOnClickListener(null);
        listLayoutView = null;
        chapterPreView.setOnClickListener(null);
        chapterPreView = null;
        chapterNextView.setOnClickListener(null);
        chapterNextView = null;
        catalogView.setOnClickListener(null);
        catalogView = null;
        catalogTextView.setOnClickListener(null);
        catalogTextView = null;
        progressView.setOnClickListener(null);
        progressView = null;
        progressTextView.setOnClickListener(null);
        progressTextView = null;
        lightView.setOnClickListener(null);
        lightView = null;
        lightTextView.setOnClickListener(null);
        lightTextView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        settingTextView.setOnClickListener(null);
        settingTextView = null;
        // Removing the back icon's listener means taps after unbind no longer reach onClick, even
        // if the view stays on screen.
        backView.setOnClickListener(null);
        backView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        followView.setOnClickListener(null);
        followView = null;
        shelfView.setOnClickListener(null);
        shelfView = null;
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
        segmentView.setOnClickListener(null);
        segmentView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        emotionView.setOnClickListener(null);
        emotionView = null;
        pageView.setOnClickListener(null);
        pageView = null;
        // The rest row and its ad text were given separate listeners, so each must be cleared on
        // its own.
        restView.setOnClickListener(null);
        restView = null;
        restAdView.setOnClickListener(null);
        restAdView = null;
        countView.setOnClickListener(null);
        countView = null;
        // These three views are reachable only through the binder fields, so this is the only
        // place their listeners can be removed.
        closeView.setOnClickListener(null);
        closeView = null;
        autoNewView.setOnClickListener(null);
        autoNewView = null;
        // After this last pair every binder field is null, so the binder holds no views and cannot
        // be bound again. A new binding needs a new instance.
        autoNextView.setOnClickListener(null);
        autoNextView = null;
    }
}
