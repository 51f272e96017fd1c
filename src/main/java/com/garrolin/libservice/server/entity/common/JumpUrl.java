/*
 * Holds one read-only path string, which is null when the field is missing.
 */
package com.garrolin.libservice.server.entity.common;

/**
 * The page an H5 page asks the app to open (routerPushPath).
 */
public class JumpUrl {
    private String path;

    public String getPath() {
        return path;
    }
}
