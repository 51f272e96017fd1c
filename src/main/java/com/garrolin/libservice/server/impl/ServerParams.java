package com.garrolin.libservice.server.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters shared by every request, merged into each request's JSON by ServerApi.formatParams.
 */
public class ServerParams {

    private static final ServerParams INSTANCE = new ServerParams();

    private final Map<String, String> params = new HashMap<>();

    public static ServerParams get() {
        return INSTANCE;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
