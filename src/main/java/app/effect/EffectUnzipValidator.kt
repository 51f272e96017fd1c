package app.effect

/**
 * Both slash kinds are split on so Windows-style separators are checked too.
 */
fun isValidPath(effectUnzipPath: String): Boolean {
    // A path is rejected when any of its segments steps up to a parent folder.
    return effectUnzipPath.split('/', '\\').none { it == ".." }
}
