/*
 * Serializable chapter record with a long id, as in BookMenuItemInfo, and its price as text.
 */
package com.garrolin.rb.read.model.standard;

import java.io.Serializable;

/** A chapter whose text was fetched (or failed to be, e.g. not bought) for reading. */
public class DownloadBookContentItemInfo implements Serializable {
    public long id;
    public String name;
    public String price;
}
