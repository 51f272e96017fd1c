/*
 * Keeps the constructor's name unchanged in groupName; null stays null.
 */
package com.garrolin.appuser.server.request

/**
 * New shelf group: its name, sent as groupName.
 */
class AddGroupRequest(name: String?) {
    val groupName: String? = name
}
