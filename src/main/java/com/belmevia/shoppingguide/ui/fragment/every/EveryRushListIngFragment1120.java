/*
 * Shows the goods of the current rush round as a vertical list, each item with a live countdown.
 * requestRushGoods cancels any running timers and sends a signed request on an IO thread. On the
 * main thread, processGoodsList derives each item's round label and remaining time, hands the list
 * to the adapter (or turns the parent pager to page 1 when the list is empty) and starts one timer
 * per item. Each tick writes the remaining time back into goodsList and asks the adapter to
 * redraw. The scroll listener reads the parent's static divider and swipe layout to decide when
 * pull-to-refresh is allowed.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.model.EveryRushGoodsBean;
import com.belmevia.shoppingguide.model.response.ResponseEveryRush;
import com.belmevia.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.util.SpaceItemDecoration;
import com.belmevia.shoppingguide.util.common.DensityUtil;
import com.belmevia.shoppingguide.util.log.AppLog;
import com.belmevia.shoppingguide.util.link.LinkOpener;
import com.belmevia.shoppingguide.util.time.TimeUtils;
import com.belmevia.shoppingguide.util.TickCountDownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 限时抢 - 正在抢购 子Fragment
 */
public final class EveryRushListIngFragment1120 extends BaseChildFragment
{

	@Bind( R.id.swipe_target )
	RecyclerView recyclerGoodsList;

	/**
	 * fetchedGoods holds the raw response list; goodsList holds the processed list that the
	 * adapter shows and that the timers update by index.
	 */
	private List< EveryRushGoodsBean > fetchedGoods = new ArrayList<>();
	private List< EveryRushGoodsBean > goodsList = new ArrayList<>();

	private RecHalfFareIngListAdapter1120 goodsAdapter;

	private LinearLayoutManager layoutManager;

	/**
	 * Static content view, set in onCreateView and again in onActivityCreated, and nulled in
	 * onDestroyView.
	 */
	protected static View rootView;

	/**
	 * 获取限时抢商品数据
	 */
	private void requestRushGoods()
	{
		// Old timers are stopped before a new load because each one writes into goodsList by a
		// fixed index; left running, they would keep updating positions of the replaced list.
		if ( countDownTimers.size() > 0 )
		{
			for ( TickCountDownTimer countDownTimer : countDownTimers )
			{
				countDownTimer.cancel();
			}
			countDownTimers = new ArrayList<>();
		}
		Map< String, Object > map = new HashMap<>();
		// Each parameter is encoded on its own, and then the whole map is signed with the context
		// before it is sent.
		map.put( "r", RequestParamBuilder.encodeParam( "ddq/every" ) );
		map.put( "rob", RequestParamBuilder.encodeParam( "1" ) );
		map.put( "type", RequestParamBuilder.encodeParam( "1" ) );

		// The request runs on the IO scheduler, and both callbacks are delivered on the main
		// thread, so they can touch views and the adapter directly.
		ApiServiceFactory.create( "http://mapi.shopping-api.example/" ).requestEveryRush( RequestParamBuilder.signParams( map, context ) )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( new Action1< ResponseEveryRush >()
				{
					public void onSuccess( ResponseEveryRush response )
					{
						// The refresh spinner is stopped on both success and error; the null check
						// covers the parent view having already been destroyed.
						if ( EveryRushFragment.swipeLayout != null ) EveryRushFragment.swipeLayout.setRefreshing( false );
						// A null response or a non-zero status is ignored, which leaves the old
						// list displayed but with its timers already cancelled.
						if ( response == null || response.getStatus() != 0 )
						{

							return;
						}
						fetchedGoods = response.getData();
						processGoodsList( fetchedGoods );
					}

					@Override
					public void call( ResponseEveryRush o )
					{
						onSuccess( o );
					}
				}, new Action1< Throwable >()
				{
					public void onError( Throwable throwable )
					{
						if ( EveryRushFragment.swipeLayout != null ) EveryRushFragment.swipeLayout.setRefreshing( false );
						throwable.printStackTrace();
					}

					@Override
					public void call( Throwable o )
					{
						onError( o );
					}
				} );
	}

	/**
	 * 构造并启动限时抢购倒计时
	 */
	private TickCountDownTimer createCountDown( EveryRushGoodsBean itemData, final int position )
	{
		// The stored count time is multiplied by 1000 here, so it is treated as seconds; for
		// example, 90 becomes 90000, and 10 is passed to the timer as its tick interval.
		long countTime = itemData.getCountTime() * 1000;
		final TickCountDownTimer timer = new TickCountDownTimer( countTime, 10 )
		{
			@Override
			public void onTick( long millisUntilFinished )
			{
				// The remaining time is written back in whole seconds, truncated: 89990 becomes
				// 89. The index captured at creation must still exist in goodsList when the tick
				// fires.
				goodsList.get( position ).setCountTime( millisUntilFinished / 1000 );

				refreshLayout( true );
				goodsAdapter.refreshCountDown();
			}

			@Override
			public void onFinish()
			{
				// When a countdown ends, only the adapter is told; the item in goodsList keeps the
				// last value written by onTick.
				goodsAdapter.onCountDownFinished();
			}
		};
		timer.start();
		return timer;
	}

	/**
	 * Holds one timer per item of the most recent load; it is replaced in requestRushGoods and
	 * cancelled in onDestroyView.
	 */
	List< TickCountDownTimer > countDownTimers = new ArrayList<>();

	private void onFirstItemChanged( int firstVisibleItem )
	{
	}

	private void processGoodsList( List< EveryRushGoodsBean > actualGoods )
	{
		List< EveryRushGoodsBean > currentDataList = new ArrayList<>();
		// For each item, the round tag is the part of start_time from length-8 to length-3: a
		// start time ending in "10:00:00" gives "10:00". start_time must be at least 8 characters
		// long, or substring throws.
		for ( EveryRushGoodsBean itemData : actualGoods )
		{
			/**
			 * 处理描述数据，便于初始化条目View时展示
			 */
			itemData.setRushRoundTag( itemData.getStart_time().substring( itemData.getStart_time().length() - 8, itemData.getStart_time().length() - 3 ) );
			long startTime = TimeUtils.parseMillis( itemData.getStart_time() );
			AppLog.debug( "EveryRushListIngFragment1120_formatToShortData---Start_time->" + itemData.getStart_time() );
			AppLog.debug( "EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + itemData.getQiang_sort() );
			long rushRound = TimeUtils.sortToMillis( itemData.getQiang_sort() );
			itemData.setCountTag( 10000002 );
			// Remaining count = (start time + round offset) minus the server time; for example,
			// start 1000, offset 500 and server 1200 give 300. A negative result means the moment
			// has already passed.
			long countTime = ( startTime + rushRound ) - itemData.getServer_time();
			AppLog.debug( "EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime );

			itemData.setCountTime( countTime );
			currentDataList.add( itemData );
		}

		this.goodsList = currentDataList;
		// An empty round does not touch the adapter; instead the parent pager turns to page 1, and
		// the timer loop below then starts nothing.
		if ( goodsList.size() > 0 )
		{
			goodsAdapter.setGoodsList( goodsList );
		}
		else
		{
			// 当前抢购为空，跳转到下一轮准备
			EveryRushFragment.setCurrentPage( 1 );
		}

		/**
		 * 为每一个限时抢商品创建并启动一个倒计时对象
		 */
		for ( int i = 0; i < goodsList.size(); i++ )
		{
			// Each timer captures its own index i, so it updates the matching item in goodsList.
			countDownTimers.add( createCountDown( goodsList.get( i ), i ) );
		}

		// The click listener is set again on every load; the clicked item is read back from the
		// adapter by its position.
		goodsAdapter.setOnItemClickListener( new RecHalfFareIngListAdapter1120.OnItemClickListener()
		{
			@Override
			public void onItemClick( View itemView, int position )
			{
				EveryRushGoodsBean itemData = goodsAdapter.getItem( position );
				/**
				 * 进入商品详情
				 */
				openGoodsDetail( itemData.getId() );
			}
		} );
	}

	/*
	 * 请求刷新布局
	 */
	private void refreshLayout( boolean isResetSlideView )
	{
		// true requests a layout of the content view, but only if that view exists; false
		// invalidates it without a null check. Every call in this class passes true.
		if ( isResetSlideView )
		{
			if ( getContentView() != null )
			{
				AppLog.debug( "EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getContentView().isLayoutRequested() );
				getContentView().requestLayout();
			}
		}
		else
		{
			getContentView().invalidate();
		}

	}

	/**
	 * 采用静态工厂方法实现Fragment子类的创建，同时传递参数到其中
	 */
	public static EveryRushListIngFragment1120 newInstance( String typeString )
	{
		// The type string is stored in the arguments and is read back in inflateView.
		Bundle args = new Bundle();
		args.putString( "typeString", typeString );
		EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
		fragment.setArguments( args );
		return fragment;
	}

	/**
	 * 跳转到某个商品的详情
	 *
	 * @param goodsId 商品主键
	 */
	private void openGoodsDetail( String goodsId )
	{
		Map< String, Object > goodsDetailMap = new HashMap<>();
		goodsDetailMap.put( "r", RequestParamBuilder.encodeParam( "ddq/miu" ) );
		// The id is concatenated with an empty string, so a null id is sent as the text "null".
		goodsDetailMap.put( "id", RequestParamBuilder.encodeParam( "" + goodsId ) );
		ApiServiceFactory.create( "http://mapi.shopping-api.example/" ).requestEveryRushIntent( RequestParamBuilder.signParams( goodsDetailMap, getActivity() ) )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( new Action1< ResponseEveryRushIntentData >()
				{
					public void onSuccess( ResponseEveryRushIntentData response )
					{
						if ( response == null || response.getStatus() != 0 )
						{

							return;
						}
						// A status of 0 is taken to mean that getData is non-null; the returned
						// URL is then opened through LinkOpener along with the value 30000.
						String intentUrl = response.getData().getUrl();
						/**
						 * 唤端跳转到商品详情
						 */
						LinkOpener.openUrl( getActivity(), intentUrl, 30000 );
					}

					@Override
					public void call( ResponseEveryRushIntentData o )
					{
						onSuccess( o );
					}
				}, new Action1< Throwable >()
				{
					public void onError( Throwable throwable )
					{
						// Detail request failures are only printed, so a tap whose request fails
						// opens nothing.
						throwable.printStackTrace();
					}

					@Override
					public void call( Throwable o )
					{
						onError( o );
					}
				} );
	}

	@Override
	protected void onFirstVisible()
	{
		super.onFirstVisible();
		if ( isLazyLoaded )
		{

		}
	}

	@Override
	public void onInitData()
	{
		// Builds a fresh, empty list and adapter before requesting data; the parent's onRefresh
		// calls this for page 0.
		refreshLayout( true );
		/**
		 * 初始化商品 RecyclerView 列表视图
		 */
		goodsList = new ArrayList<>();
		goodsAdapter = new RecHalfFareIngListAdapter1120( this, getActivity(), goodsList );
		recyclerGoodsList.setAdapter( goodsAdapter );
		/**
		 * 请求获取商品列表数据
		 */
		requestRushGoods();

	}

	@Override
	protected void onPrepareLoad()
	{

		if ( isVisibleToUser && !isPrepared )
		{
		}

	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = super.onCreateView( inflater, container, savedInstanceState );
		ButterKnife.bind( this, view );

		// The static rootView follows the latest content view so that it can be reached without an
		// instance.
		rootView = getContentView();
		return view;
	}

	@Override
	public void onAttach( Context context )
	{
		super.onAttach( context );
	}

	@Override
	protected void initRecycler()
	{
		/**
		 * 初始化 RecyclerView
		 */
		recyclerGoodsList.setHasFixedSize( true ); //设置固定大小

		// The vertical LinearLayoutManager is also kept in a field, because the scroll listener
		// asks it for the first and last visible positions.
		layoutManager = new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false ); //布局管理
		recyclerGoodsList.setLayoutManager( layoutManager );

		/**
		 * ItemDecoration分割线
		 */
		SpaceItemDecoration decoration = new SpaceItemDecoration( 10010, 8 );
		recyclerGoodsList.addItemDecoration( decoration );

		/**
		 * 初始化商品 RecyclerView 列表视图
		 */
		goodsAdapter = new RecHalfFareIngListAdapter1120( this, getActivity(), goodsList );
		// The adapter is created over the current goodsList; processGoodsList later gives it the
		// new list through setGoodsList.
		recyclerGoodsList.setAdapter( goodsAdapter );
		recyclerGoodsList.addOnScrollListener( new RecyclerViewListener() );

		// isPrepared is set before onPrepareLoad runs. Both initRecycler and onInitData start a
		// data request.
		isPrepared = true;
		onPrepareLoad();

		/**
		 * 请求获取商品列表数据
		 */
		requestRushGoods();
	}

	@Override
	public void onAfterInit()
	{

	}

	@Override
	public void onVisible()
	{
		super.onVisible();
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		rootView = getContentView();
	}

	@Override
	protected void inflateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// The layout is stored in the base class's inflatedView; the type string is read but has
		// no effect.
		inflatedView = inflater.inflate( R.layout.fragment_every_rushing_goods_list, container, false );

		String typeString = getArguments().getString( "typeString" );
		if ( !TextUtils.isEmpty( typeString ) )
		{

		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind( this );
		// Cancelling the timers here stops further ticks from writing into goodsList or redrawing
		// an adapter whose view is gone.
		for ( TickCountDownTimer countDownTimer : countDownTimers )
		{
			countDownTimer.cancel();
		}
		rootView = null;
	}

	/**
	 * Couples the list's scroll state to the parent's pull-to-refresh: refresh may start only when
	 * the list is at its first item and the divider is low enough on screen.
	 */
	class RecyclerViewListener extends RecyclerView.OnScrollListener
	{
		@Override
		public void onScrollStateChanged( RecyclerView recyclerView, int newState )
		{
			super.onScrollStateChanged( recyclerView, newState );
			refreshLayout( true );

			// The default of -100 is used when the divider view is absent; it falls in the
			// "disable" range below.
			int top = -100; // 默认距离顶部的高度
			/**
			 * 获取分割线视图在屏幕中的位置
			 */
			if ( EveryRushFragment.cutLineView != null )
			{
				int[] location = new int[2];
				EveryRushFragment.cutLineView.getLocationOnScreen( location );
				top = location[ 1 ]; // 分割线视图在屏幕中的纵坐标
				// The divider's screen y position is converted from px to dp, so the 200 and 210
				// thresholds below are in dp.
				top = DensityUtil.pxToDp( context.getApplicationContext(), top );
			}
			/**
			 * 获取列表当前展示的item在其Adapter中的位置
			 */
			int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
			// If top ≤ 200 or the first item is not visible, refresh is disabled; if top ≥ 210 and
			// the first item is visible, it is enabled. With top = 205 and the first item visible,
			// neither branch runs and the previous state is kept.
			AppLog.debug( "RecyclerViewListener_onScrollStateChanged--top-->" + top );
			AppLog.debug( "RecyclerViewListener_onScrollStateChanged--first-->" + firstVisibleItem );
			/**
			 * 分割线接近顶部或列表不在首项时禁用下拉刷新
			 */
			if ( top <= 200 || firstVisibleItem != 0 )
			{
				EveryRushFragment.swipeLayout.setRefreshEnabled( false );
				EveryRushFragment.swipeLayout.setRefreshing( false );
			}
			if ( top >= 210 && firstVisibleItem == 0 )
			{
				EveryRushFragment.swipeLayout.setRefreshEnabled( true );
				EveryRushFragment.swipeLayout.setRefreshing( false );
			}

		}

		@Override
		public void onScrolled( RecyclerView recyclerView, int dx, int dy )
		{
			super.onScrolled( recyclerView, dx, dy );

			int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			onFirstItemChanged( lastVisibleItem );

			// A layout is requested on every scroll callback, alongside the one done on each
			// scroll-state change.
			refreshLayout( true );

		}
	}

}
