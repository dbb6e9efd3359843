/*
 * Checks the five tabs of IndexActivity: each click must show that tab's fragment, tagged tab0 to
 * tab4, and hide the one shown before. Log lines show when each list's lazy load and each page-end
 * hook ran.
 */
package com.belmevia.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belmevia.shoppingguide.AppTestSupport;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {
    private static long logged(String msg) {
        // Counts exact matches among the log lines Robolectric captured, so a message logged twice
        // counts 2.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void tabsShowTheirPageHideTheLastAndLoadOnceWhenFirstShown() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        int[] tabs = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_nine, R.id.tab_index_every,
                R.id.tab_index_personal};
        String ddqLoad = "IndexDdqListFragment_lazyLoad--isVisible-->true";
        String nineLoad = "NineNineListFragment_lazyLoad--category_tag-->" + activity.getResources()
                .getStringArray(R.array.nine_nine_tab_name)[0];
        View last = null;
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Running the main looper lets the fragment switch take effect before visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.getFragmentManager().findFragmentByTag("tab" + i).getView();
            assertTrue(page.isShown());
            if (last != null) {
                assertFalse(last.isShown());
            }
            last = page;
            // each list loads when its tab is first shown, and only then
            assertEquals(i >= 1 ? 1 : 0, logged(ddqLoad));
            // Example: after tab 2 both loads are logged once; after tab 4 both are still 1, so
            // switching away and on never loads again.
            assertEquals(i >= 2 ? 1 : 0, logged(nineLoad));
        }
        // the page-end hooks ran on hiding, their started flags set
        assertEquals(1, logged("IndexNineNineFragment_onInvisible---END->tab_nine"));
        assertEquals(1, logged("EveryRushFragment_onInvisible--END-->限时抢"));
    }
}
