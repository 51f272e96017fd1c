/*
 * Copies the constructor's groupId unchanged into parentId, its only field.
 */
package com.garrolin.appuser.server.request

/**
 * The books of one shelf group: the shelf list filtered by the group's rack id, sent as parentId.
 */
class GroupDetailRequest(groupId: Int) {
    val parentId: Int = groupId
}
