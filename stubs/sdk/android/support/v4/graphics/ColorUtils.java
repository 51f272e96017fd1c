package android.support.v4.graphics;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public final class ColorUtils {
    /**
     * Only compositeColors, of the support class's many methods.
     */
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
