/*
 * When run, wraps its channel in a ChannelCloseTask and hands it to the channel's i.post instead
 * of running it directly.
 */
package websocket;

import com.bytedance.common.wschannel.channel.c.a.c_2;

public class CloseTaskPoster implements Runnable {
    public final c_2 channel;
    public CloseTaskPoster(c_2 channel) {
        this.channel = channel;
    }
    @Override
    public void run() {
        c_2 channel = this.channel;
        ChannelCloseTask task = new ChannelCloseTask(channel);
        channel.i.post(task);
    }
}
