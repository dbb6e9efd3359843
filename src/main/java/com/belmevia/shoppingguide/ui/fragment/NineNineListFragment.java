/*
 * Shows one category of the nine-nine goods list as a two-column grid, with a
 * NineNineListPresenter doing the loading while this fragment hands it the views, the category tag
 * and the layout manager. The category tag travels from newInstance through the fragment arguments
 * and is read in inflateView. After that it names the statistics page and appears in the logs. As
 * in the other home tabs, initViews marks the view created and calls lazyLoad, which loads only
 * once the page is also visible. The floating top controls come from static getters on
 * IndexNineNineFragment.
 */
package com.belmevia.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.belmevia.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.ui.fragment.contract.NineNineListView;
import com.belmevia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.StatKeys;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.xckj.stat.sdk.b.g;

/**
 * <p>功能：9块9包邮列表
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, NineNineListView{

    /**
     * Stays empty when the argument is null or empty, since inflateView copies only a non-empty
     * value.
     */
    private String categoryTag = "";
    private static String logTag = NineNineListFragment.class.getSimpleName();

    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private NineNineListPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * A public no-argument constructor lets the platform recreate the fragment; arguments must be
     * supplied through newInstance.
     */
    public NineNineListFragment() {

    }

    public static void reset() {

    }

    /**
     * The tag is stored under category_tag, the key that inflateView reads back.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        NineNineListFragment fragment = new NineNineListFragment();
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Gated on the base class's isPageVisible flag, so the logs and the page end are skipped
        // when the page was not shown. The stat key is built the same way as in onVisible, so each
        // category's start and end pair up.
        if(isPageVisible) {
            AppLog.logInfo("NineNineListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.tabVisible);
            AppLog.logInfo("NineNineListFragment_onInvisible--category_tag-->" + categoryTag);
            g.d();
            StatService.onPageEnd(activity.getApplicationContext(), StatKeys.buildKey("f_nine",
                    categoryTag));
        }
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isViewCreated) {
            return;
        }
        AppLog.logInfo("NineNineListFragment_lazyLoad--category_tag-->" + categoryTag);
        presenter.updatePosition(1);
        // With no adapter yet, the list is loaded for the first time, but only when the host
        // activity is attached. If activity is null, nothing is loaded and the adapter stays null,
        // so the next lazyLoad tries again. The first load passes 70002, while pull-to-refresh
        // passes 70001.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null){
                presenter.init();
                presenter.loadGoodsList(70002);
            }
        } else {
            // On a return visit, the position set to 1 above is replaced by the last visible grid
            // item, which is -1 if no item is laid out.
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getTopRelativeLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getTopTextView() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTopSecondTextView() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled only after the base class has returned the view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getTopLoadingLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // The flag must be set before lazyLoad, or its guard returns; the refresh listener is
        // attached after the first load request.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        AppLog.logInfo("NineNineListFragment_onVisible--isVisible-->" + IndexNineNineFragment.tabVisible);
        AppLog.logInfo("NineNineListFragment_onVisible--category_tag-->" + categoryTag);
        g.b(logTag +"_categoryTag=" + categoryTag);
        // Unlike the end in onInvisible, this start is not gated on a flag, and it reads activity
        // directly, so the fragment must be attached when it becomes visible.
        StatService.onPageStart(activity.getApplicationContext(), StatKeys.buildKey("f_nine",
                categoryTag));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() must be non-null here, which holds for fragments made by newInstance.
        String category_tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(category_tag)) {
            categoryTag = category_tag;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logInfo("NineNineListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onRefresh() {
        // Only this list is reloaded; unlike the new-arrivals page, the parent tab is not
        // refreshed first.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, view getters such as getRecyclerView and getOrderView return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo("NineNineListFragment_onResume--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo("NineNineListFragment_onPause--category_tag-->" + categoryTag);
    }

}
