/*
 * Shows the goods of one category on the today's-new tab as a two-column grid, with a sort-order
 * view and pull-to-refresh, and leaves loading to a CategoryPresenter. The category id comes from
 * the "cid" argument and stays "" when that argument is missing or empty. Setup runs in this
 * order: initRootView inflates the layout and reads the id, onCreateView binds the views, and
 * initRecyclerView builds the grid, marks the fragment prepared and calls lazyLoad. Besides its
 * own views, the fragment hands the presenter views of IndexTodayNewsFragment, reached through
 * that class's static getters. Page start and end are reported to g and to Baidu StatService,
 * using a key built from the category id.
 */
package com.belmevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.CategoryPresenter;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.belmevia.shoppingguide.ui.fragment.iview.CategoryListView;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.StatKeys;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.xckj.stat.sdk.b.g;

/**
 * 功能描述：今日上新Tab Fragment
 */
public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList; // 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 下拉刷新、加载更多控件
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView; // 排序选择View
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder; // 错误页面提醒
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder; // 错误页面提醒
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload; // 错误页面重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 错误页面重新加载base
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载页面

    // Other
    private CategoryPresenter presenter;
    private GridLayoutManager layoutManager; // 网格布局管理器
    /**
     * Stays "" unless initRootView finds a non-empty "cid". It feeds the presenter through
     * getCategoryId and both statistics keys.
     */
    private String categoryId = ""; // 分类Id

    /*
     * Fragment布局的V4注册方法
     */
    public static IndexTodayCategoryFragment newInstance(String title, String id) {
        // Only the id goes into the arguments, under "cid", the key that initRootView reads.
        Bundle args = new Bundle();
        args.putString("cid", id); // 分类Id
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * 结束百度埋点
     */
    @Override
    protected void onStatPageEnd() {
        super.onStatPageEnd();
        if (isStatPageStarted) {
            g.d();
            // The key here must match the one passed to StatService.onPageStart in onPageResume.
            // Both use "f_index_category" with the same categoryId, so Baidu pairs the two calls.
            StatService.onPageEnd(mActivity.getApplicationContext(),
                    StatKeys.buildKey("f_index_category", categoryId));
        }
    }

    /*
     * 数据懒加载
     */
    @Override
    protected void lazyLoad() {
        // The same guard as the flash-sale list: loading waits until the fragment is both visible
        // and prepared by initRecyclerView.
        if (!isVisible || !isPrepared) {
            return;
        }
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // 列表还未设置Adapter，加载数据
            presenter.init();
            // On the first load the sort view is set up before data is requested with 70002. A
            // pull-to-refresh uses 70001 instead.
            presenter.initOrderView();
            presenter.loadData(70002);
        } else {
            // On later visits the position set to 1 above is replaced with layoutManager.findLastVisibleItemPosition().
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }

    }


    /**
     * 获取定义显示商品的条目
     */
    @Override
    protected void initRecyclerView() {
        // 初始化商品RecyclerView
        recyclerGoodsList.setHasFixedSize(true);
        // 一行显示几个商品
        int spanCount = 2;
        // With spanCount 2, items fill rows of two, so item positions 0 and 1 share the first row.
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItem = new SpaceItemDecoration(10003, 8);
        recyclerGoodsList.addItemDecoration(spaceItem);
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // RecyclerView初始化完成
        isPrepared = true;
        // Unlike the flash-sale list, the refresh listener is attached before isPrepared is set
        // and lazyLoad runs, so it is in place by the time the first load starts.
        lazyLoad();
    }

    /*
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // The presenter must be set before lazyLoad or onRefresh, which call it directly.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }


    /**
     * The news getters return views from IndexTodayNewsFragment, through its static getters, not
     * from this fragment's own layout.
     */
    @Override
    public RelativeLayout getNewsEmptyBase() {
        // These getters can only return what IndexTodayNewsFragment's static getters hold at the
        // moment of the call.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getNewsHeaderLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getNewsTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getNewsSubtitleView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getNewsFooterLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields, orderView included, are null until this call.
        ButterKnife.bind(this, view); //给相应的变量赋值view上添加的控件
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getNewsDividerView() {
        // The divider also comes from IndexTodayNewsFragment's static getter, not from this
        // layout.
        return IndexTodayNewsFragment.getCutLine();
    }

    /*
     * 开始页面埋点
     */
    @Override
    protected void onPageResume() {
        super.onPageResume();
        // With an empty categoryId, the key is "IndexTodayCategoryFragment_cid=" with nothing
        // after it. The Baidu page start uses the same key that onStatPageEnd ends.
        g.b(getClass().getSimpleName() + "_cid=" + categoryId);
        StatService.onPageStart(mActivity.getApplicationContext(),
                StatKeys.buildKey("f_index_category", categoryId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /*
     * 初始化fragmentView布局
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getString gives null when "cid" is absent. TextUtils.isEmpty is true for both null and
        // "", and in either case categoryId keeps its default "".
        String cid = this.getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            this.categoryId = cid;
        }
        AppLog.debug("IndexTodayCategoryFragment_initRootView--cid-->" + categoryId);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads this category through the presenter with 70001.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls the bound fields, orderView included. Later
        // calls to getOrderView or getRecyclerView then return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
