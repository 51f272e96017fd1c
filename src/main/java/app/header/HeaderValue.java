/*
 * Splits a string such as "text/html; charset=utf-8" into a main value and an ordered map of named
 * parameters, built only through the static parse method.
 */
package app.header;

import java.util.LinkedHashMap;
import java.util.Map;

public class HeaderValue {
    public static final String EMPTY = "";

    private String value;
    private Map<String, String> params = new LinkedHashMap<>();

    private HeaderValue() {
    }

    public static HeaderValue parse(String source) {
        HeaderValue headerValueObject = new HeaderValue();

        // A null source throws here; an empty one yields an empty main value and no parameters.
        String[] headerValueParts = source.split(";");

        headerValueObject.value = headerValueParts[0].trim();

        for (int i = 1; i < headerValueParts.length; i++) {
            String[] headerValueParam = headerValueParts[i].split("=");

            String value = "";
            if (headerValueParam.length > 1) {
                value = headerValueParam[1].trim();

                // Strips one pair of matching outer quotes, so "utf-8" in double quotes becomes
                // utf-8.
                if ((value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) || (value.startsWith("'") && value.endsWith("'") && value.length() > 2)) {
                    value = value.substring(1, value.length() - 1);
                }
            }

            // A parameter without = gets an empty value; a repeated name keeps its first position
            // but takes the later value.
            headerValueObject.params.put(headerValueParam[0].trim(), value);
        }

        return headerValueObject;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
