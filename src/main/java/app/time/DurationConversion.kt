/*
 * Converts between Kotlin and java.time durations by splitting a duration into whole seconds and a
 * nanosecond part.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import java.time.Duration as JavaDuration

/**
 * For example, 1.5 seconds becomes ofSeconds(1, 500000000).
 */
@WasExperimental(ExperimentalTime::class)
@InlineOnly
@SinceKotlin("1.6")
public inline fun Duration.toJavaDuration(): JavaDuration =
    JavaDuration.ofSeconds(inWholeSeconds, nanosecondsComponent.toLong())

/**
 * The Java nano field is always non-negative, so a Java duration of -0.5 seconds is stored as
 * seconds -1 plus nano 500000000. The sum gives back -0.5 seconds.
 */
@WasExperimental(ExperimentalTime::class)
@InlineOnly
@SinceKotlin("1.6")
public inline fun JavaDuration.toKotlinDuration(): Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
