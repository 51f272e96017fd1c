/*
 * Forwards a page visit and its second-level name unchanged to the analytics tracker; the private
 * constructor leaves only the static call.
 */
package analysis;

import analytics.UmengEvents;

/**
 * Page statistics: a page counted under its first- and second-level name.
 */
public final class AnalysisHelper {
    private AnalysisHelper() {
    }

    public static void page(String page, String secondPage) {
        UmengEvents.trackPageCountWithSecond(page, secondPage);
    }
}
