/*
 * Bit helpers: read unsigned bytes and big-endian 32-bit ints from byte arrays, copy array ranges,
 * and rotate 32-bit values.
 */
package app.effect

fun extractByte(i: Int, offset: Int): Int = (i ushr offset) and 0xFF

// 按大端序读取 32 位有符号整数
fun ByteArray.readS32_be(index: Int): Int {
    // Bytes 01 02 03 04 give 0x01020304; byte 0 shifted by 24 sets the sign bit, so 0x80 there
    // gives a negative result.
    val low = (readU8(index + 3) shl 0) or (readU8(index + 2) shl 8) or (readU8(index + 1) shl 16)
    return (readU8(index + 0) shl 24) or low
}

fun ByteArray.readU8(offset: Int): Int = this[offset].toInt() and 0xFF

fun copyBytesInto(src: ByteArray, srcStart: Int, dst: ByteArray, destStart: Int, length: Int): ByteArray =
    src.copyInto(dst, destStart, srcStart, srcStart + length)

fun copyIntsInto(src: IntArray, srcStart: Int, dst: IntArray, destStart: Int, length: Int): IntArray =
    src.copyInto(dst, destStart, srcStart, srcStart + length)

fun rotateRight(n: Int, bits: Int): Int = (n ushr bits) or (n shl (32 - bits))
fun rotateLeft(n: Int, bits: Int): Int = (n shl bits) or (n ushr (32 - bits))
