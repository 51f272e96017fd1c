/*
 * Static, stateless text helpers: building URL query strings, counting words in mixed wide and
 * ASCII text, shortening large counts with a w suffix, masking phone numbers, turning cents into a
 * two-decimal amount, wrapping keyword characters in font tags, and stripping or normalizing
 * spaces. removeAllSpaces and normalizeText reuse toFullWidthIndent to get the ideographic space
 * they strip, and highlight delegates to highlightKeyword with the day color.
 */
package app.text;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StringUtils {
    /**
     * Keys are appended as they are and values are URL-encoded as UTF-8, so {q: "a b"} yields
     * "q=a+b&". A null or empty value gives "key=&". Every pair, the last included, ends with "&",
     * and pairs follow the map's iteration order. An empty map returns an empty string; params
     * must not be null.
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuffer query = new StringBuffer();
        if (params.size() > 0) {
            Iterator<String> keys = params.keySet().iterator();

            while(keys.hasNext()) {
                String key = keys.next();
                query.append(key + "=");
                if (TextUtils.isEmpty(params.get(key))) {
                    query.append("&");
                } else {
                    String value = params.get(key);

                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    query.append(value + "&");
                }
            }
        }

        return query.toString();
    }

    // Counts Chinese characters and full-width punctuation one by one, plus runs of ASCII words.
    public static int countWords(String context) {
        // context must not be null; the emptiness check uses the trimmed text, but both counts
        // below run on the original string.
        String trimmed = context.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return 0;
        } else {
            StringBuilder pattern = new StringBuilder();
            pattern.append("[^\\u4e00-\\u9fa5\uff0c\u3002\u300a\u300b\uff1f\uff1b\u2019\u2018\uff1a\u201c\u201d\u3010\u3011\u3001\uff09\uff08\u2026\u2026\uffe5\uff01\u00b7\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19\uff10\uff31\uff37\uff25\uff32\uff34\uff39\uff35\uff29\uff2f\uff30\uff21\uff33\uff24\uff26\uff27\uff28\uff2a\uff2b\uff2c\uff3a\uff38\uff23\uff36\uff22\uff2e\uff2d\uff51\uff57\uff45\uff52\uff54\uff59\uff55\uff49\uff4f\uff50\uff41\uff53\uff44\uff46\uff47\uff48\uff4a\uff4b\uff4c\uff5a\uff58\uff43\uff56\uff42\uff4e\uff4d\uff40\uff0d\uff1d\uff3b\uff3d\uff3c\uff1b\uff07\uff0c\uff0e\uff0f\uff5e\uff01\uff20\uff03\uff04\uff05\uff3e\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff5b\uff5d\uff5c\uff1a\uff02\uff1c\uff1e\uff1f\uff5e\uff01\uff03\uffe5\u2026\u2026\u00d7\u2014\u2014\u201c\u201d\u300a\u300b\u3010\u3011\uff1b\u2018\uff0c\u3002\u3001\u00b7]");
            // Deletes every character outside the listed wide set, so the remaining length is the
            // number of wide characters.
            int wideCount = context.replaceAll(pattern.toString(), "").length();
            // Each character outside the ASCII letter, digit and punctuation class becomes a
            // space, and each non-blank piece between spaces counts as one word; "hello, world"
            // gives the pieces "hello," and "world", so 2 words and 0 wide characters.
            String[] words = context.replaceAll("[^(a-zA-Z0-9`\\-=';.,/~!@#$%^&*()_+|}{\":><?\\[\\])]", " ").split(" ");
            int length = words.length;
            int wordCount = 0;

            int i;
            for(i = 0; i < length; ++i) {
                String word = words[i];
                // Neighbouring separators split into empty pieces, which are skipped here.
                if (word.trim().length() != 0) {
                    ++wordCount;
                }
            }

            return wideCount + wordCount;
        }
    }

    /**
     * Values below 10000, negatives included, print as they are. Larger ones are divided by 10000
     * and cut to one decimal, not rounded: 12345 gives 1.2345, printed "1.2w"; 19999 gives "1.9w";
     * and 10000 gives "1w" because the pattern drops a zero fraction.
     */
    public static String formatCount(int number) {
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.DOWN);
        String result;
        if (number < 10000) {
            result = String.valueOf(number);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(format.format((double)number / 10000.0));
            builder.append("w");
            result = builder.toString();
        }

        return result;
    }

    /**
     * Same rule as formatCount applied to the parsed value; null, empty or non-integer text gives
     * "0".
     */
    public static String formatCountStr(String numberStr) {
        if (!TextUtils.isEmpty(numberStr)) {
            String result;
            try {
                int number = Integer.parseInt(numberStr);
                DecimalFormat format = new DecimalFormat("#.#");
                format.setRoundingMode(RoundingMode.DOWN);
                if (number < 10000) {
                    result = String.valueOf(number);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(format.format((double)number / 10000.0));
                    builder.append("w");
                    result = builder.toString();
                }

                return result;
            } catch (Exception e) {
                return "0";
            }
        } else {
            return "0";
        }
    }

    public static String maskPhone(String phone) {
        // Null or empty strings, or strings of 7 characters or fewer, come back unchanged.
        // Otherwise each non-overlapping run of 11 digits has its middle four masked, so
        // "12345678901" becomes "123****8901"; text with no such run is returned as it is.
        return TextUtils.isEmpty(phone) || phone.length() <= 7 ? phone : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static int discountPrice(String price, double discount) {
        // Multiplies, then floors: "1999" at 0.85 gives about 1699.15 and then 1699. Price text
        // that does not parse throws NumberFormatException.
        return (int)Math.floor(Double.parseDouble(price) * discount);
    }

    public static String centsToYuan(int price) {
        try {
            // Divides by 100 and prints exactly two decimals with at least one integer digit:
            // 12345 gives "123.45" and 5 gives "0.05".
            DecimalFormat format = new DecimalFormat("######0.00");
            format.setRoundingMode(RoundingMode.DOWN);
            return format.format((double)price / 100.0);
        } catch (Exception e) {
            return "0.00";
        }
    }

    // Wraps each earliest match of any keyword character in a colored font tag.
    public static StringBuffer highlightKeyword(String str, String keyword, StringBuffer stringBuffer, boolean isNight) {
        // With no keyword the input comes back in a new buffer, and the buffer passed in is left
        // untouched.
        if (TextUtils.isEmpty(keyword)) {
            return new StringBuffer(str);
        } else {
            // Each keyword character is searched on its own, so the keyword need not appear as a
            // whole.
            ArrayList chars = new ArrayList();

            for(char c : keyword.toCharArray()) {
                chars.add(String.valueOf(c));
            }

            int start = str.length();
            String match = "";

            int i;
            // Scans from the last keyword character to the first and keeps the smallest index
            // found; every candidate is one character long, so once start moves, match is a single
            // character.
            for(i = chars.size() - 1; i >= 0; i--) {
                String current = (String)chars.get(i);
                int indexOf = str.indexOf(current);
                if (indexOf == -1) {
                    chars.remove(i);
                } else if (indexOf < start) {
                    start = indexOf;
                    match = current;
                }
            }

            // If start still equals the length, no keyword character occurs, so the rest is copied
            // unchanged and recursion stops.
            if (start == str.length()) {
                stringBuffer.append(str);
            } else {
                stringBuffer.append(str.substring(0, start));
                if (isNight) {
                    StringBuilder nightTag = new StringBuilder();
                    nightTag.append("<font color='#DD5A6E'>");
                    nightTag.append(str.substring(start, match.length() + start));
                    nightTag.append("</font>");
                    stringBuffer.append(nightTag.toString());
                } else {
                    StringBuilder dayTag = new StringBuilder();
                    dayTag.append("<font color='#FF0000'>");
                    dayTag.append(str.substring(start, match.length() + start));
                    dayTag.append("</font>");
                    stringBuffer.append(dayTag.toString());
                }

                // Recurses on the text after the match and appends into the same buffer, so every
                // occurrence gets wrapped. For example, "abcb" with keyword "b" appends a, a
                // tagged b, c and a second tagged b. Recursion depth grows with the number of
                // matches.
                highlightKeyword(str.substring(match.length() + start, str.length()), keyword, stringBuffer, isNight);
            }

            return stringBuffer;
        }
    }

    /**
     * Same threshold and cut-down rounding as formatCount, with the unit character appended: 9999
     * gives "9999字" and 25000 gives "2.5w字".
     */
    public static String formatCountWithUnit(int number) {
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.DOWN);
        String result;
        if (number < 10000) {
            result = number + "字";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(format.format((double)number / 10000.0));
            builder.append("w字");
            result = builder.toString();
        }

        return result;
    }

    // Replaces a space at index 0 or 1 with an ideographic space.
    public static String toFullWidthIndent(String input) {
        char[] chars = input.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            if (chars[i] == 32 && (i == 0 || i == 1)) {
                chars[i] = 12288;
            }
        }

        return new String(chars);
    }

    public static boolean isDarkTheme(String url) {
        // Needs a '?' that is not the first character. Only the text between the first and second
        // '?' is split into pairs. A key without '=' maps to an empty string, and a repeated key
        // keeps its last value. The result is true only when theme is exactly "1", as in
        // "page?theme=1&x=2"; "page?" splits into one part and gives false.
        if (!TextUtils.isEmpty(url) && url.contains("?") && url.indexOf("?") > 0) {
            String[] parts = url.split("\\?");
            if (parts.length < 2) {
                return false;
            }
            String[] pairs = parts[1].split("&");
            HashMap params = new HashMap();

            for(int i = 0; i < pairs.length; ++i) {
                String[] pair = pairs[i].split("=");
                params.put(pair[0], pair.length > 1 ? pair[1] : "");
            }

            return TextUtils.equals((String)params.get("theme"), "1");
        } else {
            return false;
        }
    }

    public static String removeAllSpaces(String src) {
        // Trims, removes every ASCII space and every ideographic space, then turns each CR or LF
        // into a space. The newline step comes last so the spaces it inserts survive: "a b\nc"
        // becomes "ab c". Null or empty input gives "".
        return !TextUtils.isEmpty(src) ? src.trim().replaceAll(" ", "").replaceAll(toFullWidthIndent(" "), "").replaceAll("\r|\n", " ") : "";
    }

    public static String normalizeText(String src) {
        // Like removeAllSpaces but keeps ASCII spaces inside the text, though trim still strips
        // them at the ends.
        return !TextUtils.isEmpty(src) ? src.trim().replaceAll(toFullWidthIndent(" "), "").replaceAll("\r|\n", " ") : "";
    }

    public static StringBuffer highlight(String str, String keyword, StringBuffer stringBuffer) {
        return highlightKeyword(str, keyword, stringBuffer, false);
    }

    // True only when the whole string is a single character outside the 0x00-0xff range.
    public static boolean containsNonAscii(String str) {
        // The range covers all of Latin-1, so a lone "é" gives false, and any string of two or
        // more characters also gives false.
        return str.matches("[^\\x00-\\xff]");
    }
}
