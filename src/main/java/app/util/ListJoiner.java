/*
 * Static helpers that turn a list into one string, either comma-separated or run together with no
 * separator.
 */
package app.util;

import java.util.List;

public class ListJoiner {
    /**
     * 拼接List为String
     *
     * @param list List
     * @return 拼接好的String
     */
    public static String joinStrings(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string; otherwise the first element goes in bare and each
        // later one gets a leading comma, so there is no trailing separator: [a, b] gives a,b.
        if (!list.isEmpty()) {
            sb.append(list.get(0));
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    sb.append(",").append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 拼接List为String
     *
     * @param list List
     * @return 拼接好的String
     */
    public static String joinIntegers(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        if (!list.isEmpty()) {
            // Integers are appended by their decimal value, so [1, 22] gives 1,22.
            sb.append(list.get(0));
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    sb.append(",").append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 拼接List为String
     *
     * @param list List
     * @return 拼接好的String
     */
    public static String concatenate(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
