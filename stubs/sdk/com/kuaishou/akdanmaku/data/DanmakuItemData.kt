// Stand-in for AkDanmaku: the data of one danmaku (id, time on the timeline in ms, text and style).
package com.kuaishou.akdanmaku.data

data class DanmakuItemData(
    val danmakuId: Long,
    val position: Long,
    val content: String?,
    val mode: Int,
    val textSize: Int,
    val textColor: Int,
    val score: Int,
    val danmakuStyle: Int,
    val rank: Int,
    val userId: Long?,
    val mergedType: Int,
)
