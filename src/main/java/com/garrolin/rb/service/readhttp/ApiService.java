/*
 * Declares the reader's HTTP endpoints as a Retrofit interface, which NetManager turns into a
 * working client through Apiservice(). Each GET method sends its arguments as query parameters.
 * Each POST method sends a caller-built RequestBody unchanged, so the caller picks its content
 * type and encoding. Paths have no leading slash, so Retrofit resolves them under NetManager's
 * base URL: chapter/getChapterContent lands after api/reader/client/. Every call returns an RxJava
 * 2 Observable whose request runs on the io scheduler set in NetManager, and Gson parses the JSON
 * reply into the named bean.
 */
package com.garrolin.rb.service.readhttp;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterGetChapterContentBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.service.bean.ParagraphCommNumListBean;
import com.garrolin.rb.service.bean.PerLoadChapterContentBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /*获取书籍章节列表*/
    @GET("chapter/getChapterListByBookId")
    Observable<ChapterListByBookIdBean> ChapterListByBookId(
            @Query("bookId") String bookId,
            @Query("sortType") String sortType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);


    /*获取章节内容*/
    @GET("chapter/getChapterContent")
    Observable<ChapterGetChapterContentBean> GetChapterContent(
            @Query("bookId") String bookId,
            @Query("chapterId") String chapterId);


    /*获取 vip折扣*/
    @GET("account/getVipDiscount")
    Observable<AccountGetVipDiscountBean> AccountGetVipDiscount();

    /**
     * Overload of the same endpoint that adds a bookId query parameter. Retrofit leaves out a
     * query parameter whose value is null, so passing null sends the same request as the
     * no-argument version.
     */
    @GET("account/getVipDiscount")
    Observable<AccountGetVipDiscountBean> AccountGetVipDiscount(
            @Query("bookId") String bookId);

    /*获取划线评论列表*/
    @GET("comment/getParagraphCommList")
    Observable<ParagraphCommListBean> ParagraphCommList(
            @Query("bookId") String bookId,
            @Query("chapterId") String chapterId,
            @Query("paragraphIndex") String paragraphIndex,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /*批量查询段落评论数量*/
    @GET("comment/getParagraphCommNumList")
    Observable<ParagraphCommNumListBean> ParagraphCommNumList(
            @Query("bookId") String bookId,
            @Query("chapterIds") String chapterIds);

    /*预加载章节内容*/
    @GET("chapter/preloadChapterContent")
    Observable<PerLoadChapterContentBean> PreloadChapterContent(
            @Query("bookId") String bookId,
            @Query("chapterIdList") String[] chapterIdList);

    /*章节切换状态修改*/
    @POST("switch/addOrCancelSwitch")
    Observable<RbSuccessBean> SwitchAddOrCancelSwitch(
            @Body RequestBody body);

    /*阅读结束*/
    @POST("read/end")
    Observable<ReadStartBean> readEnd(
            @Body RequestBody body);

    /*段落评论添加*/
    @POST("comment/addParagraphComment")
    Observable<RbSuccessBean> addParagraphComment(
            @Body RequestBody body);

    /*段落评论删除*/
    @POST("comment/deleteParagraphComment")
    Observable<RbSuccessBean> deleteParagraphComment(
            @Body RequestBody body);

    /*添加或删除点赞*/
    @POST("thumb/addOrDeleteThumb")
    Observable<RbSuccessBean> addOrDeleteThumb(
            @Body RequestBody body);

    /*段落评论举报*/
    @POST("comment/addCommengReport")
    Observable<RbSuccessBean> addCommengReport(
            @Body RequestBody body);

    /*送票*/
    @POST("ticket/send")
    Observable<RbSuccessBean> TicketSend(
            @Body RequestBody body);


    /**
     * 确认消费
     */
    @POST("order/consume")
    Observable<RbSuccessBean> OrderConsume(
            @Body RequestBody body);
}
