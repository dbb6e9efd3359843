/*
 * Builds the new-arrivals list. init creates one adapter with four headers (a header view holder
 * and three banners), the goods, and a footer. load(0) rebinds the header and banners and replaces
 * the goods; load(1) appends goods and hides the footer's yesterday layout. init stores this
 * presenter in the static YesterdayLoadPresenter.presenter field. The scroll listener and
 * updatePosition keep a seen/total counter that subtracts the header count from the adapter
 * position.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevia.shoppingguide.adapter.GoodsListAdapter;
import com.belmevia.shoppingguide.adapter.holder.DoubleElevenBannerViewHolder;
import com.belmevia.shoppingguide.adapter.holder.NewAdBannerViewHolder;
import com.belmevia.shoppingguide.adapter.holder.TodayNewBannerViewHolder;
import com.belmevia.shoppingguide.adapter.holder.XbtjFooterVH;
import com.belmevia.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.belmevia.shoppingguide.model.CommonDoubleElevenBean;
import com.belmevia.shoppingguide.model.TodayNewBannerBean;
import com.belmevia.shoppingguide.model.db.Ad_Popularize_Data;
import com.belmevia.shoppingguide.model.response.TodayNewData;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.apresenter.YesterdayLoadPresenter;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.belmevia.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;
import com.belmevia.shoppingguide.util.common.DensityUtil;
import com.belmevia.shoppingguide.util.link.LinkOpener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app640.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 今日上新Presenter实现
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {
    /**
     * Must equal the headers added in init, one addHeader for xbtjHeader plus one in each of the
     * three banner calls; updatePosition subtracts it to turn positions into goods counts.
     */
    private static final int HEADERS = 4; // xbtj头 + 三种banner头
    private TodayNewsArrivalView view;
    private GoodsListAdapter adapter;
    private XbtjHeaderVH xbtjHeader;
    private ConvenientBanner<TodayNewBannerBean> newBanner;
    private ConvenientBanner<Ad_Popularize_Data> adBanner;
    private ConvenientBanner<CommonDoubleElevenBean> elevenBanner;

    public TodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        YesterdayLoadPresenter.presenter = this;
        Activity activity = view.getHostActivity();
        RecyclerView recycler = view.getRecyclerView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        adapter = new GoodsListAdapter(activity);
        xbtjHeader = new XbtjHeaderVH(inflater.inflate(R.layout.item_xbtj_header, recycler, false), activity);
        // Headers are added in call order: xbtjHeader first, then the new, ad and eleven banners.
        adapter.addHeader(xbtjHeader);
        // banner adds its header to the adapter, so the adapter must exist before these calls.
        newBanner = banner(activity);
        adBanner = banner(activity);
        elevenBanner = banner(activity);
        XbtjFooterVH footer = new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, recycler, false), activity);
        footer.bindClick();
        adapter.setFooter(footer);
        // The span lookup is built for 2 spans.
        view.getLayoutManager().setSpanSizeLookup(adapter.spanSizeLookup(2));
        recycler.setAdapter(adapter);
        // The reload button loads day 0 again.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(v -> loadData());
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动时显示位置，停下显示回到顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getTopLinearLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getTopLoadingLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    private <T> ConvenientBanner<T> banner(Activity activity) {
        ConvenientBanner<T> banner = new ConvenientBanner<>(activity);
        // Every banner is full width and 100dp tall, and is wrapped in a bare ViewHolder to serve
        // as a header.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(activity, 100)));
        adapter.addHeader(new RecyclerView.ViewHolder(banner) {
        });
        return banner;
    }

    private <T> void showBanner(ConvenientBanner<T> banner, List<T> list, CBViewHolderCreator<? extends Holder<T>> creator) {
        boolean any = list != null && !list.isEmpty();
        // A null or empty list only hides the banner; its header slot stays, so HEADERS still
        // matches.
        banner.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // Looping and the page indicator are used only with more than one page; a single page
            // shows without either.
            banner.setCanLoop(list.size() > 1);
            if (list.size() > 1) {
                banner.setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            }
            banner.setPages(creator, list);
        }
    }

    @Override
    public void loadData() {
        load(0);
    }

    // day 0 今日上新（替换列表），1 昨日上新（追加）
    public void load(final int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("index/new"));
        map.put("day", RequestParamBuilder.encodeParam(String.valueOf(day)));
        // Only page 1 is requested for either day.
        map.put("page", RequestParamBuilder.encodeParam("1"));
        ApiServiceFactory.create("http://mapi.shopping-api.example/")
                .requestTodayNew(RequestParamBuilder.signParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null swipe layout means the fragment view is gone, so the reply changes
                    // nothing.
                    if (view.getSwipeLayout() == null) {
                        return; // 页面视图已销毁
                    }
                    TodayNewData data = response.getData();
                    // A non-zero status or missing data counts as an error; showError stops the
                    // spinner in both cases.
                    boolean error = response.getStatus() != 0 || data == null;
                    showError(error);
                    if (error) {
                        return;
                    }
                    // Day 1 only appends goods and hides the static yesterday layout; header and
                    // banners keep their content.
                    if (day == 1) {
                        adapter.addGoodsList(data.getGoods());
                        XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
                        return;
                    }
                    xbtjHeader.bindUrls(data.getXbtj());
                    showBanner(newBanner, data.getBanners(), () -> {
                        TodayNewBannerViewHolder h = new TodayNewBannerViewHolder();
                        // Each click handler indexes the same list that was paged into its banner,
                        // so p picks the tapped item.
                        h.setListener((v, p) -> LinkOpener.openUrl(view.getHostActivity(), data.getBanners().get(p).getUrl(), 30000));
                        return h;
                    });
                    showBanner(adBanner, data.getAds(), () -> {
                        NewAdBannerViewHolder h = new NewAdBannerViewHolder();
                        h.setListener((v, p) -> LinkOpener.openUrl(view.getHostActivity(), data.getAds().get(p).getUrl(), 30000));
                        return h;
                    });
                    showBanner(elevenBanner, data.getDouble_eleven(), () -> {
                        DoubleElevenBannerViewHolder h = new DoubleElevenBannerViewHolder();
                        h.setListener((v, p) -> LinkOpener.openUrl(view.getHostActivity(), data.getDouble_eleven().get(p).getUrl(), 30000));
                        return h;
                    });
                    // Day 0 replaces the goods and shows the yesterday layout again.
                    adapter.setGoodsList(data.getGoods());
                    XbtjFooterVH.yesterdayLayout.setVisibility(View.VISIBLE);
                }, throwable -> {
                    // The error is shown only while the view still exists.
                    if (view.getSwipeLayout() != null) {
                        showError(true);
                    }
                });
    }

    private void showError(boolean error) {
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(error ? View.VISIBLE : View.GONE);
    }

    // position: 最后可见项；悬浮按钮显示 已看商品数/商品总数
    @Override
    public void updatePosition(int position) {
        int total = adapter == null ? 0 : adapter.getGoodsCount();
        // Example: with 4 headers a last visible position of 5 gives 2. Positions inside the
        // headers clamp to 0, and the footer clamps to the total: with 20 goods it sits at 24,
        // giving 21, shown as 20. A position of -1 gives 0.
        int current = Math.min(Math.max(position - HEADERS + 1, 0), total);
        view.getTopTextView().setText(String.valueOf(current));
        view.getTopSecondTextView().setText(String.valueOf(total));
        // The button group shows only once at least one goods item is visible.
        view.getTopRelativeLayout().setVisibility(current > 0 ? View.VISIBLE : View.GONE);
        // 悬浮按钮为首页各页共用，本页可见时指向本列表
        view.getTopLoadingLayout().setOnClickListener(v -> view.getRecyclerView().scrollToPosition(0));
    }
}
