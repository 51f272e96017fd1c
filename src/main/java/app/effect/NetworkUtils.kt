/*
 * Resolves a URL's host to an IP address string and URL-encodes text, both with java.net classes.
 */
package app.effect

import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException

object NetworkUtils {

    /**
     * 无法解析返回null
     */
    fun resolveHostAddress(hostUrl : String) : String? {
        try {
            val url = URL(hostUrl)
            val addr = InetAddress.getByName(url.host)
            // Null comes only from an unknown-host or malformed-URL exception, which is printed
            // first.
            return addr?.hostAddress ?: ""
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        return null
    }

    fun urlEncode(url : String) : String {
        // The one-argument encode uses the platform default charset.
        return URLEncoder.encode(url) ?: ""
    }
}
