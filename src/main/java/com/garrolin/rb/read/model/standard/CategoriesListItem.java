/*
 * Serializable category with a string id and a name.
 */
package com.garrolin.rb.read.model.standard;

import java.io.Serializable;

/** A category of the book library. */
public class CategoriesListItem implements Serializable {
    public String id;
    public String name;
}
