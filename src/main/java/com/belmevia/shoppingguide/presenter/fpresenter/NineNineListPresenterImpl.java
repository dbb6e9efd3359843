/*
 * Fills a goods grid for one category tag and sort order. init builds the adapter, span lookup and
 * scroll listener, and wires order changes and the reload button to loadGoodsList. loadGoodsList
 * always fetches page 1 and replaces the adapter's list, so each load is a full refresh. A scroll
 * listener swaps the floating counter and the back-to-top button by scroll state, and
 * updatePosition keeps the counter in step after every scroll and every load.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmevia.shoppingguide.adapter.GoodsListAdapter;
import com.belmevia.shoppingguide.model.GoodsNormalBean;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.belmevia.shoppingguide.ui.fragment.contract.NineNineListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 9.9包邮商品列表Presenter实现
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {
    private NineNineListView view;
    /**
     * The adapter is null until init runs; updatePosition guards against that.
     */
    private GoodsListAdapter adapter;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        final GridLayoutManager layoutManager = view.getLayoutManager();
        // The adapter supplies the span lookup, built from the layout manager's own span count.
        layoutManager.setSpanSizeLookup(adapter.spanSizeLookup(layoutManager.getSpanCount()));
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动时显示页码，停下时显示回到顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                // While scrolling the counter shows; once idle it is hidden and the back-to-top
                // layout shows.
                view.getTopLinearLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getTopLoadingLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        });
        // An order change and the reload button both reload with type 70002.
        view.getOrderView().setOnOrderChangedListener(order -> loadGoodsList(70002));
        view.getReloadButton().setOnClickListener(v -> loadGoodsList(70002));
    }

    @Override
    public void loadGoodsList(int loadType) {
        // Any load type other than 70001 shows the full loading layout; 70001 leaves it hidden.
        if (loadType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error layout is hidden before each request, and only onError shows it again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("goods/nine"));
        map.put("tag", RequestParamBuilder.encodeParam(view.getCategoryTag()));
        map.put("order", RequestParamBuilder.encodeParam(String.valueOf(view.getOrderView().getSelectedOrder())));
        // Only page 1 is requested, so the result replaces rather than extends the list.
        map.put("page", RequestParamBuilder.encodeParam("1"));
        ApiServiceFactory.create("http://mapi.shopping-api.example/")
                .requestNineNine(RequestParamBuilder.signParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null body or non-zero status takes the same path as a network error.
                    if (response == null || response.getStatus() != 0) {
                        onError();
                        return;
                    }
                    // loaded clears both the loading layout and the swipe spinner, whichever one
                    // started this load.
                    loaded();
                    List<GoodsNormalBean> goods = response.getData();
                    adapter.setGoodsList(goods);
                    if (goods.isEmpty()) {
                        view.onEmptyData();
                    }
                    // The counter is recomputed because the goods count has just changed.
                    updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
                }, throwable -> onError());
    }

    private void loaded() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void onError() {
        loaded();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    /**
     * position: 最后可见商品的位置；列表离开顶部时显示浮动按钮
     */
    @Override
    public void updatePosition(int position) {
        final RecyclerView recyclerView = view.getRecyclerView();
        // The zero-based position plus one gives a count: a last visible index of 9 shows "10".
        // With no visible item the manager returns -1, which shows "0".
        view.getTopTextView().setText(String.valueOf(position + 1));
        view.getTopSecondTextView().setText(String.valueOf(adapter == null ? 0 : adapter.getGoodsCount()));
        // canScrollVertically(-1) is true once the list has left the top, and only then is the
        // button group shown.
        view.getTopRelativeLayout().setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        // The click listener is set again on every call and scrolls this list to its first item.
        view.getTopLoadingLayout().setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }
}
