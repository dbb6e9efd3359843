/*
 * Hosts the home page's today screen: a tab strip over a ViewPager, a drop-down grid of
 * categories, floating buttons, an error-reload area and a web effects view, while a
 * TodayNewsPresenter loads data and fills these views through the TodayNewsView getters. Layout
 * views other classes need are kept in static fields set in inflateViews, so the static helpers
 * act on whichever instance inflated last, and that instance and its presenter must exist first.
 * The category pop is shown and hidden through toggleDeployPop, which keeps popState in step with
 * it.
 */
package com.belmevia.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.db.Today_Classify;
import com.belmevia.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.belmevia.shoppingguide.storage.prefs.CategoryStore;
import com.belmevia.shoppingguide.ui.activity.IndexActivity;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.view.TodayNewsView;
import com.belmevia.shoppingguide.ui.widget.DragFloatView;
import com.belmevia.shoppingguide.ui.widget.HackyViewPager;
import com.belmevia.shoppingguide.ui.widget.XWebView;
import com.belmevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.xckj.stat.sdk.b.g;

import java.util.List;

/**
 * 主页-首页 布局
 */
public class IndexTodayNewsFragment extends BaseFragment implements TodayNewsView, View.OnClickListener {

    /**
     * Static so other classes can switch pages directly; each inflateViews call replaces it.
     */
    public static HackyViewPager viewPager;
    private static ImageView deployImage;
    private static TextView chosenTypeText;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    private CustomTabLayout tabLayout;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    //推送到达
    public static boolean pushPageShown = false;
    //webview 效果
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;


    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnToTopLayout;
    //布局展开类
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * Filled by presenter.loadDeployGrid each time the pop opens; its item clicks move the pager.
     */
    private static GridView deployGrid;
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    //分类布局显示/隐藏状态
    private static int popState;
    private static LinearLayout popLayout;
    private static Animation layoutDismissAnimation;
    private static View popCloseView;
    private static View cutLine;
    private static LinearLayout titleNewLayout;

    /**
     * Created in initPresenter and shared statically, so refreshData and refreshAll throw a
     * NullPointerException if no instance has run initPresenter yet.
     */
    private static TodayNewsPresenter presenter;

    /**
     * These static getters return null until inflateViews has run, and afterwards return the views
     * of the most recently inflated instance.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getTopView() {
        return titleNewLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Lets a listener hear when this fragment's title becomes visible or hidden.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Told true in onVisible and false in onInvisible; when null, nothing is sent.
     */
    private OnVisibilityChangeListener visibilityListener;

    public static void refreshData() {
        presenter.loadData();
    }

    /**
     * Repeats the first two presenter steps of initView in the same order, then calls refreshViews
     * where initView builds tabs and state; refreshData above only reloads.
     */
    public static void refreshAll() {
        presenter.prepare();
        presenter.loadData();
        presenter.refreshViews();
    }

    public static void showPushedPage() {
        // The pushed category is shown only when the pop layout has been inflated and the activity
        // reports a push launch; the outcome stays in the public pushPageShown flag.
        pushPageShown = popLayout != null && IndexActivity.isFromPush;
        if (pushPageShown) {
            toggleDeployPop(false);
            //拿到跳转推送过来的的分类
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;

            AppLog.debug("push-todayClassifyList-->" + todayClassifyList.size());
            // List index i maps to pager page i + 1, so page 0 is kept when nothing matches, and
            // the loop does not stop at a hit, so with repeated cids the last one wins. Example: a
            // stored cid matching the entry at index 2 selects page 3.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String rightClassifyId = CategoryStore.getPushCid(activity.getApplicationContext());
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(rightClassifyId)) {
                        currentPage = i + 1;
                    }
                }
            }

            AppLog.debug("push-currentPage-->" + currentPage);

            //push page key switch
            IndexActivity.isFromPush = false;

            // isFromPush was cleared just above, so later calls do nothing until a new push sets
            // it again; true asks for a smooth scroll.
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the pop first, then moves the pager to currentPage with smooth scrolling.
     */
    private void selectPage(int currentPage) {
        toggleDeployPop(false);
        viewPager.setCurrentItem(currentPage, true);
    }

    /**
     * Returns false only for the back key while the pop is hidden, leaving that press to the
     * caller; a back press with the pop shown closes it and is consumed, and every other key code
     * returns true. popLayout must already be inflated.
     */
    public static boolean consumeBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown())
                toggleDeployPop(false);
            else
                result = false;
        }
        return result;
    }

    /**
     * 首页标题的点击层级
     */
    private void initDeployGrid() {

        //加载grid数据
        presenter.loadDeployGrid();

        // The grid position is passed straight to selectPage as the pager index, and the floating
        // button area is hidden after the jump.
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectPage(position);

                floatBtnLayout.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The pop is closed before presenter.toSearch takes over.
     */
    private void onSearchClick() {
        g.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);

        presenter.toSearch();
    }


    /**
     * The given text is stored in the fragment's arguments under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString("tag", text);

        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Opening restarts the 0-to-180 rotation and shows the pop with its grid animation; closing
     * does nothing unless popLayout is on screen. Both paths call reset on rotateAnimation, so it
     * must be non-null, which the deploy click handler ensures by loading it before either path
     * can run.
     */
    private static void toggleDeployPop(boolean showPop) {
        if (showPop) {
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            popLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // On close, the layout stays visible until the grid's dismiss animation ends: the
            // listener hides the chosen-type text as that animation starts, then hides the layout
            // and makes popCloseView clickable when it ends.
            if (popLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);
                layoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState drops to 0 at once, before the animation finishes, so a deploy click
                // during the dismiss is treated as opening.
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 抛出标题不可见
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        if (visibleFlag) {
            AppLog.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 创建TabLayout
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        // The tab layout is inflated with tab as parent for its layout params but not attached,
        // then added here; tabLayout is looked up inside it before the presenter's initTabs call
        // below.
        tab.addView(v);
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // Same first two steps as refreshAll; tabs and state are built after data loading has been
        // started.
        presenter.prepare();
        presenter.loadData();
        presenter.initTabs();
        presenter.initState();

        linearTitleTodayRec.setOnClickListener(this);

        /**
         * 分类展开按钮事件
         */
        popState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        // A fresh 0-to-180 rotation is loaded on every click, which also gives toggleDeployPop a
        // non-null rotateAnimation to reset. When closed, the grid data is reloaded and its
        // listener reattached before opening; when open, the pop closes and the pager is made
        // non-focusable.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);

                if (popState == 0) {
                    initDeployGrid();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);

                    //闲置viewPager
                    viewPager.setFocusable(false);
                }
            }
        });

        //内部透明
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initPresenter() {
        // Fills the static presenter used by the static helpers; each new instance replaces it.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has built the view, filling the @Bind fields through
        // the ViewBinder.
        ButterKnife.bind(this, view);
        AppLog.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        AppLog.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        // 抛出标题可见
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public TextView getHotSearchDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        // Views looked up here go into static fields rather than @Bind ones, so the static methods
        // and getters can reach them.
        viewPager = rootView.findViewById(R.id.viewpager);
        popLayout = rootView.findViewById(R.id.layout_today_pop);
        deployImage = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // When the view goes away, the stored push cid is replaced with "-1" and pushPageShown is
        // cleared.
        CategoryStore.setPushCid(activity.getApplicationContext(), "-1");
        pushPageShown = false;
        AppLog.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the search area is registered with this listener in initView; other ids fall
        // through with no action.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLog.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    /**
     * Progress updates are ignored and received titles go to the default handling.
     */
    public static class EffectsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
