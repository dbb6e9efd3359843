/*
 * A Robolectric test of the personal tab. It writes a 2 MB file into the cache directory, then
 * checks the shown cache size, the version notes for the old and pro versions, that the my-order
 * row opens the orders page, and that clearing the cache deletes the file and refreshes the size.
 */
package com.belmevia.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmevia.shoppingguide.AppTestSupport;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app640.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends AppTestSupport {
    @Test
    public void showsCacheOpensRowsClearsCacheAndTellsNewerVersions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File big = new File(app.getCacheDir(), "big");
        try (FileOutputStream out = new FileOutputStream(big)) {
            // 2 × 1024 × 1024 bytes of zeros, shown below as "2.0MB", so sizes count in units of
            // 1024.
            out.write(new byte[2 * 1024 * 1024]);
        }
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView size = activity.findViewById(R.id.tv_personal_cache_size);
        TextView old = activity.findViewById(R.id.tv_personal_version_name_remind_old);
        TextView pro = activity.findViewById(R.id.tv_personal_version_name_remind_pro);
        // The pro note is filled by an answer that comes in later; waiting on it makes the other
        // version fields ready too.
        waitFor(() -> pro.length() > 0);
        assertEquals("2.0MB", size.getText().toString());
        // the app's own 640: the old 640 is not newer, the pro 700 is
        assertEquals(activity.getString(R.string.version_latest), old.getText().toString());
        assertEquals(activity.getString(R.string.version_newer), pro.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_personal_version_name_notification_old).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_personal_version_name_notification_pro).getVisibility());

        activity.findViewById(R.id.linear_to_myorder).performClick();
        // A one-slot array lets the lambda store the intent it found.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getDataString().endsWith("/page/orders"));

        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Clearing runs at the click, so the file is gone and the size drops below one MB without
        // any wait.
        assertFalse(big.exists());
        assertTrue(size.getText().toString().endsWith("KB"));
    }
}
