/*
 * Digests a byte array with a fresh digest from the factory on each call.
 */
package app.effect

open class ByteProcessor(val create: () -> BlockDigest) {

    fun process(data: ByteArray): ByteArray {
        val digest = create()
        digest.update(data, 0, data.size)
        return digest.digest()
    }
}
