/*
 * Supplies task schedulers that run delayed work on a ScheduledExecutorService obtained from the
 * strategy. Each Scheduler takes its executor reference once, at construction, and wraps every
 * task so that its exceptions are printed rather than propagated. Shutting down the holder goes
 * through the strategy, while shutting down a scheduler stops only the executor that it holds.
 */
package app.effect

import com.bytedance.speech.ExecutorProvider
import com.bytedance.speech.ExecutorServiceStrategy
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// 基于 ScheduledExecutorService 的延时任务调度
class SchedulerHolder(
    private val strategy: ExecutorServiceStrategy,
) : ExecutorProvider {
    override fun shutdown() {
        strategy.shutdown()
    }

    override fun createScheduler(): ExecutorProvider.TaskScheduler {
        return Scheduler(strategy)
    }

    class Scheduler(
        private val strategy: ExecutorServiceStrategy,
    ) : ExecutorProvider.TaskScheduler {
        private companion object {
            // 包装任务，任务抛出的异常只打印不外抛
            private fun createRunnable(block: () -> Unit): Runnable {
                return Runnable {
                    try {
                        block()
                    } catch (t: Throwable) {
                        // Catching the exception here keeps the failure from being stored silently
                        // in a future that nobody reads.
                        t.printStackTrace()
                    }
                }
            }
        }

        @Volatile
        private var executor: ScheduledExecutorService? = strategy.get()

        private val lock = Any()

        override fun shutdown() {
            executor?.shutdown()
        }

        private fun <T> withExecutor(block: ScheduledExecutorService.() -> T?): T? {
            return executor?.let {
                synchronized(lock) {
                    executor?.block()
                }
            }
        }

        override fun schedule(delay: Long, block: () -> Unit) {
            executor?.let {
                synchronized(lock) {
                    // The delay is in milliseconds, and the returned future is discarded, so tasks
                    // cannot be cancelled through this scheduler.
                    executor?.schedule(createRunnable(block), delay, TimeUnit.MILLISECONDS)
                }
            }
        }
    }
}
