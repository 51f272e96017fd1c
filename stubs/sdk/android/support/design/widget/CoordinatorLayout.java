package android.support.design.widget;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Only a Context constructor, unlike the support class.
     */
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
