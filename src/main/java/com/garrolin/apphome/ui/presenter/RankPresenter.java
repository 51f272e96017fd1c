/*
 * Serves the ranking screen with three independent requests: the rank tab configuration for a book
 * type, the classify parameters for a sort id, and one page of ranked novels. Each success value
 * goes to its own view callback. Tab and parameter failures share onSortError, and novel-page
 * failures use onSortNovelError.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.home.SortParamResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import app.home.data.RankModel;

public class RankPresenter extends RxPresenter<RankContract.IView, RankContract.IModel> {

    public RankPresenter(RankContract.IView view) {
        this(view, new RankModel());
    }

    public RankPresenter(RankContract.IView view, RankContract.IModel iModel) {
        super(view, iModel);
    }

    /**
     * Results are handled by an anonymous Consumer; a null result or null config list yields no
     * callback.
     */
    public void loadSortTab(String bookType) {
        getModel().getSortTab(bookType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortResult>() {
                    @Override
                    public void accept(SortResult sortResult) throws Exception {
                        if (sortResult != null && sortResult.getRankConfigList() != null) {
                            getView().onSortTab(sortResult.getRankConfigList());
                        }
                    }
                }, this::handleSortTabError);
    }

    private void handleSortTabError(Throwable throwable) throws Throwable {
        getView().onSortError(throwable);
    }

    /**
     * This request shares onSortError with loadSortTab, so the view cannot tell from the callback
     * which of the two requests failed.
     */
    public void loadRankParams(int sortId, String bookType) {
        getModel().getSortParam(sortId, bookType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult result) throws Exception {
                        if (result != null && result.getClassifyList() != null) {
                            getView().onParams(result.getClassifyList());
                        }
                    }
                }, this::handleRankParamsError);
    }

    private void handleRankParamsError(Throwable throwable) throws Throwable {
        getView().onSortError(throwable);
    }

    public void loadNovelRank(String rankId, String updateType, String sortType, String state, int pageNo) {
        // The page number is sent as text, so pageNo 3 becomes "3".
        getModel().getSortNovel(rankId, updateType, sortType, state, String.valueOf(pageNo))
                .compose(bindToLifecycle())
                .subscribe(this::handleNovelRank, this::handleNovelRankError);
    }

    private void handleNovelRank(SortNovelResult result) throws Throwable {
        if (result != null) {
            // A missing rank list is replaced by an empty ArrayList, so once a non-null result
            // arrives the view always receives a list and can treat it as an empty page.
            getView().onSortNovel(result.getRankList() == null ? new ArrayList<>() : result.getRankList());
        }
    }

    private void handleNovelRankError(Throwable throwable) throws Throwable {
        getView().onSortNovelError(throwable);
    }
}
