/*
 * Read-only holder of two strings, url and file; nothing here sets them.
 */
package com.garrolin.appread.server.entity.reading;

/**
 * A speech voice package listed in tts.json: the zip to download and the voice file inside it.
 */
public class TtsRes {
    private String url;
    private String file;

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
