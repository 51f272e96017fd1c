/*
 * Carries the list of chapters a batch download returns; the getter gives the list itself, or null
 * if absent.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.List;

/**
 * The chapters of a batch download, each with its (encrypted) content.
 */
public class DownloadResult {
    private List<Chapter> contents;

    public List<Chapter> getContents() {
        return contents;
    }
}
