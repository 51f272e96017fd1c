package com.renrui.libraries.util;

/** Stand-in for the renrui utility library: the null-safe checks the reader code calls. */
public class UtilitySecurity {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
