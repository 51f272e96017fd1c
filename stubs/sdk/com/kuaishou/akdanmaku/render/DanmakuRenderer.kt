// Stand-in for AkDanmaku: measures a danmaku and draws it onto a canvas of the measured size.
package com.kuaishou.akdanmaku.render

import android.graphics.Canvas
import android.util.Size
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.ui.DanmakuDisplayer
import danmaku.DanmuConfig

interface DanmakuRenderer {
    fun measure(item: DanmakuItem, displayer: DanmakuDisplayer, config: DanmuConfig): Size

    fun draw(item: DanmakuItem, canvas: Canvas, displayer: DanmakuDisplayer, config: DanmuConfig)
}
