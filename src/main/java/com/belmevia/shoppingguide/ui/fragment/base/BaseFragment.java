/*
 * Base for pages that runs a fixed chain of empty hook methods from the fragment lifecycle;
 * subclasses override the hooks they need. onCreate calls the presenter hooks, onCreateView calls
 * four view-building hooks and returns getContentView, and onViewCreated runs the setup hooks in a
 * fixed order. A private check reruns on resume, pause, visibility-hint changes and hidden
 * changes, and derives one shown flag from them. Only when that flag flips does it set the public
 * visibility flags and run either the visible-and-load hooks or the invisible hooks.
 * onFirstVisible runs once per instance.
 */
package com.belmevia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主页Fragment基类：附着 -> 创建Presenter -> 创建视图 -> 绑定后初始化 -> 可见/不可见
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Shared by every page: the activity of the page attached or resumed last.
     */
    protected static Activity activity;
    /**
     * Holds the same activity as the static field, but per instance, and only onAttach sets it.
     */
    protected Activity mActivity;
    protected Context context;
    /**
     * One of the view-building hooks must set this. getContentView returns it as the fragment's
     * view.
     */
    protected View rootView;

    // 页面可见
    protected boolean isVisible, isVisibleToUser, isViewVisible;
    // 视图已初始化（由子类设置）
    protected boolean isPrepared, isViewCreated;
    // 页面已开始（埋点）
    protected boolean isStatPageStarted, isPageStarted, isPageVisible, pageStatStarted, isResumed, isSelected,
            categoryTag, visibleFlag;
    /**
     * Set on the first change to shown and never cleared, not even in onDestroyView, so
     * onFirstVisible runs once per fragment instance rather than once per view.
     */
    protected boolean isLazyLoaded;

    /**
     * running follows the resumed state. shown is the last result of checkShown, kept so that
     * hooks fire only when the result changes.
     */
    private boolean running, shown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites the shared static field, so the field names the activity of whichever page
        // attached or resumed last.
        activity = mActivity = getActivity();
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenter hooks run before any view exists.
        initPresenter();
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All four hooks run in this order. A subclass implements one of them to set a view, or
        // overrides getContentView, and getContentView's return becomes the fragment's view.
        initRootView(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        return getContentView();
    }

    /**
     * Runs after onCreateView returned, so after the subclass bound its views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hook order is recycler, views, tabs, view, data, listeners, and onInitData runs last,
        // after the listeners are set.
        initRecyclerView();
        initViews();
        initTabs();
        initView();
        initData();
        setupListeners();
        onInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the static activity back at this page, because another page may have attached
        // later.
        activity = getActivity();
        running = true;
        // A page becomes shown or hidden together with its own resume and pause.
        checkShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
        checkShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags marks the view as gone until it is rebuilt. isLazyLoaded is kept.
        isPrepared = isViewCreated = false;
        onLazyDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before onResume. While running is false the result stays false, so the
        // visible hooks wait for the later onResume.
        checkShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkShown();
        // Child fragments get no callback when their parent is hidden, so each BaseFragment child
        // rechecks its own shown state here.
        for (android.app.Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).checkShown();
            }
        }
    }

    /**
     * Shown = resumed, not hidden (nor its parent page), and the current page of its pager.
     */
    private void checkShown() {
        android.app.Fragment parent = getParentFragment();
        // Example: resumed, not hidden, hint true and no parent gives true. The same page in a
        // pager slot that is not current has hint false and gives false.
        boolean now = running && !isHidden() && getUserVisibleHint() && (parent == null || !parent.isHidden());
        // An unchanged result fires nothing, so repeated resumes or identical hints do no work.
        if (now == shown) {
            return;
        }
        shown = now;
        isVisible = isVisibleToUser = isViewVisible = now;
        if (now) {
            // The visible hooks run first, then the page flags are raised, and then the load hooks
            // run, so the load hooks already see the flags as true.
            onVisible();
            onPageResume();
            onResumeStat();
            onPageStart();
            isStatPageStarted = isPageStarted = isPageVisible = pageStatStarted = isResumed = isSelected = categoryTag
                    = visibleFlag = true;
            lazyLoad();
            onLazyLoad();
            tryLoadData();
            onPrepareLoad();
            if (!isLazyLoaded) {
                isLazyLoaded = true;
                onFirstVisible();
            }
        } else {
            // On hiding, the invisible hooks run before the flags drop, so they still see the page
            // flags as true.
            onInvisible();
            onStatPageEnd();
            onPauseStat();
            onPageStop();
            isStatPageStarted = isPageStarted = isPageVisible = pageStatStarted = isResumed = isSelected = categoryTag
                    = visibleFlag = false;
        }
    }

    /**
     * BaseChildFragment overrides this and returns its inflatedView when that is set.
     */
    public View getContentView() {
        return rootView;
    }

    // 创建视图：子类实现其中一个，设置rootView
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initRecyclerView() {
    }

    protected void initViews() {
    }

    protected void initTabs() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupListeners() {
    }

    protected void onInitData() {
    }

    protected void onVisible() {
    }

    protected void onPageResume() {
    }

    protected void onResumeStat() {
    }

    public void onPageStart() {
    }

    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void tryLoadData() {
    }

    protected void onPrepareLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onInvisible() {
    }

    protected void onStatPageEnd() {
    }

    protected void onPauseStat() {
    }

    protected void onPageStop() {
    }

    public void onLazyDestroy() {
    }
}
