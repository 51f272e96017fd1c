/*
 * Read-only directory of a book; the two flag methods turn its string codes into booleans.
 */
package com.garrolin.libservice.server.entity.read;

import java.util.ArrayList;

/**
 * A book's chapter directory: the book's name, author, state, fee style and its chapters.
 */
public class ChapterFrame {
    private String bookName;
    private String authorName;
    private String endState;
    private String feeStyle;
    private String latestChapterName;
    private String bookType;
    private String isJapan;
    /**
     * Null when the field is missing; getChapterList hands out this same list.
     */
    private ArrayList<Chapter> chapterList;

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getEndState() {
        return endState;
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public ArrayList<Chapter> getChapterList() {
        return chapterList;
    }

    /** A manga rather than a novel (bookType "2"). */
    public boolean isManga() {
        // Compares from the literal, so a null bookType counts as a novel rather than throwing;
        // any value other than "2" also counts as a novel.
        return "2".equals(bookType);
    }

    /** A manga read right to left. */
    public boolean isMangaJap() {
        // Only "1" counts; null or any other value means the manga is not read right to left.
        return "1".equals(isJapan);
    }
}
