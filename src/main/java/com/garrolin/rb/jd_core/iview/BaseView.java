/*
 * View contract that also tags and cancels requests, and shows error text.
 */
package com.garrolin.rb.jd_core.iview;

import com.garrolin.rb.jd_core.http.rx.RxDisposeRequest;

public interface BaseView extends RxDisposeRequest {

    void onError(String resultMsg);
}
