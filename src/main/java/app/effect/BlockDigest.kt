/*
 * Base for block-based digests: input is buffered into fixed-size blocks, each full block goes to
 * processBlock, and finishInto appends subclass padding, flushes it, writes the result and clears
 * the block. Subclasses supply padding, compression, output and clearing. Callers update any
 * number of times, then call digest once. totalLength survives finishing, so reset is needed
 * before reuse.
 */
package app.effect

import kotlin.math.min

internal abstract class BlockDigest(
    val blockSize: Int,
    val digestSize: Int
) {

    private val block = ByteArray(blockSize)

    private var blockPos = 0
    private var totalLength = 0L


    fun update(data: ByteArray): BlockDigest =
        update(data, 0, data.size)

    fun update(data: ByteArray, offset: Int, length: Int): BlockDigest {
        var remaining = length
        var inPos = offset

        while (remaining > 0) {
            // Takes only what fits in the current block. With blockSize 64, blockPos 60 and 10
            // bytes left, 4 bytes fill and flush the block, then the next pass stores 6.
            val take = min(blockSize - blockPos, remaining)

            data.copyBytesInto(
                destination = block,
                sourceOffset = inPos,
                destinationOffset = blockPos,
                length = take
            )

            blockPos += take
            inPos += take
            remaining -= take

            if (blockPos >= blockSize) {
                // take never overshoots the block, so this always returns blockPos to 0.
                blockPos -= blockSize
                processBlock(block)
            }
        }

        totalLength += length.toLong()
        return this
    }

    fun digest(): ByteArray {
        val out = ByteArray(digestSize)
        finishInto(out)
        return out.copyBytes()
    }

    fun finishInto(out: ByteArray) {
        val paddingBytes = padding(totalLength)

        var pos = 0
        while (pos < paddingBytes.size) {
            // Each pass fills the rest of the block, so padding must bring blockPos plus its
            // length to a whole number of blocks.
            val take = blockSize - blockPos

            paddingBytes.copyBytesInto(
                destination = block,
                sourceOffset = pos,
                destinationOffset = blockPos,
                length = take
            )

            processBlock(block)
            blockPos = 0
            pos += take
        }

        writeOut(out)
        clearBlock()
    }

    fun reset(): BlockDigest {
        clearBlock()
        blockPos = 0
        totalLength = 0L
        return this
    }

    abstract fun padding(total: Long): ByteArray
    abstract fun processBlock(block: ByteArray)
    abstract fun writeOut(buffer: ByteArray)
    abstract fun clearBlock()
}
