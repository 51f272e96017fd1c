package android.support.v4.view.animation;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
