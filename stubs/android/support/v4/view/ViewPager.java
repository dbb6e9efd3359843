// Stand-in for the support library's android.support.v4.view.ViewPager. It keeps the adapter's pages
// within the offscreen limit of the current one, shows the current page and hides the others, and tells
// its listeners when the page changes. A horizontal fling turns the page (not animated).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private final GestureDetector swipe;
    private PagerAdapter adapter;
    private int current;
    private int limit = 1;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                setCurrentItem(current + (vx < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        if (adapter != null) {
            for (int k = 0; k < pages.size(); k++) {
                adapter.destroyItem(this, pages.keyAt(k), pages.valueAt(k));
            }
            pages.clear();
            adapter.pager = null;
        }
        adapter = pagerAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        // smoothScroll is ignored, so the page changes at once, while the library's ViewPager can
        // animate the change.
        current = item;
        populate();
        // Only onPageSelected reaches listeners here; the support library's ViewPager also reports
        // onPageScrolled and onPageScrollStateChanged as the page moves.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int pageLimit) {
        limit = Math.max(1, pageLimit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    void populate() {
        if (adapter == null) return;
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        for (int k = pages.size() - 1; k >= 0; k--) {
            int position = pages.keyAt(k);
            if (position >= count || Math.abs(position - current) > limit) {
                adapter.destroyItem(this, position, pages.valueAt(k));
                pages.removeAt(k);
            }
        }
        for (int i = Math.max(0, current - limit); i <= Math.min(count - 1, current + limit); i++) {
            if (pages.get(i) == null) pages.put(i, adapter.instantiateItem(this, i));
        }
        if (count > 0) adapter.setPrimaryItem(this, current, pages.get(current));
        for (int k = 0; k < getChildCount(); k++) {
            show(getChildAt(k));
        }
    }

    private void show(View child) {
        Object page = pages.get(current);
        // Pages other than the current one are set to GONE here, while the library's ViewPager
        // lays its pages out side by side and scrolls between them.
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) show(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        swipe.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe.onTouchEvent(event);
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
