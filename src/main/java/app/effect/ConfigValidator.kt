/*
 * Checks an effect configuration at construction, throwing IllegalArgumentException on the first
 * missing setting; a missing cache directory is created, and failure to create it also throws.
 */
package app.effect

import com.bytedance.speech.EffectConfig
import com.bytedance.speech.FileUtils

// 校验配置，缓存目录不存在时尝试创建
open class ConfigValidator<T : EffectConfig>(config: T) {
    /**
     * Runs inside the constructor, so an overriding validate sees subclass fields not yet
     * initialized.
     */
    init {
        validate(config)
    }

    open fun validate(config: T?) {
        if (config == null) {
            throw IllegalArgumentException("Not set configuration")
        }
        if (config.host.isBlank()) {
            throw IllegalArgumentException("Not set host !!!")
        }
        if (config.networkConfig.jsonConverter == null) {
            throw IllegalArgumentException("Not set json convert")
        }
        if (config.cacheDir.isBlank()) {
            throw IllegalArgumentException("Cache directory error")
        }
        if (!FileUtils.exists(config.cacheDir)) {
            FileUtils.createDirectory(config.cacheDir, true)
            // Existence is checked again because the result of createDirectory is not used.
            if (!FileUtils.exists(config.cacheDir)) {
                throw IllegalArgumentException("Cache directory error")
            }
        }
    }
}
