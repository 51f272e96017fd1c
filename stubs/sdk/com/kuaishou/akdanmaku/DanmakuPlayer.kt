// Stand-in for AkDanmaku: plays danmaku right to left over a view, one ashley entity per danmaku on screen.
package com.kuaishou.akdanmaku

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.SystemClock
import com.badlogic.ashley.core.ComponentMapper
import com.badlogic.ashley.core.Entity
import com.badlogic.ashley.core.Family
import com.badlogic.ashley.core.PooledEngine
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.data.DanmakuItemData
import com.kuaishou.akdanmaku.render.DanmakuRenderer
import com.kuaishou.akdanmaku.ui.DanmakuDisplayer
import com.kuaishou.akdanmaku.ui.DanmakuView
import danmaku.DanmuConfig
import danmaku.component.DanmakuClearComponent
import danmaku.component.DanmakuPositionComponent
import danmaku.component.DanmakuState

class DanmakuPlayer(private val renderer: DanmakuRenderer) {
    private val engine = PooledEngine()
    private val family = Family.all(DanmakuPositionComponent::class.java, DanmakuState::class.java).get()
    private val positions = ComponentMapper.getFor(DanmakuPositionComponent::class.java)
    private val pending = ArrayList<DanmakuItemData>()
    private var view: DanmakuView? = null
    private var config = DanmuConfig()
    private var startTime = 0L
    private var generation = 0

    var isPlaying = false
        private set

    fun bindView(view: DanmakuView) {
        this.view = view
        view.player = this
    }

    /** Replaces the danmaku to play; those on screen are cleared. */
    fun updateData(list: List<DanmakuItemData>) {
        engine.removeAllEntities()
        pending.clear()
        pending.addAll(list)
        pending.sortBy { it.position }
        generation++
        startTime = SystemClock.uptimeMillis()
    }

    fun send(data: DanmakuItemData) {
        pending.add(data)
        pending.sortBy { it.position }
        view?.invalidate()
    }

    fun start(config: DanmuConfig) {
        this.config = config
        if (!isPlaying) startTime = SystemClock.uptimeMillis()
        isPlaying = true
        view?.invalidate()
    }

    fun getCurrentTimeMs(): Long = if (isPlaying) SystemClock.uptimeMillis() - startTime else 0L

    fun release() {
        isPlaying = false
        engine.removeAllEntities()
        pending.clear()
        view?.player = null
        view = null
    }

    internal fun drawFrame(canvas: Canvas, displayer: DanmakuDisplayer) {
        if (!isPlaying || displayer.width == 0) return
        val now = getCurrentTimeMs()
        while (pending.isNotEmpty() && pending[0].position <= now) addEntity(pending.removeAt(0), displayer)
        val lineHeight = displayer.height / config.lines.coerceAtLeast(1)
        for (entity in engine.getEntitiesFor(family).toArray(Entity::class.java)) {
            val position = positions.get(entity)
            val item = position.item ?: continue
            val progress = (now - item.data.position).toFloat() / config.durationMs
            // Every danmaku scrolls right to left here whatever its mode, unlike AkDanmaku, where
            // top and bottom modes stay fixed in place.
            val x = displayer.width - progress * (displayer.width + item.width)
            if (x + item.width < 0) {
                engine.removeEntity(entity)
                continue
            }
            // The row comes from the index modulo the line count with no check for overlap, unlike
            // AkDanmaku, whose layout looks for a free row.
            val y = (position.index % config.lines.coerceAtLeast(1)) * lineHeight.toFloat()
            position.update(visibility = true, position = PointF(x, y))
            position.rect.set(x, y, x + item.width, y + item.height)
            val cache = item.cache ?: drawCache(item, displayer)
            canvas.drawBitmap(cache, x, y, null)
        }
    }

    private fun addEntity(data: DanmakuItemData, displayer: DanmakuDisplayer) {
        val item = DanmakuItem(data)
        val size = renderer.measure(item, displayer, config)
        item.width = size.width
        item.height = size.height
        val entity = engine.createEntity()
        val position = engine.createComponent(DanmakuPositionComponent::class.java)
        position.item = item
        position.index = data.rank + engine.getEntitiesFor(family).size()
        val state = engine.createComponent(DanmakuState::class.java).update(generation, false)
        state.item = item
        val clear = engine.createComponent(DanmakuClearComponent::class.java)
        clear.item = item
        entity.add(position).add(state).add(clear)
        engine.addEntity(entity)
    }

    private fun drawCache(item: DanmakuItem, displayer: DanmakuDisplayer): Bitmap {
        val bitmap = Bitmap.createBitmap(item.width.coerceAtLeast(1), item.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        renderer.draw(item, Canvas(bitmap), displayer, config)
        item.cache = bitmap
        return bitmap
    }
}
