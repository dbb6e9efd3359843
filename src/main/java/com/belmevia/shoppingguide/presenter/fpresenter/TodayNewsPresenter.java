/*
 * Drives the home screen. initTabs creates the pager with a fixed first page of new arrivals, and
 * refreshViews keeps that page and adds one category page per classify entry. loadData fetches
 * index/home, stores the classify list in a static field, and fills the hot-search text, effects
 * web view and floating ad before rebuilding the tabs. initTabs must run before refreshViews,
 * which calls pagerAdapter. titles and pages are handed to the adapter once and then changed in
 * place, followed by a notify.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.belmevia.shoppingguide.model.db.Ad_Popularize_Data;
import com.belmevia.shoppingguide.model.db.Today_Classify;
import com.belmevia.shoppingguide.model.response.HomeData;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.ui.activity.SearchActivity;
import com.belmevia.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.belmevia.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belmevia.shoppingguide.ui.fragment.view.TodayNewsView;
import com.belmevia.shoppingguide.ui.widget.XWebView;
import com.belmevia.shoppingguide.ui.widget.tablayout.TabEntity;
import com.belmevia.shoppingguide.util.link.LinkOpener;
import com.belmevia.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页（今日）Presenter
 */
public class TodayNewsPresenter {
    // 首页分类列表，推送跳转时按cid查找
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private TodayNewsView view;
    // 页面与标题：第一页为今日上新，其后每个分类一页
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * Index i of titles names page i; both lists are rebuilt together in refreshViews.
     */
    private final List<String> titles = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;
    // 服务端热搜词，进入搜索页时带上
    private String hotSearch;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    public void prepare() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }

    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("index/home"));
        ApiServiceFactory.create("http://mapi.shopping-api.example/").requestHome(RequestParamBuilder.signParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    HomeData data = response.getData();
                    // An empty classify list is treated as a failure, just like a bad status or
                    // missing data.
                    if (response.getStatus() != 0 || data == null || data.getClassify() == null || data.getClassify().isEmpty()) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        return;
                    }
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    // The static list is replaced before refreshViews reads it.
                    todayClassifyList = data.getClassify();
                    hotSearch = data.getHot_search();
                    view.getHotSearchDescText().setText(hotSearch);
                    showEffects(data.getEffects_url());
                    showFloatAd(data.getFloat_ad());
                    refreshViews();
                    // Runs after the tabs are rebuilt.
                    IndexTodayNewsFragment.showPushedPage();
                }, throwable -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    public void refreshViews() {
        titles.clear();
        titles.add(homeTitle());
        // Page 0 is kept and every category page is dropped. Example: with 1 + 3 pages and a new
        // list of 5, three pages are removed and five added, giving 6.
        while (pages.size() > 1) {
            pages.remove(1);
        }
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getName());
            pages.add(IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid()));
        }
        List<TabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            TabEntity tab = new TabEntity();
            tab.setTitle(title);
            tabs.add(tab);
        }
        // Notify runs after titles and pages are both rebuilt, then the tab strip is rebound with
        // fresh TabEntity titles.
        pagerAdapter.notifyDataSetChanged();
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
    }

    // 分类弹层：与Tab同序，位置即页码
    public void loadDeployGrid() {
        // The grid uses the titles list itself, so grid position and page index match.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_search_tag, titles));
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class)
                .putExtra("keyword", hotSearch));
    }

    public void initTabs() {
        pages.clear();
        // The first page's title comes from this fragment's "tag" argument.
        pages.add(IndexTodayNewsArrivalFragment.newInstance(homeTitle(), view.getFragment()));
        pagerAdapter = new BaseChildFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getHostActivity());
        pagerAdapter.setFragments(titles, pages);
        view.getViewPager().setAdapter(pagerAdapter);
        // Builds tabs from whatever todayClassifyList holds now, which may be empty or from an
        // earlier load.
        refreshViews();
    }

    public void initState() {
        // Reload hides the error layout and then fetches again.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(v -> {
            prepare();
            loadData();
        });
        view.getFloatCloseLayout().setOnClickListener(v -> view.getDragFloatView().setVisibility(View.GONE));
    }

    private String homeTitle() {
        return view.getFragment().getArguments().getString("tag");
    }

    private void showEffects(String url) {
        // A null or empty URL leaves the effects layer hidden.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        View root = view.getFragment().getContentView();
        XWebView web = root.findViewById(R.id.web_wg_index_effects);
        web.setWebChromeClient(new IndexTodayNewsFragment.EffectsChromeClient());
        web.loadUrl(url);
        root.findViewById(R.id.relative_web_effects_bac).setVisibility(View.VISIBLE);
    }

    private void showFloatAd(Ad_Popularize_Data ad) {
        // With no ad or no image URL the floating view stays as it was.
        if (ad == null || TextUtils.isEmpty(ad.getImg_url())) {
            return;
        }
        PicLoader.loadImage(view.getHostActivity(), ad.getImg_url(), view.getFloatContentImage());
        // The ad is opened with 30000 as the third argument to openUrl, like the banners.
        view.getDragFloatView().setOnClickListener(v -> LinkOpener.openUrl(view.getHostActivity(), ad.getUrl(), 30000));
        view.getDragFloatView().setVisibility(View.VISIBLE);
    }
}
