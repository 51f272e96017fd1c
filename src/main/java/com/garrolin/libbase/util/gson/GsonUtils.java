/*
 * Adds fromJsonList, which returns whatever GsonUtils2's fromJsonArray gives for the same
 * arguments.
 */
package com.garrolin.libbase.util.gson;

import java.util.List;

/**
 * The name some callers use for GsonUtils2, with its list form.
 */
public class GsonUtils extends GsonUtils2 {

    public static <T> List<T> fromJsonList(String json, Class<T> classOfT) {
        return fromJsonArray(json, classOfT);
    }
}
