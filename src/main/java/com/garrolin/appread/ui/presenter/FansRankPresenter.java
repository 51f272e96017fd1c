package com.garrolin.appread.ui.presenter;

import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import app.read.model.NovelFansModel;

public class FansRankPresenter extends BasePresenter<NovelFansContract.IView, NovelFansContract.IModel> {

    public FansRankPresenter(NovelFansContract.IView view) {
        this(view, new NovelFansModel());
    }

    public FansRankPresenter(NovelFansContract.IView view, NovelFansContract.IModel model) {
        super(view, model);
    }

    /**
     * 获取书籍排行榜
     *
     * @param id        id
     * @param clickType 排行榜类型
     * @param page      页码
     */
    public void loadRank(String id, int clickType, int page) {
        // The page number is passed straight to the model; paging state is the caller's concern.
        getModel().getRank(id, clickType, page).compose(bindToLifecycle()).subscribe(this::handleRank, this::handleRankError);
    }

    private void handleRank(NovelFansResult result) throws Throwable {
        // A null result or list causes no view callback, so the view may wait without any signal.
        if (result != null && result.getFansRankList() != null) {
            getView().onRank(result.getFansRankList());
        }
    }

    private void handleRankError(Throwable throwable) throws Throwable {
        getView().onRankError(throwable);
    }

    /**
     * 获取书籍排行榜我的数据
     *
     * @param id        id
     * @param clickType 排行榜类型
     */
    public void loadRankMine(String id, int clickType) {
        // clickType is passed back with the result so the view can match it to the board it asked
        // for.
        getModel().getRankMine(id, clickType).compose(bindToLifecycle()).subscribe(result -> handleRankMine(clickType, result), FansRankPresenter::ignoreRankMineError);
    }

    private void handleRankMine(int clickType, RankMineResult result) throws Throwable {
        if (result != null && result.getRankInfo() != null) {
            getView().onRankMine(clickType, result.getRankInfo());
        }
    }

    /**
     * Errors loading the user's own rank are ignored, with no callback to the view.
     */
    private static void ignoreRankMineError(Throwable e) throws Throwable {
    }
}
