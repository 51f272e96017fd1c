/*
 * Thin hex conversion over Kotlin's experimental standard-library functions; callers inherit the
 * opt-in requirement.
 */
package app.effect

import kotlin.ExperimentalStdlibApi

object HexCodec {
    @ExperimentalStdlibApi
    fun encodeHex(byteArray: ByteArray) : String {
        return byteArray.toHexString()
    }

    @ExperimentalStdlibApi
    fun decodeHex(hex : String) : ByteArray {
        return hex.hexToByteArray()
    }
}
