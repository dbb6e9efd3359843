/*
 * Drives an in-app search screen by wiring the search box, the suggestion list and three tag
 * clouds (hot, category, history) to one search path. It keeps a per-scope history in shared
 * preferences as a JSON string array. Each text change the user makes requests suggestions, and
 * the relateCalls counter lets only the newest response show; a search bumps the counter again so
 * late suggestions are dropped. Picking a tag or suggestion writes it into the box with typing
 * off, so no suggestion request fires, then searches. A search moves the keyword to the head of
 * history, asks the server for a result URL, opens it and redraws the history tags.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belmevia.shoppingguide.network.ApiService;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.belmevia.shoppingguide.ui.fragment.views.DtkSearchView;
import com.belmevia.shoppingguide.ui.widget.CleanableEditText;
import com.belmevia.shoppingguide.util.link.LinkOpener;
import com.dataoke.shoppingguide.app640.R;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 站内搜索Presenter实现
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    /**
     * SCOPE is both the preferences key holding this screen's history and the scope parameter sent
     * with search/url.
     */
    private static final String TAG = "DtkSearchPresenter", SCOPE = "dtk";
    private DtkSearchView view;
    // 程序自己填入关键词时不查联想词
    private boolean typing = true;
    // 只显示最后一次联想请求的结果，搜索后不再显示
    private int relateCalls;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final CleanableEditText edit = view.getSearchEditText();
        bindSearch(edit, view.getRightIconLayout(), this::search);
        // A launch keyword is written before the watcher below is attached, and setText also turns
        // typing off, so opening with a keyword sends no suggestion request.
        String keyword = view.getLaunchIntent().getStringExtra("keyword");
        if (keyword != null) setText(keyword);
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so whitespace-only input counts as empty: loadRelateWords then
                // hides the list and still bumps the counter, which discards any response still in
                // flight.
                if (typing) loadRelateWords(s.toString().trim());
            }
        });
        // A suggestion row holds a plain String from the ArrayAdapter set in loadRelateWords, so
        // the cast holds and the row is handled exactly like a tapped tag.
        view.getRelativeWordList().setOnItemClickListener((parent, v, position, id) -> pick((String) parent.getItemAtPosition(position)));
        // One listener serves all three tag clouds; each tag view is the TextView inflated in
        // showTags, and returning true marks the click as handled.
        TagFlowLayout.OnTagClickListener onTag = (tag, position, parent) -> {
            pick(((TextView) tag).getText().toString());
            return true;
        };
        view.getHotFlowLayout().setOnTagClickListener(onTag);
        view.getCategoryFlowLayout().setOnTagClickListener(onTag);
        view.getHistoryFlowLayout().setOnTagClickListener(onTag);
        view.getClearHistoryLayout().setOnClickListener(v -> {
            // Only this scope's key is removed, so history stored under other scopes stays;
            // refreshData then hides the now empty history box.
            prefs(view.getActivity()).edit().remove(SCOPE).apply();
            refreshData();
        });
        // Only history is drawn here; hot and category tags come from loadSearchWords.
        refreshData();
    }

    @Override
    public void loadSearchWords() {
        api().requestSearchWords(RequestParamBuilder.signParams(params("search/words"), view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null body, a non-zero status or a missing activity leaves both tag boxes
                    // as they were; network errors are only logged.
                    if (response == null || response.getStatus() != 0 || view.getActivity() == null) return;
                    showTags(view.getHotListLayout(), view.getHotFlowLayout(), response.getData().getHot());
                    showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(), response.getData().getCategory());
                }, throwable -> Log.e(TAG, "search/words", throwable));
    }

    @Override
    public void refreshData() {
        // History is read from preferences on every call, so it reflects writes made by open.
        showTags(view.getHistoryList(), view.getHistoryFlowLayout(), history(view.getActivity(), SCOPE));
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
        // open returns false for a blank keyword, leaving everything unchanged; on success the
        // counter bump invalidates any pending suggestion response so the list cannot reappear
        // over the results.
        if (open(view.getActivity(), keyword.getName(), SCOPE)) {
            relateCalls++;
            view.getRelativeWordLayout().setVisibility(View.GONE);
            refreshData();
        }
    }

    /**
     * The watcher runs synchronously inside setText, so clearing typing around the call suppresses
     * the suggestion request; the selection puts the cursor after the last character.
     */
    private void setText(String word) {
        typing = false;
        view.getSearchEditText().setText(word);
        view.getSearchEditText().setSelection(word.length());
        typing = true;
    }

    private void pick(String word) {
        setText(word);
        view.getKeywordTextView().setText(word);
        search(keyword(word));
    }

    private void loadRelateWords(String prefix) {
        // The counter rises before the empty check. Example: typing "a" sends call 1, "ab" sends
        // call 2; if call 1's reply arrives after that, 1 != 2 and it is ignored.
        final int call = ++relateCalls;
        if (prefix.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = params("search/relate");
        map.put("keyword", RequestParamBuilder.encodeParam(prefix));
        api().requestSearchRelate(RequestParamBuilder.signParams(map, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null || response.getStatus() != 0 || view.getActivity() == null || call != relateCalls) return;
                    view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getActivity(), android.R.layout.simple_list_item_1, response.getData()));
                    // A fresh adapter is set on each accepted reply, and an empty suggestion list
                    // hides the layout.
                    view.getRelativeWordLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }, throwable -> Log.e(TAG, "search/relate", throwable));
    }

    private static void showTags(View box, TagFlowLayout flow, List<String> words) {
        // A null or empty list hides the surrounding box; the adapter is still replaced so old
        // tags go away.
        box.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                // Inflated with attachToRoot false; the returned TextView is what the tag click
                // listener casts.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
    }

    /**
     * Name and describe both carry the word and act is set to 1; search reads only the name.
     */
    static Goods_Search_Hot_New keyword(String word) {
        Goods_Search_Hot_New hot_new = new Goods_Search_Hot_New();
        hot_new.setAct(1);
        hot_new.setName(word);
        hot_new.setDescribe(word);
        return hot_new;
    }

    /** The keyboard's search action and the right icon search the typed keyword. */
    static void bindSearch(final CleanableEditText edit, View icon, final Consumer<Goods_Search_Hot_New> search) {
        edit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; any other action returns false so the editor
            // handles it normally.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search.accept(keyword(edit.getText().toString()));
            return true;
        });
        // The icon sends the raw text; trimming and the empty check happen in open.
        icon.setOnClickListener(v -> search.accept(keyword(edit.getText().toString())));
    }

    private static SharedPreferences prefs(Context context) {
        // One private preferences file holds every scope, each under its own key.
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /** The search history of a scope (dtk or all), newest first. */
    static List<String> history(Context context, String scope) {
        String saved = prefs(context).getString(scope, null);
        // A missing key yields an empty list; copying into an ArrayList gives open a list it can
        // remove from and insert into.
        return saved == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(new Gson().fromJson(saved, String[].class)));
    }

    /** Puts a non-empty keyword first in the scope's history and opens the result page the server names; false when empty. */
    static boolean open(final Activity activity, String word, String scope) {
        word = word == null ? "" : word.trim();
        if (word.isEmpty()) return false;
        List<String> history = history(activity, scope);
        // Removing before inserting keeps each word once. Example: history ["b","a"], search " a "
        // trims to "a", removal gives ["b"], insertion gives ["a","b"].
        history.remove(word);
        history.add(0, word);
        // History is saved before the request, so it updates even when the URL request fails.
        prefs(activity).edit().putString(scope, new Gson().toJson(history)).apply();
        Map<String, Object> map = params("search/url");
        map.put("keyword", RequestParamBuilder.encodeParam(word));
        map.put("scope", RequestParamBuilder.encodeParam(scope));
        api().requestSearchUrl(RequestParamBuilder.signParams(map, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The URL opens only on status 0; failures are logged and open still returns true.
            if (response != null && response.getStatus() == 0) LinkOpener.openUrl(activity, response.getData().getUrl(), 30000);
        }, throwable -> Log.e(TAG, "search/url", throwable));
        return true;
    }

    /**
     * Every request carries its route, encoded, under "r"; callers add fields and then sign the
     * map.
     */
    private static Map<String, Object> params(String route) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam(route));
        return map;
    }

    private static ApiService api() {
        return ApiServiceFactory.create("http://mapi.shopping-api.example/");
    }
}
