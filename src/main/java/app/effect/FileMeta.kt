/*
 * Holds a file's name, paths and type; timestamps and size default to null.
 */
package app.effect

import com.bytedance.speech.FileType

data class FileMeta(
    val name: String,
    val absolutePath: FileRef,
    val canonicalPath: FileRef,
    val createdAt: Double? = null,
    val modifiedAt: Double? = null,
    val size: Long? = null,
    val type: FileType
)
