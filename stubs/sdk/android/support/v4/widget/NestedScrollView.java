package android.support.v4.widget;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    /**
     * Only a Context constructor is declared, so this stub cannot be inflated from XML, unlike the
     * support-library NestedScrollView, which also takes an AttributeSet.
     */
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
