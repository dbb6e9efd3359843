/*
 * Assigns the rush fragment's seven annotated view fields from a source view, and clears them
 * again on unbind. bind finds each id with findRequiredView, which reports the quoted field
 * description if the view is missing, then casts the result to the field's declared type. unbind
 * nulls the same seven fields so the fragment stops referring to views after its view is gone.
 */
package com.belmevia.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;

public class EveryRushFragment$$ViewBinder< T extends EveryRushFragment > implements ButterKnife.ViewBinder< T >
{
	@Override
	public void bind( final ButterKnife.Finder finder, final T target, Object source )
	{
		// Each line looks up one id and casts it, so a layout that lacks an id, or gives it
		// another widget type, fails here at bind time rather than later at first use.
		target.iv_every_rushing_banner = finder.castView( finder.findRequiredView( source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'" ), R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'" );
		target.linear_rushing_base = finder.castView( finder.findRequiredView( source, R.id.linear_rushing_base, "field 'linear_rushing_base'" ), R.id.linear_rushing_base, "field 'linear_rushing_base'" );
		target.iv_rushing_icon = finder.castView( finder.findRequiredView( source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'" ), R.id.iv_rushing_icon, "field 'iv_rushing_icon'" );
		target.tv_rushing_title = finder.castView( finder.findRequiredView( source, R.id.tv_rushing_title, "field 'tv_rushing_title'" ), R.id.tv_rushing_title, "field 'tv_rushing_title'" );
		target.linear_to_rush_base = finder.castView( finder.findRequiredView( source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'" ), R.id.linear_to_rush_base, "field 'linear_to_rush_base'" );
		target.iv_to_rush_icon = finder.castView( finder.findRequiredView( source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'" ), R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'" );
		target.tv_to_rush_title = finder.castView( finder.findRequiredView( source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'" ), R.id.tv_to_rush_title, "field 'tv_to_rush_title'" );
	}

	@Override
	public void unbind( T target )
	{
		// Every field that bind assigned is nulled here, so ButterKnife.unbind in onDestroyView
		// leaves no view references on the fragment.
		target.iv_every_rushing_banner = null;
		target.linear_rushing_base = null;
		target.iv_rushing_icon = null;
		target.tv_rushing_title = null;
		target.linear_to_rush_base = null;
		target.iv_to_rush_icon = null;
		target.tv_to_rush_title = null;
	}
}
