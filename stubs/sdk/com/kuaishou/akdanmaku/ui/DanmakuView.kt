// Stand-in for AkDanmaku: the view a DanmakuPlayer draws its danmaku on, frame by frame.
package com.kuaishou.akdanmaku.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.kuaishou.akdanmaku.DanmakuPlayer

class DanmakuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    internal var player: DanmakuPlayer? = null

    private val displayer = object : DanmakuDisplayer {
        override val width: Int
            get() = this@DanmakuView.width
        override val height: Int
            get() = this@DanmakuView.height
        override val density: Float
            get() = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = player ?: return
        p.drawFrame(canvas, displayer)
        if (p.isPlaying) postInvalidateDelayed(FRAME_MS)
    }

    companion object {
        private const val FRAME_MS = 16L
    }
}
