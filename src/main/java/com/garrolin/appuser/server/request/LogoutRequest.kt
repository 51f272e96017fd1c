package com.garrolin.appuser.server.request

/**
 * Log-out of the session that the token names.
 */
class LogoutRequest(val token: String?)
