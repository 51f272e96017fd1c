/*
 * Exposes the home module's network calls as RxJava Observables through one shared instance. Each
 * public call wraps its request object in Observable.just and maps it to a JSONObject with its own
 * private adapter. It then passes that object through the inherited formatParams step, flat-maps
 * the result into the matching HomeApi method and applies the inherited applyScheduler
 * transformer. The adapters only copy request fields into JSON keys. The chains are cold, so no
 * adapter or API method runs until a subscriber subscribes.
 */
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class HomeApiServer extends ServerApi<HomeApi> {

    /**
     * Volatile so that a thread reading this field outside the lock in get() sees either null or a
     * fully constructed object, never a partly built one.
     */
    private static volatile HomeApiServer instance;

    /**
     * Lazily builds the single instance. The first null check skips the lock once the instance
     * exists. The second check, inside the lock, stops two threads that both saw null from each
     * creating an instance.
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

    /**
     * Hands the HomeApi interface type to the ServerApi base class.
     */
    @Override
    protected Class<HomeApi> createApi() {
        return HomeApi.class;
    }

    /**
     * Sends only bookType. If the adapter or the API method throws, RxJava's map and flatMap pass
     * the error to the subscriber's onError instead of throwing it to the caller; the same holds
     * for every call below.
     */
    public Observable<SortResult> getSortTab(ContentTypeRequest contentTypeRequest) {
        return Observable.just(contentTypeRequest)
                .map(getSortTabAdapter())
                .map(formatParams())
                .flatMap(mApi::getSortTab)
                .compose(applyScheduler());
    }

    /**
     * Paged listing request built from classifyId, pageNo, pageSize and bookType.
     */
    public Observable<RepoParamResult> repoParams(RepoParamRequest repoParamRequest) {
        return Observable.just(repoParamRequest)
                .map(repoParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::repoParams)
                .compose(applyScheduler());
    }

    /**
     * Filter query that copies twelve request fields, including word-count bounds, paging and both
     * classify levels, into one JSON object.
     */
    public Observable<RepoResult> filterRepo(RepoRequest repoRequest) {
        return Observable.just(repoRequest)
                .map(filterRepoAdapter())
                .map(formatParams())
                .flatMap(mApi::filterRepo)
                .compose(applyScheduler());
    }

    /**
     * Sends only pageType, which selects the search recommendation data.
     */
    public Observable<SearchTypeResult> searchRec(SearchRecRequest recRequest) {
        return Observable.just(recRequest)
                .map(searchRecAdapter())
                .map(formatParams())
                .flatMap(mApi::searchRec)
                .compose(applyScheduler());
    }

    /**
     * Pages through one region, identified by regionId, using pageNo and pageSize.
     */
    public Observable<MoreResult> getMore(MoreRequest moreRequest) {
        return Observable.just(moreRequest)
                .map(getMoreAdapter())
                .map(formatParams())
                .flatMap(mApi::getMore)
                .compose(applyScheduler());
    }

    /**
     * Keyword search that also carries paging, sorting, fee, finish-state, classify and word-count
     * filters, ten keys in all.
     */
    public Observable<SearchResult> search(SearchRequest searchRequest) {
        return Observable.just(searchRequest)
                .map(searchAdapter())
                .map(formatParams())
                .flatMap(mApi::search)
                .compose(applyScheduler());
    }

    /**
     * Same key set as getMore (regionId, pageNo, pageSize), but it calls the searchRegion endpoint
     * instead.
     */
    public Observable<SearchRegionResult> searchRegion(SearchRegionRequest searchRegionRequest) {
        return Observable.just(searchRegionRequest)
                .map(searchRegionAdapter())
                .map(formatParams())
                .flatMap(mApi::searchRegion)
                .compose(applyScheduler());
    }

    /**
     * Has no request object, so an empty JSONObject goes straight into formatParams with no
     * adapter step.
     */
    public Observable<ListResult<FloatingBag>> getAllBags() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getAllBags)
                .compose(applyScheduler());
    }


    /**
     * Paged tag list that also sends bookType.
     */
    public Observable<ListResult<TagItem>> getTags(PageTypeRequest pageTypeRequest) {
        return Observable.just(pageTypeRequest)
                .map(getTagsAdapter())
                .map(formatParams())
                .flatMap(mApi::getTags)
                .compose(applyScheduler());
    }

    /**
     * Ranking list request; the adapter below adds rankCode, countType, classifyId, pageNo and
     * bookType.
     */
    public Observable<SortNovelResult> getSortBook(RankRequest rankRequest) {
        return Observable.just(rankRequest)
                .map(getSortBookAdapter())
                .map(formatParams())
                .flatMap(mApi::getSortBook)
                .compose(applyScheduler());
    }

    /**
     * In org.json, put with a null value removes the key. So for every adapter here, any getter
     * that returns null leaves its key out of the payload instead of sending a JSON null.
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
     * For example, if getBookType() returns 2, this adapter yields {"bookType":2}, and that object
     * is what formatParams receives.
     */
    private Function<ContentTypeRequest, JSONObject> getSortTabAdapter() {
        return contentTypeRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookType", contentTypeRequest.getBookType());
            return jsonObject;
        };
    }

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
     * Every put here adds a distinct key, so the map ends up with exactly these twelve entries. If
     * a key were repeated, the later value would replace the earlier one.
     */
    private Function<RepoRequest, JSONObject> filterRepoAdapter() {
        return repoRequest -> {
            JSONObject jsonObject = new JSONObject();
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

    private Function<SearchRecRequest, JSONObject> searchRecAdapter() {
        return recRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageType", recRequest.getPageType());
            return jsonObject;
        };
    }

    /**
     * Builds a fresh JSONObject for each emission, so concurrent subscriptions never share or
     * mutate the same payload object.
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
     * classifyIds is stored as whatever object the getter returns. org.json then serializes it
     * according to its own rules for that type.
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

    private Function<SearchRegionRequest, JSONObject> searchRegionAdapter() {
        return searchRegionRequest -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regionId", searchRegionRequest.getRegionId());
            jsonObject.put("pageNo", searchRegionRequest.getPageNo());
            jsonObject.put("pageSize", searchRegionRequest.getPageSize());
            return jsonObject;
        };
    }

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
