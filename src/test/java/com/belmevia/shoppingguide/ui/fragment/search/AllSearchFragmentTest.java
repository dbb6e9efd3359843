/*
 * A Robolectric test of whole-web search: SearchActivity opened with the "all" extra turns an IME
 * search for "mug" into an ACTION_VIEW intent for /page/search-all with q=mug, and its back button
 * finishes the activity.
 */
package com.belmevia.shoppingguide.ui.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.SearchActivity;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllSearchFragmentTest extends AppTestSupport {
    @Test
    public void searchesTheWholeWebAndBackClosesTheHost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("all", true);
        Activity host = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText edit = host.findViewById(R.id.edt_search_keyword);
        edit.setText("mug");
        // The IME search action starts the search, with no tap on a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("/page/search-all", opened.getData().getPath());
        assertEquals("mug", opened.getData().getQueryParameter("q"));
        host.findViewById(R.id.linear_left_back).performClick();
        // The back button finishes the host activity itself, not just the fragment.
        assertTrue(host.isFinishing());
    }
}
