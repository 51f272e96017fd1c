/*
 * Declares the reading screen's contract, the largest of these. IModel turns each reader request
 * into a nullable RxJava Observable: chapter content and directory, segment comments and replies,
 * TTS voices, auto-subscription, discounts, orders and purchases, shelf add, ad configuration and
 * results, and start and end reports for reading and chapters. IView receives those outcomes and
 * also drives paging through mirrored previous and next callbacks. Many view callbacks carry
 * context beyond the server result, such as isVip, isAuto, a target Chapter or a list position.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.appread.server.entity.ChapterStart
import com.garrolin.appread.server.entity.ListenUnit
import com.garrolin.appread.server.entity.NovelDetail
import com.garrolin.appread.server.entity.ReadStart
import com.garrolin.appread.server.entity.reading.SegmentNum
import com.garrolin.appread.server.entity.reading.TtsRes
import com.garrolin.appread.server.entity.reading.TxtPage
import com.garrolin.appread.server.entity.reading.Voice
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.SegmentsResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.AdConfig
import com.garrolin.libservice.server.entity.common.result.AdShowResult
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.entity.community.CommentResult
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface ReadingContract {

    interface IModel : IBaseModel {

        /**
         * Id types vary across these requests: most are nullable Strings, while getSegments,
         * getSegmentComment, deleteComment, likeComment and the report calls take Ints.
         */
        fun getAdConfig(): Observable<ListResult<AdConfig>>?

        fun download(novelId: String?, chapterId: String?): Observable<DownloadResult>?

        fun getSegments(novelId: String?, chapterId: Int): Observable<SegmentsResult>?

        fun getSegmentComment(segmentId: Int, page: Int): Observable<ListResult<Comment>>?

        fun getReply(segmentId: Int, page: Int): Observable<ListResult<Comment>>?

        fun comment(userId: String?, novelId: Int, content: String?): Observable<CommentResult>?

        fun getReplyByPage(parentCid: Int, page: Int): Observable<ListResult<Comment>>?

        fun addSegment(userId: String?, novelId: String?, start: String?, end: String?, content: String?): Observable<CommentResult>?

        fun deleteComment(userId: Int, novelId: Int, commentId: Int): Observable<NullResult>?

        fun likeComment(userId: Int, commentId: Int): Observable<NullResult>?

        fun getChapters(novelId: String?, chapterId: String?, fs: String?, sort: String?): Observable<ChapterResult>?

        fun getVoice(): Observable<ListResult<Voice>>?

        fun judgeAuto(novelId: String?): Observable<AutoResult>?

        fun setAuto(novelId: String?, chapterId: String?, status: String?): Observable<NullResult>?

        fun getDiscount(chaptersId: String?): Observable<DiscountResult>?

        fun getBookDetail(chaptersId: String?): Observable<NovelResult>?

        fun getChargeList(): Observable<ChargeResult>?

        fun buyFull(novelId: String?): Observable<CodeResult>?

        fun addShelf(novelId: String?): Observable<NullResult>?

        fun buySingle(novelId: String?, chapterId: String?, curPrice: String?, order_text: String?, couponsId: String?): Observable<CodeResult>?

        fun chapterStart(userId: String?, novelId: String?, chapterId: String?, listenTime: String?, readId: String?, curStartTime: String?, curEndTime: String?): Observable<ChapterStart>?

        fun capture(userId: String?, novelId: String?, chapterId: String?, entryId: String?, priceId: String?, sourceId: String?, latitude: String?, longitude: String?): Observable<NullResult>?

        fun readContent(chaptersId: String?, pageText: String?): Observable<Chapter>?

        fun chapterEnd(userId: String?, novelId: String?, chapterId: String?, isVip: Boolean, isAuto: Boolean): Observable<NullResult>?

        fun readStart(userId: String?, novelId: String?, chapterId: String?, readId: String?): Observable<ReadStart>?

        fun readEnd(userId: String?, novelId: String?, chapterId: String?, readId: String?, sourceId: String?): Observable<NullResult>?

        fun createOrder(chaptersId: String?, novelId: String?, chapterId: String?, four_chaptersId: String?, five_chaptersId: String?): Observable<PaymentResult>?

        fun reportChapter(userId: Int, chapterId: Int): Observable<NullResult>?

        fun reportComment(userId: Int, commentId: Int): Observable<NullResult>?

        fun getAdResult(adId: String?): Observable<AdShowResult>?
    }

    interface IView : IBaseView {

        /**
         * Delivers a chapter's content together with the VIP and auto-subscribe flags; its failure
         * counterpart passes a Chapter rather than a Throwable.
         */
        fun loadContent(isVip: Boolean, data: Chapter?, isAuto: Boolean)
        fun onLoadContentError(data: Chapter?)

        fun onDeleteSucc(position: Int, id: Int, comment: Comment?)

        /**
         * Passes the comments for one segment along with its id, the segment and reply counts, and
         * a content string.
         */
        fun onSegmentComments(data: ArrayList<Comment>?, segId: Int, segCount: Int, replyCount: Int, content: String?)

        fun onAddComment(data: Comment?, position: Int, segCount: Int)

        fun onExpand(comments: ArrayList<Comment>?, segId: Int, commentCount: Int)

        fun onLikeSegment(segId: Int)

        fun onSegments(comments: ArrayList<SegmentNum>?, current: Int, total: Int)

        fun onAddSegment(data: Comment?, segId: Int, position: Int, newId: String?, type: Int)

        fun onVoiceTts(voice: ArrayList<TtsRes>?)

        /**
         * Directory callback carrying the chapter list, the flags isFirst, isJump, hasMore and
         * isAuto, the novel id and title, a last Chapter and a current index in one call.
         */
        fun onDirectory(chapters: ArrayList<Chapter>?, isFirst: Boolean, isJump: Boolean, novelId: String?, title: String?, last: Chapter?, hasMore: Boolean, current: Int, isAuto: Boolean)
        fun onDirectoryError(error: Throwable?)

        /**
         * Three auto-subscribe callbacks exist: onAutoSubscribe with VIP state, and an overloaded
         * onAutoSubscribeReset whose one-argument form carries only the flag, while the
         * three-argument form adds isVip and a Chapter.
         */
        fun onAutoSubscribe(isAuto: Boolean, isVip: Boolean)
        fun onAutoSubscribeReset(isAuto: Boolean)
        fun onAutoSubscribeReset(isAuto: Boolean, isVip: Boolean, chapter: Chapter?)

        fun onDiscount(account: UserAccount?, free: Int, isVip: Boolean, chapter: Chapter?, isAuto: Boolean)
        fun onDiscountError(error: Throwable?)

        fun onDetailSucc(detail: NovelDetail?)
        fun onDetailError(error: Throwable?)

        fun onBuyFullSucc(msg: String?)

        fun onChapterDownload(novelId: String?, chapterId: String?)

        fun onDownload()

        /**
         * moneyList may be null but sdkChannel may not; in NovelContract both lists are
         * non-nullable.
         */
        fun onChargeList(moneyList: ArrayList<ChargeItem>?, sdkChannel: ArrayList<String>)
        fun onChargeListError(error: Throwable?)

        fun addShelf(isAdd: Boolean)

        fun onCreate(detail: Payment?, isVip: Boolean)
        fun onCreateError(error: Throwable?)

        fun showMessage(msg: String?)

        /**
         * Locked and preload callbacks come in previous and next mirror pairs: the locked ones
         * pass a Chapter with isVip, and the preload ones pass a totalCount and a target Chapter.
         */
        fun onScrollPrevLocked(chapter: Chapter?, isVip: Boolean)
        fun preloadPrev(totalCount: Int, targetChapter: Chapter?)
        fun onScrollNextLocked(chapter: Chapter?, isVip: Boolean)
        fun preloadNext(totalCount: Int, targetChapter: Chapter?)
        /**
         * scrollNext and scrollPre deliver TxtPage lists with isFirst and a total, while
         * updateNextPage and updatePrePage pass only a total.
         */
        fun scrollNext(pages: ArrayList<TxtPage>?, isFirst: Boolean, total: Int)
        fun scrollPre(pages: ArrayList<TxtPage>?, isFirst: Boolean, total: Int)
        fun updateNextPage(total: Int)
        fun updatePrePage(total: Int)

        /**
         * onReadStart and onChapterStart take the ReadStart and ChapterStart types that readStart
         * and chapterStart return, and onSubscribe passes a Chapter with a count and the auto
         * flag.
         */
        fun onReadStart(start: ReadStart?)
        fun onSubscribe(chapter: Chapter?, count: Int, isAuto: Boolean)
        fun onChapterStart(start: ChapterStart?)
        /**
         * onLastFree takes an AdShowResult while onLastFreeAd takes an AdConfig, the same types
         * getAdResult and getAdConfig produce.
         */
        fun onLastFree(data: AdShowResult?)
        fun onLastFreeAd(ad: AdConfig?)
        fun onBannerAd(adConfig: AdConfig?)

        /**
         * These ad callbacks split into configuration (AdConfig) and outcome (AdShowResult) forms;
         * showAd is the only one among them that takes both.
         */
        fun onAdConfig(ad: AdConfig?)
        fun onSubAd(ad: AdConfig?)
        fun onSubAdResult(result: AdShowResult?)
        fun onSubAdReward(reward: AdShowResult?)
        fun onBannerAdResult(result: AdShowResult?)
        fun onBackAdResult(result: AdShowResult?)
        fun onReadingBack(ad: AdConfig?)
        fun showAd(config: AdConfig?, result: AdShowResult?)

        /**
         * The chapter total and prices arrive as nullable Strings, while count is an Int and delay
         * a Long; isNewUser appears nowhere else in these contracts.
         */
        fun onDownloadDelay(
            totalChapters: String?,
            fullPrice: String?,
            feeStr: String?,
            count: Int,
            isVip: Boolean,
            isNewUser: Boolean,
            delay: Long
        )

        /**
         * Delivers ListenUnit items with the novel id as an Int and a hasMore flag; the parameter
         * named chaptersId holds TxtPage items.
         */
        fun onListenUnits(
            pageTexts: ArrayList<ListenUnit>?,
            novelId: Int,
            chaptersId: ArrayList<TxtPage>?,
            hasMore: Boolean
        )
    }
}
