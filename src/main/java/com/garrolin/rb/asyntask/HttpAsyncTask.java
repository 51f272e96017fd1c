/*
 * Runs an Alipay payment off the main thread and hands the result to a Command. doInBackground
 * calls PayTask.payV2 with the order string, and onPostExecute, back on the main thread, stores
 * the returned map in the command and then runs it.
 */
package com.garrolin.rb.asyntask;

import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.garrolin.rb.commond.Command;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;

import java.util.Map;

public class HttpAsyncTask extends AsyncTask {
    private final BaseMvpActivity activity;
    private final Command command;
    String orderInfo;

    public HttpAsyncTask( String orderInfo, Command command, BaseMvpActivity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
        this.command = command;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        PayTask alipay = new PayTask(activity);
        // Passing true asks the SDK to show its loading indicator while the payment is in
        // progress.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        Map<String, String> result = (Map<String, String>) o;
        command.setResult(result);
        command.execute();
    }
}
