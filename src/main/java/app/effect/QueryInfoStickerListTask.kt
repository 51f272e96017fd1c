/*
 * Fetches the sticker list for one panel with a GET request. On each response it caches the JSON
 * and saves the effects and collection before passing the result to the base task. buildRequest
 * supplies the URL, parseResponse turns the body into a QueryInfoStickerResponse, and onResponse
 * handles the parsed result. The network client comes from the config's provider and is cast to
 * NetworkClient when the task is constructed.
 */
package app.effect

import com.bytedance.speech.EffectConfig
import com.bytedance.speech.HttpMethod
import com.bytedance.speech.Logger
import com.bytedance.speech.NetworkClient
import com.bytedance.speech.ResponseTask
import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse

/**
 * Request-response task for fetching the sticker list from the backend API.
 */
class QueryInfoStickerListTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val count: Int?,
    private val cursor: Int?,
    private val extraParams: Map<String, String>? = null,
    taskId: String
) : ResponseTask<QueryInfoStickerResponse, QueryInfoStickerResponse>(
    effectConfig.networkClientProvider.get() as NetworkClient,
    effectConfig.jsonConverter,
    effectConfig.stats,
    taskId
) {
    companion object {
        const val taskName: String = "QueryInfoStickerListTask"
    }

    /**
     * A null count or cursor is left out of the query. extraParams are added last, so a key such
     * as "panel" in them replaces the value set above.
     */
    override fun buildRequest(): Request {
        val params = ParamsBuilder.build(effectConfig)
        params["panel"] = panel
        if (count != null) params["count"] = count.toString()
        if (cursor != null) params["cursor"] = cursor.toString()
        if (!extraParams.isNullOrEmpty()) params.putAll(extraParams)

        val url = effectConfig.run { hosts + apiPath + "/sticker/list" }
        val finalUrl = UrlBuilder.build(params, url)
        return Request(finalUrl, HttpMethod.GET)
    }

    override fun onResponse(startMs: Long, endMs: Long, costMs: Long, result: QueryInfoStickerResponse) {
        // Caching and saving run before super, so both are done by the time the base onResponse
        // sees the result.
        cacheResponse(result)

        StickerStore.save(effectConfig.carrierRegion, result.data?.effects)
        StickerStore.save(effectConfig.carrierRegion, result.data?.collection)

        super.onResponse(startMs, endMs, costMs, result)
    }

    override fun parseResponse(jsonConverter: JsonHelper, responseString: String): QueryInfoStickerResponse? {
        return jsonConverter.parseJson<QueryInfoStickerResponse>(responseString)
    }

    /**
     * The cache key is built from channel and panel. The method returns 0 on a null result, a null
     * converter or JSON, a missing cache, or any exception. Otherwise it returns the stored size
     * divided by EffectConstants.bufferSize, using whole-number division.
     */
    private fun cacheResponse(result: QueryInfoStickerResponse?): Long {
        if (result == null) return 0L
        val key = CacheStorage.buildKey(effectConfig.channel, panel)
        try {
            val json = effectConfig.jsonConverter?.converter?.toJson(result)
            if (json != null) {
                val bytes = CacheFactory.create(effectConfig.cacheProvider)?.put(key, json) ?: 0L
                return bytes / EffectConstants.bufferSize
            }
        } catch (e: Exception) {
            Logger.log(taskName, "Exception: $e")
        }
        return 0L
    }
}
