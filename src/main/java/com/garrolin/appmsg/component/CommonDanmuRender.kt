/*
 * Measures and draws a danmaku item's text with a single TextPaint that is reused for every item.
 */
package com.garrolin.appmsg.component

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.Size
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.render.DanmakuRenderer
import com.kuaishou.akdanmaku.ui.DanmakuDisplayer
import danmaku.DanmuConfig
import kotlin.math.ceil

/**
 * Draws a danmaku's text in its colour, centred on the canvas; subclasses draw a frame around it.
 */
open class CommonDanmuRender : DanmakuRenderer {
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * Both measure and draw restyle the shared paint first, because it still holds the size and
     * colour of the last item that used it; for example, textSize 14, density 3 and textSizeScale
     * 1.5 give 63 px.
     */
    private fun updatePaint(item: DanmakuItem, displayer: DanmakuDisplayer, config: DanmuConfig) {
        // textSize is in dp
        textPaint.textSize = item.data.textSize * displayer.density * config.textSizeScale
        textPaint.color = item.data.textColor
    }

    override fun measure(item: DanmakuItem, displayer: DanmakuDisplayer, config: DanmuConfig): Size {
        updatePaint(item, displayer, config)
        val width = ceil(textPaint.measureText(item.data.content ?: "")).toInt()
        val metrics = textPaint.fontMetrics
        // ascent is negative, so descent minus ascent is the full line height; for example, ascent
        // -48 and descent 12 give 60.
        val height = ceil(metrics.descent - metrics.ascent).toInt()
        return Size(width, height)
    }

    override fun draw(item: DanmakuItem, canvas: Canvas, displayer: DanmakuDisplayer, config: DanmuConfig) {
        updatePaint(item, displayer, config)
        val metrics = textPaint.fontMetrics
        // Puts the middle of the text on the middle of the canvas: with height 60, ascent -48 and
        // descent 12, the baseline is 30 + 18 = 48.
        val baseline = canvas.height / 2f - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(item.data.content ?: "", canvas.width / 2f, baseline, textPaint)
    }
}
