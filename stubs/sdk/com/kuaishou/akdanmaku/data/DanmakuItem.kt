// Stand-in for AkDanmaku: a danmaku on screen, its measured size and its drawing cache.
package com.kuaishou.akdanmaku.data

import android.graphics.Bitmap

class DanmakuItem(val data: DanmakuItemData) {
    var width = 0
    var height = 0
    var cache: Bitmap? = null

    /** Drops the drawing cache; the item is drawn again when it shows next. */
    fun release() {
        cache?.recycle()
        cache = null
    }
}
