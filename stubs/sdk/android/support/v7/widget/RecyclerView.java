package android.support.v7.widget;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only a Context constructor is declared, so this stub cannot be inflated from XML, unlike the
     * support-library RecyclerView, which also takes an AttributeSet.
     */
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
