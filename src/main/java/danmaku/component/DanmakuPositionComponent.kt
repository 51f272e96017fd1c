/*
 * Holds per-item layout state: visibility, a generation number, a position point, a bounding rect
 * and an index. update changes any subset of these in place, and reset returns them to their
 * initial values.
 */
package danmaku.component

import android.graphics.PointF
import android.graphics.RectF
import com.kuaishou.akdanmaku.ecs.base.DanmakuBaseComponent

class DanmakuPositionComponent : DanmakuBaseComponent() {
    var visible = false
    var generation = -1
    var position = PointF()
    var rect = RectF()
    var index = -1

    /**
     * An omitted argument keeps its current value, so update(index = 3) changes only the index.
     */
    fun update(
        visibility: Boolean = this.visible,
        generation: Int = this.generation,
        position: PointF = this.position,
        rect: RectF = this.rect,
        index: Int = this.index,
    ) = apply {
        this.visible = visibility
        this.generation = generation
        // Coordinates are copied into the existing objects, and equality here compares
        // coordinates, so the copy is skipped when the values already match.
        if (this.position != position) this.position.set(position)
        if (this.rect != rect) this.rect.set(rect)
        this.index = index
    }

    override fun reset() {
        super.reset()
        visible = false
        generation = -1
        // reset swaps in new objects, so a reference taken before reset keeps the old coordinates.
        position = PointF()
        rect = RectF()
        index = -1
    }
}
