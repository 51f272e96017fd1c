package com.garrolin.libservice.server.request

import com.garrolin.libbase.server.ServerContants

/**
 * One page of a list: the page number (from 1) and its size.
 */
class PageRequest @JvmOverloads constructor(
    val pageNo: Int = 1,
    val pageSize: Int = ServerContants.PAGE_SIZE
)
