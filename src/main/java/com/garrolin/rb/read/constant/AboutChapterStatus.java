/*
 * Holds two chapter-status string constants, each equal to its own field name.
 */
package com.garrolin.rb.read.constant;

/**
 * 章节状态：完结，连载
 */
public class AboutChapterStatus {
    public static final String END = "END";
    public static final String SERIALIZE = "SERIALIZE";
}
