/*
 * Wraps one nullable string as the read-only property pageType.
 */
package com.garrolin.apphome.server.request

/**
 * Query for the recommendation regions of a page; type is sent as pageType.
 */
class SearchRecRequest(type: String?) {
    val pageType: String? = type
}
