package android.support.v4.app;

/** Stand-in for the support-library class that ARouter 1.5.2 links against (its AAR is not jetified): the androidx class under the old name. */
public class Fragment extends androidx.fragment.app.Fragment {
}
