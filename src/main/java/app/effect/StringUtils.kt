/*
 * Null-safe string checks in which null and empty strings count as equal.
 */
package app.effect

object StringUtils {
    fun isNullOrEmpty(input: String?): Boolean = input == null || input.isEmpty()

    fun isSameOrBothEmpty(src: String?, target: String?): Boolean {
        if (isNullOrEmpty(src) && isNullOrEmpty(target)) return true
        return src == target
    }
}
