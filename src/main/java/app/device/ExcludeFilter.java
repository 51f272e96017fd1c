/*
 * Header filter that accepts a header name only when the set it is checked against does not
 * contain it.
 */
package app.device;

import java.util.HashMap;
import java.util.HashSet;

public class ExcludeFilter extends BaseFilter {
    public ExcludeFilter(HashSet<String> set, HashMap<String, HashSet<String>> map) {
        super(set, map);
    }

    @Override
    public boolean accepts(String header) {
        // Uses the set passed to the constructor; acceptsFrom does the same test against a
        // caller-supplied set.
        return !this.set.contains(header);
    }

    @Override
    public boolean acceptsFrom(HashSet<String> set, String header) {
        return !set.contains(header);
    }
}
