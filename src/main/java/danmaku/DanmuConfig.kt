/*
 * Mutable defaults: text at scale 1, 7000 ms (seven seconds) per crossing, and three lines.
 */
package danmaku

/**
 * How danmaku are played: the text scale, how long one takes to cross the view and how many lines
 * they use.
 */
class DanmuConfig {
    var textSizeScale = 1f
    var durationMs = 7000L
    var lines = 3
}
