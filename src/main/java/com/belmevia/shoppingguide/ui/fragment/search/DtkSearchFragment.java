/*
 * Runs the search centre page. It binds a search header plus hot, category and history sections
 * with ButterKnife, and exposes each view to DtkSearchPresenterImpl through the DtkSearchView
 * getters. The first time the view is both prepared and visible, it asks the presenter to load
 * data and search words. After that, every onResume calls refreshData. setKeyword pushes a text
 * into the input and label and starts a search with a Goods_Search_Hot_New of act 1.
 */
package com.belmevia.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belmevia.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.views.DtkSearchView;
import com.belmevia.shoppingguide.ui.widget.CleanableEditText;
import com.belmevia.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索中心页面
 */
public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, DtkSearchView {
    /**
     * Simple class name, passed to PageStatAgent as this page's name in onPageStart.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    // 输入框容器
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    // 输入框
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    // 关键词容器
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    // 关键词
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    // 热门搜索
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    // 品类搜索
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    // 搜索历史
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;


    /**
     * Set by createPresenter. tryLoadData, onResume and setKeyword use it without a null check, so
     * it has to exist before any of them runs.
     */
    private DtkSearchPresenter presenter;

    // 默认使用的构造方法
    public static DtkSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle, under the key category_tag, so that it survives the
        // fragment being re-created.
        args.putString("category_tag", tag);

        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public LinearLayout getHistoryTvContainer() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        // Ends the stat page only when pageStatStarted, a BaseFragment field, is set.
        if (pageStatStarted) PageStatAgent.onPageEnd();
    }

    /**
     * Never reset, so loadData and loadSearchWords run at most once per fragment instance, even
     * when the view is destroyed and bound again. Later updates come only from refreshData in
     * onResume.
     */
    private boolean historyLoaded = false;
    // 只在首次可见时加载
    @Override
    protected void tryLoadData() {
        if (isViewVisible && isPrepared && !historyLoaded) {
            presenter.loadData();
            presenter.loadSearchWords();
            // Set after both calls, so if either throws, the next visible-and-prepared attempt
            // tries again.
            historyLoaded = true;
        }
    }

    @Override
    protected void setupListeners() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    // 隐藏软键盘
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Must be set before tryLoadData, or this attempt fails its own check and is skipped.
        isPrepared = true;
        tryLoadData();
    }

    @Override
    public void createPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Gives an empty string instead of null when the input is unbound. Otherwise it gives the
        // trimmed text: "  bag " becomes "bag".
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that BaseFragment returns. They stay null until
        // this line.
        ButterKnife.bind(this, view);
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
    public void onPageStart() {
        super.onPageStart();
        PageStatAgent.onPageStart(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only stores the inflated layout in rootView, unattached to container. onCreateView binds
        // it afterwards.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all the bound fields through the binder.
        ButterKnife.unbind(this);
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, unlike the one-time loading in tryLoadData.
        presenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored. For "shoes", the input and label both show "shoes",
        // the cursor moves to position 5, and the presenter searches with an item of act 1 named
        // and described "shoes". The views are used unchecked, so the view must be bound.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New hot_new = new Goods_Search_Hot_New();
            hot_new.setAct(1);
            hot_new.setName(keyword);
            hot_new.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(hot_new);
        }
    }

    @Override
    public Intent getLaunchIntent() {
        // Reads the hosting activity's intent on every call, so its extras come from the activity,
        // not from this fragment's arguments.
        return activity.getIntent();
    }
}
