package com.evrotia.oldManLauncher.widgets;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class ImagePagerAdapter extends PagerAdapter {

	private final int[] imageResources;
	private final Context context;
	PageClickCallback clickListener;

	/**
	 * Create adapter with the provided drawable resource IDs as
	 * its content.
	 *
	 * @param context		the context under which to create this adapter
	 * @param imageResources	an array of resource IDs identifying drawable resources to display
	 */
	public ImagePagerAdapter(final Context context, final int[] imageResources) {
		this.context = context;
		// A null array becomes empty, leaving only the blank page, so indexing never sees null.
		this.imageResources = (imageResources == null)? new int[] {} : imageResources;
	}

	@Override
	public final int getCount() {
		// One extra blank page follows the images
		return imageResources.length+1;
	}

	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		View view;
		// Position equal to length is the extra blank page; other positions index the images.
		if(position == imageResources.length) {
			view = new View(context);
		} else {
			final ImageView imageView = new ImageView(context);
			view = imageView;
			
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(imageResources[position]);
		}

		// Checked only at creation: a listener set later misses pages already built.
		if(clickListener != null) {
			view.setOnClickListener(new PageClickListener(this, position));
		}
		
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

	public final void setClickListener(final PageClickCallback listener) {
		clickListener = listener;
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		// Views are their own keys, since creation returns the view itself.
		return view == object;
	}
}
