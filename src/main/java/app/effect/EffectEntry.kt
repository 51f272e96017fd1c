/*
 * Pairs an Effect with its callback and carries a position and a timestamp, both starting at 0.
 * Each is set through a chainable method that returns this.
 */
package app.effect

import com.ss.ugc.effectplatform.model.Effect

class EffectEntry(
    var effect: Effect?,
    var callback: TaskCallback?
) : BaseEntry() {

    var position: Int? = 0
    var timestamp: Long? = 0

    fun withPosition(position: Int): EffectEntry {
        this.position = position
        return this
    }

    fun withTimestamp(timestamp: Long): EffectEntry {
        this.timestamp = timestamp
        return this
    }
}
