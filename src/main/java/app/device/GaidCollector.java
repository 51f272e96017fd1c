/*
 * Adds the Google advertising id to a device header when the manager's config enables it. A
 * configured id is used as is; only when that is empty is it fetched through GaidFetcher, and
 * fetch failures are swallowed so the header is still written.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.log.i_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class GaidCollector extends HeaderCollector {
    public final Context context;
    public final DeviceManager manager;

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        // When the id is disabled the header is left untouched, yet fill still reports success.
        if (manager.config.isGaidEnabled()) {
            String gaid = manager.config.getGaid();
            // A configured id skips the fetch entirely.
            if (TextUtils.isEmpty(gaid)) {
                try {
                    gaid = GaidFetcher.fetch(this.context, manager);
                } catch (ExecutionException | InterruptedException ex) {
                    // failures keep the cached value
                } catch (TimeoutException ex) {
                    // Only a timeout is logged; the other caught failures leave gaid as it was,
                    // null or empty.
                    i_2.f().error("Query Gaid Timeout", ex, new Object[0]);
                } catch (Exception ex) {
                    // failures keep the cached value
                }
            }
            // Runs even when gaid is still empty after a failed fetch.
            JsonUtils.put(header, "google_aid", gaid);
        }
        return true;
    }

    public GaidCollector(Context context, DeviceManager manager) {
        super(false, false);
        this.context = context;
        this.manager = manager;
    }

    @Override
    public String getName() {
        return "Gaid";
    }
}
