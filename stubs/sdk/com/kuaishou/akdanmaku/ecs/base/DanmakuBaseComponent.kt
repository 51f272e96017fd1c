// Stand-in for AkDanmaku: base of the pooled ECS components (ashley) that belong to one danmaku entity.
package com.kuaishou.akdanmaku.ecs.base

import com.badlogic.ashley.core.Component
import com.badlogic.gdx.utils.Pool
import com.kuaishou.akdanmaku.data.DanmakuItem

abstract class DanmakuBaseComponent : Component, Pool.Poolable {
    var item: DanmakuItem? = null

    override fun reset() {
        item = null
    }
}
