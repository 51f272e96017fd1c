/*
 * Serializable chapter entry carrying its own sort number plus its volume's id and sort number;
 * isFee, price and isBuy are kept as strings.
 */
package com.garrolin.rb.read.model.standard;

import java.io.Serializable;

/** One chapter in a book's table of contents. */
public class BookMenuItemInfo implements Serializable {
    public long id;
    public String name;
    public int sortNum;
    public String isFee;
    public String price;
    public String isBuy;
    public int volumeId;
    public String title;
    public int volumeSortNum;
    public String copyright;
}
