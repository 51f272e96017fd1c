/*
 * Holds the settings an effect SDK runs with, put together through the nested Builder. A caller
 * chains the Builder's setters and then calls build(), which passes the builder to the
 * EffectConfig constructor. The constructor copies the builder's values into properties and fills
 * in defaults where the builder left null: channel "online", platform "android", sceneId "0",
 * carrierRegion "", a default JSON converter and a default task executor service. Service objects
 * (network client, SDK, monitor report, cache) live in ValueHolder instances that the init block
 * fills only after every property is set, because the default SDK is built from this config. The
 * companion object holds request parameter key names and the API path.
 */
package com.bytedance.speech

import app.effect.CacheFactory
import app.effect.DefaultEffectSdk
import app.effect.Environment
import app.effect.JsonConverters
import app.effect.JsonHelper
import app.effect.TaskExecutor
import app.effect.ToastUtils
import app.effect.ValueHolder

/**
 * 与SDK有关的配置信息。
 */
class EffectConfig(builder: Builder) {

    //********** About HostUrl Config ************/

    /**
     * 服务端接口路径
     */
    val apiPath: String? = EFFECT_API_PATH

    /**
     * 网络客户端
     */
    val networkClientProvider = ValueHolder<EffectINetworkClient>(null)

    /**
     * Copied from the builder; it holds the value passed to Builder.setListener.
     */
    var listener: EffectListener? = builder.listener

    //********* About Basic Config ************/

    /**
     * SDK接入方的唯一标识
     */
    val accessKey: String? = builder.accessKey

    /**
     * SDK的版本号
     */
    val sdkVersion: String? = builder.sdkVersion

    /**
     * app版本名
     */
    val appVersion: String? = builder.appVersion

    /**
     * 设备的唯一id
     */
    var deviceId: String? = builder.deviceId

    /**
     * 渠道，默认为online
     */
    val channel: String = builder.channel ?: "online"

    /**
     * 来源平台，默认为android
     */
    val platform: String? = builder.platform ?: "android"

    /**
     * 设备类型
     */
    val deviceType: String? = builder.deviceType

    /**
     * 运营商所在地
     */
    val carrierRegion: String = builder.carrierRegion ?: ""

    /**
     * Copied as-is with no default, unlike carrierRegion, which becomes "" when unset.
     */
    val region: String? = builder.region

    /**
     * 业务场景Id
     */
    val sceneId: String? = builder.sceneId ?: "0"

    /**
     * 语言设置
     */
    val appLanguage: String? = builder.appLanguage

    /**
     * Assigned by reference, so this is the builder's own map: a setLocation call on the same
     * builder after build() still shows up here.
     */
    val params: HashMap<String, String> = builder.params
    /**
     * Defaults come from the Builder (page 1, threadCount 3, retryCount 0), and no range check is
     * applied to any of them.
     */
    val page: Int = builder.page
    val threadCount: Int = builder.threadCount
    val retryCount: Int = builder.retryCount

    /**
     * A builder without a converter gets a fresh one from JsonConverters.createDefault().
     */
    val jsonConverter: JsonHelper? = builder.jsonConverter ?: JsonConverters.createDefault()

    /**
     * 请求的自定义参数
     */
    val extraParams: ExtraParams? = builder.getExtraParams()

    /**
     * 日志上报的接口
     */
    var monitorReports = ValueHolder<MonitorReport>(null)
    /**
     * Starts empty, and the init block below does not fill it.
     */
    var listenerProvider = ValueHolder<EffectEventListener>(null)

    /**
     * Must stay above executor, which reads this property with !!. Kotlin runs property
     * initializers in declaration order, so if executor were declared first it would see null and
     * throw.
     */
    val executorService: TaskExecutorService? = builder.executorService ?: DefaultTaskExecutorService()


    //********* About User Config ************/

    val sdkProvider = ValueHolder<EffectSdk>(null)


    //********* About Cache ************/
    /**
     * 缓存管理
     */
    var cacheProvider = ValueHolder<EffectCache>(null)

    /**
     * 算法模型版本
     */
    val modelVersion: String? = builder.modelVersion

    /**
     * 安全id
     */
    val secId: String? = builder.secId
    /**
     * 任务执行器，使用上面的executorService
     */
    var executor: TaskExecutor? = TaskExecutor.Builder()
            .executor(executorService!!)
            .build()
    /**
     * Copied unchanged; hosts is null unless setHosts was called.
     */
    val hosts: String? = builder.hosts
    var draftList: List<String>? = builder.draftList
    val extra: Any? = builder.extra
    /**
     * Never null, because the Builder starts it at ModelType.ORIGIN.
     */
    val modelType: ModelType = builder.modelType

    val pattern: String? = builder.pattern

    /**
     * Stays null when setModelFileEnv was never called.
     */
    val modelFileEnv: ModelFileEnv? = builder.modelFileEnv

    /**
     * Puts the logger on the shared LogManager.instance rather than on this config; the config
     * keeps no reference to it.
     */
    fun registerLogger(customLogger: CustomLogger) {
        LogManager.instance.setLogger(customLogger)
    }

    /**
     * Uses sysRegion when it was set; otherwise it joins carrierRegion, the path separator and
     * "algorithm". For example, with carrierRegion "US" and a separator of "/", the key is
     * "US/algorithm". With no carrier region it is just the separator followed by "algorithm". It
     * has to be declared after carrierRegion so that carrierRegion already holds its defaulted
     * value.
     */
    val cacheKey: String = builder.sysRegion ?: "$carrierRegion${PathHelper.instance.separator()}algorithm"

    /**
     * Always positive, because setCacheSize ignores values of zero or below; the default is
     * 838,860,800.
     */
    val cacheSize: Long = builder.cacheSize

    /**
     * Refers to the shared Environment.instance, not a copy made for this config.
     */
    val environment: Environment = Environment.instance

    /**
     * Each config builds its own ToastUtils.
     */
    val stats: ToastUtils = ToastUtils()

    /**
     * Null unless setTimeout was called.
     */
    val timeout: Int? = builder.timeout

    // 所有字段就绪后再填充各个持有者，默认sdk需要完整的配置
    init {
        networkClientProvider.set(builder.networkClient)
        // DefaultEffectSdk gets this config, so it sees every property above already initialized.
        CacheFactory.update(sdkProvider, builder.sdk ?: DefaultEffectSdk(this))
        CacheFactory.update(monitorReports, builder.monitorReport)
        CacheFactory.update(cacheProvider, builder.cache)
    }

    /**
     * Lets the SDK be replaced after construction, for example to override the default one made in
     * init, by the same CacheFactory.update route that init uses.
     */
    fun setSdkProvider(provider: EffectSdk?) {
        CacheFactory.update(sdkProvider, provider)
    }

    /**
     * 模型文件的环境
     */
    enum class ModelFileEnv {
        /**
         * When neither value was chosen, the config's modelFileEnv is null rather than either of
         * these.
         */
        TEST, ONLINE
    }

    /**
     * Supplied through Builder.setExtraParams and exposed as extraParams; params() gives the
     * custom request parameters.
     */
    interface ExtraParams {
        fun params(): Map<String, String>
    }

    /**
     * Builder设计模式
     */
    open class Builder {
        /**
         * Every builder property has a private setter, so values change only through the set
         * methods below, each of which returns this for chaining.
         */
        var accessKey: String? = null
            private set
        var sdkVersion: String? = null
            private set
        var appVersion: String? = null
            private set
        var deviceId: String? = null
            private set
        var region: String? = null
            private set
        var sceneId: String? = null
            private set
        var networkClient: EffectINetworkClient? = null
            private set
        var jsonConverter: JsonHelper? = null
            private set

        /**
         * Unlike setCache, this accepts null and returns nothing, so it cannot be chained.
         */
        fun resetCache(cache: EffectCache?) {
            this.cache = cache
        }

        var cache: EffectCache? = null
            private set
        var channel: String? = null
            private set
        var platform: String? = null
            private set
        var deviceType: String? = null
            private set
        var carrierRegion: String? = null
            private set
        var sysRegion: String? = null
            private set
        var page = 1
            private set
        var threadCount = 3
            private set
        var appLanguage: String? = null
            private set
        var executorService: TaskExecutorService? = null
            private set
        var sdk: EffectSdk? = null
            private set
        var monitorReport: MonitorReport? = null
            private set

        fun setMonitorReport(monitorReport: MonitorReport): Builder {
            this.monitorReport = monitorReport
            return this
        }
        var secId: String? = null
            private set
        var modelVersion: String? = null
            private set
        /**
         * Filled only by setLocation, and the built config shares this same instance.
         */
        val params = HashMap<String, String>()
        var retryCount = 0
            private set
        var hosts: String? = null
            private set
        var draftList: List<String>? = null
            private set
        var extra: Any? = null
            private set
        /**
         * ORIGIN is used when setModelType is never called.
         */
        var modelType = ModelType.ORIGIN
            private set
        var pattern: String? = null
            private set
        var modelFileEnv: ModelFileEnv? = null
            private set
        var listener: EffectListener? = null
            private set

        var timeout: Int? = null
            private set
        /**
         * The L suffix makes the property Long, matching EffectConfig.cacheSize; 800 * 1024 * 1024
         * is 838,860,800.
         */
        var cacheSize = 800 * 1024 * 1024L
            private set
        /**
         * Private, with getExtraParams and setExtraParams standing in for a property so that the
         * setter can return the Builder.
         */
        private var extraParams: ExtraParams? = null

        fun getExtraParams(): ExtraParams? {
            return extraParams
        }

        fun setExtraParams(extraParams: ExtraParams): Builder {
            this.extraParams = extraParams
            return this
        }

        fun setListener(listener: EffectListener?): Builder {
            this.listener = listener
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setModelFileEnv(modelFileEnv: ModelFileEnv): Builder {
            this.modelFileEnv = modelFileEnv
            return this
        }


        fun setPattern(pattern: String): Builder {
            this.pattern = pattern
            return this
        }

        fun setModelType(modelType: ModelType): Builder {
            this.modelType = modelType
            return this
        }

        fun setExtra(extra: Any?): Builder {
            this.extra = extra
            return this
        }

        fun setDraftList(draftList: List<String>): Builder {
            this.draftList = draftList
            return this
        }

        fun setHosts(hosts: String): Builder {
            this.hosts = hosts
            return this
        }

        fun setSdk(sdk: EffectSdk?): Builder {
            this.sdk = sdk
            return this
        }

        fun setSecId(secId: String?): Builder {
            this.secId = secId
            return this
        }

        fun setModelVersion(modelVersion: String?): Builder {
            this.modelVersion = modelVersion
            return this
        }

        fun setRetryCount(retryCount: Int): Builder {
            this.retryCount = retryCount
            return this
        }

        fun setCacheSize(cacheSize: Long): Builder {
            // A value of zero or below is dropped and the old value stays; for example,
            // setCacheSize(0) leaves 838,860,800 in place.
            if (cacheSize > 0) this.cacheSize = cacheSize
            return this
        }

        /**
         * Each value goes into params under the LX, LY or CY_CODE key only if it is non-null and
         * non-empty. A null or empty argument leaves any earlier entry for that key in place
         * instead of removing it. For example, setLocation("1.5", "", null) adds only "lx".
         */
        fun setLocation(lx: String?, ly: String?, cyCode: String?): Builder {
            if (lx != null && lx != "") params[LX] = lx
            if (ly != null && ly != "") params[LY] = ly
            if (cyCode != null && cyCode != "") params[CY_CODE] = cyCode
            return this
        }

        fun setAccessKey(accessKey: String): Builder {
            this.accessKey = accessKey
            return this
        }

        fun setSdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun setDeviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setRegion(region: String): Builder {
            this.region = region
            return this
        }

        /**
         * A null here becomes "0" in the built config.
         */
        fun setSceneId(sceneId: String?): Builder {
            this.sceneId = sceneId
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        /**
         * A non-null value becomes the config's cacheKey outright, in place of the carrier-region
         * key.
         */
        fun setSysRegion(sysRegion: String?): Builder {
            this.sysRegion = sysRegion
            return this
        }

        fun setPlatform(platform: String): Builder {
            this.platform = platform
            return this
        }

        fun setAppLanguage(appLanguage: String): Builder {
            this.appLanguage = appLanguage
            return this
        }

        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        fun setDeviceType(deviceType: String): Builder {
            this.deviceType = deviceType
            return this
        }

        /**
         * A null here becomes "" in the built config, and that empty value then feeds the cacheKey
         * fallback.
         */
        fun setCarrierRegion(carrierRegion: String?): Builder {
            this.carrierRegion = carrierRegion
            return this
        }

        fun setJsonConverter(jsonConverter: JsonHelper): Builder {
            this.jsonConverter = jsonConverter
            return this
        }

        /**
         * Open so that a subclass of Builder can change how the cache is taken.
         */
        open fun setCache(cache: EffectCache): Builder {
            this.cache = cache
            return this
        }

        fun setExecutorService(executorService: TaskExecutorService): Builder {
            this.executorService = executorService
            return this
        }

        fun setNetworkClient(networkClient: EffectINetworkClient): Builder {
            this.networkClient = networkClient
            return this
        }

        fun setThreadCount(threadCount: Int): Builder {
            this.threadCount = threadCount
            return this
        }
        /**
         * Each call makes a new EffectConfig, and with it a new default SDK when none was set, yet
         * all of them share this builder's params map.
         */
        fun build(): EffectConfig {
            return EffectConfig(this)
        }
    }

    /**
     * Key names for request parameters; a few pairs share the same string, such as WORD and
     * WORD_KEY, GPU and GPU_KEY, and LIBRARY and LIBRARY_KEY.
     */
    companion object {
        const val WORD = "word"
        const val GRADE_KEY = "grade_key"
        const val GPU = "gpu"
        const val SYS_REGION = "sys_region"
        const val CARRIER_REGION = "carrier_region"
        const val SCENE = "scene"
        const val AID = "aid"
        const val APP_LANGUAGE = "app_language"
        const val APP_LANG = "appLang"
        const val DEVICE_PLATFORM = "device_platform"
        const val REGION = "region"
        const val CHANNEL = "channel"
        const val DEVICE_TYPE = "device_type"
        const val DEVICE_ID = "device_id"
        const val ACCESS_KEY = "access_key"
        const val VERSION = "version"
        const val SDK_VERSION = "sdk_version"
        const val APP_VERSION = "app_version"
        const val STATUS = "status"
        const val SOURCE = "source"
        const val LY = "ly"
        const val LX = "lx"
        const val LIBRARY = "library"
        const val IMAGE_URI = "image_uri"
        const val TYPE = "type"
        const val RESOURCE_IDS = "resource_ids"
        const val EFFECT_IDS = "effect_ids"
        const val PANEL = "panel"
        const val CY_CODE = "cy_code"
        /**
         * Becomes apiPath directly; the Builder has no setter for it.
         */
        const val EFFECT_API_PATH = "/effect/api"
        const val PRELOADED_EFFECTS = "preloaded_effects"
        const val GPU_KEY = "gpu"
        const val LIBRARY_KEY = "library"
        const val WORD_KEY = "word"
        const val DEVICE_INFO = "device_info"
        const val TEST_STATUS = "test_status"
        const val SEC_ID = "SecId"
        const val SEARCH_ID = "search_id"
        const val PLATFORM_SDK_VERSION = "platform_sdk_version"
        const val PLATFORM_AB_PARAMS = "platform_ab_params"
        const val HAS_CATEGORY_EFFECTS = "has_category_effects"
        const val CATEGORY = "category"
        const val COUNT = "count"
        const val CURSOR = "cursor"
        const val KEYWORD = "keyword"
        const val SORTING_POSITION = "sorting_position"
        const val FILTER_TYPE = "filter_type"
        const val GIF_ID = "gif_id"
        const val GIPHY_TYPE = "giphy_type"
        const val CREATION_ID = "creation_id"
        const val CITY_CODE = "city_code"
        const val ONE = 1
        const val TWO = 2
    }
}
