/*
 * Drives a category goods grid. init builds two header holders and a GoodsListAdapter, then hooks
 * up grid spans and scroll tracking. It must run before initOrderView and loadData, which use
 * header2, header1 and adapter. Each load posts a signed goods/category request for the view's
 * category id, the current order and page 1. showGoods then settles the loading, refresh and error
 * views on the main thread. One shared listener keeps the top order bar and header2's bar on the
 * same choice, and scroll events feed updatePosition, which runs the floating position badge.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.GoodsListAdapter;
import com.belmevia.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.belmevia.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.belmevia.shoppingguide.model.response.BaseResponse;
import com.belmevia.shoppingguide.model.response.CategoryData;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.CategoryPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.CategoryListView;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页分类商品列表Presenter实现
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private CategoryListView view;
    private GoodsListAdapter adapter;
    /**
     * header1 shows each response's header image; header2 carries the in-list order bar.
     */
    private TodayCategoryListHeader1VH header1;
    private TodayCategoryListHeader2VH header2;
    /**
     * The last order code picked, 0 until the first pick, sent as the order param.
     */
    private int order;
    /**
     * True while the list drags or settles; updatePosition uses it to switch the badge between its
     * header and footer parts.
     */
    private boolean scrolling;

    public CategoryPresenterImpl(CategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        RecyclerView recycler = view.getRecyclerView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        header1 = new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1, recycler, false), activity);
        header2 = new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2, recycler, false), activity);
        adapter = new GoodsListAdapter(activity);
        adapter.addHeader(header1);
        adapter.addHeader(header2);
        // The span count is read from the view's layout manager once, at init.
        view.getLayoutManager().setSpanSizeLookup(adapter.spanSizeLookup(view.getLayoutManager().getSpanCount()));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Also refreshes the badge when scrolling stops, so the footer part returns.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 列表中的排序栏滚出后，顶部排序栏显示
                view.getOrderView().setVisibility(view.getLayoutManager().findFirstVisibleItemPosition() > 1 ? View.VISIBLE : View.GONE);
                // Recomputes the badge on every scroll step from the last visible position.
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
        // Reload uses load type 70002, the only type that hides the error layout and shows the
        // loading layout before the request.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
    }

    @Override
    public void initOrderView() {
        // Syncs both bars' selection, stores the order and reloads, so the next request carries
        // the new order.
        GoodsListOrderByView.OnOrderChangedListener listener = picked -> {
            order = picked;
            view.getOrderView().setSelectedOrder(picked);
            header2.orderByView.setSelectedOrder(picked);
            // Type 70003 leaves the loading layout as it is, and showGoods hides it when the
            // answer arrives.
            loadData(70003);
        };
        view.getOrderView().setOnOrderChangedListener(listener);
        header2.orderByView.setOnOrderChangedListener(listener);
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == 70002) {
            view.getErrorLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Values are Base64-encoded before signing, so the sign is computed over the encoded
        // strings.
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("goods/category"));
        map.put("cid", RequestParamBuilder.encodeParam(view.getCategoryId()));
        map.put("order", RequestParamBuilder.encodeParam(String.valueOf(order)));
        map.put("page", RequestParamBuilder.encodeParam("1"));
        // Builds a new proxy per load. The request runs on the io scheduler, and both result and
        // error return on the main thread, an error as showGoods(null).
        ApiServiceFactory.create("http://mapi.shopping-api.example/")
                .requestCategory(RequestParamBuilder.signParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGoods, throwable -> showGoods(null));
    }

    private void showGoods(BaseResponse<CategoryData> response) {
        // A failed request and a nonzero status both count as failure; they show the error layout
        // and leave the current list and headers unchanged.
        boolean ok = response != null && response.getStatus() == 0;
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
        if (ok) {
            // Data is read only on success, so a status-0 answer must carry data.
            header1.bindDesc(response.getData().getHeader_image());
            adapter.setGoodsList(response.getData().getGoods());
        }
    }

    /**
     * 悬浮按钮：滚动时显示位置/总数，停下显示回到顶部；列表在顶部时隐藏
     */
    @Override
    public void updatePosition(int position) {
        // Before init the adapter is null and the count is taken as 0.
        int total = adapter == null ? 0 : adapter.getGoodsCount();
        // The badge shows only when goods are loaded and the list is scrolled away from the top.
        view.getNewsEmptyBase().setVisibility(total > 0 && view.getRecyclerView().canScrollVertically(-1)
                ? View.VISIBLE : View.GONE);
        // While scrolling, the header part shows; when idle, the footer part shows.
        view.getNewsHeaderLayout().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        view.getNewsFooterLayout().setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // 前两项是头部
        view.getNewsTitleView().setText(String.valueOf(Math.max(0, Math.min(position - 1, total))));
        // The line above shows the position minus one, clamped to 0..total. With 30 goods,
        // positions 0 and 1 give 0, position 2 gives 1 and position 31 gives 30; this line shows
        // the total.
        view.getNewsSubtitleView().setText(String.valueOf(total));
        view.getNewsFooterLayout().setOnClickListener(v -> view.getRecyclerView().scrollToPosition(0));
    }
}
