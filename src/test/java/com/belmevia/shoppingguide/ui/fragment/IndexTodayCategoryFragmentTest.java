/*
 * Opens category tabs of the home page by their text and checks the goods a category page shows,
 * and their order, against data.json. open waits for the tab to exist, clicks it, then waits for a
 * shown pager page that lists goods names; texts collects those names in depth-first view order.
 * The test checks the Women page in file order, then sorted by sales after the second order item
 * is clicked, and that the Home page hides its header image.
 */
package com.belmevia.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.belmevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dataoke.shoppingguide.app640.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayCategoryFragmentTest extends AppTestSupport {
    /**
     * JUnit makes a new instance for each test, so every test starts its own activity.
     */
    private final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();

    private View open(String name) {
        ViewGroup tabs = activity.findViewById(R.id.custom_smart_text_tab);
        ArrayList<View> tab = new ArrayList<>();
        waitFor(() -> {
            tabs.findViewsWithText(tab, name, View.FIND_VIEWS_WITH_TEXT);
            return !tab.isEmpty();
        });
        tab.get(0).performClick();
        ViewGroup pager = IndexTodayNewsFragment.viewPager;
        View[] page = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // page keeps the last shown child found on any pass, even if a later pass finds
                // none.
                if (pager.getChildAt(i).isShown()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null && !texts(page[0]).isEmpty();
        });
        return page[0];
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getId() == R.id.item_snap_recycler_tv_goods_name) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private List<String> expected(Comparator<JsonElement> order) {
        return JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data.json")))
                .getAsJsonObject().getAsJsonArray("goods").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(g -> g.get("cid").getAsString().equals("1")).sorted(order)
                .map(g -> g.get("title").getAsString()).collect(Collectors.toList());
    }

    @Test
    public void showsItsGoodsInThePickedOrder() {
        View page = open("Women");
        List<String> first = texts(page);
        assertEquals(expected((a, b) -> 0), first);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_category_list_header1).getVisibility());

        ((ViewGroup) page.findViewById(R.id.item_order_view_today_category)).getChildAt(1).performClick();
        // Waits for the names to differ from the first list, then expects them sorted by sell_num,
        // highest first, with the order view reporting order 1.
        waitFor(() -> !texts(page).equals(first));
        assertEquals(expected(Comparator.comparing(g -> -g.getAsJsonObject().get("sell_num").getAsInt())),
                texts(page));
        assertEquals(1, ((GoodsListOrderByView) page.findViewById(R.id.order_view_today_category)).getSelectedOrder());

        // Opening another tab checks that its page hides the header image.
        assertEquals(View.GONE, open("Home").findViewById(R.id.image_category_list_header1).getVisibility());
    }
}
