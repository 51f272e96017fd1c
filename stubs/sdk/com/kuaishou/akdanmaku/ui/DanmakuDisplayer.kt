// Stand-in for AkDanmaku: the size and density of the surface danmaku are drawn on.
package com.kuaishou.akdanmaku.ui

interface DanmakuDisplayer {
    val width: Int
    val height: Int
    val density: Float
}
