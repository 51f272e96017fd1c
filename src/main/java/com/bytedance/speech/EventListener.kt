/*
 * Callbacks for a task's progress, its completion, or its failure with an ErrorInfo.
 */
package com.bytedance.speech

import app.effect.ErrorInfo

interface EventListener {

    fun onComplete()
    fun onProgress(progress: Int, total: Long)
    fun onError(error: ErrorInfo)

}
