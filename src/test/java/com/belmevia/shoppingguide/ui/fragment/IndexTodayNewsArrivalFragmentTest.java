package com.belmevia.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app640.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsArrivalFragmentTest extends AppTestSupport {
    private static List<String> names(View view) {
        List<String> out = new ArrayList<>();
        if (view.getId() == R.id.item_snap_recycler_tv_goods_name) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(names(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Titles of the data file's goods listed that many days ago, newest first. */
    private List<String> listed(int day) {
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
        waitFor(() -> !names(list).isEmpty());
        List<String> today = listed(0);
        assertEquals(today, names(list));
        View footer = activity.findViewById(R.id.item_xbtj_btn_load_yesterday);
        assertTrue(footer.isShown());

        footer.performClick();
        waitFor(() -> names(list).size() > today.size());
        List<String> both = new ArrayList<>(today);
        both.addAll(listed(1));
        assertEquals(both, names(list));
        assertTrue(!footer.isShown());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        assertTrue(floatBtn.isShown());
        assertEquals(both.size() + "/" + both.size(), ((TextView) activity.findViewById(R.id.tv_float_btn_num_current))
                .getText() + "/" + ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildAt(0).getScrollY());
    }
}
