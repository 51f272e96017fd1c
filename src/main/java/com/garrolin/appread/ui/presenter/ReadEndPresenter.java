/*
 * Loads a book's detail, recommended books, blogs and fan ranking, and sends like, share and
 * auto-subscribe actions. Each is one model call whose result or error goes to a matching view
 * callback. Calls do not depend on each other, and no fields hold state. Values the view needs
 * back, such as type, commentId or isAuto, are captured by the callbacks rather than read from the
 * response.
 */
package com.garrolin.appread.ui.presenter;

import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.ui.contract.ReadEndContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.read.model.ReadEndModel;

import io.reactivex.rxjava3.functions.Consumer;

public class ReadEndPresenter extends RxPresenter<ReadEndContract.IView,ReadEndContract.IModel> {

    public ReadEndPresenter(ReadEndContract.IView iView) {
        this(iView, new ReadEndModel());
    }

    public ReadEndPresenter(ReadEndContract.IView iView, ReadEndContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadNovelDetail(String bookId) {
        getModel().getDetail(bookId).compose(
                bindToLifecycle()).subscribe(new Consumer<NovelResult>() {
            @Override
            public void accept(NovelResult result) throws Throwable {
                // A null result or missing book sends nothing to the view, neither success nor
                // error.
                if (result != null && result.getBook() != null) {
                    getView().onNovelDetail(result.getBook());
                }
            }
        }, this::onNovelDetailError);
    }

    /**
     * Errors go to ignoreRecError, which does nothing, so a failed request leaves the view with no
     * callback.
     */
    public void loadRecBooks(String bookId) {
        getModel().getRec(bookId).compose(
                bindToLifecycle()).subscribe(new Consumer<RecBookResult>() {
            @Override
            public void accept(RecBookResult result) throws Exception {
                if (result != null && result.getRecommendBookList() != null) {
                    getView().onRecBooks(result.getRecommendBookList());
                }
            }
        }, e -> ignoreRecError(e));
    }

    public void loadBlogs(String bookId) {
        // Asks for blogs with the fixed arguments 1, 1, 3, 3; result.getData() is handed to the
        // view as it is.
        getModel().getBlog(bookId, 1, 1, 3, 3).compose(
                bindToLifecycle()).subscribe(new Consumer<ListResult<Blog>>() {
            @Override
            public void accept(ListResult<Blog> result) throws Exception {
                getView().onListResult(result.getData());
            }
        }, e -> onBlogsError(e));
    }

    public void loadFans(String bookId) {
        getModel().getFans(bookId).compose(
                bindToLifecycle()).subscribe(new Consumer<NovelFansResult>() {
            @Override
            public void accept(NovelFansResult result) throws Exception {
                if (result != null && result.getFansRankList() != null) {
                    getView().onFansList(result.getFansRankList());
                }
            }
        }, e -> onLoadFansError(e));
    }

    public void likeComment3(int commentId, int type, boolean hasLike) {
        // The model receives 1 as its second argument whatever hasLike is. hasLike and type are
        // not sent but echoed to onLikeSucc with commentId as a string; on failure only that id
        // string reaches onLikeError.
        getModel().likeComment(commentId,1).compose(
                bindToLifecycle()).subscribe(result -> onLikeSuccess(type, commentId, hasLike, result), e -> this.onLikeError(commentId, e));
    }

    public void share6(int shareId, int type) {
        // Only shareId is sent; type comes back to onShareSucc on success, and errors are shown as
        // a message.
        getModel().share(shareId).compose(
                bindToLifecycle()).subscribe(result -> onShareSuccess(type, result), this::onShareError);
    }

    public void setAutoSubscribe(String autoType, String bookId, String isOpen, boolean isAuto) {
        getModel().setAuto(autoType, bookId, isOpen).compose(
                bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                // The view is reset with isAuto before the message, and the message is chosen from
                // isAuto rather than from the isOpen value sent to the server.
                getView().onAutoSubscribeReset(isAuto);
                getView().showMessage(isAuto ? "开启成功" : "取消自动订阅");
            }
        }, this::onSetAutoError);
    }

    private void onNovelDetailError(Throwable throwable) throws Throwable {
        getView().onNovelError(throwable);
    }

    private static void ignoreRecError(Throwable throwable) throws Throwable {
    }

    private void onBlogsError(Throwable throwable) throws Throwable {
        getView().onListError();
    }

    private void onLoadFansError(Throwable e1) throws Throwable {
        getView().onFansError();
    }

    private void onLikeSuccess(int type, int commentId, boolean hasLike, NullResult result) throws Throwable {
        getView().onLikeSucc(type, String.valueOf(commentId), hasLike);
    }

    private void onLikeError(int commentId, Throwable e1) throws Throwable {
        getView().onLikeError(String.valueOf(commentId));
    }

    private void onShareSuccess(int type, NullResult result) throws Throwable {
        getView().onShareSucc(type);
    }

    private void onShareError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    private void onSetAutoError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }
}
