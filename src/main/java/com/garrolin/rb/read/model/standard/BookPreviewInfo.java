package com.garrolin.rb.read.model.standard;

import java.io.Serializable;

/** The book shown on the detail page. */
public class BookPreviewInfo implements Serializable {
    public int bookId;
    public String title;
    public String author;
    public String coverImg;
    public String copyright;
}
