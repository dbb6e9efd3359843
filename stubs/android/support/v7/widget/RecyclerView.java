// Stand-in for the support library's android.support.v7.widget.RecyclerView: every adapter item through its
// own holder (no recycling), in rows of the layout manager's span inside a vertical scroll view; decoration
// offsets become margins; notify calls rebind (a detached list on attach); drags and scrolling are reported to the listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;
    private ScrollView scroller;
    private LinearLayout list;
    private boolean touching;
    private int scrollState;
    private float downY;
    private int pendingPosition = -1;
    /**
     * Any scroll made while no finger is down counts as settling here, and the state drops to idle
     * 100 ms after the last scroll or touch; the library's RecyclerView settles only during a
     * fling or smooth scroll.
     */
    private final Runnable settled = () -> setScrollState(touching ? scrollState : SCROLL_STATE_IDLE);

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Nothing to skip: the view's size never follows the adapter's contents here.
    }

    /**
     * A null manager is not accepted here, because the next line dereferences it, while the
     * library's RecyclerView accepts null.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layout.recycler = this;
        removeAllViews();
        scroller = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(list, MATCH, WRAP);
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrolled(y - oldY));
        addView(scroller, MATCH, MATCH);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.owner = null;
        for (ViewHolder holder : holders) {
            detach(holder.itemView);
        }
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) adapter.owner = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        arrange();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) return;
        if (list.isLayoutRequested()) {
            pendingPosition = position; // taken up in onLayout, once the rows have their places
        } else {
            scroller.scrollTo(0, top(position));
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (action == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (action == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            setScrollState(SCROLL_STATE_DRAGGING); // a vertical list drags whether or not its rows fill it
        }
        if (!touching) {
            removeCallbacks(settled);
            postDelayed(settled, 100);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rebuild();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int position = pendingPosition;
        pendingPosition = -1;
        scrollToPosition(position);
    }

    private void scrolled(int dy) {
        setScrollState(touching ? SCROLL_STATE_DRAGGING : SCROLL_STATE_SETTLING);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            // onScrolled comes only from scroller moves here; the library's RecyclerView also
            // calls it with 0, 0 when a layout changes the visible range.
            listener.onScrolled(this, 0, dy);
        }
        removeCallbacks(settled);
        postDelayed(settled, 100);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    void rebuild() {
        if (layout == null) return;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            detach(holders.remove(count).itemView);
        }
        // Every item is bound at once here, whether it is on screen or not; the library's
        // RecyclerView binds items only as it lays them out.
        for (int p = 0; p < count; p++) {
            bind(p);
        }
        arrange();
    }

    /** Binds one item, with a new holder when it has none of its view type; true when rows must be redone. */
    @SuppressWarnings("unchecked")
    private boolean bind(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = position < holders.size() ? holders.get(position) : null;
        boolean fresh = holder == null || holder.type != type;
        if (fresh) {
            if (holder != null) detach(holder.itemView);
            holder = adapter.onCreateViewHolder(this, type);
            holder.type = type;
            if (position < holders.size()) {
                holders.set(position, holder);
            } else {
                holders.add(holder);
            }
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return fresh || holder.itemView.getLayoutParams() != holder.applied;
    }

    /** Lays the holders' views out in rows of the span count. */
    void arrange() {
        if (list == null) return;
        list.removeAllViews();
        int span = layout.spanCount(), used = span;
        LinearLayout row = null;
        for (ViewHolder holder : holders) {
            int size = Math.max(1, Math.min(span, layout.spanSize(holder.position)));
            if (used + size > span) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                list.addView(row, MATCH, WRAP);
                used = 0;
            }
            used += size;
            detach(holder.itemView);
            row.addView(holder.itemView, params(holder, size, span));
        }
    }

    private LinearLayout.LayoutParams params(ViewHolder holder, int size, int span) {
        ViewGroup.LayoutParams own = holder.itemView.getLayoutParams();
        if (own != holder.applied) {
            holder.base = own; // set by the holder itself, not by an earlier arrange
        }
        own = holder.base;
        int height = own == null ? WRAP : own.height;
        LinearLayout.LayoutParams params = span > 1 ? new LinearLayout.LayoutParams(0, height, size)
                : new LinearLayout.LayoutParams(own == null ? MATCH : own.width, height);
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) own;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, holder.itemView, this);
            params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                    params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
        }
        holder.applied = params;
        return params;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Top of an item's view inside the scrolled list. */
    private int top(int position) {
        View view = holders.get(position).itemView;
        return ((View) view.getParent()).getTop() + view.getTop();
    }

    /** First (or last) position whose view overlaps the scroller's visible window, or -1. */
    int visiblePosition(boolean first) {
        if (scroller == null) return -1;
        int from = scroller.getScrollY(), to = from + scroller.getHeight(), found = -1;
        for (int p = 0; p < holders.size() && (found < 0 || !first); p++) {
            int top = top(p);
            if (top + holders.get(p).itemView.getHeight() > from && top < to) found = p;
        }
        return found;
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (owner != null && owner.isAttachedToWindow()) owner.rebuild(); // a detached list binds on attach
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1, type;
        ViewGroup.LayoutParams base, applied;

        /**
         * A null itemView is not checked here; the library's ViewHolder throws
         * IllegalArgumentException for it.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public static abstract class LayoutManager {
        RecyclerView recycler;

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }
    }

    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
