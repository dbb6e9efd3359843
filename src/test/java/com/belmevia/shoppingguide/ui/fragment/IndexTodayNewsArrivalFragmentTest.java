/*
 * Drives the home page's new-arrivals list and its floating controls through IndexActivity,
 * comparing what is shown with data.json. all walks a view tree depth first and collects a value
 * from every view with the given id; listed builds the expected titles for a day. The first test
 * checks today's grid, loading yesterday through the footer, the new flags, the position counter
 * and scrolling to top. The second taps banner pages and the floating ad and checks the links they
 * start, then a drag that starts nothing and closing the ad.
 */
package com.belmevia.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app640.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsArrivalFragmentTest extends AppTestSupport {
    /**
     * Visits a parent before its children, so values come in layout order.
     */
    private static <T> List<T> all(View view, int id, Function<View, T> value) {
        List<T> out = new ArrayList<>();
        if (view.getId() == id) out.add(value.apply(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i), id, value));
        }
        return out;
    }

    private static List<String> names(View view) {
        return all(view, R.id.item_snap_recycler_tv_goods_name, v -> ((TextView) v).getText().toString());
    }

    /** Titles of the data file's goods listed that many days ago, newest first. */
    private List<String> listed(int day) {
        // The data file is parsed again for each hour from 23 down to 0, so titles come newest
        // hour first and, within one hour, in file order.
        List<String> titles = new ArrayList<>();
        for (int hour = 23; hour >= 0; hour--) {
            for (JsonElement g : JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data.json")))
                    .getAsJsonObject().getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("day").getAsInt() == day && g.getAsJsonObject().get("hour").getAsInt() == hour) {
                    titles.add(g.getAsJsonObject().get("title").getAsString());
                }
            }
        }
        return titles;
    }

    @Test
    public void showsTodayInAGridAppendsYesterdayAndCountsThePosition() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // names only sees rows that exist as views, so this waits until at least one goods row has
        // been laid out.
        waitFor(() -> !names(list).isEmpty());
        List<String> today = listed(0);
        assertEquals(today, names(list));
        // a grid cell shows its title and price laid out, not squeezed to nothing
        for (int id : new int[]{R.id.item_snap_recycler_tv_goods_name, R.id.item_snap_recycler_tv_goods_price}) {
            TextView text = all(list, id, v -> (TextView) v).get(0);
            // A cell needs a size and text, and the measured text must fit its width times its
            // line count: 150 px of text in a 100 px wide view needs 2 lines.
            assertTrue(text.getWidth() > 0 && text.getHeight() > 0 && text.length() > 0);
            assertTrue(text.getPaint().measureText(text.getText().toString()) <= text.getWidth() * text.getLineCount());
        }
        View footer = activity.findViewById(R.id.item_xbtj_btn_load_yesterday);
        assertTrue(footer.isShown());

        footer.performClick();
        // Waits for yesterday's goods to be appended after today's.
        waitFor(() -> names(list).size() > today.size());
        List<String> both = new ArrayList<>(today);
        both.addAll(listed(1));
        assertEquals(both, names(list));
        // Today's rows must show the new flag and yesterday's hide it: with 3 today and 2
        // yesterday the flags read VISIBLE three times, then GONE twice.
        List<Integer> flags = new ArrayList<>(Collections.nCopies(today.size(), View.VISIBLE));
        flags.addAll(Collections.nCopies(both.size() - today.size(), View.GONE));
        assertEquals(flags, all(list, R.id.item_snap_recycler_linear_new_flag, View::getVisibility));
        // The footer must be gone once yesterday is loaded.
        assertTrue(!footer.isShown());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Running the looper applies the scroll, after which the float button must show with a
        // counter reading total over total, such as 5/5.
        shadowOf(Looper.getMainLooper()).idle();
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        assertTrue(floatBtn.isShown());
        assertEquals(both.size() + "/" + both.size(), ((TextView) activity.findViewById(R.id.tv_float_btn_num_current))
                .getText() + "/" + ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // After the to-top click runs, the list's first child must report a scroll offset of 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildAt(0).getScrollY());
    }

    /** A finger on the view: each triple is an action, x and y; then the looper runs. */
    private static void touch(View view, int... actionsAndPoints) {
        // Every event shares the time t, so each one's down time and event time are equal.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actionsAndPoints.length; i += 3) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actionsAndPoints[i], actionsAndPoints[i + 1], actionsAndPoints[i + 2], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapOnABannerPageOrTheFloatingAdOpensItsLink() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // Waits until the floating ad and the goods list are both showing before any tap.
        waitFor(() -> ad.isShown() && !names(activity.findViewById(R.id.swipe_target)).isEmpty());
        JsonObject data = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data.json"))).getAsJsonObject();
        // Dropping the trailing slash gives the prefix that each expected link is built on.
        String host = System.getProperty("api.base.url").replaceAll("/$", "");
        int[] ids = {R.id.img_new_banner, R.id.img_new_ad_banner, R.id.img_new_double_eleven_banner};
        String[] keys = {"banners", "ads", "double_eleven"};
        for (int i = 0; i < ids.length; i++) {
            // The first shown page with each banner id is tapped at 20, 50; its index in its
            // parent must match the position of its entry under the matching key of the file.
            View page = all(activity.findViewById(R.id.swipe_target), ids[i], v -> v).stream().filter(View::isShown).findFirst().get();
            touch(page, MotionEvent.ACTION_DOWN, 20, 50, MotionEvent.ACTION_UP, 20, 50);
            int position = ((ViewGroup) page.getParent()).indexOfChild(page);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The tap must start an ACTION_VIEW intent for the prefix plus that entry's url.
            assertEquals(host + data.getAsJsonArray(keys[i]).get(position).getAsJsonObject().get("url").getAsString(), opened.getDataString());
        }

        // A tap with no movement must open the float_ad link.
        touch(ad, MotionEvent.ACTION_DOWN, 20, 50, MotionEvent.ACTION_UP, 20, 50);
        assertEquals(host + data.getAsJsonObject("float_ad").get("url").getAsString(), shadowOf(activity).getNextStartedActivity().getDataString());
        // x goes 20, 5, -40 and y goes 50, 50, 30, so the moves add up to -60 and -20; the ad must
        // follow by exactly that much and, having been dragged, start nothing.
        touch(ad, MotionEvent.ACTION_DOWN, 20, 50, MotionEvent.ACTION_MOVE, 5, 50, MotionEvent.ACTION_MOVE, -40, 30, MotionEvent.ACTION_UP, -40, 30);
        assertEquals(-60, ad.getTranslationX(), 0);
        assertEquals(-20, ad.getTranslationY(), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        View close = activity.findViewById(R.id.linear_float_close);
        // A tap 5 px inside the close child's left edge, in the ad's own coordinates, must hide
        // the ad and start no activity.
        touch(ad, MotionEvent.ACTION_DOWN, close.getLeft() + 5, 5, MotionEvent.ACTION_UP, close.getLeft() + 5, 5);
        assertTrue(!ad.isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
