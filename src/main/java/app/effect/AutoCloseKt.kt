/*
 * Runs a block on a resource, then closes it whether or not the block threw.
 */
package app.effect

import com.bytedance.speech.Resource

inline fun <T : Resource?, R> useResource(resource: T, block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(resource)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        try {
            resource?.close()
        } catch (e: Throwable) {
            // A close error is swallowed when the block already threw.
            if (exception == null) {
                throw e
            }
        }
    }
}
