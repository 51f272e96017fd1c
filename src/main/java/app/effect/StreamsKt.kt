/*
 * Reads a whole SourceStream into a UTF-8 string.
 */
package app.effect

import com.bytedance.speech.CharsetType
import com.bytedance.speech.SourceStream
import com.bytedance.speech.StringDecoder

/**
 * 若支持读取，则返回读出的内容，否则返回空字符串
 */
fun SourceStream.convertToString(): String {
    // A stream that cannot be read returns an empty string and is not closed.
    if (!canRead()) {
        return ""
    }

    val outputStream = ByteArrayOutput()
    val buffer = ByteArray(1024)
    var len = read(buffer, 0, buffer.size)
    // A negative length marks the end of the stream; a zero-length read just loops again.
    while (len >= 0) {
        outputStream.write(buffer, 0, len)
        len = read(buffer, 0, buffer.size)
    }
    close()
    val string = StringDecoder.decode(outputStream.toByteArray(), CharsetType.Utf8)
    return string
}
