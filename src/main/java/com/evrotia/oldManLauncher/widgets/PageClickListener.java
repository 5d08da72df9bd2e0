/*
 * Forwards a click on one pager page to the adapter's callback with that page's index.
 */
package com.evrotia.oldManLauncher.widgets;

import android.view.View;

final class PageClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	final int position;

	PageClickListener(final ImagePagerAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		// The callback is read from the adapter on each click, so replacing it later takes effect.
		adapter.clickListener.onPageClicked(position);
    }
}
