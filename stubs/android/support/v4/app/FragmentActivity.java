// Stand-in for the support library's android.support.v4.app.FragmentActivity. Glide's with() overloads
// name it; the app's own screens are plain Activities.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
