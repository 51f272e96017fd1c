/*
 * Works like ConnectTask without the state check: params minus channel_id go into the channel's h,
 * then handleMsg receives a code 7 message carrying extras.
 */
package websocket;

import com.bytedance.common.wschannel.channel.c.a.c_2;

import java.util.List;
import java.util.Map;

public class ReconnectTask implements Runnable {
    public final c_2 channel;
    public final Map params;
    public final List extras;

    public ReconnectTask(c_2 channel, Map map, List list) {
        this.channel = channel;
        this.params = map;
        this.extras = list;
    }

    @Override
    public void run() {
        if (this.params != null) {
            // The removal changes the caller's own map, not a copy.
            this.params.remove("channel_id");
            this.channel.h.putAll(this.params);
        }
        this.channel.handleMsg(this.channel.i.obtainMessage(7, this.extras));
    }
}
