/*
 * Stores the caller's list itself, not a copy, so later changes to that list show here.
 */
package com.garrolin.appuser.server.request

/**
 * The shelf entries (rack ids) that one pin, unpin, delete or ungroup call acts on, sent as targetIdList.
 */
class RankTopRequest(rackIds: ArrayList<Int>?) {
    val targetIdList: ArrayList<Int>? = rackIds
}
