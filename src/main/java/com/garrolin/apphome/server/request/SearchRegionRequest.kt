/*
 * The constructor values map onto the properties by position, so SearchRegionRequest(7, 2, 20)
 * asks for page 2, 20 items per page, of region 7.
 */
package com.garrolin.apphome.server.request

/**
 * Query for one page of a region's contents. The caller's names are shifted: page carries the
 * region id, pageSize the page number and scope the page size.
 */
class SearchRegionRequest(page: Int, pageSize: Int, scope: Int) {
    val regionId: Int = page
    val pageNo: Int = pageSize
    val pageSize: Int = scope
}
