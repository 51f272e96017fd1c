package app.effect

/**
 * Builds the biz name string for the given code.
 */
fun bizName(code: Int): String = "biz_$code"
