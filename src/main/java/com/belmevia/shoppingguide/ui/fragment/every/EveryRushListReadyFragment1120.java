package com.belmevia.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 限时抢 - 准点就绪（下一场）子Fragment
 */
public final class EveryRushListReadyFragment1120 extends BaseChildFragment {

    public static EveryRushListReadyFragment1120 newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新下一场商品
     */
    public static void refreshGoods() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
    }
}
