/*
 * Renders a danmaku item inside an opaque white rounded outline. measure enlarges the size from
 * CommonDanmuRender by padding on every side, and draw strokes the outline across that padded
 * canvas before the parent draws the content. The paint and rect are shared by all draw calls.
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

class OutlineDanmuRender : CommonDanmuRender() {

    // 画笔配置：用于绘制无阴影的圆角矩形描边
    val paint = Paint().apply {
        isAntiAlias = true // 开启抗锯齿，确保矩形边缘平滑
        color = BACKGROUND_COLOR // 描边颜色
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    val rect = RectF()

    override fun draw(item: DanmakuItem, canvas: Canvas, displayer: DanmakuDisplayer, config: DanmuConfig) {
        // 1. 绘制圆角矩形描边（无阴影）
        rect.set(2.5f, 2.5f, canvas.width - 2.5f, canvas.height - 2.5f)
        // The 2.5 px inset keeps the 2 px stroke, which extends 1 px past its path, inside the
        // canvas. A 40 px tall canvas gives a 35 px tall rect and a radius of 15.
        canvas.drawRoundRect(
            rect,
            canvas.height * 0.5f - 5f,
            canvas.height * 0.5f - 5f,
            paint
        )
        // Runs after the outline so the parent's content is painted over it.
        super.draw(item, canvas, displayer, config)
    }

    override fun measure(item: DanmakuItem, displayer: DanmakuDisplayer, config: DanmuConfig): Size {
        val size = super.measure(item, displayer, config)
        // Padding is counted on both sides; at density 2, 10 dp is 20 px, so width grows by 40 px
        // and height by 20 px.
        val realWidth = size.width + SizeUtils.dp2px(HORIZONTAL_PADDING.toFloat()) * 2
        val realHeight = size.height + SizeUtils.dp2px(VERTICAL_PADDING.toFloat()) * 2
        return Size(realWidth, realHeight)
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 16
        private const val HORIZONTAL_PADDING = 10 // 水平内边距（dp）：左右各加10dp
        private const val VERTICAL_PADDING = 5 // 垂直内边距（dp）：上下各补充5dp，保证矩形高度
        private const val CORNER_PADDING = 6
        private val BACKGROUND_COLOR = Color.argb(255, 255, 255, 255) // 描边颜色：不透明白色
    }
}
