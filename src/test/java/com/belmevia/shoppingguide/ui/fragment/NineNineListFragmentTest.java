/*
 * Robolectric tests for the nine-nine list pages. open() taps the nine tab on a fresh
 * IndexActivity and keeps the fragment tagged "tab2", whose children are NineNineListFragment
 * pages, one per category tag. page() picks a child by its tag, loaded() waits for its answer and
 * reads the goods count, and shown() counts rows carrying a title.
 */
package com.belmevia.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.adapter.GoodsListAdapter;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NineNineListFragmentTest extends AppTestSupport {
    private IndexActivity activity;
    private android.app.Fragment nine;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_nine).performClick();
        // The tab click commits its fragment through the main looper, so without this idle
        // findFragmentByTag would not yet find "tab2".
        shadowOf(Looper.getMainLooper()).idle();
        nine = activity.getFragmentManager().findFragmentByTag("tab2");
    }

    /**
     * Compares the i-th name of nine_nine_tab_name with each child's category tag and returns null
     * when none matches; every child is cast, so a child of another type throws.
     */
    private NineNineListFragment page(int i) {
        String tag = activity.getResources().getStringArray(R.array.nine_nine_tab_name)[i];
        for (android.app.Fragment f : nine.getChildFragmentManager().getFragments()) {
            if (((NineNineListFragment) f).getCategoryTag().equals(tag)) return (NineNineListFragment) f;
        }
        return null;
    }

    private static int loaded(NineNineListFragment f) {
        // Waiting for both the adapter and the hidden loading layout makes a count of 0 mean an
        // empty answer, not a list that is not bound yet.
        waitFor(() -> f.getRecyclerView().getAdapter() != null && f.getLoadingLayout().getVisibility() == View.GONE);
        return ((GoodsListAdapter) f.getRecyclerView().getAdapter()).getGoodsCount();
    }

    private static int shown(NineNineListFragment f, String title) {
        ArrayList<View> v = new ArrayList<>();
        // findViewsWithText matches any text that contains the title, ignoring case, among the
        // rows laid out.
        f.getRecyclerView().findViewsWithText(v, title, View.FIND_VIEWS_WITH_TEXT);
        return v.size();
    }

    @Test
    public void tabsListTheirTagsGoods() {
        ViewGroup tabs = nine.getView().findViewById(R.id.custom_smart_text_tab);
        String[] titles = {"Silk scarf", "Denim skirt"};
        for (int i = 0; i < 2; i++) {
            tabs.getChildAt(i).performClick();
            NineNineListFragment f = page(i);
            // Tab 0 expects 12 goods and tab 1 expects 13, each showing its own title once and the
            // other tab's title not at all.
            assertEquals(12 + i, loaded(f));
            assertTrue(f.getView().isShown());
            assertEquals(1, shown(f, titles[i]));
            assertEquals(0, shown(f, titles[1 - i]));
        }
    }

    @Test
    public void noGoodsIsNoErrorAndBadRequestShowsReloadableError() {
        NineNineListFragment empty = NineNineListFragment.newInstance("none");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        assertEquals(0, loaded(empty));
        assertEquals(View.GONE, empty.getErrorReloadLayout().getVisibility());

        NineNineListFragment f = page(0);
        assertEquals(12, loaded(f));
        // Order 9 is the one this test expects the server to reject; refreshing is set by hand so
        // that the error path must be what stops it.
        f.getOrderView().setSelectedOrder(9);
        f.getSwipeLayout().setRefreshing(true);
        f.onRefresh();
        waitFor(() -> f.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertTrue(!f.getSwipeLayout().isRefreshing());
        f.getOrderView().setSelectedOrder(2);
        // With order 2 back, the error layout hides at the click itself, before any answer
        // arrives.
        f.getReloadButton().performClick();
        assertEquals(View.GONE, f.getErrorReloadLayout().getVisibility());
        assertEquals(12, loaded(f));
    }
}
