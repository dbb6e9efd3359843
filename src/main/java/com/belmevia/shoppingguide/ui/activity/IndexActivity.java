/*
 * Hosts five bottom-tab pages in one container. Each page fragment is created on the first
 * selection of its tab, and after that it is only hidden and shown, so a page keeps its state
 * while other tabs are up. onCreate stores a pushed category id from the launch intent in
 * CategoryStore and raises the static isFromPush flag. It then wires every tab view to onClick and
 * opens tab 0. onClick maps the clicked view id to its TABS index and goes through showTab, which
 * also records current. onKeyDown uses current to let the first and last tab pages handle the back
 * key first.
 */
package com.belmevia.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.RushBuyRoundBean;
import com.belmevia.shoppingguide.storage.prefs.CategoryStore;
import com.belmevia.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.belmevia.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.belmevia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.belmevia.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.belmevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 主页：底部Tab切换 首页、整点抢、9.9、限时抢、我的
 */
public class IndexActivity extends Activity implements View.OnClickListener {
    /**
     * Set when the launch intent carries a pushed category id ("push_cid"); the home page then
     * switches to that category and clears it.
     */
    public static boolean isFromPush = false;

    /**
     * The order matters: an index here is the tab's fragment tag suffix, the case chosen in
     * newPage, and the value of current that onKeyDown checks, with 0 the first tab and 4 the
     * last.
     */
    private static final int[] TABS = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_nine,
            R.id.tab_index_every, R.id.tab_index_personal};
    /**
     * This is the index into TABS of the tab shown last. It starts at 0 and only showTab sets it.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String pushCid = getIntent().getStringExtra("push_cid");
        // An empty or absent extra leaves both the stored id and the flag as they were, so an id
        // saved by an earlier launch stays in CategoryStore.
        if (!TextUtils.isEmpty(pushCid)) {
            CategoryStore.setPushCid(getApplicationContext(), pushCid);
            isFromPush = true;
        }
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Opens tab 0 on every creation. On recreation the framework restores the tagged
        // fragments, and showTab finds them by tag instead of adding them a second time.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Only the tab views carry this listener, so one index matches. Clicking the tab that is
        // already current reruns showTab, which only shows its page again.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Shows the page of the tab (adding it the first time) and hides the others.
     */
    private void showTab(int index) {
        current = index;
        FragmentManager manager = getFragmentManager();
        // Every hide, show and add for the five tabs goes into one transaction, so the switch is
        // applied in a single step on commit.
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // Marks only the chosen tab view as selected and clears the selection on the others.
            findViewById(TABS[i]).setSelected(i == index);
            // The tags "tab0" to "tab4" find pages across calls; null means that tab has never
            // been opened.
            Fragment page = manager.findFragmentByTag("tab" + i);
            if (i != index) {
                if (page != null) {
                    transaction.hide(page);
                }
            } else if (page == null) {
                // On the first visit the page is added, never replaced, so later switches keep its
                // views and state.
                transaction.add(R.id.frame_index_content, newPage(i), "tab" + i);
            } else {
                transaction.show(page);
            }
        }
        // The transaction runs later on the main thread, not inside this call.
        transaction.commit();
    }

    private Fragment newPage(int index) {
        // The cast requires every tab view to be a TextView. Its label becomes the title passed to
        // the page.
        String title = ((TextView) findViewById(TABS[index])).getText().toString();
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance(title);
            case 1:
                // A blank round asks the server for its current round.
                RushBuyRoundBean round = new RushBuyRoundBean();
                round.setRound("");
                return IndexDdqListFragment.newInstance(round);
            case 2:
                return new IndexNineNineFragment();
            case 3:
                // The api.base.url system property can override the host. The image path is
                // appended directly, so the host has to end with a slash.
                String host = System.getProperty("api.base.url", "http://mapi.shopping-api.example/");
                return EveryRushFragment.newInstance(title, host + "img/e8553e.png");
            default:
                // Covers index 4, the last tab, and any other index.
                return IndexPersonalFragment.newInstance(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key on tab 0 or tab 4 goes to that page's static handler first; other
            // keys and other tabs go straight to the default handling.
            if (current == 0) {
                consumed = IndexTodayNewsFragment.consumeBackKey(keyCode, event);
            } else if (current == 4) {
                // The return value is treated as "consumed", the same as on tab 0.
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
            }
        }
        // A true result from a page handler skips the superclass handling; otherwise the
        // superclass handles the key.
        return consumed || super.onKeyDown(keyCode, event);
    }
}
