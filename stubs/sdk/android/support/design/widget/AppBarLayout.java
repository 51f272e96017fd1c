package android.support.design.widget;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /**
     * This stub has only the Context constructor, unlike the support class, which also has
     * AttributeSet constructors.
     */
    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }
}
