package com.garrolin.appread.ui.activity;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.appread.ui.presenter.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import app.util2.ToastUtils;

/**
 * 阅读页-活动类
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasePresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    /**
     * Order fixes the index of each page background, with the night style last.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
    };

    @BindView(R2.id.tv_setting)
    TextView tvSetting;

    PageLoader pageLoader;
    private Animation animation;
    private int prevChapterSort;
    private int nextChapterSort;
    private AdConfig adConfig2;
    private AdConfig subscribeAdConfig;

    @Override
    public void updatePrePage(int sort) {
        // Only stores the sort value; nothing here requests the previous chapter.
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
        // Fee, purchase and version flags come from the chapter, so a null chapter throws here
        // before the loader is reached.
        pageLoader.preloadPrevChapter(sort, chapter.getIsFee(), chapter.getIsBuy(), chapter.getVersion());
    }

    @Override
    public void preloadNext(int sort, Chapter chapter) {
        pageLoader.preloadNextChapter(sort, chapter.getIsFee(), chapter.getIsBuy(), chapter.getVersion());
    }

    @Override
    public void onScrollPrevLocked(Chapter chapter, boolean isRequest) {

    }

    @Override
    public void onScrollNextLocked(Chapter chapter, boolean isRequest) {

    }

    @Override
    public void onSubAd(AdConfig adConfig) {
        // Replaces any earlier subscription ad config; a null argument clears it.
        this.subscribeAdConfig = adConfig;
    }

    @Override
    public void onLastFreeAd(AdConfig adConfig) {
        this.adConfig2 = adConfig;
    }

    @Override
    public void onLastFree(AdShowResult adShowResult) {
        // The result of shouldShow is discarded, so this call only has whatever effect shouldShow
        // itself has.
        adShowResult.shouldShow();
    }

    @Override
    public void showAd(AdConfig adConfig, AdShowResult adShowResult) {

    }

    @Override
    public void onDownloadDelay(String bookId, String preId, String catalogId, int type, boolean isFee, boolean isBuy, long delay) {
        // The download runs on the main thread after delay milliseconds because postDelayed queues
        // it on the handler of tvSetting; the arguments are captured as passed, so a later call
        // schedules a separate download rather than replacing this one.
        tvSetting.postDelayed(() -> getPresenter().download(bookId, preId, catalogId, type, isFee, isBuy), delay);
    }

}
