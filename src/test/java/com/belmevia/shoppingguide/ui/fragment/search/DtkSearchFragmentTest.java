/*
 * Robolectric tests for the DTK search screen. Each test instance opens it from the home page's
 * search entry, so the hot word comes along as the keyword. The tests cover searches by hot tag
 * and by typing, which open the server's page and go first in the history, a blank keyword that
 * does nothing, and related words shown for a typed prefix.
 */
package com.belmevia.shoppingguide.ui.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.belmevia.shoppingguide.ui.activity.SearchActivity;
import com.dataoke.shoppingguide.app640.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtkSearchFragmentTest extends AppTestSupport {
    /**
     * Field initializers run per test, so every test starts from a freshly opened home page and
     * search screen.
     */
    private final Activity host = openFromHome();
    private final EditText edit = host.findViewById(R.id.edt_search_keyword);
    private final TagFlowLayout history = host.findViewById(R.id.flowlayout_search_history);

    private static Activity openFromHome() {
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView hot = index.findViewById(R.id.tv_title_today_hot_search_desc);
        // The search entry is tapped only once the server's hot word is shown.
        waitFor(() -> hot.getText().toString().equals("t-shirt"));
        index.findViewById(R.id.linear_title_search_rec).performClick();
        // The tap starts the next activity at once; this intent is then used to build the real
        // SearchActivity.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity host = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // the home page's hot word comes along as the keyword
        assertEquals("t-shirt", ((EditText) host.findViewById(R.id.edt_search_keyword)).getText().toString());
        return host;
    }

    private void search(String typed) {
        edit.setText(typed);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aSearchGoesFirstInHistoryAndOpensTheServersPage() {
        TagFlowLayout hot = host.findViewById(R.id.flowlayout_search_hot);
        waitFor(() -> hot.getChildCount() > 0);
        // The second hot tag is expected to search for "snacks" and to count as a history entry.
        hot.getChildAt(1).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("/page/search-dtk", opened.getData().getPath());
        assertEquals("snacks", opened.getData().getQueryParameter("q"));
        // Spaces around the keyword are trimmed before the search.
        search(" Green tea ");
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("Green tea", shadowOf(host).getNextStartedActivity().getData().getQueryParameter("q"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.linear_history_list).getVisibility());
        // Two entries, snacks and Green tea, with the newest first.
        assertEquals(2, history.getChildCount());
        assertEquals("Green tea", ((TextView) history.getChildAt(0)).getText().toString());
        // A finished search hides the related-word list.
        assertEquals(View.GONE, host.findViewById(R.id.layout_search_word_relative).getVisibility());
        host.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, host.findViewById(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void anEmptyKeywordDoesNothing() {
        search("   ");
        // Neither the IME action nor the search icon acts on a keyword of spaces only.
        host.findViewById(R.id.linear_right_icon_search).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, host.findViewById(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void aTypedPrefixShowsTheRelatedWords() {
        View related = host.findViewById(R.id.layout_search_word_relative);
        ListView list = host.findViewById(R.id.list_relative_search_word);
        edit.setText("Co");
        waitFor(() -> related.getVisibility() == View.VISIBLE);
        // Every related word contains the prefix, ignoring case.
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(((String) list.getItemAtPosition(i)).toLowerCase().contains("co"));
        }
        edit.setText("");
        // Clearing the text hides the list at once, with no wait.
        assertEquals(View.GONE, related.getVisibility());
    }
}
