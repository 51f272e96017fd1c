/*
 * Holds the page size and builds the API root: the system property stub.server.url when it is set
 * and non-empty, otherwise a built-in host, with the client path appended.
 */
package com.garrolin.rb.read.constant;

/** The reader's interface constants: the server the request models address, and the page size. */
public class ConstantInterFace {
    public static final int pageSize = 20;

    /** The rb API's root: the setting {@code stub.server.url} when set, else the code's own server. */
    public static String getInterfaceDomain() {
        String url = System.getProperty("stub.server.url");
        return (url == null || url.isEmpty() ? "https://api.reader.example/" : url) + "api/reader/client/";
    }
}
