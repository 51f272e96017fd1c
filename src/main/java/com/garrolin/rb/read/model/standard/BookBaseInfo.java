/*
 * Serializable book record that is copied into history and shelf rows and also stored as JSON for
 * the current book.
 */
package com.garrolin.rb.read.model.standard;

import java.io.Serializable;

/** A book as the reader and the local shelf know it. */
public class BookBaseInfo implements Serializable {
    public int bookId;
    public String title;
    public String author;
    public String coverImg;
    public String copyright;
    public String readChapterName;
}
