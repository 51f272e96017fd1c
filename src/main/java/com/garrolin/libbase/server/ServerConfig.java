/*
 * Holds one server's API, H5, share and WebSocket addresses, with three fixed subclasses;
 * ServerManager keeps the chosen one. System properties are read on every getter call, so setting
 * them changes later reads, though a Retrofit that is already built keeps the base URL it read.
 */
package com.garrolin.libbase.server;

import com.garrolin.libbase.server.interfaces.IServerConfig;

/**
 * The three server set-ups (Debug, PreRelease, Release). The system property {@code stub.server.url},
 * when set, points the API and H5 bases at that server instead (a local stand-in backend).
 */
public abstract class ServerConfig implements IServerConfig {

    public static final String URL_SETTING = "stub.server.url";
    public static final String MODE_SETTING = "server.mode";

    private final String baseUrl;
    private final String urlH5;
    private final String urlShare;
    private final String homeWs;

    protected ServerConfig(String baseUrl, String urlH5, String urlShare, String homeWs) {
        this.baseUrl = baseUrl;
        this.urlH5 = urlH5;
        this.urlShare = urlShare;
        this.homeWs = homeWs;
    }

    /**
     * The config the server manager was set up with.
     */
    public static IServerConfig get() {
        return ServerManager.get().getServerConfig();
    }

    /**
     * "serverPre", "serverRelease", or else debug; from the setting {@code server.mode}.
     */
    public static String getConfigMode() {
        // With the property unset, the mode is "serverDebug".
        return System.getProperty(MODE_SETTING, "serverDebug");
    }

    private static String override() {
        return System.getProperty(URL_SETTING);
    }

    @Override
    public String getBaseUrl() {
        // The override is read on each call, so each call sees the property as it stands at that
        // moment. Retrofit needs a base URL ending in "/", as the fixed ones do, so an override
        // should end in one too.
        return override() != null ? override() : baseUrl;
    }

    @Override
    public String getKey() {
        return "YOUR_DES_KEY";
    }

    @Override
    public String getUrlH5() {
        // "app-fiction" is appended directly to the override, so an override ending in a slash
        // yields its path followed by app-fiction.
        return override() != null ? override() + "app-fiction" : urlH5;
    }

    @Override
    public String getUrlShare() {
        // The share base has no override.
        return urlShare;
    }

    @Override
    public String getHomeWs() {
        // The WebSocket base has its own property, independent of the API override.
        return System.getProperty("stub.ws.url", homeWs);
    }

    @Override
    public String getTxSlot() {
        return "YOUR_TX_SLOT_ID";
    }

    public static class Debug extends ServerConfig {
        /**
         * Each subclass fixes all four addresses, and only the hosts differ between them.
         */
        public Debug() {
            super("https://api-test.reader.example/api/reader/client/", "https://h5-test.reader.example/app-fiction",
                    "https://m-test.bookshare.example", "wss://ws-test.reader.example/websocket/");
        }
    }

    public static class PreRelease extends ServerConfig {
        public PreRelease() {
            super("https://api-pre.reader.example/api/reader/client/", "https://h5-pre.reader.example/app-fiction",
                    "https://m-pre.bookshare.example", "wss://ws-pre.reader.example/websocket/");
        }
    }

    public static class Release extends ServerConfig {
        public Release() {
            super("https://api.reader.example/api/reader/client/", "https://api.reader-app.example/app-fiction",
                    "https://m.bookshare.example", "wss://ws.reader.example/websocket/");
        }
    }
}
