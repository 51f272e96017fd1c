package android.support.v4.view;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
