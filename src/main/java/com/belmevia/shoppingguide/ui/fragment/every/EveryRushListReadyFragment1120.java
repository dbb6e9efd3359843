/*
 * Shows a vertical list of rush goods and runs one shared countdown over every row. initRecycler
 * registers this instance in a static field, builds the adapter and requests data, and
 * refreshGoods lets other code rerun that request through the registered instance. Each response
 * arrives on the main thread and stops the refresh on EveryRushFragment's static swipe layout.
 * When the status is 0, the rows go to showGoods, which derives each row's round tag and time left
 * and restarts a single timer. onDestroyView cancels the timer and clears the static instance.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.belmevia.shoppingguide.model.EveryRushGoodsBean;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.TickCountDownTimer;
import com.belmevia.shoppingguide.util.time.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时抢 - 准点就绪（下一场）子Fragment
 */
public final class EveryRushListReadyFragment1120 extends BaseChildFragment {
    /**
     * Only the instance whose view was created last can be reached from refreshGoods. The field is
     * null before initRecycler and after onDestroyView.
     */
    private static EveryRushListReadyFragment1120 instance;
    private RecHalfFareIngListAdapter1120 goodsAdapter;
    private TickCountDownTimer countDownTimer;

    public static EveryRushListReadyFragment1120 newInstance(String typeString) {
        // The argument is ignored, and no arguments bundle is set.
        return new EveryRushListReadyFragment1120();
    }

    public static void refreshGoods() {
        // Does nothing when no instance has a live view.
        if (instance != null) instance.requestNextGoods();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
    }

    @Override
    protected void initRecycler() {
        // Set during view setup, so the static reference exists only while this page has a view.
        instance = this;
        RecyclerView recycler = inflatedView.findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Starts with an empty list; rows arrive later through setGoodsList.
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), new ArrayList<EveryRushGoodsBean>());
        recycler.setAdapter(goodsAdapter);
        // Every view creation sends a new request, so a page whose view was rebuilt loads again.
        requestNextGoods();
    }

    private void requestNextGoods() {
        Map<String, Object> map = new HashMap<>();
        // Each value is encoded one by one, and then the whole map is signed with the context
        // before it is sent.
        map.put("r", RequestParamBuilder.encodeParam("ddq/every"));
        map.put("rob", RequestParamBuilder.encodeParam("1"));
        map.put("type", RequestParamBuilder.encodeParam("2"));
        ApiServiceFactory.create("http://mapi.shopping-api.example/").requestEveryRush(RequestParamBuilder.signParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (EveryRushFragment.swipeLayout != null) EveryRushFragment.swipeLayout.setRefreshing(false);
                    // The spinner stops on every response, but rows are replaced only when the
                    // status is 0, so any other status keeps the old rows and the running timer.
                    if (response != null && response.getStatus() == 0) showGoods(response.getData());
                }, throwable -> {
                    // An error is only logged, and the list stays as it was.
                    if (EveryRushFragment.swipeLayout != null) EveryRushFragment.swipeLayout.setRefreshing(false);
                    throwable.printStackTrace();
                });
    }

    private void showGoods(final List<EveryRushGoodsBean> goods) {
        // The previous timer is cancelled first, so only one timer at a time writes to the rows.
        if (countDownTimer != null) countDownTimer.cancel();
        for (EveryRushGoodsBean item : goods) {
            String start = item.getStart_time();
            // Takes the characters from length-8 to length-3. For a start_time ending in
            // "10:00:00" this gives "10:00".
            item.setRushRoundTag(start.substring(start.length() - 8, start.length() - 3));
            // Rows hold this value until the timer below overwrites it.
            item.setCountTime(TimeUtils.parseMillis(start) - item.getServer_time());
        }
        // The rows are replaced even when the list is empty, which clears the displayed list.
        goodsAdapter.setGoodsList(goods);
        // With no rows no timer starts, and the old timer has already been cancelled.
        if (goods.isEmpty()) return;
        // one round, one start: one countdown for all rows
        countDownTimer = new TickCountDownTimer(goods.get(0).getCountTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick writes the same whole seconds into every row, so 89999 ms left
                // becomes 89. The adapter then redraws the countdown.
                for (EveryRushGoodsBean item : goods) item.setCountTime(millisUntilFinished / 1000);
                goodsAdapter.refreshCountDown();
            }

            @Override
            public void onFinish() {
                // At the end every row is set to 0 before the adapter's finish callback runs.
                for (EveryRushGoodsBean item : goods) item.setCountTime(0);
                goodsAdapter.onCountDownFinished();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from reaching the adapter once the view is gone, and clearing
        // instance turns refreshGoods into a no-op.
        if (countDownTimer != null) countDownTimer.cancel();
        instance = null;
    }
}
