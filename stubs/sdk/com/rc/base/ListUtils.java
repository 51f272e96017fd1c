// Stand-in for com.rc.base (the ad layer's utility library): list helpers, from their callers.
package com.rc.base;

import java.util.List;

public class ListUtils {
    /** The items joined by commas, as the server reads id lists. */
    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) builder.append(",");
            builder.append(item);
        }
        return builder.toString();
    }
}
