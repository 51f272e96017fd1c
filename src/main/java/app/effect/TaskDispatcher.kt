/*
 * Runs tasks so that each task id has at most one execution in flight. The first task for an id
 * registers a listener list in pending, has its callback wrapped, and runs. Later tasks with that
 * id only add their callbacks to the list. The wrapper sends each event to the first task's own
 * callback and then to the listeners. Success or error removes the id, so the next submission runs
 * again.
 */
package app.effect

import com.bytedance.speech.ResultCallback

/**
 * Global task scheduler with in-flight deduplication.
 *
 * Requests with the same ID are coalesced into a single execution. Subsequent
 * callers subscribe as additional listeners, all receiving progress, success,
 * and error callbacks.
 */
object TaskDispatcher {

    /**
     * Maps an id to the callbacks of tasks waiting on it. An entry exists only while a run for
     * that id is in flight.
     */
    private val pending = OrderedMap<String, ArrayList<ResultCallback>>()
    private val lock = Monitor()

    fun submit(task: Task) {
        schedule(task)
    }

    fun submitTo(task: Task, taskManager: TaskExecutor) {
        schedule(task, taskManager)
    }

    private fun schedule(task: Task, executor: TaskExecutor? = null) {
        var isFirst = false
        lock.enter()
        try {
            val callback = task.callback
            val id = task.id
            var listeners = pending[id]
            if (listeners == null) {
                isFirst = true
                listeners = arrayListOf()
                pending[id] = listeners
            }
            // Example: tasks A, B and C with id "x" are submitted in turn. A runs, while B and C
            // are appended here and never run themselves.
            if (!isFirst) {
                listeners.add(callback)
                return
            }
            task.replaceCallback(object : ResultCallback {
                override fun onProgress(current: Int, total: Long) {
                    callback.onProgress(current, total)
                    notifyProgress(task.id, current, total)
                }
                override fun onSuccess() {
                    callback.onSuccess()
                    notifySuccess(task.id)
                }
                override fun onError(error: Exception) {
                    callback.onError(error)
                    notifyError(task.id, error)
                }
            })
        } finally {
            lock.exit()
        }
        // This runs after the lock is released. Without an executor, the task runs on the calling
        // thread before submit returns.
        if (executor == null) task.run() else executor.submit(task)
    }

    private fun notifySuccess(id: String) {
        lock.enter()
        val listeners: ArrayList<ResultCallback>?
        try {
            listeners = pending.remove(id)
        } finally {
            lock.exit()
        }
        listeners?.forEach { it.onSuccess() }
    }

    private fun notifyProgress(id: String, current: Int, total: Long) {
        lock.enter()
        val listeners: List<ResultCallback>?
        try {
            // The listeners are copied under the lock and called outside it, so no callback runs
            // while the lock is held. Copying also keeps later additions from changing the list
            // being iterated.
            listeners = pending[id]?.toList()
        } finally {
            lock.exit()
        }
        listeners?.forEach { it.onProgress(current, total) }
    }

    private fun notifyError(id: String, error: Exception) {
        lock.enter()
        val listeners: ArrayList<ResultCallback>?
        try {
            listeners = pending.remove(id)
        } finally {
            lock.exit()
        }
        listeners?.forEach { it.onError(error) }
    }
}
