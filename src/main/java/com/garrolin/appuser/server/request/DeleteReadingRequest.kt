package com.garrolin.appuser.server.request

/**
 * Removes one reading record: the record id and its book id.
 */
class DeleteReadingRequest(val recordId: Int, val bookId: Int)
