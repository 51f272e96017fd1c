/*
 * Implemented by ServerConfig. ServerManager builds its Retrofit on getBaseUrl, read when that
 * Retrofit is first built.
 */
package com.garrolin.libbase.server.interfaces;

/**
 * The server the app talks to: API base URL, cipher key, H5/share bases, WebSocket and ad slot.
 */
public interface IServerConfig {

    String getBaseUrl();

    String getKey();

    String getUrlH5();

    String getUrlShare();

    String getHomeWs();

    String getTxSlot();
}
