/*
 * Shows one home-page tab as a two-column product grid, with a TodayNewsArrivalPresenter driving
 * loading, position tracking and error display while this fragment hands it the views it asks for.
 * The first load waits until the view exists and the page is visible: initViews marks the view
 * created and calls lazyLoad, and lazyLoad returns early unless both flags hold, so whichever
 * happens last triggers it. Visibility changes open and close a statistics page session, and
 * pull-to-refresh reloads through the presenter. The floating top controls are borrowed from
 * static accessors of IndexTodayNewsFragment instead of this layout.
 */
package com.belmevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;
import com.belmevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.xckj.stat.sdk.b.g;

/**
 * 首页-今日上新Fragment
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, TodayNewsArrivalView {

    /**
     * Views below are filled in by the generated ViewBinder when onCreateView binds, and nulled
     * again by the unbind in onDestroyView().
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    // Variables
    private boolean isOtherBuyTimerStart = false;
    /**
     * True while the page is shown: set by onVisible and lazyLoad, cleared by onInvisible.
     */
    private boolean isShowTop = false;
    private boolean isLazyLoaded = false;
    private TodayNewsArrivalPresenter presenter;
    /**
     * Created in initViews before the first lazyLoad, so getLayoutManager returns null until the
     * views are initialised.
     */
    private GridLayoutManager layoutManager;

    /**
     * The tag is stored under the "tag" key; pager_fragment is not kept by this method.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment pager_fragment) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        AppLog.logInfo("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop
                + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // Ends the statistics session only when the base class marks the page as started, so an
        // invisible callback without a matching start sends no lone page end. The page name must
        // equal the one passed to onPageStart in onVisible for the two calls to pair.
        if (isPageStarted) {
            g.d();
            StatService.onPageEnd(activity.getApplicationContext(), "\u9996\u9875");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        AppLog.logInfo("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop
                + "_" + isOtherBuyTimerStart);
        isShowTop = true;
        // The key is built from getClass().getSimpleName(), so for this class it reads
        // IndexTodayNewsArrivalFragment_cid=shangxin, but a subclass would report its own name.
        g.b(getClass().getSimpleName() + "_cid=shangxin");
        StatService.onPageStart(activity.getApplicationContext(), "\u9996\u9875");
    }

    @Override
    protected void lazyLoad() {
        // Precondition for every load: the view must exist and the page must be visible. presenter
        // must already be created, since it is used right after this guard.
        if (!isVisibleToUser || !isViewCreated) {
            return;
        }
        presenter.updatePosition(1);
        isOtherBuyTimerStart = true;

        isLazyLoaded = true;
        isShowTop = true;

        // A null adapter means nothing has been loaded yet, so the presenter is initialised and
        // fetches data. Otherwise the position set to 1 above is replaced by the last visible grid
        // item: returning to a page scrolled so that item 23 is last visible leaves the presenter
        // at 23.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.init();
            presenter.loadData();
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));

        // The flag must be set before lazyLoad, or its guard returns without loading; the refresh
        // listener is attached only afterwards.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has built the view, so the @Bind fields stay null
        // until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_"
                + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_"
                + isOtherBuyTimerStart);
    }

    /**
     * The floating top controls belong to IndexTodayNewsFragment and are fetched through its
     * static getters, so this fragment keeps no reference to them of its own.
     */
    @Override
    public RelativeLayout getTopRelativeLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTopTextView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTopSecondTextView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getTopLoadingLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getTopView() {
        return IndexTodayNewsFragment.getTopView();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onRefresh() {
        // The parent tab is refreshed before the presenter reloads this list.
        IndexTodayNewsFragment.refreshData();
        presenter.loadData();
    }

    @Override
    public void onTopSectionReset() {
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so getRecyclerView, getSwipeLayout and
        // getErrorReloadLayout return null after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

}
