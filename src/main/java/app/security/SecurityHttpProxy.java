/*
 * Adapts a shared static HTTP client to the a_2 interface. getInstance builds the client and the
 * proxy once, and each call converts between the report model types and forwards to that client.
 */
package app.security;

import android.content.Context;

import com.alipay.security.mobile.module.http.v2.a_2;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import report.ReportConverter;
import report.ReportRequest;
import report.ReportResult;
import rpc.RpcClientFactory;

public class SecurityHttpProxy implements a_2 {
    public static a_2 instance;
    public static com.alipay.security.mobile.module.http.a_2 httpClient;

    /**
     * A null context returns null. The url is used only on the first call with a non-null context;
     * later calls return the cached instance whatever url they pass.
     */
    public static a_2 getInstance(Context context, String url) {
        if (context == null) {
            return null;
        } else {
            if (instance == null) {
                httpClient = RpcClientFactory.create(context, url);
                instance = new SecurityHttpProxy();
            }

            return instance;
        }
    }

    @Override
    public ReportResult a(ReportRequest request) throws InterruptedException {
        // Converts the request to the client's model, calls the client, then converts the reply
        // back; httpClient must already have been set by getInstance.
        DataReportRequest dataReportRequest = ReportConverter.toDataReportRequest(request);
        return ReportConverter.toReportResult(httpClient.a(dataReportRequest));
    }

    @Override
    public boolean logCollect(String log) throws JSONException {
        return httpClient.logCollect(log);
    }
}
