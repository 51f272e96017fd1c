/*
 * Receives named monitoring events, each with an error code and a map of parameters.
 */
package com.bytedance.speech

interface MonitorReport {

    fun report(eventName: String, errorCode: Int, params: Map<String, Any>)
}
