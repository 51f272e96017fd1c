/*
 * Abstract callbacks for a closed or failed c_2, giving the close code and reason, or the error
 * and a possibly null Response.
 */
package wschannel;

import androidx.annotation.Nullable;

import com.bytedance.common.wschannel.channel.c.a.q.c_2;

import okhttp3.Response;

public abstract class ChannelListener {

    public abstract void onClose(c_2 channel, int code, String reason);

    public abstract void onError(c_2 channel, Throwable throwable, @Nullable Response response);

}
