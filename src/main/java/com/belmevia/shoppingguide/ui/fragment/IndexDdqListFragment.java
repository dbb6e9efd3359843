/*
 * Shows the goods list for one flash-sale round, with pull-to-refresh, loading, error and empty
 * views, and leaves the loading to a DdqListPresenter. newInstance stores the round bean in the
 * arguments, and initRootView inflates the layout and reads the bean back. onCreateView then binds
 * the views. initRecyclerView sets up a vertical list, marks the fragment prepared and calls
 * lazyLoad. lazyLoad loads only while the fragment is visible and prepared, and only the first
 * time, when the list has no adapter. The presenter gets its views and the round back through the
 * DdqListView getters. Several of those getters return null because this layout has no such views.
 */
package com.belmevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.RushBuyRoundBean;
import com.belmevia.shoppingguide.presenter.fpresenter.DdqListPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.DdqListPresenter;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.iview.DdqListView;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.xckj.stat.sdk.b.g;

/**
 * 功能描述：限时抢购列表fragment
 */
public class IndexDdqListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, DdqListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList; // 抢购商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 下拉刷新、加载更多控件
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase; // 空页面

    // Other Definition
    private DdqListPresenter presenter;
    /**
     * Created only in initRecyclerView, just before isPrepared is set. So the else branch of
     * lazyLoad, which reads it, cannot run while it is still null.
     */
    private LinearLayoutManager layoutManager; // 线性布局管理器
    /**
     * Static, so one value is shared by every instance of this fragment. Whichever of onResume() or onPause()
     * ran last decides it: onResume() sets 0 and onPause() sets 1.
     */
    public static int visibleFlag = 0; // 该页面可见的Flag,  页面可见=1、页面隐藏=0
    /**
     * This default bean is replaced in initRootView by the bean passed to newInstance. The
     * presenter reads it through getRushBuyRound.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int pageNumber = 0;

    /*
     * Fragment布局的V4注册方法
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        // The bean goes in as a Serializable under the key "rushBuyRound". initRootView reads that
        // same key, so the two strings must stay equal.
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * 结束页面埋点
     */
    @Override
    protected void onStatPageEnd() {
        super.onStatPageEnd();
        if (isStatPageStarted) {
            g.d();
        }
    }

    /*
     * 数据懒加载
     */
    @Override
    protected void lazyLoad() {
        AppLog.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Both flags must be true. For example, a visible fragment whose RecyclerView is not set
        // up yet returns here, and the call from initRecyclerView loads it later.
        if (!isVisible || !isPrepared) {
            return;
        }
        // Position is reset to 1 first. On later visits the else branch overwrites it with
        // layoutManager.findLastVisibleItemPosition().
        presenter.updatePosition(1);
        // A null adapter means nothing has been loaded yet. This first load passes 70004 to
        // loadData, while a pull-to-refresh passes 70001.
        if (recyclerGoodsList.getAdapter() == null) {
            // 列表还未设置Adapter，加载数据
            if (mActivity != null) {
                // init and loadData run only when there is a host activity. Otherwise the adapter
                // stays null, so the next lazyLoad tries the first load again.
                presenter.init();
                presenter.loadData(70004);
            }
        } else {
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
        // The list is vertical and not reversed. Its last visible position is what lazyLoad hands
        // to the presenter on later visits.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItem = new SpaceItemDecoration(10010, 0);
        recyclerGoodsList.addItemDecoration(spaceItem);
        // RecyclerView初始化完成
        isPrepared = true;
        // lazyLoad runs right after isPrepared is set, so a fragment that is already visible loads
        // now. The refresh listener is attached only after this call.
        lazyLoad();
        // 设置下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /*
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // The presenter must exist before lazyLoad or onRefresh runs, since both call it without a
        // null check.
        presenter = new DdqListPresenterImpl(this);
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
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getSecondaryErrorLayout() {
        // This and the other getters that return null hand the presenter no view. This fragment
        // binds no secondary error, secondary, title, subtitle or extra layout.
        return null;
    }

    @Override
    public LinearLayout getSecondaryLayout() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    /**
     * ButterKnife绑定布局View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from the view that the superclass returns. Code
        // that reads those fields must run after this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view); //给相应的变量赋值view上添加的控件
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getExtraLayout() {
        return null;
    }

    /*
     * 获取网络请求错误显示布局
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /*
     * 获取加载显示布局
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /*
     * 开始页面埋点
     */
    @Override
    protected void onPageResume() {
        super.onPageResume();
        // The key is the simple class name, then an underscore, then the round's round_show value.
        // For example, a round_show of "10:00" gives "IndexDdqListFragment_10:00".
        g.b(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());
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
        this.rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // This replaces the default bean with the bean stored by newInstance. It runs before the
        // views are bound, so the round is already set when initRecyclerView triggers the first
        // load.
        rushBuyRound = (RushBuyRoundBean) this.getArguments().getSerializable("rushBuyRound");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always reloads through the presenter with 70001, whether or not the first load
        // has finished.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls every bound view field. Any later use of those fields
        // throws.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }

}
