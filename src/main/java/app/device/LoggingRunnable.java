/*
 * Wraps a task so any Throwable it throws is caught and logged with the thread name and the stack
 * trace of where the wrapper was created, instead of propagating out of run.
 */
package app.device;

import android.util.Log;

import com.bytedance.applog.log.i_2;

public class LoggingRunnable implements Runnable {
    public final Runnable task;
    public final String threadName;
    public final String originStackTrace;

    public LoggingRunnable(Runnable task, String threadName) {
        this.task = task;
        this.threadName = threadName;
        // Captured at construction, so the log shows the code that submitted the task rather than
        // the thread that ran it.
        this.originStackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.task.run();
        } catch (Throwable throwable) {
            i_2.f().error(1, StringBuilderFactory.create("Oaid#Thread:").append(this.threadName).append(" exception\n").append(this.originStackTrace).toString(), throwable, new Object[0]);
        }
    }
}
