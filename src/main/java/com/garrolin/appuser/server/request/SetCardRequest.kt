package com.garrolin.appuser.server.request

/**
 * The profile card the user chooses.
 */
class SetCardRequest(val cardId: Int)
