/*
 * Declares book catalogue, detail, chapter, VIP discount, source-switch, bookshelf and
 * reading-history calls. Each returns an Observable of a Retrofit Response, so callers can check
 * the HTTP status and headers before using the parsed bean. Write calls take a caller-built
 * RequestBody. Paging and filter values are strings, except in GetUserBookRackList, which takes
 * ints.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public interface BookService {

    Observable<Response<BookListByParamsBean>> GetBookListByParams(
            String sex,
            String category,
            String status,
            String sortType,
            String wordCountRange,
            String isFree,
            String pageNo,
            String pageSize);

    /**
     * Takes the same eight filter and paging arguments, in the same order, as GetBookListByParams,
     * and returns the same bean type.
     */
    Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(
            String sex,
            String category,
            String status,
            String sortType,
            String wordCountRange,
            String isFree,
            String pageNo,
            String pageSize);


    Observable<Response<BookDetailBean>>
    BookDetail(
            String bookId);


    Observable<Response<RecommendBookListByBookIdBean>>
    RecommendBookListByBookId(
            String bookId);

    /**
     * Matches ApiService.ChapterListByBookId argument for argument, but wraps the bean in a
     * Response.
     */
    Observable<Response<ChapterListByBookIdBean>>
    ChapterListByBookId(
            String bookId,
            String sortType,
            String pageNo,
            String pageSize);

    /**
     * Unlike ApiService, only the bookId form of the VIP discount lookup is declared here.
     */
    Observable<Response<AccountGetVipDiscountBean>>
    AccountGetVipDiscount(
            String bookId);


    Observable<Response<SwitchGetSwitchBean>>
    SwitchGetSwitchList(
            String bookId,
            String switchType);

    Observable<Response<RbSuccessBean>>
    SwitchAddOrCancelSwitch(
            @Body RequestBody body);


    /**
     * Same RequestBody-in, RbSuccessBean-out shape as SwitchAddOrCancelSwitch.
     */
    Observable<Response<RbSuccessBean>>
    SwitchAddOrCancelSwitchs(
            @Body RequestBody body);

    /**
     * 添加或删除书架
     *
     * @param body
     * @return
     */
    Observable<Response<AddOrDeleteBookRackBean>>
    AddOrDeleteBookRack(
            @Body RequestBody body);
    /**
     * 删除或新增阅读记录
     *
     * @param body
     * @return
     */
    Observable<Response<RbSuccessBean>>
    AddOrDeleteUserReadRecord(
            @Body RequestBody body);

    Observable<Response<UserBookRackListBean>>
    GetUserBookRackList(
            int pageNo,
            int pageSize);

    Observable<Response<ReadGetUserReaderTimeBean>>
    ReadGetUserReaderTime();
    /*获取用户阅读记录*/
    Observable<Response<ReadHistoryBean>>
    GetUserReadRecordList(
            String pageNo,
            String pageSize);
    /*判断某一本书籍是否有开启切源开关*/
    Observable<Response<SwitchIsOpenSwitchBean>>
    SwitchIsOpenSwitch(
            String bookId);

}
