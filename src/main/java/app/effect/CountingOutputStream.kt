/*
 * Passes writes, flush and close through to a wrapped FileStream and keeps a running total of
 * bytes written.
 */
package app.effect

import java.io.IOException

class CountingOutputStream(private val fileOutputStream: FileStream) : FileStream() {
    var count = 0L
        private set

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        fileOutputStream.write(buffer, offset, length)
        // Counted only after the wrapped write returns without throwing.
        this.count += length
    }

    override fun flush() {
        fileOutputStream.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        fileOutputStream.close()
    }
}
