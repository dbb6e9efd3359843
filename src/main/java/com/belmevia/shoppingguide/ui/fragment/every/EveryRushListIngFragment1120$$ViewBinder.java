/*
 * Binds the list fragment's RecyclerView field to the view with id swipe_target, failing with the
 * quoted field name if it is missing, and nulls the field again on unbind.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;

public class EveryRushListIngFragment1120$$ViewBinder< T extends EveryRushListIngFragment1120 > implements ButterKnife.ViewBinder< T >
{
	@Override
	public void bind( final ButterKnife.Finder finder, final T target, Object source )
	{
		target.recyclerGoodsList = finder.castView( finder.findRequiredView( source, R.id.swipe_target, "field 'recyclerGoodsList'" ), R.id.swipe_target, "field 'recyclerGoodsList'" );
	}

	@Override
	public void unbind( T target )
	{
		target.recyclerGoodsList = null;
	}
}
