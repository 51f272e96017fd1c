/*
 * Three named modes, HIDE, END and RIGHT, with no data or behavior attached.
 */
package com.garrolin.appread.server.entity.reading;

public enum SegmentMode {
    HIDE,
    END,
    RIGHT

}
