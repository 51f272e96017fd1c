/*
 * Holds per-item generation, filtered and rank values; update sets the first two, and reset
 * restores their defaults.
 */
package danmaku.component

import com.kuaishou.akdanmaku.ecs.base.DanmakuBaseComponent

class DanmakuState : DanmakuBaseComponent() {
    var generation = -1
    var filtered = false
    var rank = 0

    fun update(
        generation: Int,
        filtered: Boolean,
    ) = apply {
        this.generation = generation
        this.filtered = filtered
    }

    /**
     * Neither reset nor update touches rank.
     */
    override fun reset() {
        super.reset()
        generation = -1
        filtered = false
    }
}
