package danmaku.component

import com.kuaishou.akdanmaku.ecs.base.a_2

class DanmakuClearComponent : a_2() {
    override fun reset() {
        // Runs a().c() before the base reset, so it still sees the uncleared state.
        a().c()
        super.reset()
    }
}
