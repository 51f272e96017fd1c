/*
 * Lays out a danmaku item exactly like the outline renderer: it pads the parent's measured size
 * and strokes a rounded rect before the parent draws. Its stroke color has zero alpha, so the
 * outline adds no visible pixels under normal blending, while measure still reserves the space
 * around the content.
 */
package com.garrolin.appmsg.component

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.blankj.utilcode.util.SizeUtils
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.ui.DanmakuDisplayer
import danmaku.DanmuConfig
import android.util.Size

/**
 * 圆角矩形描边弹幕渲染类
 * 仅绘制圆角矩形描边，不涉及阴影
 */
class RoundRectDanmuRender : CommonDanmuRender() {

    // 画笔配置：用于绘制无阴影的圆角矩形描边
    val paint = Paint().apply {
        isAntiAlias = true // 开启抗锯齿，确保矩形边缘平滑
        color = BACKGROUND_COLOR // 描边颜色
        // STROKE paints only the edge of the rect, so the inside stays free for the content the
        // parent draws.
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    /**
     * Reset from the current canvas size on every draw, so it carries no state between items.
     */
    val rect = RectF()

    /**
     * 绘制弹幕内容（先绘制圆角矩形描边，再交给父类绘制）
     * @param item 弹幕数据
     * @param canvas 画布（无阴影，直接绘制）
     * @param displayer 弹幕显示器
     * @param config 弹幕配置
     */
    override fun draw(item: DanmakuItem, canvas: Canvas, displayer: DanmakuDisplayer, config: DanmuConfig) {
        // 1. 绘制圆角矩形描边（无阴影）
        rect.set(2.5f, 2.5f, canvas.width - 2.5f, canvas.height - 2.5f)
        // The radius is half the canvas height minus 5. A 30 px canvas gives a 25 px tall rect and
        // a 10 px radius, which keeps the ends nearly semicircular.
        canvas.drawRoundRect(
            rect,
            canvas.height * 0.5f - 5f,
            canvas.height * 0.5f - 5f,
            paint
        )
        // 2. 调用父类绘制
        super.draw(item, canvas, displayer, config)
    }

    /**
     * 测量弹幕尺寸
     * @return Size 加上内边距后的宽高
     */
    override fun measure(item: DanmakuItem, displayer: DanmakuDisplayer, config: DanmuConfig): Size {
        // The parent's text size is widened by 2 × dp2px(10) and heightened by 2 × dp2px(5), e.g.
        // +30 px and +15 px at density 1.5.
        val size = super.measure(item, displayer, config)
        val realWidth = size.width + SizeUtils.dp2px(HORIZONTAL_PADDING.toFloat()) * 2
        val realHeight = size.height + SizeUtils.dp2px(VERTICAL_PADDING.toFloat()) * 2
        return Size(realWidth, realHeight)
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 16
        private const val HORIZONTAL_PADDING = 10 // 水平内边距（dp）：左右各加10dp
        private const val VERTICAL_PADDING = 5 // 垂直内边距（dp）：上下各补充5dp，保证矩形高度
        private const val CORNER_PADDING = 6
        private val BACKGROUND_COLOR = Color.argb(0, 255, 255, 255) // 描边颜色：全透明白色
    }
}
