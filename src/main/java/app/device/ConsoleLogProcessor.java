/*
 * Reports the console logger's debug setting once when it is built, then forwards each log entry
 * to one or two calls chosen by its level value.
 */
package app.device;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.e_2;

public class ConsoleLogProcessor implements ILogProcessor {
    public ConsoleLogProcessor(LogConfig config) {
        // Builds one entry with the config tag, level value 1, the current thread's name and a
        // message carrying the debug flag, and logs it through onLog.
        e_2 ctx = e_2.b().a(config.tag).d(1).g(Thread.currentThread().getName()).e(StringBuilderFactory.create("Console logger debug is:").append(config.debugInfo).toString()).b();
        onLog(ctx);
    }

    @Override // com.bytedance.applog.log.ILogProcessor
    public void onLog(e_2 context) {
        int nativeLevel = context.g();
        // Level values 3, 4 and 5 get both calls; any other value, including 2, gets only x().
        if (nativeLevel != 2 && (nativeLevel == 3 || nativeLevel == 4 || nativeLevel == 5)) {
            context.x();
            context.m();
        } else {
            context.x();
        }
    }
}
