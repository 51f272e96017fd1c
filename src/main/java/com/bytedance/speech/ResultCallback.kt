/*
 * Delivers a typed result on success, or a result that may be null together with a TaskCallback.
 */
package com.bytedance.speech

import app.effect.TaskCallback

interface ResultCallback<T> {

    fun onSuccess(result: T)
    fun onResponse(result: T?, error: TaskCallback)
}
