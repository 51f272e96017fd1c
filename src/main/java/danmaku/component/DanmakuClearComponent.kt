package danmaku.component

import com.kuaishou.akdanmaku.ecs.base.DanmakuBaseComponent

class DanmakuClearComponent : DanmakuBaseComponent() {
    override fun reset() {
        // Drops the item's drawing cache before the base reset lets go of the item.
        item?.release()
        super.reset()
    }
}
