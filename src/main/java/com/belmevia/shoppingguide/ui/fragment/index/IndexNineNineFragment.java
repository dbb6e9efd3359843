/*
 * Hosts the nine-nine tab page: it inflates its layout, binds the tab container and pager, and
 * builds two NineNineListFragment pages linked to a CustomTabLayout. Floating-button views are
 * stored in static fields during inflateViews so other classes can reach them through the static
 * getters. tabVisible is a static flag that onVisible sets and onInvisible clears, and onVisible
 * also calls NineNineListFragment.reset(). onStart, onResume and onPause only log.
 */
package com.belmevia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.belmevia.shoppingguide.ui.fragment.NineNineListFragment;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.belmevia.shoppingguide.ui.widget.tablayout.TabEntity;
import com.belmevia.shoppingguide.util.log.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These static view fields are shared by every instance, and each call to inflateViews
     * overwrites them with the views from the newest layout.
     */
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    /**
     * initTabs appends one entry per tab title here and never clears it, so the list grows on each
     * initTabs call.
     */
    private List<TabEntity> tabEntities = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;
    private CustomTabLayout tabLayout;

    // tabs名称
    private String[] tabNames;

    /**
     * 当前是否可见-默认不可见
     */
    public static boolean tabVisible = false;

    /**
     * 获取浮动按钮布局
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    /**
     * 获取当前页码
     */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /**
     * 获取总数
     */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * 获取浮动按钮返回顶部布局
     */
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * 获取浮动按钮页码布局
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Fragment变为不可见时
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // categoryTag comes from BaseFragment, and the flag is cleared only when categoryTag is
        // true.
        if (categoryTag) {
            AppLog.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            tabVisible = false;
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * 初始化tabs
     */
    @Override
    protected void initTabs() {
        // Passes tab as the parent only so the inflated view gets its layout params. With
        // attachToRoot set to false, the explicit addView below is what attaches it.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(tabView);
        // The lookup starts from tab, so it can find the tab layout only after the addView above
        // has run.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // 初始化tab数据及adapter
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Needs the nine_nine_tab_name array to hold at least two entries. Index 0 builds the
        // first page and index 1 the second.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // initTabs reads tab and viewpager, so those fields must already be bound by
        // ButterKnife.bind in onCreateView.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), context);
        List<String> dataList = Arrays.asList(tabNames);
        pagerAdapter.setFragments(dataList, childFragments);
        viewpager.setAdapter(pagerAdapter);
        // Builds one TabEntity per title in array order, so tab i lines up with the adapter's
        // title i.
        for (String td : dataList) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(td);
            tabEntities.add(tabEntity);
        }
        tabLayout.setupWithViewPager(viewpager, tabEntities);

        // 设置ViewPager缓存页数
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void onLazyDestroy() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so the @Bind fields are looked up in the returned root
        // view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Fragment变为可见时
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        tabVisible = true;
        AppLog.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        AppLog.log("STAT_LOG_TAG-->");
        // Runs each time the page becomes visible, not only the first time.
        NineNineListFragment.reset();
    }

    /**
     * 创建视图
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field, and the static float views below are looked up from it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("IndexNineNineFragment_onResume---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.log("IndexNineNineFragment_onPause---->tab_nine");
    }
}
