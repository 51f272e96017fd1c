/*
 * Wraps the community backend calls in RxJava Observables. Each public method takes a typed
 * request, copies selected getters into an org.json JSONObject under fixed wire keys, and emits
 * the typed result. Every call except getChannel follows one chain: Observable.just(request), a
 * private adapter, the inherited formatParams(), a flatMap into the matching method on the
 * inherited mApi, then the inherited applyScheduler(). Adapters are built fresh per call and keep
 * no state, so the lazily created singleton is the only shared state. The chain is cold, so
 * nothing is built or sent until something subscribes.
 */
package com.garrolin.appcommunity.server;

import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.server.request.AddCollectionRequest;
import com.garrolin.appcommunity.server.request.AuthorListRequest;
import com.garrolin.appcommunity.server.request.AuthorRequest;
import com.garrolin.appcommunity.server.request.BlogDetailRequest;
import com.garrolin.appcommunity.server.request.BlogListRequest;
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest;
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest;
import com.garrolin.appcommunity.server.request.BlogReplyRequest;
import com.garrolin.appcommunity.server.request.BookRequest;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.CollectionBookRequest;
import com.garrolin.appcommunity.server.request.CollectionLikeRequest;
import com.garrolin.appcommunity.server.request.CollectionRequest;
import com.garrolin.appcommunity.server.request.CommentBlogRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.request.CreateTagRequest;
import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.appcommunity.server.request.ReplyRequest;
import com.garrolin.appcommunity.server.request.SortParamsRequest;
import com.garrolin.appcommunity.server.request.TagNovelRequest;
import com.garrolin.appcommunity.server.request.TagRequest;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CollectPageRequest;
import com.garrolin.libservice.server.request.CommentsRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.SearchRequest;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Singleton over the ServerApi base typed with CommunityApi. Callers reach it through get() and
 * use the public methods, and each of them returns an Observable that must be subscribed before
 * any request goes out.
 */
public final class CommunityApiServer extends ServerApi<CommunityApi> {

    /**
     * Holds the lazily created shared instance. volatile lets another thread see the reference
     * only once construction has finished, which the double-checked locking in get() depends on.
     * Without it, a thread could read a non-null reference to an object that is not fully built.
     */
    private static volatile CommunityApiServer instance;

    /**
     * Returns the shared instance and creates it on first use. The outer null check keeps the
     * usual path free of locking. The second check, inside the class-level lock, stops two threads
     * that both saw null from each building an instance.
     */
    public static CommunityApiServer get() {
        if (instance == null) {
            synchronized (CommunityApiServer.class) {
                if (instance == null) {
                    instance = new CommunityApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Gives the ServerApi base the CommunityApi interface class, matching the type argument in the
     * class declaration. The two must change together if the interface is ever replaced.
     */
    @Override
    protected Class<CommunityApi> createApi() {
        return CommunityApi.class;
    }


    /******************************************
     * params adapters
     ******************************************/


    /**
     * 置顶帖子
     */
    private Function<ReplyRequest, JSONObject> setTopAdapter() {
        // Builds the body from the two reply identifiers only: replyId 42 with replyType 1 becomes
        // {"replyId":42,"replyType":1}. If a getter returns null, org.json's put removes that key
        // instead of writing a null, so the server sees the key as absent.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("replyId", request.getReplyId());
            paramsJson.put("replyType", request.getReplyType());
            return paramsJson;
        };
    }

    /**
     * 取消置顶
     */
    private Function<ReplyRequest, JSONObject> removeTopAdapter() {
        // Builds exactly the same keys as setTopAdapter. Which action takes effect depends only on
        // the endpoint that removeTop flatMaps into, not on anything in this body.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("replyId", request.getReplyId());
            paramsJson.put("replyType", request.getReplyType());
            return paramsJson;
        };
    }

    /**
     * 举报
     */
    private Function<CommunityReportRequest, JSONObject> reportAdapter() {
        // Sends four keys. targetId and targetType say which item is reported, and levelCode and
        // reportType are copied as given. Nothing here checks their values, so any range rules
        // must be applied before the call or by the server.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("targetId", request.getTargetId());
            paramsJson.put("targetType", request.getTargetType());
            paramsJson.put("levelCode", request.getLevelCode());
            paramsJson.put("reportType", request.getReportType());
            return paramsJson;
        };
    }

    /**
     * 搜索书籍
     */
    private Function<SearchRequest, JSONObject> searchNovelAdapter() {
        // Copies the keyword, paging, rankType and every filter of SearchRequest, ten keys in all.
        // Each key goes through put even when the caller set no filter, so only null-valued
        // getters drop out of the body. Because put can throw org.json's JSONException, for
        // example for a NaN double, such a failure surfaces as onError of the chain.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("keyword", request.getKeyword());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("isFee", request.getIsFee());
            paramsJson.put("endState", request.getEndState());
            paramsJson.put("classifyIds", request.getClassifyIds());
            paramsJson.put("startWord", request.getStartWord());
            paramsJson.put("endWord", request.getEndWord());
            paramsJson.put("bookType", request.getBookType());
            return paramsJson;
        };
    }

    /**
     * 搜索标签
     */
    private Function<SearchRequest, JSONObject> searchTagAdapter() {
        // Builds a body identical key for key to searchNovelAdapter, book filters such as isFee,
        // endState and bookType included. The two lambdas are separate, so editing one does not
        // change the other.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("keyword", request.getKeyword());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("isFee", request.getIsFee());
            paramsJson.put("endState", request.getEndState());
            paramsJson.put("classifyIds", request.getClassifyIds());
            paramsJson.put("startWord", request.getStartWord());
            paramsJson.put("endWord", request.getEndWord());
            paramsJson.put("bookType", request.getBookType());
            return paramsJson;
        };
    }

    /**
     * 获取短贴
     */
    private Function<UserPageListRequest, JSONObject> getUserShellAdapter() {
        // Scopes a page to one community user through cmUserId. With cmUserId 7, pageNo 2 and
        // pageSize 20 the body is {"cmUserId":7,"pageNo":2,"pageSize":20}. getShellAdapter sends
        // the same paging keys without a user.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取个人贴子
     */
    private Function<UserPageListRequest, JSONObject> getUserBlogAdapter() {
        // Uses the same three keys as getUserShellAdapter. The user-scoped lists below, for
        // followed tags, fans, follows and user book lists, share this shape and differ only in
        // the mApi method they reach.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取标签下的书籍
     */
    private Function<TagNovelRequest, JSONObject> getTagNovelAdapter() {
        // Pairs tagId with page-number paging and a bookType filter. This is the only tag adapter
        // that carries bookType.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("tagId", request.getTagId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            paramsJson.put("bookType", request.getBookType());
            return paramsJson;
        };
    }

    /**
     * 获取标签详情
     */
    private Function<TagRequest, JSONObject> getTagDetailAdapter() {
        // Single-key body with no paging, since a tag detail is one record addressed by tagId.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("tagId", request.getTagId());
            return paramsJson;
        };
    }

    /**
     * 获取关注的标签列表
     */
    private Function<UserPageListRequest, JSONObject> getFollowTagAdapter() {
        // Same cmUserId-plus-paging body as the other user-scoped adapters. The user whose
        // followed tags are listed is named in the body rather than implied.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取用户的粉丝
     */
    private Function<UserPageListRequest, JSONObject> getFansAdapter() {
        // Body identical to getFollowAdapter's, so the two calls are told apart only by the
        // endpoint each one flatMaps into.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取关注
     */
    private Function<UserPageListRequest, JSONObject> getFollowAdapter() {
        // Builds the same three keys as getFansAdapter. Changing the key set for one list does not
        // affect the other, because each adapter is its own lambda.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 书单列表
     */
    private Function<SortParamsRequest, JSONObject> getCollectionsAdapter() {
        // The one list adapter here that is not user-scoped. It sends paging plus rankType for
        // ordering, keyed rankType rather than the sortType that getChannelBlogAdapter uses.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 用户书单列表
     */
    private Function<UserPageListRequest, JSONObject> getCollectionParamsAdapter() {
        // Same body shape as getUserBlogAdapter. The cmUserId picks whose book lists come back, so
        // passing a different id lists another user's book lists.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }


    /**
     * 删除书单
     */
    private Function<CollectionRequest, JSONObject> delCollectionAdapter() {
        // Deletion is addressed by listId alone. No owner field is sent, so any ownership check
        // can only happen outside this body.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            return paramsJson;
        };
    }

    /**
     * 取消喜欢书单内的书
     */
    private Function<CollectionBookRequest, JSONObject> unlikeCollectionNovelAdapter() {
        // Needs both listId and bookId because the book is addressed inside a particular list. The
        // body is identical to likeCollectionNovelAdapter's, and only the endpoint decides like or
        // unlike.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            paramsJson.put("bookId", request.getBookId());
            return paramsJson;
        };
    }

    /**
     * 点赞喜欢书单内的书
     */
    private Function<CollectionBookRequest, JSONObject> likeCollectionNovelAdapter() {
        // Same two keys as unlikeCollectionNovelAdapter. With listId 5 and bookId 9 the body is
        // {"listId":5,"bookId":9}.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            paramsJson.put("bookId", request.getBookId());
            return paramsJson;
        };
    }

    /**
     * 点赞喜欢书单
     */
    private Function<CollectionLikeRequest, JSONObject> likeCollectionAdapter() {
        // Sends only listId, with no bookId, because the target is the whole list rather than one
        // book in it.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            return paramsJson;
        };
    }

    /**
     * 获取用户书单
     */
    private Function<CollectPageRequest, JSONObject> getCollectionAdapter() {
        // Takes the libservice CollectPageRequest: the isCollect flag plus page-number paging.
        // There is no cmUserId, so unlike getCollectionParamsAdapter this body names no user.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("isCollect", request.getIsCollect());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 新建书单
     */
    private Function<AddCollectionRequest, JSONObject> newCollectionAdapter() {
        // Copies listName, listNotes and bookList as returned by the getters. How bookList is
        // encoded depends on its runtime type and on what formatParams then does with the
        // JSONObject.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listName", request.getListName());
            paramsJson.put("listNotes", request.getListNotes());
            paramsJson.put("bookList", request.getBookList());
            return paramsJson;
        };
    }


    /**
     * 取消收藏
     */
    private Function<CollectionRequest, JSONObject> cancelCollectAdapter() {
        // Only listId is sent. The body is identical to collectAdapter's, so the direction of the
        // change comes entirely from the chosen endpoint.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            return paramsJson;
        };
    }

    /**
     * 收藏书单
     */
    private Function<CollectionRequest, JSONObject> collectAdapter() {
        // One-key body. Because collect and cancelCollect send the same bytes, a call routed to
        // the wrong method would give no sign of it in the request.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            return paramsJson;
        };
    }

    /**
     * 书单详情
     */
    private Function<CollectionRequest, JSONObject> collectionDetailAdapter() {
        // Detail lookup by listId only, with no paging, unlike the comment list in
        // collectionNoticeDetailAdapter.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("listId", request.getListId());
            return paramsJson;
        };
    }

    /**
     * 书单评论列表
     */
    private Function<BlogMsgDetailRequest, JSONObject> collectionNoticeDetailAdapter() {
        // Uses the keys topId and toplevelCode, the second spelled with a lowercase l. That
        // spelling is a wire name, so it must stay exactly as written. The body is identical to
        // blogMsgDetailAdapter's, with rankType and page-number paging added.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("topId", request.getTopId());
            paramsJson.put("toplevelCode", request.getToplevelCode());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 评论贴子
     */
    private Function<CommentBlogRequest, JSONObject> commentBlogAdapter() {
        // Six keys. levelCode and parentId place the new comment, replyContent is the text,
        // resourceUrl with resourceType describe an optional attachment, and replyType is copied
        // through. With no attachment, null getters drop those two keys from the body.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("levelCode", request.getLevelCode());
            paramsJson.put("parentId", request.getParentId());
            paramsJson.put("replyContent", request.getReplyContent());
            paramsJson.put("resourceUrl", request.getResourceUrl());
            paramsJson.put("resourceType", request.getResourceType());
            paramsJson.put("replyType", request.getReplyType());
            return paramsJson;
        };
    }

    /**
     * 帖子详情
     */
    private Function<BlogDetailRequest, JSONObject> blogDetailAdapter() {
        // Carries rankType and page-number paging next to postId, so the detail request is itself
        // paged. Asking for further pages means calling again with a higher pageNo.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("postId", request.getPostId());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 发帖
     */
    private Function<PublishRequest, JSONObject> publishAdapter() {
        // Five keys. postContent and the resource pair form the post, while bookId and tagIds are
        // forwarded as given. Null values for the optional fields are dropped by put rather than
        // sent as null.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("postContent", request.getPostContent());
            paramsJson.put("resourceUrl", request.getResourceUrl());
            paramsJson.put("resourceType", request.getResourceType());
            paramsJson.put("bookId", request.getBookId());
            paramsJson.put("tagIds", request.getTagIds());
            return paramsJson;
        };
    }


    /**
     * 是否被禁言
     */
    private Function<BookRequest, JSONObject> isBanAdapter() {
        // Sends only bookId from BookRequest. Whose status is checked is not part of this body.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("bookId", request.getBookId());
            return paramsJson;
        };
    }

    /**
     * Blog详情
     */
    private Function<BlogMsgDetailRequest, JSONObject> blogMsgDetailAdapter() {
        // Same keys and order as collectionNoticeDetailAdapter, including the lowercase
        // toplevelCode wire key, which must match what the server expects.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("topId", request.getTopId());
            paramsJson.put("toplevelCode", request.getToplevelCode());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }


    /**
     * 获取评论
     */
    private Function<CommentsRequest, JSONObject> getCommentAdapter() {
        // Built from the libservice CommentsRequest. It is blogDetailAdapter's key set plus
        // replyType, so comments can be narrowed by reply kind.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("postId", request.getPostId());
            paramsJson.put("rankType", request.getRankType());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            paramsJson.put("replyType", request.getReplyType());
            return paramsJson;
        };
    }

    /**
     * 获取回复
     */
    private Function<BlogReplyRequest, JSONObject> getReplyByPageAdapter() {
        // Page-number paging under one replyId: pageNo 3 with pageSize 10 asks for the third block
        // of ten. getReplyAdapter uses a cursor instead.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("replyId", request.getReplyId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取频道Blog列表
     */
    private Function<BlogListRequest, JSONObject> getChannelBlogAdapter() {
        // channelId selects the feed and sortType its order, with page-number paging. Note the key
        // is sortType, not the rankType used elsewhere.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("channelId", request.getChannelId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            paramsJson.put("sortType", request.getSortType());
            return paramsJson;
        };
    }

    /**
     * 创建标签
     */
    private Function<CreateTagRequest, JSONObject> createTagAdapter() {
        // Copies color and tagName unchanged. No format check is applied to color here.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("color", request.getColor());
            paramsJson.put("tagName", request.getTagName());
            return paramsJson;
        };
    }

    /**
     * 关注圈子
     */
    private Function<CircleFollowRequest, JSONObject> followCircleAdapter() {
        // circleId plus attType, both copied unchanged with no range check in this adapter.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("circleId", request.getCircleId());
            paramsJson.put("attType", request.getAttType());
            return paramsJson;
        };
    }

    /**
     * 获取圈子资料
     */
    private Function<BookRequest, JSONObject> getCircleDetailAdapter() {
        // Keyed by bookId and reuses BookRequest, just like isBanAdapter, so the same request
        // object can feed both calls.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("bookId", request.getBookId());
            return paramsJson;
        };
    }

    /**
     * 取消关注
     */
    private Function<UserPageRequest, JSONObject> removeFollowAdapter() {
        // Identical body to followUserAdapter. Which relation change happens is decided only by
        // the endpoint called.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            return paramsJson;
        };
    }

    /**
     * 关注
     */
    private Function<UserPageRequest, JSONObject> followUserAdapter() {
        // Single cmUserId naming the target user. The acting user is not in the body.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            return paramsJson;
        };
    }

    /**
     * 用户的勋章列表
     */
    private Function<UserPageRequest, JSONObject> userMedalAdapter() {
        // One-key body. Medals are requested for the cmUserId given, which need not be the current
        // user.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            return paramsJson;
        };
    }

    /**
     * 社区用户主页
     */
    private Function<UserPageRequest, JSONObject> userPageAdapter() {
        // Same single-key body as userMedalAdapter and the follow adapters, so one UserPageRequest
        // can be reused across all of them.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("cmUserId", request.getCmUserId());
            return paramsJson;
        };
    }

    /**
     * 作者页
     */
    private Function<AuthorListRequest, JSONObject> authorNovelAdapter() {
        // authorId with page-number paging. It uses a separate AuthorListRequest type from
        // authorPageAdapter's AuthorRequest, because only this call pages.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("authorId", request.getAuthorId());
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 作者页
     */
    private Function<AuthorRequest, JSONObject> authorPageAdapter() {
        // authorId only, with no paging, for the single-record author page.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("authorId", request.getAuthorId());
            return paramsJson;
        };
    }

    /**
     * 获取回复
     */
    private Function<BlogReplyIdRequest, JSONObject> getReplyAdapter() {
        // Cursor paging: startReplyId marks where the next batch begins and pageSize caps its
        // length, and no pageNo is sent. To continue, pass an id taken from the last batch as the
        // new startReplyId.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("replyId", request.getReplyId());
            paramsJson.put("startReplyId", request.getStartReplyId());
            paramsJson.put("pageSize", request.getPageSize());
            return paramsJson;
        };
    }

    /**
     * 获取贴子
     */
    private Function<PageRequest, JSONObject> getShellAdapter() {
        // Paging only, with no user or channel key, unlike getUserShellAdapter which adds
        // cmUserId.
        return request -> {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("pageNo", request.getPageNo());
            paramsJson.put("pageSize", request.getPageSize());

            return paramsJson;
        };
    }


    /******************************************
     * service apis
     ******************************************/


    /**
     * 置顶帖子
     *
     * @param request {@link ReplyRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> setTop(ReplyRequest request) {
        // Observable.just throws NullPointerException at once for a null request, before any
        // subscription. The adapter and formatParams run only on subscribe, and formatParams must
        // follow the adapter because it takes the JSONObject. flatMap is needed because the mApi
        // method returns an ObservableSource. applyScheduler is composed last so it wraps the
        // whole chain.
        return Observable.just(request).map(setTopAdapter())
                .map(formatParams())
                .flatMap(mApi::setTop)
                .compose(applyScheduler());
    }

    /**
     * 取消置顶
     *
     * @param request {@link ReplyRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> removeTop(ReplyRequest request) {
        // Same chain as setTop with a body identical to it. An exception thrown inside the adapter
        // lambda reaches subscribers as onError rather than being thrown to the caller.
        return Observable.just(request).map(removeTopAdapter())
                .map(formatParams())
                .flatMap(mApi::removeTop)
                .compose(applyScheduler());
    }

    /**
     * 举报
     *
     * @param request {@link CommunityReportRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> report(CommunityReportRequest request) {
        // Each subscription rebuilds the body from the request's current getter values. Changing
        // the request after this call but before subscribing changes what is sent.
        return Observable.just(request).map(reportAdapter())
                .map(formatParams())
                .flatMap(mApi::report)
                .compose(applyScheduler());
    }

    /**
     * 搜索书籍
     *
     * @param request {@link SearchRequest}
     * @return {@link SearchListResult}
     */
    public Observable<SearchListResult> searchNovel(SearchRequest request) {
        // Emits one SearchListResult per subscription. Resubscribing the same Observable runs the
        // adapter again and issues a fresh request.
        return Observable.just(request).map(searchNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::searchNovel)
                .compose(applyScheduler());
    }

    /**
     * 搜索标签
     *
     * @param request {@link SearchRequest}
     * @return {@link ListResult<TagItem>}
     */
    public Observable<ListResult<TagItem>> searchTag(SearchRequest request) {
        // Same SearchRequest type as searchNovel, but the result is a ListResult of TagItem. One
        // request object can drive both searches.
        return Observable.just(request).map(searchTagAdapter())
                .map(formatParams())
                .flatMap(mApi::searchTag)
                .compose(applyScheduler());
    }

    /**
     * 获取短贴
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<NovelFrame>}
     */
    public Observable<ListResult<NovelFrame>> getUserShell(UserPageListRequest request) {
        // The shared chain, with getUserShellAdapter supplying the cmUserId-scoped body.
        return Observable.just(request)
                .map(getUserShellAdapter())
                .map(formatParams())
                .flatMap(mApi::getUserShell)
                .compose(applyScheduler());
    }

    /**
     * 获取个人贴子
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<Blog>}
     */
    public Observable<ListResult<Blog>> getUserBlog(UserPageListRequest request) {
        // Returns a ListResult of the libservice Blog entity, not the BlogResult that
        // getChannelBlog returns.
        return Observable.just(request)
                .map(getUserBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getUserBlog)
                .compose(applyScheduler());
    }

    /**
     * 获取标签下的书籍
     *
     * @param request {@link TagNovelRequest}
     * @return {@link ListResult<NovelFrame>}
     */
    public Observable<ListResult<NovelFrame>> getTagNovel(TagNovelRequest request) {
        // Paging values go to the server unchanged. A pageNo of 0 or a negative pageSize is not
        // rejected here.
        return Observable.just(request)
                .map(getTagNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::getTagNovel)
                .compose(applyScheduler());
    }

    /**
     * 获取标签详情
     *
     * @param request {@link TagRequest}
     * @return {@link TagDetail}
     */
    public Observable<TagDetail> getTagDetail(TagRequest request) {
        // Emits a single TagDetail rather than a list, matching the single-key body.
        return Observable.just(request)
                .map(getTagDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::getTagDetail)
                .compose(applyScheduler());
    }

    /**
     * 获取关注的标签列表
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<TagCircle>}
     */
    public Observable<ListResult<TagCircle>> getFollowTag(UserPageListRequest request) {
        // Returns TagCircle items, although the body matches the other user-scoped list calls.
        return Observable.just(request)
                .map(getFollowTagAdapter())
                .map(formatParams())
                .flatMap(mApi::getFollowTag)
                .compose(applyScheduler());
    }

    /**
     * 获取用户的粉丝
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<UserPage>}
     */
    public Observable<ListResult<UserPage>> getFans(UserPageListRequest request) {
        // Returns UserPage items, the same element type userPage emits on its own.
        return Observable.just(request)
                .map(getFansAdapter())
                .map(formatParams())
                .flatMap(mApi::getFans)
                .compose(applyScheduler());
    }

    /**
     * 获取关注
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<UserPage>}
     */
    public Observable<ListResult<UserPage>> getFollow(UserPageListRequest request) {
        // Same result type and body shape as getFans; only the mApi method differs.
        return Observable.just(request)
                .map(getFollowAdapter())
                .map(formatParams())
                .flatMap(mApi::getFollow)
                .compose(applyScheduler());
    }

    /**
     * 书单列表
     *
     * @param request {@link SortParamsRequest}
     * @return {@link ListResult<CollectionList>}
     */
    public Observable<ListResult<CollectionList>> getCollections(SortParamsRequest request) {
        // The global list call, driven by SortParamsRequest rather than a user id.
        return Observable.just(request)
                .map(getCollectionsAdapter())
                .map(formatParams())
                .flatMap(mApi::getCollections)
                .compose(applyScheduler());
    }

    /**
     * 用户书单列表
     *
     * @param request {@link UserPageListRequest}
     * @return {@link ListResult<CollectionList>}
     */
    public Observable<ListResult<CollectionList>> getCollectionParams(UserPageListRequest request) {
        // Same ListResult of CollectionList as getCollections and getCollection, so callers can
        // render all three with one adapter.
        return Observable.just(request)
                .map(getCollectionParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::getCollectionParams)
                .compose(applyScheduler());
    }

    /**
     * 删除书单
     *
     * @param request {@link CollectionRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> delCollection(CollectionRequest request) {
        // Emits a NullResult, which carries no payload. Success or failure is read from the
        // emission or from onError.
        return Observable.just(request)
                .map(delCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::delCollection)
                .compose(applyScheduler());
    }

    /**
     * 取消喜欢书单内的书
     *
     * @param request {@link CollectionBookRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> unlikeCollectionNovel(CollectionBookRequest request) {
        // The shared chain. It needs a CollectionBookRequest with both listId and bookId set.
        return Observable.just(request)
                .map(unlikeCollectionNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::unlikeCollectionNovel)
                .compose(applyScheduler());
    }

    /**
     * 点赞喜欢书单内的书
     *
     * @param request {@link CollectionBookRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> likeCollectionNovel(CollectionBookRequest request) {
        // Mirrors unlikeCollectionNovel with the same request type and body.
        return Observable.just(request)
                .map(likeCollectionNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::likeCollectionNovel)
                .compose(applyScheduler());
    }

    /**
     * 点赞喜欢书单
     *
     * @param request {@link CollectionLikeRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> likeCollection(CollectionLikeRequest request) {
        return Observable.just(request)
                .map(likeCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::likeCollectionNovel)
                .compose(applyScheduler());
    }

    /**
     * 获取用户书单
     *
     * @param request {@link CollectPageRequest}
     * @return {@link ListResult<CollectionList>}
     */
    public Observable<ListResult<CollectionList>> getCollection(CollectPageRequest request) {
        // Takes the libservice CollectPageRequest, the only book-list call keyed by isCollect
        // rather than a user id.
        return Observable.just(request)
                .map(getCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::getCollection)
                .compose(applyScheduler());
    }

    /**
     * 新建书单
     *
     * @param request {@link AddCollectionRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> newCollection(AddCollectionRequest request) {
        // Emits a NullResult. Nothing from the new list comes back through this Observable.
        return Observable.just(request)
                .map(newCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::newCollection)
                .compose(applyScheduler());
    }


    /**
     * 取消收藏
     *
     * @param request {@link CollectionRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> cancelCollect(CollectionRequest request) {
        // Same one-key body as collect. The result carries no payload.
        return Observable.just(request)
                .map(cancelCollectAdapter())
                .map(formatParams())
                .flatMap(mApi::cancelCollect)
                .compose(applyScheduler());
    }

    /**
     * 收藏书单
     *
     * @param request {@link CollectionRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> collect(CollectionRequest request) {
        // Shares CollectionRequest with delCollection, cancelCollect and collectionDetail, so one
        // request object can serve all four.
        return Observable.just(request)
                .map(collectAdapter())
                .map(formatParams())
                .flatMap(mApi::collect)
                .compose(applyScheduler());
    }

    /**
     * 书单详情
     *
     * @param request {@link CollectionRequest}
     * @return {@link CollectionList}
     */
    public Observable<CollectionList> collectionDetail(CollectionRequest request) {
        // Emits a single CollectionList for the listId.
        return Observable.just(request)
                .map(collectionDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::collectionDetail)
                .compose(applyScheduler());
    }

    /**
     * 书单评论列表
     *
     * @param request {@link BlogMsgDetailRequest}
     * @return {@link CollectionList}
     */
    public Observable<CollectionList> collectionNoticeDetail(BlogMsgDetailRequest request) {
        // Driven by BlogMsgDetailRequest like blogMsgDetail, but this call emits a CollectionList.
        return Observable.just(request)
                .map(collectionNoticeDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::collectionNoticeDetail)
                .compose(applyScheduler());
    }

    /**
     * 评论贴子
     *
     * @param request {@link CommentBlogRequest}
     * @return {@link CommentResult}
     */
    public Observable<CommentResult> commentBlog(CommentBlogRequest request) {
        // Emits a CommentResult, unlike most write calls here, which emit NullResult.
        return Observable.just(request)
                .map(commentBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::commentBlog)
                .compose(applyScheduler());
    }

    /**
     * 帖子详情
     *
     * @param request {@link BlogDetailRequest}
     * @return {@link BlogDetail}
     */
    public Observable<BlogDetail> blogDetail(BlogDetailRequest request) {
        // Emits BlogDetail, the same type blogMsgDetail returns, though the request is keyed by
        // postId rather than topId.
        return Observable.just(request).map(blogDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::blogDetail)
                .compose(applyScheduler());
    }

    /**
     * 发帖
     *
     * @param request {@link PublishRequest}
     * @return {@link PostResult}
     */
    public Observable<PostResult> publish(PublishRequest request) {
        // Emits a PostResult. Nothing is sent until the caller subscribes, so an unsubscribed
        // publish never reaches the server.
        return Observable.just(request).map(publishAdapter())
                .map(formatParams())
                .flatMap(mApi::publish)
                .compose(applyScheduler());
    }


    /**
     * 是否被禁言
     *
     * @param request {@link BookRequest}
     * @return {@link BanResult}
     */
    public Observable<BanResult> isBan(BookRequest request) {
        // Emits BanResult for the bookId in the request.
        return Observable.just(request).map(isBanAdapter())
                .map(formatParams())
                .flatMap(mApi::isBan)
                .compose(applyScheduler());
    }

    /**
     * 获取回复
     *
     * @param request {@link BlogReplyIdRequest}
     * @return {@link ListResult<Comment>}
     */
    public Observable<ListResult<Comment>> getReply(BlogReplyIdRequest request) {
        // The cursor-paged reply call. To fetch further replies, call again with a new
        // startReplyId.
        return Observable.just(request).map(getReplyAdapter())
                .map(formatParams())
                .flatMap(mApi::getReply)
                .compose(applyScheduler());
    }

    /**
     * 获取帖子
     *
     * @param request {@link PageRequest}
     * @return {@link ShellListResult}
     */
    public Observable<ShellListResult> getShell(PageRequest request) {
        // The shared chain over the paging-only body from getShellAdapter, emitting
        // ShellListResult.
        return Observable.just(request)
                .map(getShellAdapter())
                .map(formatParams())
                .flatMap(mApi::getShell)
                .compose(applyScheduler());
    }

    /**
     * blog详情
     *
     * @param request {@link BlogMsgDetailRequest}
     * @return {@link BlogDetail}
     */
    public Observable<BlogDetail> blogMsgDetail(BlogMsgDetailRequest request) {
        // Uses a body identical to collectionNoticeDetail's but routed to mApi::blogMsgDetail,
        // emitting BlogDetail.
        return Observable.just(request).map(blogMsgDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::blogMsgDetail)
                .compose(applyScheduler());
    }


    /**
     * 获取评论
     *
     * @param request {@link CommentsRequest}
     * @return {@link ListResult<Comment>}
     */
    public Observable<ListResult<Comment>> getComment(CommentsRequest request) {
        // Takes the libservice CommentsRequest and emits a ListResult of Comment, the same element
        // type as both reply calls.
        return Observable.just(request).map(getCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::getComment)
                .compose(applyScheduler());
    }

    /**
     * 获取回复
     *
     * @param request {@link BlogReplyRequest}
     * @return {@link ListResult<Comment>}
     */
    public Observable<ListResult<Comment>> getReplyByPage(BlogReplyRequest request) {
        // Page-number variant of reply loading, emitting the same ListResult of Comment as
        // getReply.
        return Observable.just(request).map(getReplyByPageAdapter())
                .map(formatParams())
                .flatMap(mApi::getReplyByPage)
                .compose(applyScheduler());
    }

    /**
     * 获取频道
     *
     * @return {@link ListResult<CommunityChannel>}
     */
    public Observable<ListResult<CommunityChannel>> getChannel() {
        // The only call without an adapter. It starts from a new empty JSONObject, so the endpoint
        // receives only what formatParams adds to an empty body. A fresh object per call means no
        // state carries over between calls.
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getChannel)
                .compose(applyScheduler());
    }

    /**
     * 获取频道Blog列表
     *
     * @param request {@link BlogListRequest}
     * @return {@link BlogResult}
     */
    public Observable<BlogResult> getChannelBlog(BlogListRequest request) {
        // Emits a BlogResult rather than a ListResult.
        return Observable.just(request).map(getChannelBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannelBlog)
                .compose(applyScheduler());
    }

    /**
     * 创建标签
     *
     * @param request {@link CreateTagRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> createTag(CreateTagRequest request) {
        // Emits a NullResult, so no data about the created tag comes back through this Observable.
        return Observable.just(request).map(createTagAdapter())
                .map(formatParams())
                .flatMap(mApi::createTag)
                .compose(applyScheduler());
    }

    /**
     * 关注圈子
     *
     * @param request {@link CircleFollowRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> followCircle(CircleFollowRequest request) {
        // The shared chain with the two-key circle body.
        return Observable.just(request).map(followCircleAdapter())
                .map(formatParams())
                .flatMap(mApi::followCircle)
                .compose(applyScheduler());
    }

    /**
     * 获取圈子资料
     *
     * @param request {@link BookRequest}
     * @return {@link CircleDetail}
     */
    public Observable<CircleDetail> getCircleDetail(BookRequest request) {
        // Keyed by bookId, not a circle id, and emits CircleDetail.
        return Observable.just(request).map(getCircleDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::getCircleDetail)
                .compose(applyScheduler());
    }

    /**
     * 取消关注
     *
     * @param request {@link UserPageRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> removeFollow(UserPageRequest request) {
        // Mirrors followUser with an identical body and a different endpoint.
        return Observable.just(request).map(removeFollowAdapter())
                .map(formatParams())
                .flatMap(mApi::removeFollow)
                .compose(applyScheduler());
    }

    /**
     * 关注
     *
     * @param request {@link UserPageRequest}
     * @return {@link NullResult}
     */
    public Observable<NullResult> followUser(UserPageRequest request) {
        // Shares UserPageRequest with removeFollow, userMedal and userPage.
        return Observable.just(request).map(followUserAdapter())
                .map(formatParams())
                .flatMap(mApi::followUser)
                .compose(applyScheduler());
    }

    /**
     * 用户的勋章列表
     *
     * @param request {@link UserPageRequest}
     * @return {@link ListResult<MedalInfo>}
     */
    public Observable<ListResult<MedalInfo>> userMedal(UserPageRequest request) {
        // Emits a ListResult of MedalInfo with no paging, since the body carries only cmUserId.
        return Observable.just(request).map(userMedalAdapter())
                .map(formatParams())
                .flatMap(mApi::userMedal)
                .compose(applyScheduler());
    }

    /**
     * 获社区用户主页
     *
     * @param request {@link UserPageRequest}
     * @return {@link UserPage}
     */
    public Observable<UserPage> userPage(UserPageRequest request) {
        // Emits a single UserPage, the same type authorPage emits.
        return Observable.just(request).map(userPageAdapter())
                .map(formatParams())
                .flatMap(mApi::userPage)
                .compose(applyScheduler());
    }

    /**
     * 获作者页
     *
     * @param request {@link AuthorListRequest}
     * @return {@link ListResult<NovelFrame>}
     */
    public Observable<ListResult<NovelFrame>> authorNovel(AuthorListRequest request) {
        // The paged author call, emitting NovelFrame items.
        return Observable.just(request).map(authorNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::authorNovel)
                .compose(applyScheduler());
    }

    /**
     * 获作者页
     *
     * @param request {@link AuthorRequest}
     * @return {@link UserPage}
     */
    public Observable<UserPage> authorPage(AuthorRequest request) {
        // Unpaged author call that emits a UserPage, the same type userPage returns for community
        // users.
        return Observable.just(request).map(authorPageAdapter())
                .map(formatParams())
                .flatMap(mApi::authorPage)
                .compose(applyScheduler());
    }

}
