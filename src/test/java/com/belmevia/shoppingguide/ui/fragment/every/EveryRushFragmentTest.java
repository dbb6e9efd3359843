/*
 * Robolectric tests for the every-day rush screen, checked against the rounds and goods in the
 * test resource data.json. shown() walks the view tree for visible TextViews with an id, counts()
 * turns the countdown texts into seconds, and toNextRound() compares them with the seconds left to
 * the nearest round hour. Other tests drag and pull the list to refresh it through the static
 * EveryRushFragment.swipeLayout, and check that destroying the activity stops the countdowns and
 * clears that field. Each test instance builds its own activity in the field initializers.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.belmevia.shoppingguide.util.time.TimeUtils;
import com.dataoke.shoppingguide.app640.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EveryRushFragmentTest extends AppTestSupport {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up IndexActivity and its
     * own controller to tear it down.
     */
    private final ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
    private final IndexActivity activity = controller.get();
    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(getClass()
            .getResourceAsStream("/data.json"))).getAsJsonObject();

    /**
     * Depth-first; a match is cast to TextView, so the id must belong to TextViews only, and
     * hidden views are skipped through isShown.
     */
    private List<TextView> shown(View view, int id, List<TextView> out) {
        if (view.getId() == id && view.isShown()) out.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    private List<Integer> counts(int label) {
        List<Integer> out = new ArrayList<>();
        for (TextView view : shown(activity.getWindow().getDecorView(), R.id.item_every_rush_tv_count, new ArrayList<>())) {
            // The label formatted with three zeros, minus its "00:00:00", leaves the fixed text;
            // removing that from a view's text leaves the time, so "01:02:03" gives 3723 seconds.
            out.add(LocalTime.parse(view.getText().toString().replace(activity.getString(label, 0, 0, 0)
                    .replace("00:00:00", ""), "")).toSecondOfDay());
        }
        return out;
    }

    /** Countdowns: seconds to the data file's next round, give or take the wait. */
    private List<Integer> toNextRound(int label) {
        // Nothing is checked until at least one countdown is shown.
        waitFor(() -> !counts(label).isEmpty());
        int left = 86400, now = LocalTime.now().toSecondOfDay();
        for (JsonElement round : data.getAsJsonArray("rounds")) {
            // The minus one and plus one map an exact hit to a full day instead of 0, keeping each
            // result in 1 to 86400. At 10:00 (36000 s), hour 12 gives 7200 and hour 10 gives
            // 86400, so the minimum is 7200.
            left = Math.min(left, Math.floorMod(round.getAsJsonObject().get("hour").getAsInt() * 3600 - now - 1, 86400) + 1);
        }
        // Each count may be 30 seconds off, to cover the time spent waiting.
        for (int count : counts(label)) assertEquals(left, count, 30);
        return counts(label);
    }

    @Test
    public void roundsCountDownAndRowsOpenTheirLink() {
        // 15 ms frames outrun the 10 ms ticks: the clock would run away
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        activity.findViewById(R.id.tab_index_every).performClick();
        List<Integer> before = toNextRound(R.string.every_rush_end);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time must take five seconds, give or take one, off each
        // countdown.
        for (int i = 0; i < before.size(); i++) assertEquals(before.get(i) - 5, counts(R.string.every_rush_end).get(i), 1);
        // A text that holds no time parses to 0 milliseconds.
        assertEquals(0L, TimeUtils.parseMillis("soon"));

        TextView title = shown(activity.getWindow().getDecorView(), R.id.item_every_rush_tv_title, new ArrayList<>()).get(1);
        ((View) title.getParent().getParent()).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        JsonObject goods = null;
        // Matches the goods whose JSON holds the title as a quoted value; if none matches, goods
        // stays null and the next assertions throw.
        for (JsonElement g : data.getAsJsonArray("goods")) if (g.toString().contains(":\"" + title.getText() + "\"")) goods = (JsonObject) g;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(System.getProperty("api.base.url") + "page/goods-" + goods.get("id").getAsString(), intent.getDataString());

        activity.findViewById(R.id.linear_to_rush_base).performClick();
        // After this tap the countdowns carry the start label and must still point at the next
        // round.
        toNextRound(R.string.every_rush_start);
    }

    /**
     * Takes action and y pairs and sends each at x 100 to the decor view, with one timestamp
     * shared by all events.
     */
    private void touch(int... actionsAndYs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actionsAndYs.length; i += 2) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, actionsAndYs[i], 100, actionsAndYs[i + 1], 0));
        }
    }

    /** Taps the every-day rush tab, drags its rushing list, then pulls from its top: the refresh starts and ends on the answer. */
    private void dragThenPullRefreshes(int... drag) {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        activity.findViewById(R.id.tab_index_every).performClick();
        waitFor(() -> !counts(R.string.every_rush_end).isEmpty());
        touch(drag);
        // The pause lets the drag's scroll settle before the pull begins.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // A 170-pixel pull downward, starting at y 230.
        touch(MotionEvent.ACTION_DOWN, 230, MotionEvent.ACTION_MOVE, 300, MotionEvent.ACTION_MOVE, 400, MotionEvent.ACTION_UP, 400);
        // Refreshing must start while the touch is dispatched, before any looper time passes.
        assertTrue(EveryRushFragment.swipeLayout.isRefreshing());
        waitFor(() -> !EveryRushFragment.swipeLayout.isRefreshing());
    }

    @Test
    public void aScrollThenAPullFromTheTopRefreshesTheRushingList() {
        // down the list and back to its top: once the scroll settles there, pulling may refresh
        dragThenPullRefreshes(MotionEvent.ACTION_DOWN, 400, MotionEvent.ACTION_MOVE, 380, MotionEvent.ACTION_MOVE, 250, MotionEvent.ACTION_MOVE, 450, MotionEvent.ACTION_UP, 450);
    }

    @Test
    @Config(qualifiers = "h2000dp") // every round's rows fit: the list has nothing to scroll
    public void aDragOnRowsThatFitThenAPullRefreshesTheRushingList() {
        dragThenPullRefreshes(MotionEvent.ACTION_DOWN, 400, MotionEvent.ACTION_MOVE, 300, MotionEvent.ACTION_UP, 300);
    }

    /** The lists of the every-day rush's two pages, once its tab is tapped. */
    private static List<RecHalfFareIngListAdapter1120> lists(IndexActivity shown) {
        shown.findViewById(R.id.tab_index_every).performClick();
        // Runs the tab's fragment transaction at once, so the pager and its pages exist when they
        // are read.
        shown.getFragmentManager().executePendingTransactions();
        ViewGroup pager = shown.findViewById(R.id.vp_every_rushing);
        List<RecHalfFareIngListAdapter1120> lists = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each pager page must hold a RecyclerView with id swipe_target; its adapter is cast
            // without a check.
            lists.add((RecHalfFareIngListAdapter1120) ((RecyclerView) pager.getChildAt(i).findViewById(R.id.swipe_target)).getAdapter());
        }
        return lists;
    }

    @Test
    public void leavingTheScreenStopsItsCountdownsAndLetsGoOfItsViews() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        List<RecHalfFareIngListAdapter1120> lists = lists(activity);
        waitFor(() -> lists.get(0).getItemCount() > 0 && lists.get(1).getItemCount() > 0);
        long[] before = {lists.get(0).getItem(0).getCountTime(), lists.get(1).getItem(0).getCountTime()};
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Unchanged count times after three seconds of looper time show the countdown ticks
        // stopped with the activity.
        assertEquals(before[0], lists.get(0).getItem(0).getCountTime());
        assertEquals(before[1], lists.get(1).getItem(0).getCountTime());
        assertNull(EveryRushFragment.swipeLayout);

        // answers that land after the user left end quietly
        ActivityController<IndexActivity> left = Robolectric.buildActivity(IndexActivity.class).setup();
        List<RecHalfFareIngListAdapter1120> late = lists(left.get());
        left.pause().stop().destroy();
        // Passes only if answers arriving after destroy still fill the adapters without throwing.
        waitFor(() -> late.get(0).getItemCount() > 0 && late.get(1).getItemCount() > 0);
    }
}
