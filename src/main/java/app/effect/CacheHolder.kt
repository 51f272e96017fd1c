package app.effect

/**
 * Shared monitor instance.
 */
val instance = Monitor()
