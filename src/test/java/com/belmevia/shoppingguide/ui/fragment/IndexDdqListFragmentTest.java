/*
 * Tests the rush-round list fragment inside IndexActivity: the current round's goods below one
 * banner row, a pull-down refresh, and recovery from a bad round through the reload button. rows
 * waits until loading has ended and no refresh is running before it counts adapter items, so
 * counts are taken after data arrives.
 */
package com.belmevia.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.model.RushBuyRoundBean;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqListFragmentTest extends AppTestSupport {
    private static String text(IndexDdqListFragment f, int id) {
        // findViewById returns the first match in the list's view tree, which the test reads as
        // the first goods row.
        return ((TextView) f.getRecyclerView().findViewById(id)).getText().toString();
    }

    private static int rows(IndexDdqListFragment f) {
        waitFor(() -> f.getLoadingLayout().getVisibility() == View.GONE && !f.getSwipeToLoadLayout().isRefreshing());
        return f.getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void currentRoundListsItsGoodsUnderItsBanners() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_ddq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IndexDdqListFragment f = (IndexDdqListFragment) activity.getFragmentManager().findFragmentByTag("tab1");
        // data.json rounds start at 8, 10, 12, 15, 20 h; before 8 h yesterday's 20 h round is on
        int[] hours = {8, 10, 12, 15, 20};
        String[][] first = {{"Cotton T-shirt", "¥9.90"}, {"Knit cardigan", "¥59.00"}, {"Denim skirt", "¥19.90"},
                {"Silk scarf", "¥8.80"}, {"Sports socks 5 pairs", "¥9.50"}};
        // Example: at 13 h the hours 8, 10 and 12 are not later, so round becomes 2, expecting 4
        // goods plus the banner row, 5 rows, led by Denim skirt at ¥19.90.
        int round = 4, hour = LocalTime.now().getHour();
        for (int i = 0; i < hours.length; i++) {
            if (hours[i] <= hour) round = i;
        }
        int[] goods = {4, 3, 4, 3, 5};
        // one banner header, then the goods
        assertEquals(goods[round] + 1, rows(f));
        assertEquals(first[round][0], text(f, R.id.item_snap_recycler_tv_goods_name));
        assertEquals(first[round][1], text(f, R.id.item_snap_recycler_tv_goods_price));
        assertEquals(View.GONE, f.getEmptyBaseView().getVisibility());

        // a pull down past the threshold refreshes
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y at x 50: down at 10, move to 400, up at 400, a 390 pixel
        // pull, with every event sharing one time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            f.getSwipeToLoadLayout().dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        assertTrue(f.getSwipeToLoadLayout().isRefreshing());
        // After the refresh the list must hold the same number of rows again.
        assertEquals(goods[round] + 1, rows(f));
    }

    @Test
    public void badRoundShowsErrorAndReloadLoadsAgain() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RushBuyRoundBean bad = new RushBuyRoundBean();
        // A round that is not a valid time must make the load fail and show the error layout with
        // loading hidden.
        bad.setRound("99:99");
        IndexDdqListFragment f = IndexDdqListFragment.newInstance(bad);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> f.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.getLoadingLayout().getVisibility());
        // Setting the round to 12:00 before reloading loads round index 2 of the first test: 4
        // goods plus the banner row, 5 rows, first Denim skirt.
        f.getRushBuyRound().setRound("12:00");
        f.getErrorReloadButton().performClick();
        // The error layout must hide as soon as reload is clicked, before the data arrives.
        assertEquals(View.GONE, f.getErrorReloadLayout().getVisibility());
        assertEquals(5, rows(f));
        assertEquals("Denim skirt", text(f, R.id.item_snap_recycler_tv_goods_name));
    }
}
