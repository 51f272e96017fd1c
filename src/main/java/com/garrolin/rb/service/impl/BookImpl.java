/*
 * Fulfils BookService as a thin pass-through: each method asks RetrofitFactory.getInstance() for a
 * BookApi implementation on every call and forwards its arguments in the same order. The resulting
 * Observable is returned without mapping, caching, threading or error handling. The methods share
 * no state, this class has no fields, and the calls need no particular order. Results are Response
 * wrappers, so callers inspect the HTTP status and body themselves. Paging and flag values are
 * mostly passed as strings, so formatting them is the caller's job.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.BookApi;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.BookListByParamsBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;
import com.garrolin.rb.service.services.BookService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public class BookImpl implements BookService {


    /**
     * Both list queries take the same eight string filters and differ only in which BookApi method
     * receives them. Argument order must stay in step with the interface, because every parameter
     * is a String and a swap would still compile.
     */
    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParams(String labelId, String isPublish, String isFinish, String isTimeOrder, String isHot, String isNew, String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetBookListByParams(labelId, isPublish, isFinish, isTimeOrder, isHot, isNew, pageIndex, pageSize);
    }

    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(String labelId, String isPublish, String isFinish, String isTimeOrder, String isHot, String isNew, String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetBookListByParamsNew(labelId, isPublish, isFinish, isTimeOrder, isHot, isNew, pageIndex, pageSize);
    }

    /**
     * Unlike the other paged calls in this class, the bookshelf list takes pageIndex and pageSize
     * as ints, so callers pass numbers rather than pre-formatted strings.
     */
    @Override
    public Observable<Response<UserBookRackListBean>> GetUserBookRackList(int pageIndex, int pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetUserBookRackList(pageIndex, pageSize);
    }

    /**
     * Retrofit reads request annotations from the BookApi declaration rather than from this
     * implementation. The caller's RequestBody is forwarded as is.
     */
    @Override
    public Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).AddOrDeleteBookRack(body);
    }

    @Override
    public Observable<Response<BookDetailBean>> BookDetail(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).BookDetail(bookId);
    }

    @Override
    public Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(String bookId) {
        return RetrofitFactory.getInstance().create(BookApi.class).RecommendBookListByBookId(bookId);
    }

    /**
     * Nothing is validated here: bookId, the paging strings and isOrder go out exactly as given,
     * including empty or null values.
     */
    @Override
    public Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(String bookId, String pageIndex, String pageSize, String isOrder) {
        return RetrofitFactory.getInstance().create(BookApi.class).ChapterListByBookId(bookId, pageIndex, pageSize, isOrder);
    }

    @Override
    public Observable<Response<ReadHistoryBean>> GetUserReadRecordList(String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).GetUserReadRecordList(pageIndex, pageSize);
    }

    @Override
    public Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchGetSwitchList(pageIndex, pageSize);
    }

    /**
     * SwitchAddOrCancelSwitch and SwitchAddOrCancelSwitchs map to separate BookApi methods.
     * Choosing one over the other changes which interface method is called, while the body passes
     * through unchanged in both.
     */
    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchAddOrCancelSwitch(body);
    }

    @Override
    public Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime() {
        return RetrofitFactory.getInstance().create(BookApi.class).ReadGetUserReaderTime();
    }

    /**
     * Both chapter-scoped lookups send only the chapterId string, and that value is forwarded
     * without any checks.
     */
    @Override
    public Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(String chapterId) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchIsOpenSwitch(chapterId);
    }

    @Override
    public Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(String chapterId) {
        return RetrofitFactory.getInstance().create(BookApi.class).AccountGetVipDiscount(chapterId);
    }

    /**
     * One call covers both adding and deleting. This method has no flag of its own, so any choice
     * between the two actions must be carried in the body.
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).AddOrDeleteUserReadRecord(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(RequestBody body) {
        return RetrofitFactory.getInstance().create(BookApi.class).SwitchAddOrCancelSwitchs(body);
    }
}
