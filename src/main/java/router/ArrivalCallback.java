package router;

import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * A navigation callback that only needs onArrival (ARouter's NavCallback).
 */
public abstract class ArrivalCallback extends NavCallback {
}
