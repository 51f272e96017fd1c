/*
 * Runs two calls on one c_2 channel in a fixed order: the static m with true, then p.
 */
package websocket;

import com.bytedance.common.wschannel.channel.c.a.c_2;

public class ChannelCloseTask implements Runnable {
    public final c_2 channel;
    public ChannelCloseTask(c_2 channel) {
        this.channel = channel;
    }
    @Override
    public void run() {
        c_2.m(this.channel, true);
        this.channel.p();
    }
}
