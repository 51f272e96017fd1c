/*
 * Starts a connect on a channel unless the channel's e is 1, 4 or 5. The state is read while
 * holding the channel's monitor. Then params, with channel_id removed, are merged into h, and
 * handleMsg receives a code 2 message carrying extras.
 */
package websocket;

import com.bytedance.common.wschannel.channel.c.a.c_2;

import java.util.List;
import java.util.Map;

public class ConnectTask implements Runnable {
    public final c_2 channel;
    public final Map params;
    public final List extras;
    public ConnectTask(c_2 channel, Map map, List list) {
        this.channel = channel;
        this.params = map;
        this.extras = list;
    }

    @Override
    public void run() {
        int state;
        synchronized (this.channel) {
            state = this.channel.e;
        }
        if (state != 4 && state != 1 && state != 5) {
            if (this.params != null) {
                this.params.remove("channel_id");
                this.channel.h.putAll(this.params);
            }
            this.channel.handleMsg(this.channel.i.obtainMessage(2, this.extras));
            return;
        }
        new StringBuilder().append("cancel connect :").append(",current state = ").append(state);
    }
}
