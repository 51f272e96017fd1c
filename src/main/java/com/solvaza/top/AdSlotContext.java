/*
 * Carries everything an ad loader needs about one slot: the context and listener fixed at
 * construction, a container set later, load settings, and two mutable maps that callers fill with
 * request options and report data. The maps and the main-thread handler are handed out directly,
 * so whatever one caller puts into them is what every later reader sees.
 */
package com.solvaza.top;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.AdObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad slot of the app: where it shows (context, container), who listens, and how it asks and
 * reports. L is the listener of the slot's kind of ad.
 */
public class AdSlotContext<L extends AdListener> implements AdObject {
    private final Context context;
    private final L listener;
    /**
     * Null until setContainer is called.
     */
    private RelativeLayout container;
    /**
     * refreshInterval starts at 30 seconds and adCount starts at 1.
     */
    private int refreshInterval = 30;
    private int adCount = 1;
    private long autoCloseDelay;
    private final Map<String, String> requestOptions = new HashMap<>();
    private final Map<String, String> reportParams = new HashMap<>();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread built the slot.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdSlotContext(Context context, L listener) {
        this.context = context;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public L getListener() {
        return listener;
    }

    /**
     * Returns the same listener as getListener.
     */
    public L getAdListener() {
        return listener;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    /** Seconds between two banners. */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getAdCount() {
        return adCount;
    }

    /** Milliseconds after which an interstitial closes itself; 0 keeps it open. */
    public long getAutoCloseDelay() {
        return autoCloseDelay;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * This getter and the next four all return the same map, so an entry put through any one of
     * them is read by all.
     */
    public Map<String, String> getRequestOptions() {
        return requestOptions;
    }

    public Map<String, String> getRequestOption() {
        return requestOptions;
    }

    public Map<String, String> getRequestParam() {
        return requestOptions;
    }

    public Map<String, String> getRequestExtra() {
        return requestOptions;
    }

    public Map<String, String> getLoadParams() {
        return requestOptions;
    }

    /**
     * Shared with getAdInfo; a reporter holding this map also sees entries added after it got the
     * map.
     */
    public Map<String, String> getReportParams() {
        return reportParams;
    }

    /** What the reporters send along with each event. */
    public Map<String, String> getAdInfo() {
        return reportParams;
    }
}
