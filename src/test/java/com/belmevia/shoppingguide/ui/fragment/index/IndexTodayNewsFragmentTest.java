/*
 * Robolectric tests for the today-news home tab. start() opens IndexActivity with a given intent
 * and waits for the server's tabs, and shownCid() reads the "cid" argument of the page the pager
 * shows, found by the tag FragmentPagerAdapter gives its pages. The tests pick a category in the
 * pop-up grid, open a category from a push extra, and close the pop-up with the back key.
 */
package com.belmevia.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.belmevia.shoppingguide.ui.widget.HackyViewPager;
import com.belmevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest extends AppTestSupport {
    private IndexActivity activity;
    private HackyViewPager pager;

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // The tab layout has more than one child only after the server's categories come in.
        waitFor(() -> tabs.getChildCount() > 1);
        pager = activity.findViewById(R.id.viewpager);
    }

    private String shownCid() {
        Fragment home = activity.getFragmentManager().findFragmentByTag("tab0");
        // Pages live in the child manager of the fragment tagged "tab0", tagged
        // "android:switcher:" plus the pager's id and the page index, as
        // FragmentPagerAdapter.instantiateItem builds them.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":"
                + pager.getCurrentItem()).getArguments().getString("cid");
    }

    private void openPop() {
        activity.findViewById(R.id.linear_today_deploy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsFollowTheServerAndAPickInThePopSelectsItsPage() {
        start(new Intent());
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        List<String> names = new ArrayList<>();
        // Child 0 is skipped; the names compared are the server's categories.
        for (int i = 1; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Women", "Food", "Home", "Beauty"), names);
        assertEquals(0, pager.getCurrentItem());

        openPop();
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // The grid offers every tab, the first included.
        assertEquals(tabs.getChildCount(), grid.getCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // Only laid-out cells are checked: each name must fit on one line with nothing cut
            // off.
            assertEquals(cell.getText() + " on one line", 1, cell.getLineCount());
            assertEquals(0, cell.getLayout().getEllipsisCount(0));
        }
        // Position 2 must select pager page 2, whose cid is "2", and close the pop-up.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("2", shownCid());
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
    }

    @Test
    public void aPushedCategoryIsShownOnceAndBackClosesThePop() {
        start(new Intent().putExtra("push_cid", "3"));
        waitFor(() -> pager.getCurrentItem() != 0);
        assertEquals("3", shownCid());
        // The push flag is cleared once used, so the pushed category is not shown a second time.
        assertFalse(IndexActivity.isFromPush);

        openPop();
        // With the pop-up open, the activity consumes the back key to close it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        // With the pop-up closed, the fragment no longer claims the back key.
        assertFalse(IndexTodayNewsFragment.consumeBackKey(KeyEvent.KEYCODE_BACK, null));
    }
}
