package android.support.v4.content;

/** Stand-in for the support-library class that SmartRefreshLayout 2.x links against (its AARs are not jetified): the androidx class under the old name. */
public class ContextCompat extends androidx.core.content.ContextCompat {
}
