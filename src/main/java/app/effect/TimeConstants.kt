/*
 * Per-second unit counts as Long values; the _B and _C entries repeat the same numbers.
 */
package app.effect

object TimeConstants {
    const val MILLIS_PER_SECOND = 1000L
    const val MICROS_PER_SECOND = 1_000_000L
    const val NANOS_PER_SECOND = 1_000_000_000L
    const val MILLIS_PER_SECOND_B = 1_000L
    const val MICROS_PER_SECOND_B = 1_000_000L
    const val MILLIS_PER_SECOND_C = 1_000L
}
