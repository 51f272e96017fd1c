/*
 * Wraps a JsonConverter so that Kotlin code can parse JSON into a type given by a reified
 * parameter or a KClass, and can serialize objects back to strings.
 */
package app.effect

import com.bytedance.speech.JsonConverter
import kotlin.reflect.KClass

/**
 * Reified helper around JsonConverter for Kotlin callers.
 */
class JsonHelper(val converter: JsonConverter) {
    /**
     * converter has to stay public because a public inline function may only use public members.
     */
    inline fun <reified T : Any> parseJson(json: String): T = converter.fromJson(json, T::class.java)
    fun <T : Any> parseJsonAs(json: String, cls: KClass<T>): T = converter.fromJson(json, cls.java)
    fun <T : Any> toJson(target: T): String? = converter.toJson(target)
    fun <T : Any> toJsonAs(target: T, cls: KClass<T>): String? = converter.toJson(target)
}
