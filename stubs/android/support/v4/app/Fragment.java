// Stand-in for the support library's android.support.v4.app.Fragment (served only as an AAR): the platform
// Fragment, whose FragmentManager runs the lifecycle, child fragments included.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
