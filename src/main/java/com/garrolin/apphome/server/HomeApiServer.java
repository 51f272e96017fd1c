package com.garrolin.apphome.server;

import com.garrolin.apphome.server.entity.result.MoreResult;
import com.garrolin.apphome.server.entity.result.RepoParamResult;
import com.garrolin.apphome.server.entity.result.RepoResult;
import com.garrolin.apphome.server.entity.result.SearchRegionResult;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.server.entity.result.SearchTypeResult;
import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.apphome.server.request.MoreRequest;
import com.garrolin.apphome.server.request.RankRequest;
import com.garrolin.apphome.server.request.RepoParamRequest;
import com.garrolin.apphome.server.request.RepoRequest;
import com.garrolin.apphome.server.request.SearchRecRequest;
import com.garrolin.apphome.server.request.SearchRegionRequest;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.entity.wife.FloatingBag;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.ContentTypeRequest;
import com.garrolin.libservice.server.request.PageTypeRequest;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Entry point for the home module's server calls. Every public method converts its request into a
 * JSONObject with a private adapter, passes that through formatParams, then calls the matching
 * HomeApi method.
 */
public final class HomeApiServer extends ServerApi<HomeApi> {

    private static volatile HomeApiServer instance;

    /**
     * Double-checked locking. It relies on instance being volatile so that no thread sees a
     * half-built server.
     */
    public static HomeApiServer get() {
        if (instance == null) {
            synchronized (HomeApiServer.class) {
                if (instance == null) {
                    instance = new HomeApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<HomeApi> createApi() {
        return HomeApi.class;
    }

    public l<SortResult> getSortTab(ContentTypeRequest contentTypeRequest) {
        // The adapter comes before formatParams because formatParams is fed the adapter's
        // JSONObject, not the request type. Keep this order in every method below.
        return l.w3(contentTypeRequest)
                .M3(getSortTabAdapter())
                .M3(formatParams())
                .n2(mApi::getSortTab)
                .n0(applyScheduler());
    }

    public l<RepoParamResult> repoParams(RepoParamRequest repoParamRequest) {
        return l.w3(repoParamRequest)
                .M3(repoParamsAdapter())
                .M3(formatParams())
                .n2(mApi::repoParams)
                .n0(applyScheduler());
    }

    public l<RepoResult> filterRepo(RepoRequest repoRequest) {
        return l.w3(repoRequest)
                .M3(filterRepoAdapter())
                .M3(formatParams())
                .n2(mApi::filterRepo)
                .n0(applyScheduler());
    }

    public l<SearchTypeResult> searchRec(SearchRecRequest recRequest) {
        return l.w3(recRequest)
                .M3(searchRecAdapter())
                .M3(formatParams())
                .n2(mApi::searchRec)
                .n0(applyScheduler());
    }

    public l<MoreResult> getMore(MoreRequest moreRequest) {
        return l.w3(moreRequest)
                .M3(getMoreAdapter())
                .M3(formatParams())
                .n2(mApi::getMore)
                .n0(applyScheduler());
    }

    public l<SearchResult> search(SearchRequest searchRequest) {
        return l.w3(searchRequest)
                .M3(searchAdapter())
                .M3(formatParams())
                .n2(mApi::search)
                .n0(applyScheduler());
    }

    public l<SearchRegionResult> searchRegion(SearchRegionRequest searchRegionRequest) {
        return l.w3(searchRegionRequest)
                .M3(searchRegionAdapter())
                .M3(formatParams())
                .n2(mApi::searchRegion)
                .n0(applyScheduler());
    }

    public l<ListResult<FloatingBag>> getAllBags() {
        // There is no request object here, so it starts from an empty JSONObject and skips the
        // adapter step; only what formatParams adds is sent.
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getAllBags)
                .n0(applyScheduler());
    }


    /**
     * Unlike searchRec, this endpoint is paged and filtered by bookType; the PageTypeRequest's
     * page type is not sent.
     */
    public l<ListResult<TagItem>> getTags(PageTypeRequest pageTypeRequest) {
        return l.w3(pageTypeRequest)
                .M3(getTagsAdapter())
                .M3(formatParams())
                .n2(mApi::getTags)
                .n0(applyScheduler());
    }

    public l<SortNovelResult> getSortBook(RankRequest rankRequest) {
        return l.w3(rankRequest)
                .M3(getSortBookAdapter())
                .M3(formatParams())
                .n2(mApi::getSortBook)
                .n0(applyScheduler());
    }

    /**
     * The key strings are the field names the server expects, so renaming a getter is safe but
     * renaming a key is not. This adapter sends no pageSize, only pageNo.
     */
    private Function<RankRequest, JSONObject> getSortBookAdapter() {
        return rankRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rankCode", rankRequest.getRankCode());
            jsonObject.put("countType", rankRequest.getCountType());
            jsonObject.put("classifyId", rankRequest.getClassifyId());
            jsonObject.put("pageNo", rankRequest.getPageNo());
            jsonObject.put("bookType",rankRequest.getBookType());
            return jsonObject;
        };
    }

    /**
     * Only bookType is sent; any other fields on ContentTypeRequest are dropped.
     */
    private Function<ContentTypeRequest, JSONObject> getSortTabAdapter() {
        return contentTypeRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookType", contentTypeRequest.getBookType());
            return jsonObject;
        };
    }

    /**
     * classifyId, pageNo, pageSize and bookType are the only parameters the repository filter
     * options endpoint receives.
     */
    private Function<RepoParamRequest, JSONObject> repoParamsAdapter() {
        return recRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("classifyId", recRequest.getClassifyId());
            jsonObject.put("pageNo", recRequest.getPageNo());
            jsonObject.put("pageSize", recRequest.getPageSize());
            jsonObject.put("bookType",recRequest.getBookType());
            return jsonObject;
        };
    }

    /**
     * The request fields are copied one to one, under the same key names, so a field added to
     * RepoRequest is not sent until it is also put here. secondClassify is sent alongside
     * firstClassify, not instead of it.
     */
    private Function<RepoRequest, JSONObject> filterRepoAdapter() {
        return repoRequest -> {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put throws JSONException for a non-finite double, and a null value
            // removes the key instead of sending it. A request with unset fields therefore yields
            // a shorter body.
            jsonObject.put("isMember", repoRequest.getIsMember());
            jsonObject.put("firstClassify", repoRequest.getFirstClassify());
            jsonObject.put("startWord", repoRequest.getStartWord());
            jsonObject.put("endWord", repoRequest.getEndWord());
            jsonObject.put("endState", repoRequest.getEndState());
            jsonObject.put("isFee", repoRequest.getIsFee());
            jsonObject.put("rankType", repoRequest.getRankType());
            jsonObject.put("pageNo", repoRequest.getPageNo());
            jsonObject.put("pageSize", repoRequest.getPageSize());
            jsonObject.put("isDiscount", repoRequest.getIsDiscount());
            jsonObject.put("bookType", repoRequest.getBookType());
            jsonObject.put("secondClassify",repoRequest.getSecondClassify());
            return jsonObject;
        };
    }

    /**
     * Only pageType is sent, so search recommendations vary by page type alone.
     */
    private Function<SearchRecRequest, JSONObject> searchRecAdapter() {
        return recRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageType", recRequest.getPageType());
            return jsonObject;
        };
    }

    /**
     * getMore and searchRegion send the same three keys (regionId, pageNo, pageSize); keep them in
     * step if the region paging contract changes.
     */
    private Function<MoreRequest, JSONObject> getMoreAdapter() {
        return moreRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regionId", moreRequest.getRegionId());
            jsonObject.put("pageNo", moreRequest.getPageNo());
            jsonObject.put("pageSize", moreRequest.getPageSize());
            return jsonObject;
        };
    }


    /**
     * classifyIds is put as whatever the getter returns. It is not joined or converted here, so
     * its serialized form depends on that type.
     */
    private Function<SearchRequest, JSONObject> searchAdapter() {
        return searchRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", searchRequest.getKeyword());
            jsonObject.put("pageNo", searchRequest.getPageNo());
            jsonObject.put("pageSize", searchRequest.getPageSize());
            jsonObject.put("rankType", searchRequest.getRankType());
            jsonObject.put("isFee", searchRequest.getIsFee());
            jsonObject.put("endState", searchRequest.getEndState());
            jsonObject.put("classifyIds", searchRequest.getClassifyIds());
            jsonObject.put("startWord", searchRequest.getStartWord());
            jsonObject.put("endWord", searchRequest.getEndWord());
            jsonObject.put("bookType",searchRequest.getBookType());
            return jsonObject;
        };
    }

    /**
     * Same shape as getMoreAdapter but bound to SearchRegionRequest, so the two request types stay
     * independent.
     */
    private Function<SearchRegionRequest, JSONObject> searchRegionAdapter() {
        return searchRegionRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regionId", searchRegionRequest.getRegionId());
            jsonObject.put("pageNo", searchRegionRequest.getPageNo());
            jsonObject.put("pageSize", searchRegionRequest.getPageSize());
            return jsonObject;
        };
    }

    /**
     * getPageType is not included; the tags endpoint is paged by pageNo and pageSize and filtered
     * by bookType only.
     */
    private Function<PageTypeRequest, JSONObject> getTagsAdapter() {
        return pageTypeRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNo", pageTypeRequest.getPageNo());
            jsonObject.put("pageSize", pageTypeRequest.getPageSize());
            jsonObject.put("bookType",pageTypeRequest.getBookType());
            return jsonObject;
        };
    }

}
