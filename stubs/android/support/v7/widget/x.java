// Stand-in for the support library's RecyclerView.LayoutParams, which the app calls x.a_2.
package android.support.v7.widget;

import android.view.ViewGroup;

public class x {
    public static class a_2 extends ViewGroup.MarginLayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }
    }
}
