/*
 * Runs tasks on a TaskDispatcher, letting named interceptors veto submissions and tracking
 * submitted tasks by id while they run so they can be cancelled. submit consults the interceptors,
 * then the dispatched runnable registers the task under its id, runs it and unregisters it. cancel
 * and cancelAll reach only what is registered at that moment. execute is a separate path with
 * callbacks that skips interceptors and tracking. Instances come from Builder, which defaults to a
 * DefaultTaskDispatcher.
 */
package app.effect

import com.bytedance.speech.BaseTask
import com.bytedance.speech.DefaultTaskDispatcher
import com.bytedance.speech.Task
import com.bytedance.speech.TaskDispatcher

class TaskExecutor private constructor(private var running: Boolean, var executor: TaskDispatcher) {

    companion object {
        fun create(): TaskExecutor {
            return Builder().build()
        }
    }

    private val interceptors: OrderedMap<String, Interceptor> = OrderedMap()
    private val tasks = OrderedMap<String, Task>(true)

    fun cancelAll() {
        synchronized(tasks) {
            if (!tasks.isEmpty()) {
                tasks.forEach { entry ->
                    entry.value.cancel()
                }
            }
            tasks.clear()
        }
    }

    fun submit(task: Task) {
        var skip = false
        // Every interceptor is consulted, even after one has asked to skip, so each sees the task.
        for (interceptor in this.interceptors.values) {
            if (interceptor.intercept(task)) {
                skip = true
            }
        }

        // onSubmit runs whether or not the task was intercepted.
        if (task is BaseTask) {
            task.onSubmit()
        }

        if (!skip) {
            executor.execute(Runnable {
                // The task becomes cancellable by id only once the dispatcher starts this
                // runnable.
                synchronized(tasks) { tasks.put(task.id(), task) }
                task.run()
                synchronized(tasks) { tasks.remove(task.id()) }
            })
        }
    }

    fun execute(task: Task, onFinish: () -> Unit, onException: (Exception) -> Unit) {
        executor.execute(Runnable {
            try {
                task.run()
            } catch (e: Exception) {
                onException(e)
            }
            // onFinish also runs after a caught exception.
            onFinish()
        })
    }

    fun cancel(taskId: String) {
        synchronized(tasks) {
            if (tasks.containsKey(taskId)) {
                val task = tasks[taskId]
                task?.let {
                    it.cancel()
                    tasks.remove(taskId)
                }
            }
        }
    }

    class Builder {
        var enabled: Boolean = false
        var executor: TaskDispatcher? = null

        fun executor(executor: TaskDispatcher): Builder {
            this.executor = executor
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun build(): TaskExecutor {
            return TaskExecutor(this.enabled, this.executor ?: DefaultTaskDispatcher())
        }
    }

    fun setInterceptorEnabled(name: String, enabled: Boolean) {
        interceptors[name]?.let {
            it.setEnabled(enabled)
            interceptors[name] = it
        }
    }

    fun addInterceptor(name: String, interceptor: Interceptor) {
        interceptors[name] = interceptor
    }

    fun shutdown() {
        // The dispatcher is shut down only when the executor was built with enabled set; tracked
        // tasks are cancelled either way.
        if (running) {
            executor.shutdown()
        }
        cancelAll()
    }

    fun getInterceptors() : Map<String, Interceptor> {
        return interceptors.toMap()
    }
}
