/*
 * Runs the goods list for one rush-buy round. init attaches a GoodsListAdapter and the reload
 * button. loadData posts a signed ddq/list request for the view's round and page 1. showGoods
 * fills the list and, when banners come back, a banner header. The banner header is built from the
 * first non-empty banner list and reused afterwards, so later loads only swap its pages. The view
 * must also implement the banner library's OnItemClickListener, because banner clicks reach it
 * through a cast.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belmevia.shoppingguide.adapter.GoodsListAdapter;
import com.belmevia.shoppingguide.adapter.holder.RushBuyBannerViewHolder;
import com.belmevia.shoppingguide.model.RushBuyBannerBean;
import com.belmevia.shoppingguide.model.response.BaseResponse;
import com.belmevia.shoppingguide.model.response.DdqListData;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.DdqListPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.DdqListView;
import com.belmevia.shoppingguide.util.common.DensityUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时抢购列表Presenter实现
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private DdqListView view;
    private GoodsListAdapter adapter;
    private ConvenientBanner<RushBuyBannerBean> banner;
    private int position;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
    }

    @Override
    public void loadData(int loadType) {
        // Type 70001 leaves the loading layout hidden and any other type shows it; the reload
        // layout is hidden on every call.
        if (loadType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("ddq/list"));
        // The round value comes from the view's RushBuyRoundBean and is Base64-encoded like every
        // other param.
        map.put("round", RequestParamBuilder.encodeParam(view.getRushBuyRound().getRound()));
        map.put("page", RequestParamBuilder.encodeParam("1"));
        // Runs on io and delivers on the main thread; errors become showGoods(null), which shows
        // the reload layout.
        ApiServiceFactory.create("http://mapi.shopping-api.example/")
                .requestDdqList(RequestParamBuilder.signParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGoods, throwable -> showGoods(null));
    }

    private void showGoods(BaseResponse<DdqListData> response) {
        boolean ok = response != null && response.getStatus() == 0;
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
        // On failure the list, banner and empty view keep their previous state.
        if (!ok) {
            return;
        }
        List<RushBuyBannerBean> banners = response.getData().getBanners();
        // A null or empty banner list leaves any existing banner as it is.
        if (banners != null && !banners.isEmpty()) {
            // Must run before setGoodsList, whose notify also makes a newly added banner header
            // appear.
            showBanner(banners);
        }
        adapter.setGoodsList(response.getData().getGoods());
        // The empty view follows the count after the set, so 0 goods shows it.
        view.getEmptyBaseView().setVisibility(adapter.getGoodsCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showBanner(List<RushBuyBannerBean> banners) {
        // Throws ClassCastException if the view does not implement the banner library's listener.
        final OnItemClickListener listener = (OnItemClickListener) view;
        // Only the first banner list builds a 120dp-high banner and adds it as a header; later
        // calls reuse it.
        if (banner == null) {
            banner = new ConvenientBanner<>(view.getHostActivity());
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(view.getHostActivity(), 120)));
            banner.setOnItemClickListener(listener);
            // Wrapped in an empty ViewHolder subclass because GoodsListAdapter only takes
            // ready-built header holders.
            adapter.addHeader(new RecyclerView.ViewHolder(banner) {
            });
        }
        // Looping is on only with two or more pages; a single banner gives false.
        banner.setCanLoop(banners.size() > 1);
        // The factory makes one holder per page, and each passes its page index p to the view's
        // listener.
        banner.setPages(() -> {
            RushBuyBannerViewHolder holder = new RushBuyBannerViewHolder();
            holder.setListener((v, p) -> listener.onItemClick(p));
            return holder;
        }, banners);
    }

    /**
     * 本页没有浮动按钮，只记下位置
     */
    @Override
    public void updatePosition(int position) {
        this.position = position;
    }
}
