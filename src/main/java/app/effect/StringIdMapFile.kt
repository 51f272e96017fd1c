/*
 * Mirrors an in-memory string map to an ASCII file made of a three-line header followed by one
 * 'key value' line per write. The constructor first settles any leftover .bak from an interrupted
 * rewrite, then loads the file or creates it. Either load or rewrite leaves a writer open, and put
 * adds lines to it. rewrite rebuilds the whole file from memory through a .tmp file and renames.
 */
package app.effect

import com.bytedance.speech.EffectLogger
import com.bytedance.speech.FileStore
import com.bytedance.speech.StorageException
import com.bytedance.speech.TextEncoding

class StringIdMapFile(directory: String, private val mapFileIdentity: String = "stringid") {
    companion object {
        const val TAG = "StringIdMapFile"
    }

    private val version = "1"
    private val idPrefix = "id.to.$mapFileIdentity"
    private val fileName = "${mapFileIdentity}map"
    private val tempFileName = "$fileName.tmp"
    private val backupFileName = "$fileName.bak"
    private val entries = OrderedMap<String, String>()
    private var writer: LineWriter? = null
    private var entryCount = 0
    private val lock = Monitor()
    private val mainFile: FileRef
    private val tempFile: FileRef
    private val backupFile: FileRef

    init {
        val fileStore = FileStore
        if (!fileStore.pathExists(directory)) {
            fileStore.makeDirectory(directory, true)
        }
        mainFile = FileRef(directory).resolve(fileName)!!
        tempFile = FileRef(directory).resolve(tempFileName)!!
        backupFile = FileRef(directory).resolve(backupFileName)!!

        // A leftover .bak means rewrite stopped between renames. If main is present, the new file
        // is already in place and .bak is dropped; without main, .bak is the last good copy and is
        // restored.
        try {
            if (fileStore.exists(backupFile)) {
                if (fileStore.exists(mainFile)) {
                    fileStore.delete(backupFile)
                } else {
                    fileStore.rename(backupFile, mainFile)
                }
            }
            if (fileStore.exists(mainFile)) {
                try {
                    load()
                } catch (e: Exception) {
                    EffectLogger.warn(TAG, "read $mapFileIdentity file $directory is corrupt: ${e.message}, removing")
                    rewrite()
                }
            } else {
                rewrite()
            }
        } catch (e: Exception) {
            EffectLogger.error(TAG, "$mapFileIdentity file $directory is corrupt: $e, removing")
            FileStore.delete(mainFile)
        }
    }

    /**
     * Rebuilds the file from memory when it has gone missing, for example after clearAll.
     */
    private fun ensureOpen() {
        if (writer == null) {
            throw IllegalStateException("map file is closed")
        }
        if (!FileStore.exists(mainFile)) {
            rewrite()
        }
    }

    /**
     * Splits at the first space, so keys cannot hold spaces but values can: 'a b c' gives key 'a'
     * and value 'b c'. A line with no space returns false, which ends loading.
     */
    private fun parseLine(line: String): Boolean {
        val spaceIndex = line.indexOf(' ')
        if (spaceIndex == -1) return false
        val key = line.substring(0, spaceIndex)
        val value = line.substring(spaceIndex + 1)
        entries.put(key, value)
        return true
    }

    @Throws(StorageException::class)
    private fun load() {
        val raw = FileStore.openSource(mainFile)!!
        val reader = LineReader(raw, charset = TextEncoding.Ascii)
        try {
            val id = reader.readLine()
            val ver = reader.readLine()
            val blank = reader.readLine()
            // With the default identity, the expected header is 'id.to.stringid', then '1', then
            // an empty line.
            if (idPrefix != id || version != ver || "" != blank) {
                throw StorageException("unexpected Map header: [$id, $ver, $blank]")
            }

            var count = 0
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    if (!parseLine(line)) {
                        break
                    }
                    count++
                }
            } catch (_: Exception) {
                // Reading stops at the first unreadable line
            }
            entryCount = count
            // When the reader reports an unterminated last line, the file is rebuilt from the
            // loaded entries so that later lines do not join the partial one.
            if (reader.hasUnterminatedLine()) {
                rewrite()
            } else {
                val stream = FileStore.openSink(mainFile, true)
                if (stream != null) {
                    writer = CharsetWriter(stream, TextEncoding.Ascii)
                }
            }
        } finally {
            FileStore.closeQuietly(reader)
        }
    }

    /**
     * Renaming main to .bak, then .tmp to main, then deleting .bak leaves either main or .bak for
     * the constructor if an interruption happens. entryCount is recounted from memory.
     */
    private fun rewrite() {
        lock.lock()
        try {
            writer?.close()
            val stream = FileStore.openSink(tempFile) ?: return
            val out = CharsetWriter(stream, TextEncoding.Ascii)
            try {
                out.write(idPrefix)
                out.write("\n")
                out.write(version)
                out.write("\n")
                out.write("\n")
                entryCount = 0
                for (entry in entries.entries) {
                    out.write("${entry.key} ${entry.value}\n")
                    entryCount++
                }
            } finally {
                out.close()
            }

            val fileStore = FileStore
            if (fileStore.exists(mainFile)) {
                fileStore.rename(mainFile, backupFile)
            }
            fileStore.rename(tempFile, mainFile)
            fileStore.delete(backupFile)

            val newWriter = fileStore.openSink(mainFile, true)
            if (newWriter != null) {
                writer = CharsetWriter(newWriter, TextEncoding.Ascii)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * The open writer is kept, so the next put finds the file missing and ensureOpen rebuilds it
     * from memory.
     */
    fun clearAll() {
        entries.clear()
        try {
            FileStore.delete(mainFile)
            FileStore.delete(backupFile)
            FileStore.delete(tempFile)
        } catch (_: Exception) {
        }
    }

    /**
     * An existing key is kept unless forceOverwrite is set. Memory is updated before the write, so
     * a failed write is only logged and get still returns the new value.
     */
    fun put(key: String, value: String, forceOverwrite: Boolean = false) {
        if (entries.containsKey(key) && !forceOverwrite) {
            return
        }
        entries[key] = value
        try {
            ensureOpen()
            writer?.write(key + " " + value + "\n")
            writer?.flush()
        } catch (e: Exception) {
            EffectLogger.warn("cleaneffect", "$mapFileIdentity file write failed by $e")
        }
    }

    fun get(key: String?): String? {
        return entries[key]
    }
}
