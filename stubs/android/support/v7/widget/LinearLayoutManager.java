// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: a vertical list (the
// only orientation callers ask for); its find methods give the first and last item in the RecyclerView's window.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public int findFirstVisibleItemPosition() {
        return recycler == null ? -1 : recycler.visiblePosition(true);
    }

    public int findLastVisibleItemPosition() {
        return recycler == null ? -1 : recycler.visiblePosition(false);
    }
}
