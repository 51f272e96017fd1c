/*
 * Declares the Retrofit endpoints for books, the bookshelf, reading history, reading time,
 * chapters, VIP discount and per-book switches. Every method returns an RxJava Observable of the
 * raw retrofit Response. Each subscription therefore sends a fresh request, and non-2xx replies
 * arrive as a Response carrying their status code rather than as an error. Reads use GET with
 * @Query values. Changes use POST with a caller-built RequestBody, whose fields and content type
 * are sent as given. All paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.garrolin.rb.service.api;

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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GetBookListByParams and GetBookListByParamsNew call the same path and differ only in sending
 * isFee or tagId. A null String query value is left out of the URL, so a caller drops a filter by
 * passing null; for example, startWord null gives no startWord parameter at all.
 * GetUserBookRackList takes int page values, which cannot be null and so are always sent. The
 * add/delete endpoints use one path for both actions, so which action happens is carried in the
 * body. SwitchAddOrCancelSwitchs and SwitchAddOrCancelSwitch post the same body type to the same
 * path, so they send identical requests.
 */
public interface BookApi {



    //获取书籍具体信息
    @GET("book/getBookDetail")
    Observable<Response<BookDetailBean>> BookDetail(@Query("bookId") String bookId);

    //获取书籍列表
    @GET("book/getBookListByParams")
    Observable<Response<BookListByParamsBean>> GetBookListByParams(@Query("firstClassify") String firstClassify, @Query("startWord") String startWord, @Query("endWord") String endWord, @Query("endState") String endState,
                                            @Query("isFee") String isFee, @Query("rankType") String rankType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //获取书籍列表(新)
    @GET("book/getBookListByParams")
    Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(@Query("firstClassify") String firstClassify, @Query("startWord") String startWord, @Query("endWord") String endWord, @Query("endState") String endState,
                                                                   @Query("rankType") String rankType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,@Query("tagId") String tagId);

    //获取书籍对应的推荐书籍
    @GET("recommend/getRecommendBookListByBookId")
    Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(@Query("bookId") String bookId);

    //获取用户所有书架列表
    @GET("bookrack/getUserBookRackList")
    Observable<Response<UserBookRackListBean>> GetUserBookRackList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取用户阅读记录
     */
    @GET("readrecord/getUserReadRecordList")
    Observable<Response<ReadHistoryBean>> GetUserReadRecordList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 添加删除历史书籍
     */
    @POST("readrecord/addOrDeleteUserReadRecord")
    Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(@Body RequestBody requestBody);

    /**
     * 添加或删除书架中的书籍
     */
    @POST("bookrack/addOrDeleteBookRack")
    Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody requestBody);
    /**
     * 获取用户阅读时长
     */
    @GET("read/getUserReaderTime")
    Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime();


    //获取书籍的章节列表
    @GET("chapter/getChapterListByBookId")
    Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(@Query("bookId") String bookId,
                                                                      @Query("sortType") String sortType,
                                                                      @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);


    /*
     *获取vip折扣
     */
    @GET("account/getVipDiscount")
    Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(@Query("bookId") String bookId);


    /**
     * 添加或取消开关
     */
    @POST("switch/addOrCancelSwitch")
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(@Body RequestBody requestBody);

    /**
     * 添加或取消开关
     */
    @POST("switch/addOrCancelSwitch")
    Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody requestBody);

    /*
     *判断开关是否开启
     */
    @GET("switch/isOpenSwitch")
    Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(@Query("bookId") String bookId);

    //获取开关列表
    @GET("switch/getSwitchList")
    Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    
}
