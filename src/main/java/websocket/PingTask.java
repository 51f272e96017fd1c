/*
 * On each run, submits a new e_2 of the channel's client l to that client's executor when both
 * exist. It then always calls c on the channel's n.
 */
package websocket;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.c.a.c_2;
import com.bytedance.common.wschannel.channel.c.a.q.a_2;

import java.util.concurrent.ScheduledExecutorService;

public class PingTask implements Runnable {
    public final c_2 channel;

    public PingTask(c_2 channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        // Any throwable from the submit is swallowed, so the n.c() call below still runs every
        // time.
        try {
            if (channel.l != null) {
                Logger.d("WsChannelSdk_ok", "send ping");
                a_2 wsClient = channel.l;
                ScheduledExecutorService executor = wsClient.l;
                if (executor != null) {
                    executor.execute(wsClient.new e_2());
                }
            }
        } catch (Throwable unused) {
        }
        channel.n.c();
    }
}
