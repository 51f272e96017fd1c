/*
 * Stores string values as one file per key under cacheDir, with buildPath mapping each key to a
 * path and FileStorage doing the reads, writes and deletes. A per-instance Monitor serializes the
 * file operations of this instance, except exists, which is called without it.
 */
package app.effect

import com.bytedance.speech.CacheStore
import com.bytedance.speech.FileStorage

open class DiskCache2(
    var cacheDir: String
) : CacheStore {

    private val lock = Monitor()

    /**
     * When StringUtil.isEmpty reports the stored content as empty, the result is "" instead of the
     * raw value.
     */
    override fun get(key: String): String? {
        val path = buildPath(key)
        return lock.withLock {
            val value = FileStorage.read(path)
            if (StringUtil.isEmpty(value)) "" else value
        }
    }

    override fun put(key: String, value: String): Long {
        return lock.withLock {
            // Writes replace the file, so putting the same key twice keeps only the second value.
            FileStorage.write(buildPath(key), value, append = false)
        }
    }

    override fun clear() {
        lock.withLock {
            FileStorage.delete(cacheDir)
        }
    }

    /**
     * A null pattern does nothing. Otherwise each listed name in cacheDir must match the whole
     * regex, so "a.*" removes "abc" but not "xabc". A null listing removes nothing.
     */
    override fun removeByRegex(pattern: String?) {
        if (pattern == null) return
        val regex = Regex(pattern)
        lock.withLock {
            val files = FileStorage.list(cacheDir)
            files?.forEach { meta ->
                if (meta.name.matches(regex)) {
                    FileStorage.remove(meta.absolutePath)
                }
            }
        }
    }

    override fun getStream(key: String): ByteSource? {
        val path = buildPath(key)
        return lock.withLock {
            FileStorage.open(path)
        }
    }

    override fun exists(key: String): Boolean {
        val path = buildPath(key)
        return FileStorage.exists(path)
    }

    override fun putStream(key: String, data: ByteSource): Long {
        return lock.withLock {
            val content = FileStorage.readString(data)
            FileStorage.write(buildPath(key), content, append = false)
        }
    }

    override fun remove(key: String): Boolean {
        val path = buildPath(key)
        return lock.withLock {
            FileStorage.delete(path)
        }
    }

    /**
     * The key is joined as is, e.g. cacheDir "/c" and key "k" give "/c" + separator + "k".
     */
    private fun buildPath(key: String): String {
        return cacheDir + FileStorage.separator() + key
    }
}
