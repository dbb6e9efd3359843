/*
 * Hosts a two-page ViewPager (index 0 the rushing list, index 1 the ready list) under a banner
 * image and two header tabs, and keeps the tab styling in step with the current page. inflateView
 * loads the layout and stores the pager, the divider view and the swipe layout in static fields,
 * which the child list fragment reads to decide when pull-to-refresh is allowed; onDestroyView
 * nulls them. onInitData builds the pager adapter, routes tab clicks and page swipes to the same
 * styling methods, selects page 0, loads the banner and registers itself as the refresh listener.
 * onRefresh reloads whichever child page is current.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.belmevia.shoppingguide.ui.fragment.NineNineListFragment;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.util.common.DensityUtil;
import com.belmevia.shoppingguide.util.log.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 限时抢
 */
public final class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener
{
	@Bind(R.id.iv_every_rushing_banner)
	ImageView iv_every_rushing_banner;
	// 正在抢购
	@Bind(R.id.linear_rushing_base)
	LinearLayout linear_rushing_base;
	@Bind(R.id.iv_rushing_icon)
	ImageView iv_rushing_icon;
	@Bind(R.id.tv_rushing_title)
	TextView tv_rushing_title;
	// 准点就绪
	@Bind(R.id.linear_to_rush_base)
	LinearLayout linear_to_rush_base;
	@Bind(R.id.iv_to_rush_icon)
	ImageView iv_to_rush_icon;
	@Bind(R.id.tv_to_rush_title)
	TextView tv_to_rush_title;


	/**
	 * Static so that child fragments can reach the swipe layout and divider without a reference to
	 * this instance; they hold the latest inflated views and are nulled in onDestroyView.
	 */
	protected static SwipeToLoadLayout swipeLayout;
	protected static View cutLineView;

	/**
	 * Static so that setCurrentPage can switch pages from other classes; it is null outside this
	 * fragment's view lifetime.
	 */
	static ViewPager viewPager;
	private BaseChildFragmentAdapter pagerAdapter;
	private String[] tabNames;

	/**
	 * Order is significant: index 0 is the rushing list and index 1 the ready list, and both
	 * onRefresh and the page listener rely on it.
	 */
	private List< BaseChildFragment > childFragments = new ArrayList<>();

	/**
	 * 正在抢Tab
	 */
	private void selectRushingTab()
	{
		// The selected tab is set to 40dp and the other to 35dp, so the active tab stands taller;
		// backgrounds, icons and text colours are then swapped to match, and selectReadyTab
		// mirrors this.
		linear_rushing_base.setBackgroundResource( R.drawable.shape_radius_top_right_left_selected );
		LinearLayout.LayoutParams rushParams = ( LinearLayout.LayoutParams ) linear_rushing_base.getLayoutParams();
		// The changed height only takes effect because the params object is passed back through
		// setLayoutParams, which requests a new layout.
		rushParams.height = DensityUtil.dpToPx( context.getApplicationContext(), 40.0 );
		linear_rushing_base.setLayoutParams( rushParams );

		LinearLayout.LayoutParams toRushParams = ( LinearLayout.LayoutParams ) linear_to_rush_base.getLayoutParams();
		toRushParams.height = DensityUtil.dpToPx( context.getApplicationContext(), 35.0 );
		linear_to_rush_base.setLayoutParams( toRushParams );
		linear_to_rush_base.setBackgroundResource( R.drawable.shape_radius_top_right_left_normal );

		iv_rushing_icon.setBackgroundResource( R.drawable.icon_every_tab_top_hot_selected );
		iv_to_rush_icon.setBackgroundResource( R.drawable.icon_every_tab_top_watch_normal );

		tv_rushing_title.setTextColor( getResources().getColor( R.color.color_tab_every_top_selected ) );
		tv_to_rush_title.setTextColor( getResources().getColor( R.color.color_tab_every_top_normal ) );
	}

	/**
	 * 准点就绪Tab
	 */
	private void selectReadyTab()
	{
		// Mirror of selectRushingTab: the rushing tab shrinks to 35dp and the ready tab grows to
		// 40dp before the backgrounds, icons and colours are swapped.
		LinearLayout.LayoutParams rushParams = ( LinearLayout.LayoutParams ) linear_rushing_base.getLayoutParams();
		rushParams.height = DensityUtil.dpToPx( context.getApplicationContext(), 35.0 );
		linear_rushing_base.setLayoutParams( rushParams );

		LinearLayout.LayoutParams toRushParams = ( LinearLayout.LayoutParams ) linear_to_rush_base.getLayoutParams();
		toRushParams.height = DensityUtil.dpToPx( context.getApplicationContext(), 40.0 );
		linear_to_rush_base.setLayoutParams( toRushParams );

		linear_rushing_base.setBackgroundResource( R.drawable.shape_radius_top_right_left_normal );
		linear_to_rush_base.setBackgroundResource( R.drawable.shape_radius_top_right_left_selected );

		iv_to_rush_icon.setBackgroundResource( R.drawable.icon_every_tab_top_watch_selected );
		iv_rushing_icon.setBackgroundResource( R.drawable.icon_every_tab_top_hot_normal );

		tv_rushing_title.setTextColor( getResources().getColor( R.color.color_tab_every_top_normal ) );
		tv_to_rush_title.setTextColor( getResources().getColor( R.color.color_tab_every_top_selected ) );
	}

	/**
	 * Filled in inflateView from the "banner" argument and loaded into the banner image at the end
	 * of onInitData.
	 */
	private String bannerUrl;

	/**
	 * Arguments are stored under "tag" and "banner"; of these, only "banner" is read back in this
	 * class.
	 */
	public static EveryRushFragment newInstance( String tabTitle, String bannerUrl )
	{
		Bundle bundle = new Bundle();
		bundle.putString( "tag", tabTitle );
		bundle.putString( "banner", bannerUrl );
		EveryRushFragment fragment = new EveryRushFragment();
		fragment.setArguments( bundle );
		return fragment;
	}

	public static void setCurrentPage( int page )
	{
		// The null check lets callers such as the child list (which asks for page 1 when its round
		// is empty) call this safely after the view has been destroyed.
		if ( viewPager != null ) viewPager.setCurrentItem( page );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = super.onCreateView( inflater, container, savedInstanceState );

		// Binding happens on the returned view, so the annotated tab views can be used only after
		// this call.
		ButterKnife.bind( this, view );

		return view;
	}

	@Override
	protected void onVisible()
	{
		super.onVisible();

		// isShown is a public static flag that records that this page is currently on screen.
		isShown = true;
		AppLog.debug( "EveryRushFragment_onVisible---START->限时抢" );
		StatService.onPageStart( context.getApplicationContext(), "每日半价-限时抢" );

		NineNineListFragment.reset();
	}



	@Override
	protected void onInvisible()
	{
		super.onInvisible();

		// The statistics session is closed and isShown cleared only when isSelected is true;
		// otherwise the flag keeps its earlier value.
		if ( isSelected )
		{
			AppLog.debug( "EveryRushFragment_onInvisible--END-->限时抢" );

			isShown = false;
			StatService.onPageEnd( context.getApplicationContext(), "每日半价-限时抢" );
		}
	}

	private void switchTab( int tabIndex )
	{
		// The pager moves first and the header is then styled directly; index 0 styles the rushing
		// tab and any other index styles the ready tab.
		viewPager.setCurrentItem( tabIndex );
		if ( tabIndex == 0 )
		{
			selectRushingTab();
		}
		else
		{
			selectReadyTab();
		}

	}

	@Override
	protected void inflateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// Only the root is inflated here; the annotated fields are filled later by ButterKnife in
		// onCreateView.
		rootView = inflater.inflate( R.layout.fragment_every_rushing, container, false );

		viewPager = ( ViewPager ) rootView.findViewById( R.id.vp_every_rushing );

		cutLineView = rootView.findViewById( R.id.view_cut_line );
		swipeLayout = ( SwipeToLoadLayout ) rootView.findViewById( R.id.swipeToLoadLayout );

		// getArguments is expected to be non-null, which holds when the fragment is created
		// through newInstance.
		bannerUrl = getArguments().getString( "banner" );

	}

	@Override
	protected void onFirstVisible()
	{
	}

	@Override
	protected void onInitData()
	{
		/**
		 * 禁用主Fragment下拉刷新控件功能，采用子Fragment中的RecyclerView的滚动监听实现。
		 */
		swipeLayout.setRefreshEnabled( false );

		// The adapter pairs these names with childFragments by index, so the string array is
		// expected to list the rushing name first.
		tabNames = getResources().getStringArray( R.array.nine_nine_tab_name );

		// The "1" and "2" type strings go into each child's arguments; both pages are created once
		// here and kept for the fragment's life.
		childFragments.add( EveryRushListIngFragment1120.newInstance( "1" ) );
		childFragments.add( EveryRushListReadyFragment1120.newInstance( "2" ) );

		pagerAdapter = new BaseChildFragmentAdapter( getChildFragmentManager(), context );
		List< String > names = Arrays.asList( tabNames );
		pagerAdapter.setFragments( names, childFragments );
		viewPager.setAdapter( pagerAdapter );
		// With a limit of 2, both pages stay alive, so switching tabs does not rebuild either list
		// or its timers.
		viewPager.setOffscreenPageLimit( 2 );
		viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
			{

			}

			@Override
			public void onPageSelected( int position )
			{
				// Swiping restyles the header through the same rule as switchTab: position 0
				// selects the rushing tab, anything else selects the ready tab.
				if ( position == 0 )
				{
					selectRushingTab();

				}
				else
				{
					selectReadyTab();
				}

			}

			@Override
			public void onPageScrollStateChanged( int state )
			{

			}
		} );

		linear_to_rush_base.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				switchTab( 1 );
			}
		} );

		linear_rushing_base.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				switchTab( 0 );
			}
		} );

		// Starting on page 0 sets the initial header styling even if the pager was already on that
		// page.
		switchTab( 0 ); // 执行Tab切换

		Glide.with( getActivity() )
				.load( bannerUrl ).into( iv_every_rushing_banner );

		// Pull-to-refresh was disabled above; the child list's scroll listener switches it on and
		// off later, and this listener only runs while it is enabled.
		swipeLayout.setOnRefreshListener( this );  // 设置刷新事件响应

	}

	@Override
	public void onPrepareLoad()
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();
		AppLog.debug( "EveryRushFragment_onStart---->限时抢" );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AppLog.debug( "EveryRushFragment_onResume---->限时抢" );

	}


	@Override
	public void onPause()
	{
		super.onPause();
		AppLog.debug( "EveryRushFragment_onPause---->限时抢" );

	}

	public static boolean isShown = false;

	@Override
	public void onRefresh()
	{
		// Page 0 is relaid out and then gets onInitData again, which builds a new adapter and
		// re-requests its data; page 1 uses the ready fragment's static refresh. Any other index
		// does nothing.
		switch ( viewPager.getCurrentItem() )
		{
			case 0:
				childFragments.get( viewPager.getCurrentItem() ).getContentView().requestLayout();
				childFragments.get( viewPager.getCurrentItem() ).onInitData();
				break;
			case 1:
				EveryRushListReadyFragment1120.refreshGoods();
				break;
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Besides unbinding the annotated views, the static references are nulled so that no
		// class-level field keeps the destroyed view tree.
		ButterKnife.unbind( this );
		swipeLayout = null;
		cutLineView = null;
		viewPager = null;
	}

	@Override
	public void onClick( View v )
	{

	}

}
