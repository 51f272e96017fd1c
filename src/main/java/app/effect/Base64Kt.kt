/*
 * Base64 extension shortcuts over the shared codec instance; urlSafe selects its decodeUrlSafe
 * path.
 */
package app.effect

fun ByteArray.encodeBase64(): String = Base64Codec.instance.encode(this)

fun String.decodeBase64(urlSafe: Boolean = false): ByteArray {
    return if (urlSafe) Base64Codec.instance.decodeUrlSafe(this) else Base64Codec.instance.decode(this)
}
