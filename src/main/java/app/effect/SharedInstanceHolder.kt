/*
 * Holds a single mutable SharedInstance reference, null until some caller assigns it.
 */
package app.effect

import com.bytedance.speech.SharedInstance

object SharedInstanceHolder {

    var current: SharedInstance? = null
}
